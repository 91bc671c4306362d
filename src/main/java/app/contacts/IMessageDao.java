/*
 * Local message storage on top of the ObjectBox store. It supports lookups by id, msgId, packetId
 * or OSS path, history before or after a send time, keyword search, unread counts and read
 * marking. Each method catches and prints store exceptions, so a failure shows up as null, 0,
 * false, an empty or partial list, or a skipped write. List readers that reverse their query
 * results return messages oldest first. updateStatus also posts a MessageItemEvent and, for status
 * 0, adjusts the logged-in user's coin balance or the StateHolder count.
 */
package app.contacts;

import com.belvinex.shejiao.db.table.ConversationTable;
import com.belvinex.shejiao.db.table.IMessageTable;
import com.belvinex.shejiao.db.table.IMessageTable_;
import com.belvinex.shejiao.model.FullSearchIMessageModel;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.db.store.BoxStoreHolder;
import app.event.MessageItemEvent;

import account.ConfigManager;
import account.LocationCache;
import account.LoginManager;
import account.StateHolder;

import org.greenrobot.eventbus.EventBus;

public class IMessageDao {

	/**
	 * 根据oss地址查找消息
	 *
	 * @param ossPath OSS路径
	 * @return 消息对象，不存在返回null
	 */
	public static IMessageTable findByOssPath(String ossPath) {
		try {
			// If more than one message has this path, findUnique throws and the catch returns
			// null.
			return BoxStoreHolder.getStore().boxFor(IMessageTable.class).query()
					.equal(IMessageTable_.ossPath, ossPath, QueryBuilder.StringOrder.CASE_SENSITIVE)
					.build().findUnique();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据消息id删除本地数据库
	 *
	 * @param id 消息ID
	 */
	public static void deleteMessage(long id) {
		try {
			BoxStoreHolder.getStore().boxFor(IMessageTable.class).remove(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除会话下所有消息
	 *
	 * @param conversationId 会话ID
	 */
	public static void deleteByConversationId(long conversationId) {
		try {
			// Removes all matching rows through the query in one call, without loading them first.
			BoxStoreHolder.getStore().boxFor(IMessageTable.class).query()
					.equal(IMessageTable_.conversationId, conversationId)
					.build().remove();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取会话下所有消息
	 *
	 * @param conversationId 会话ID
	 * @return 消息列表
	 */
	public static List<IMessageTable> getMessagesByConversation(long conversationId) {
		// The list stays null when the query fails, which is different from the empty list
		// returned for a conversation with no messages.
		List<IMessageTable> list = null;
		try {
			list = BoxStoreHolder.getStore().boxFor(IMessageTable.class).query()
					.equal(IMessageTable_.conversationId, conversationId)
					.build().find();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 加载某个时间之前的消息
	 *
	 * @param conversationId 会话ID
	 * @param limit          限制数量
	 * @param sendTime       发送时间
	 * @return 消息列表
	 */
	public static List<IMessageTable> loadMessagesBefore(long conversationId, int limit, long sendTime) {
		try {
			// Sorting newest first and taking find(0, limit) keeps the limit messages strictly
			// older than sendTime that are closest to it. Example: times 1 to 10, sendTime 8,
			// limit 3 gives 7, 6, 5, which the reverse below turns into 5, 6, 7.
			List<IMessageTable> list = BoxStoreHolder.getStore().boxFor(IMessageTable.class).query()
					.equal(IMessageTable_.conversationId, conversationId)
					.less(IMessageTable_.sendTime, sendTime)
					.orderDesc(IMessageTable_.sendTime)
					.build().find(0, limit);
			// 查询结果按时间降序（最新的在前），反转为升序（最旧的在前、最新的在后）
			Collections.reverse(list);
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取某种类型的所有消息
	 *
	 * @param conversationId 会话id
	 * @param msgType        消息类型
	 * @return 消息列表
	 */
	public static List<IMessageTable> getMessagesByType(long conversationId, int msgType) {
		List<IMessageTable> list = null;
		try {
			list = BoxStoreHolder.getStore().boxFor(IMessageTable.class).query()
					.equal(IMessageTable_.conversationId, conversationId)
					.equal(IMessageTable_.msgType, msgType)
					.order(IMessageTable_.sendTime)
					.build().find();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 加载某个时间之后的消息
	 *
	 * @param conversationId 会话ID
	 * @param sendTime       发送时间
	 * @return 消息列表
	 */
	public static List<IMessageTable> loadMessagesAfter(long conversationId, long sendTime) {
		try {
			// Takes messages strictly newer than sendTime with no limit; sorting descending and
			// then reversing gives plain ascending order.
			List<IMessageTable> list = BoxStoreHolder.getStore().boxFor(IMessageTable.class).query()
					.equal(IMessageTable_.conversationId, conversationId)
					.greater(IMessageTable_.sendTime, sendTime)
					.orderDesc(IMessageTable_.sendTime)
					.build().find();
			// 反转顺序，确保最旧的在前，最新的在后
			Collections.reverse(list);
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据id查找消息
	 *
	 * @param id 消息ID
	 * @return 消息对象
	 */
	public static IMessageTable findById(long id) {
		try {
			// A missing id gives null, and so does a store error.
			return BoxStoreHolder.getStore().boxFor(IMessageTable.class).query()
					.equal(IMessageTable_.id, id)
					.build().findUnique();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据消息id查找消息
	 *
	 * @param msgId 消息msgId
	 * @return 消息对象
	 */
	public static IMessageTable findByMsgId(String msgId) {
		try {
			// If msgIds are duplicated, findUnique throws and this returns null, while existsMsgId
			// still reports true for the same value.
			return BoxStoreHolder.getStore().boxFor(IMessageTable.class).query()
					.equal(IMessageTable_.msgId, msgId, QueryBuilder.StringOrder.CASE_SENSITIVE)
					.build().findUnique();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据会话ID统计消息数量
	 *
	 * @param conversationId 会话ID
	 * @return 消息数量
	 */
	public static long countByConversation(long conversationId) {
		try {
			return BoxStoreHolder.getStore().boxFor(IMessageTable.class).query()
					.equal(IMessageTable_.conversationId, conversationId)
					.build().count();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0L;
	}

	/**
	 * 获取某个会话最新消息
	 *
	 * @param conversationId 会话ID
	 * @return 消息对象
	 */
	public static IMessageTable getLatestMessage(long conversationId) {
		try {
			// Sorts newest first and takes the first row, so an empty conversation gives null.
			return BoxStoreHolder.getStore().boxFor(IMessageTable.class).query()
					.equal(IMessageTable_.conversationId, conversationId)
					.orderDesc(IMessageTable_.sendTime)
					.build().findFirst();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 统计会话未读消息数量
	 *
	 * @param conversationId 会话ID
	 * @return 未读消息数量
	 */
	public static long countUnread(long conversationId) {
		try {
			// Counts the isRead flag, which markAllRead clears; markConversationRead changes
			// msgIsRead instead and leaves this count unchanged.
			return BoxStoreHolder.getStore().boxFor(IMessageTable.class).query()
					.equal(IMessageTable_.conversationId, conversationId)
					.equal(IMessageTable_.isRead, false)
					.build().count();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0L;
	}
	/**
	 * 按会话分组搜索消息内容
	 * @param keyword 搜索关键词
	 * @return 包含匹配消息的会话列表
	 */
	public static List<FullSearchIMessageModel> searchMessagesGrouped(String keyword) {
		// The list is returned even on failure, so an exception in the middle of the loop leaves
		// only the conversations already matched.
		List<FullSearchIMessageModel> resultList = new ArrayList<>();
		try {
			// 获取所有会话
			List<ConversationTable> allConversations = ConversationDao.getAllConversations();
			for (ConversationTable conversation : allConversations) {

				// Runs one case-sensitive contains query per conversation; results follow the
				// order of getAllConversations, and conversations without a hit are left out.
				List<IMessageTable> list = BoxStoreHolder.getStore().boxFor(IMessageTable.class).query()
						.contains(IMessageTable_.content, keyword, QueryBuilder.StringOrder.CASE_SENSITIVE)
						.equal(IMessageTable_.conversationId, conversation.id)
						.build().find();

				// 只有在该会话下找到了消息才添加到结果列表
				if (list.size() > 0) {
					FullSearchIMessageModel model = new FullSearchIMessageModel();
					model.iMessages = list;
					model.conversation = conversation;
					resultList.add(model);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultList;
	}

	/**
	 * 在会话中按内容搜索消息
	 * @param conversationId 会话ID
	 * @param keyword 搜索关键词
	 * @return 搜索结果
	 */
	public static List<IMessageTable> searchMessages(long conversationId, String keyword) {
		try {
			return BoxStoreHolder.getStore().boxFor(IMessageTable.class).query()
					.contains(IMessageTable_.content, keyword, QueryBuilder.StringOrder.CASE_SENSITIVE)
					.equal(IMessageTable_.conversationId, conversationId)
					.build().find();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static boolean existsMsgId(String msgId) {
		try {
			// Counts matches instead of using findUnique, so duplicate msgIds still report true.
			return BoxStoreHolder.getStore().boxFor(IMessageTable.class).query()
					.equal(IMessageTable_.msgId, msgId, QueryBuilder.StringOrder.CASE_SENSITIVE)
					.build().count() > 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * With ObjectBox put, an id of 0 inserts a new row and a nonzero id overwrites that row.
	 */
	public static void saveMessage(IMessageTable entity) {
		try {
			BoxStoreHolder.getStore().boxFor(IMessageTable.class).put(entity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void markConversationRead(long conversationId, boolean isSend) {
		try {
			// Selects only messages in the direction given by isSend whose msgIsRead is still
			// false, sets the flag and writes them back in one batch.
			List<IMessageTable> list = BoxStoreHolder.getStore().boxFor(IMessageTable.class).query()
					.equal(IMessageTable_.conversationId, conversationId)
					.equal(IMessageTable_.msgIsRead, false)
					.equal(IMessageTable_.isSend, isSend)
					.build().find();

			for (IMessageTable message : list) {
				message.msgIsRead = true;
			}

			saveMessages(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the whole list in one put; the empty lists that the read-marking methods may pass
	 * write nothing.
	 */
	public static void saveMessages(List<IMessageTable> messages) {
		try {
			BoxStoreHolder.getStore().boxFor(IMessageTable.class).put(messages);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updateStatus(String packetId, int status) {
		try {
			// If several rows share the packetId, findUnique throws; the catch then skips the
			// status update, the event and any deduction.
			IMessageTable iMessageTable =
					BoxStoreHolder.getStore().boxFor(IMessageTable.class).query()
							.equal(IMessageTable_.packetId, packetId, QueryBuilder.StringOrder.CASE_SENSITIVE)
							.build().findUnique();
			if (iMessageTable != null) {
				iMessageTable.status = status;
				saveMessage(iMessageTable);
				// Posted only after the save, and it carries the updated entity.
				EventBus.getDefault().post(new MessageItemEvent(iMessageTable));

				// 发送成功后扣除金币或剩余次数
				if (status == 0 &&
						LoginManager.getInstance().getLoginUser() != null) {
					int msgType = iMessageTable.msgType;
					if (msgType == 0 ||
							msgType == 1 ||
							msgType == 2 ||
							msgType == 3 ||
							msgType == 4) {

						// Pay model 0 subtracts the configured message price from the in-memory
						// wallet only when the balance covers it and the review flag is not
						// approved. Example: 100 coins at price 10 leave 90, while 5 coins at
						// price 10 stay at 5.
						if (LoginManager.getInstance().getLoginUser().chatPayModel == 0 &&
                                LoginManager.getInstance().getLoginUser().wallet.coinNum >= ConfigManager.getInstance().getConfig().getMsgCoinPrice() &&
                                !LocationCache.getInstance().isReviewApproved()) {
							LoginManager.getInstance().getLoginUser().wallet.coinNum = LoginManager.getInstance().getLoginUser().wallet.coinNum - ConfigManager.getInstance().getConfig().getMsgCoinPrice();
						} else if (LoginManager.getInstance().getLoginUser().chatPayModel == 1 &&
								!LoginManager.getInstance().getLoginUser().isMember && StateHolder.getInstance().getCount() > 0) {
							// Pay model 1 for a non-member takes one from the StateHolder count;
							// the check for a positive count keeps it from going below zero.
							StateHolder.getInstance().setCount(StateHolder.getInstance().getCount() - 1);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void markAllRead(long conversationId) {
		try {
			// Clears isRead, the flag that countUnread counts, for every unread message in the
			// conversation, then saves them together.
			List<IMessageTable> list = BoxStoreHolder.getStore().boxFor(IMessageTable.class).query()
					.equal(IMessageTable_.conversationId, conversationId)
					.equal(IMessageTable_.isRead, false)
					.build().find();

			for (IMessageTable message : list) {
				message.isRead = true;
			}

			saveMessages(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
