/*
 * Manages conversation rows stored per login user through user_id, and keeps them in step with
 * messages and contacts. Every deletion goes through deleteConversation, which removes the
 * conversation's messages through IMessageDao before the row itself. The bulk deletes collect the
 * current user's non-sticky rows and spare to_account 10000. getAllConversations fills display
 * names and avatars from IMContactDao and hands unknown accounts to SyncManager, while
 * refreshConversation rebuilds a row's preview from its latest message. Errors are printed and
 * swallowed, giving 0, false, null or the list built so far.
 */
package app.contacts;

import com.belvinex.shejiao.db.table.ConversationTable;
import com.belvinex.shejiao.db.table.ConversationTable_;
import com.belvinex.shejiao.db.table.IMContactTable;
import com.belvinex.shejiao.db.table.IMessageTable;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import account.LoginManager;
import account.SyncManager;

import app.db.store.BoxStoreHolder;

public class ConversationDao {

    /**
     * Applies sum to unread_count over this user's conversations. Returns 0 when logged out or
     * on error.
     */
    public static long getUnreadCount() {
        try {
            if (LoginManager.getInstance().getLoginUser() != null) {
                return BoxStoreHolder.getStore().boxFor(ConversationTable.class).query().equal(ConversationTable_.user_id,LoginManager.getInstance().getLoginUser().uid)
                        .build().property(ConversationTable_.unread_count).sum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Messages are deleted before the row; if that step throws, the catch skips the remove and the
     * conversation row stays.
     */
    public static void deleteConversation(long id) {
        try {
            IMessageDao.deleteByConversationId(id);
            BoxStoreHolder.getStore().boxFor(ConversationTable.class).remove(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every non-sticky conversation of the login user except those with to_account 10000;
     * sticky rows are never touched, and the send_time order does not change which rows go.
     */
    public static void deleteNonStickyConversations() {
        try {
            if (LoginManager.getInstance().getLoginUser() == null) {
                return;
            }
            List<ConversationTable> nonStickyList = BoxStoreHolder.getStore().boxFor(ConversationTable.class).query().equal(ConversationTable_.user_id, LoginManager.getInstance().getLoginUser().uid).equal(ConversationTable_.is_sticky, false)
                    .orderDesc(ConversationTable_.send_time)
                    .build().find();
            for (int i = 0; i < nonStickyList.size(); i++) {
                ConversationTable conversationTable = nonStickyList.get(i);
                // Rows are deleted one by one through deleteConversation so that each
                // conversation's messages go with it.
                if (conversationTable != null && conversationTable.to_account != 10000) {
                    ConversationDao.deleteConversation(nonStickyList.get(i).id);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as deleteNonStickyConversations, but the candidates are also filtered by less on
     * send_time with time.
     */
    public static void deleteConversationsBefore(long time) {
        try {
            if (LoginManager.getInstance().getLoginUser() == null) {
                return;
            }
            List<ConversationTable> nonStickyList = BoxStoreHolder.getStore().boxFor(ConversationTable.class).query().equal(ConversationTable_.user_id, LoginManager.getInstance().getLoginUser().uid).equal(ConversationTable_.is_sticky, false)
                    .less(ConversationTable_.send_time, time)
                    .orderDesc(ConversationTable_.send_time)
                    .build().find();
            for (int i = 0; i < nonStickyList.size(); i++) {
                ConversationTable conversationTable = nonStickyList.get(i);
                if (conversationTable != null && conversationTable.to_account != 10000) {
                    ConversationDao.deleteConversation(nonStickyList.get(i).id);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the first index non-sticky conversations in orderDesc(send_time) order and deletes the
     * rest, still sparing to_account 10000. Example: with 8 rows and index 5, rows 5, 6 and 7 are
     * deleted. An index at or beyond the size deletes nothing.
     */
    public static void deleteConversationsFromIndex(int index) {
        try {
            if (LoginManager.getInstance().getLoginUser() == null) {
                return;
            }
            List<ConversationTable> nonStickyList = BoxStoreHolder.getStore().boxFor(ConversationTable.class).query().equal(ConversationTable_.user_id, LoginManager.getInstance().getLoginUser().uid).equal(ConversationTable_.is_sticky, false)
                    .orderDesc(ConversationTable_.send_time)
                    .build().find();
            // The size check keeps the loop from starting when index is at or beyond the end.
            if (nonStickyList.size() > index) {
                for (int i = index; i < nonStickyList.size(); i++) {
                    ConversationTable conversationTable = nonStickyList.get(i);
                    if (conversationTable != null && conversationTable.to_account != 10000) {
                        ConversationDao.deleteConversation(nonStickyList.get(i).id);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on id alone, with no user_id filter, so any user's conversation can be returned;
     * findFirst yields null when nothing matches.
     */
    public static ConversationTable getConversation(long id) {
        try {
            return BoxStoreHolder.getStore().boxFor(ConversationTable.class).query().equal(ConversationTable_.id, id)
                    .build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns an empty list when logged out, and if an exception occurs partway, the list as
     * filled up to that point.
     */
    public static List<ConversationTable> getAllConversations() {
        List<ConversationTable> conversationTables = new ArrayList<>();
        try {
            if (LoginManager.getInstance().getLoginUser() != null) {
                Box<ConversationTable> store = BoxStoreHolder.getStore().boxFor(ConversationTable.class);
                // sticky conversations come first, then the rest
                conversationTables.addAll(store.query().equal(ConversationTable_.user_id, LoginManager.getInstance().getLoginUser().uid).equal(ConversationTable_.is_sticky, true)
                        .orderDesc(ConversationTable_.send_time)
                        .orderDesc(ConversationTable_.sticky_time)
                        .build().find());

                conversationTables.addAll(store.query().equal(ConversationTable_.user_id, LoginManager.getInstance().getLoginUser().uid).equal(ConversationTable_.is_sticky, false)
                        .orderDesc(ConversationTable_.send_time)
                        .build().find());

                // Collects to_account values with no local contact; two conversations with the
                // same uncached account add it twice.
                List<Integer> uids = new ArrayList<>();
                for (int i = 0; i < conversationTables.size(); i++) {
                    ConversationTable table = conversationTables.get(i);
                    // nickname and avatarUrl are set only on the returned objects and are not
                    // written back to the store here.
                    IMContactTable contact = IMContactDao.getContact(table.to_account);
                    if (contact != null) {
                        table.nickname = contact.nickname;
                        table.avatarUrl = contact.avatarUrl;
                    } else {
                        uids.add(table.to_account);
                    }
                }
                // A single sync request covers all missing contacts. For example, with five
                // conversations of which two lack contacts, one call is made with two uids.
                if (uids.size() > 0) {
                    SyncManager.getInstance().syncImContacts(uids);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return conversationTables;
    }

    /**
     * The session_id match is exact and case-sensitive and ignores user_id; if several rows share
     * the session, findFirst returns one of them.
     */
    public static ConversationTable getConversationBySession(String session_id) {
        try {
            return BoxStoreHolder.getStore().boxFor(ConversationTable.class).query().equal(ConversationTable_.session_id, session_id, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same case-sensitive session match as getConversationBySession, but counts instead
     * of loading a row.
     */
    public static boolean hasSession(String session_id) {
        try {
            return BoxStoreHolder.getStore().boxFor(ConversationTable.class).query().equal(ConversationTable_.session_id, session_id, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .build().count() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * put both inserts and updates, so every edit in this class is saved through this call.
     */
    public static void updateConversation(ConversationTable table) {
        try {
            BoxStoreHolder.getStore().boxFor(ConversationTable.class).put(table);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the conversation row is missing; otherwise it recomputes the preview and
     * saves through updateConversation.
     */
    public static void refreshConversation(long conversation_id) {
        try {
            ConversationTable table = getConversation(conversation_id);
            if (table != null) {
                IMessageTable item = IMessageDao.getLatestMessage(conversation_id);
                // With messages left, content, msg_type, isRecall and msg_count are taken from the
                // data, and unread_count is left as it was.
                if (item != null) {
                    table.content = item.content;
                    table.msg_type = item.msgType;
                    table.msg_count = IMessageDao.countByConversation(conversation_id);
                    table.isRecall = item.isRecall;
                } else {
                    // With no messages left, the preview is cleared and unread_count is reset to
                    // 0, but isRecall keeps its previous value.
                    table.content = null;
                    table.msg_type = 0;
                    table.unread_count = 0;
                    table.msg_count = 0;
                }
                updateConversation(table);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
