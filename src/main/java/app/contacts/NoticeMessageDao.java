/*
 * Stores notice messages in ObjectBox and reads them for the logged-in user by filtering on toUid.
 * Methods return null or 0, or do nothing, when no user is logged in, the uid is 0, or the store
 * throws (the exception is caught and printed). existsMessage and the save methods do not filter
 * by the current user.
 */
package app.contacts;

import com.belvinex.shejiao.db.table.NoticeMessageTable;
import com.belvinex.shejiao.db.table.NoticeMessageTable_;

import io.objectbox.query.QueryBuilder;

import java.util.List;

import app.db.store.BoxStoreHolder;
import account.LoginManager;

public class NoticeMessageDao {

	/**
	 * 分页查询
	 *
	 * @param page     页码
	 * @param pageSize 每页数量
	 * @return 通知消息列表
	 */
	public static List<NoticeMessageTable> loadPage(int page, int pageSize) {
		try {
			// With no user or a uid of 0, the caller gets null, the same value it gets for a store
			// error.
			if (LoginManager.getInstance().getLoginUser() == null || LoginManager.getInstance().getLoginUser().uid == 0) {
				return null;
			}
			// page counts from zero: page 2 with pageSize 20 skips 40 rows and returns the next
			// 20, newest createTime first.
			return BoxStoreHolder.getStore().boxFor(NoticeMessageTable.class).query()
					.equal(NoticeMessageTable_.toUid, LoginManager.getInstance().getLoginUser().uid)
					.orderDesc(NoticeMessageTable_.createTime)
					.build().find(page * pageSize, pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取最新的通知消息
	 *
	 * @return 通知消息
	 */
	public static NoticeMessageTable getLatestMessage() {
		try {
			if (LoginManager.getInstance().getLoginUser() == null || LoginManager.getInstance().getLoginUser().uid == 0) {
				return null;
			}
			// Returns this user's notice with the newest createTime, or null when the user has
			// none.
			return BoxStoreHolder.getStore().boxFor(NoticeMessageTable.class).query()
					.equal(NoticeMessageTable_.toUid, LoginManager.getInstance().getLoginUser().uid)
					.orderDesc(NoticeMessageTable_.createTime).build().findFirst();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 统计未读通知消息数量
	 *
	 * @return 未读通知消息数量
	 */
	public static long countUnreadMessages() {
		try {
			if (LoginManager.getInstance().getLoginUser() == null || LoginManager.getInstance().getLoginUser().uid == 0) {
				return 0L;
			}
			// Counts notices sent to this user whose isRead is still false.
			return BoxStoreHolder.getStore().boxFor(NoticeMessageTable.class).query()
					.equal(NoticeMessageTable_.toUid, LoginManager.getInstance().getLoginUser().uid)
					.equal(NoticeMessageTable_.isRead, false)
					.build().count();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 判断是否存在此消息
	 *
	 * @param msgId 消息ID
	 * @return 是否存在此消息
	 */
	public static boolean existsMessage(String msgId) {
		try {
			// Matches msgId case-sensitively across every user's notices.
			return BoxStoreHolder.getStore().boxFor(NoticeMessageTable.class).query()
					.equal(NoticeMessageTable_.msgId, msgId, QueryBuilder.StringOrder.CASE_SENSITIVE)
					.build().count() > 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 保存多条消息
	 *
	 * @param messages 消息列表
	 */
	public static void saveMessages(List<NoticeMessageTable> messages) {
		try {
			BoxStoreHolder.getStore().boxFor(NoticeMessageTable.class).put(messages);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存一条消息
	 *
	 * @param message 消息
	 */
	public static void saveMessage(NoticeMessageTable message) {
		try {
			BoxStoreHolder.getStore().boxFor(NoticeMessageTable.class).put(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 标记所有消息为已读
	 */
	public static void markAllRead() {
		try {
			if (LoginManager.getInstance().getLoginUser() == null || LoginManager.getInstance().getLoginUser().uid == 0) {
				return;
			}
			// Loads only this user's unread notices, sets isRead and writes them back in one put;
			// an empty result writes nothing.
			List<NoticeMessageTable> list = BoxStoreHolder.getStore().boxFor(NoticeMessageTable.class).query()
					.equal(NoticeMessageTable_.toUid, LoginManager.getInstance().getLoginUser().uid)
					.equal(NoticeMessageTable_.isRead, false)
					.build().find();

			for (NoticeMessageTable item : list) {
				item.isRead = true;
			}

			saveMessages(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
