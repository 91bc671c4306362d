/*
 * Reads and writes conversation-line records in the ObjectBox store, with each lookup tied to the
 * logged-in user as sender. Every method catches and prints store exceptions, so callers get null
 * or no write instead of an error.
 */
package app.contacts;

import com.belvinex.shejiao.db.table.IMConversationLineTable;
import com.belvinex.shejiao.db.table.IMConversationLineTable_;

import java.util.List;

import app.db.store.BoxStoreHolder;
import account.LoginManager;

public class IMConversationLineDao {

	/**
	 * 根据用户ID获取会话连接线
	 *
	 * @param userId 用户ID
	 * @return 会话连接线
	 */
	public static IMConversationLineTable findLine(int userId) {
		try {
			// With no logged-in user, or a uid of 0, the method returns null before querying,
			// because the sender filter needs a real uid.
			if (LoginManager.getInstance().getLoginUser() == null || LoginManager.getInstance().getLoginUser().uid == 0) {
				return null;
			}

			// If two lines share the same sender and receiver, findUnique throws and the catch
			// returns null instead.
			return BoxStoreHolder.getStore().boxFor(IMConversationLineTable.class).query()
					.equal(IMConversationLineTable_.sendUid, LoginManager.getInstance().getLoginUser().uid)
					.equal(IMConversationLineTable_.receiveUid, userId)
					.build().findUnique();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 保存连接线
	 *
	 * @param imConversationLineTable 会话连接线
	 */
	public static void saveLine(IMConversationLineTable imConversationLineTable) {
		try {
			BoxStoreHolder.getStore().boxFor(IMConversationLineTable.class).put(imConversationLineTable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存多条连接线
	 *
	 * @param lines 会话连接线列表
	 */
	public static void saveLines(List<IMConversationLineTable> lines) {
		try {
			BoxStoreHolder.getStore().boxFor(IMConversationLineTable.class).put(lines);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
