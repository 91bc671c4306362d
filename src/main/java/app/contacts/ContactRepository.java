/*
 * Reads and writes the signed-in user's contact rows in the ObjectBox store, and every query and
 * every written row is scoped to the login user's uid, stored as fromUid. Each method first checks
 * that a login user exists and that its uid is not 0; if either check fails it returns null, 0 or
 * nothing. Each method also catches any exception, prints its stack trace and falls back to that
 * same empty result. The two save methods copy FriendModel fields into new UsersContactTable rows,
 * put them, and post a SignalEvent on the default EventBus.
 */
package app.contacts;

import account.LoginManager;
import app.db.store.BoxStoreHolder;
import app.event.SignalEvent;
import org.greenrobot.eventbus.EventBus;
import com.belvinex.shejiao.db.table.UsersContactTable;
import com.belvinex.shejiao.db.table.UsersContactTable_;
import com.belvinex.shejiao.model.FriendModel;
import io.objectbox.query.QueryBuilder;
import java.util.ArrayList;
import java.util.List;

/**
 * 联系人数据管理类
 */
public class ContactRepository {
    /**
     * 查找联系人
     *
     * @param toUid 用户UID
     * @return {@link UsersContactTable}
     */
    public static UsersContactTable findContact(int toUid) {
        // Returns the first non-deleted row that is owned by the login user and has the given
        // toUid. It returns null for no login, a uid of 0, no match, or an exception from the
        // query.
        try {
            if (LoginManager.getInstance().getLoginUser() == null) {
                return null;
            }
            // A login user whose uid is 0 gets the same empty result as having no login user at
            // all.
            if (LoginManager.getInstance().getLoginUser().uid == 0) {
                return null;
            }
            // findFirst returns a single row even if several non-deleted rows share this owner and
            // toUid, and no ordering is set here to pick which one.
            return BoxStoreHolder.getStore().boxFor(UsersContactTable.class).query()
                    .equal(UsersContactTable_.fromUid, LoginManager.getInstance().getLoginUser().uid)
                    .equal(UsersContactTable_.isDelete, false)
                    .equal(UsersContactTable_.toUid, toUid)
                    .build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 联系人数据统计
     *
     * @return long
     */
    public static long countContacts() {
        // Counts only rows owned by the login user with isDelete false. A result of 0 also comes
        // back for no login, a uid of 0 or a query error, so callers cannot tell those cases from
        // an empty contact list.
        try {
            if (LoginManager.getInstance().getLoginUser() == null) {
                return 0L;
            }
            if (LoginManager.getInstance().getLoginUser().uid == 0) {
                return 0L;
            }
            return BoxStoreHolder.getStore().boxFor(UsersContactTable.class).query()
                    .equal(UsersContactTable_.fromUid, LoginManager.getInstance().getLoginUser().uid)
                    .equal(UsersContactTable_.isDelete, false).build().count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * 搜索联系人
     *
     * @param nickname 联系人姓名
     * @return {@link UsersContactTable}
     */
    public static List<UsersContactTable> searchContacts(String nickname) {
        try {
            if (LoginManager.getInstance().getLoginUser() == null) {
                return null;
            }
            if (LoginManager.getInstance().getLoginUser().uid == 0) {
                return null;
            }
            // Matches the whole nickname exactly and case-sensitively, not as a substring:
            // searching "tom" finds neither "Tom" nor "Tommy". No match gives an empty list, while
            // no login, a uid of 0 or an error gives null.
            return BoxStoreHolder.getStore().boxFor(UsersContactTable.class).query()
                    .equal(UsersContactTable_.nickname,
                            nickname, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .equal(UsersContactTable_.isDelete, false)
                    .equal(UsersContactTable_.fromUid, LoginManager.getInstance().getLoginUser().uid)
                    .build().find();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存好友信息
     *
     * @param friendModel 好友信息
     */
    public static void saveFriend(FriendModel friendModel) {
        try {
            if (LoginManager.getInstance().getLoginUser() == null) {
                return;
            }
            if (LoginManager.getInstance().getLoginUser().uid == 0) {
                return;
            }
            // Builds a fresh row instead of loading the stored one, so put overwrites every column
            // with the model's values. Because id comes from the model, a nonzero id replaces the
            // stored row with that id, and an id of 0 lets ObjectBox assign a new one.
            UsersContactTable table = new UsersContactTable();
            table.id = friendModel.id;
            // The owner always comes from the current login user, never from the model, so the row
            // falls inside the scope that the queries filter on.
            table.fromUid = LoginManager.getInstance().getLoginUser().uid;
            table.toUid = friendModel.uid;
            table.createTime = friendModel.createTime;
            table.remark = friendModel.remark;
            table.friendFrom = friendModel.friendFrom;
            // isDelete is copied from the model, so saving a model marked as deleted stores a row
            // that the find, count and search queries skip.
            table.isDelete = friendModel.isDelete;
            table.sex = friendModel.sex;
            table.nickname = friendModel.nickname;
            table.UType = friendModel.UType;
            table.avatarUrl = friendModel.avatarUrl;
            table.birthday = friendModel.birthday;
            table.signature = friendModel.signature;
            BoxStoreHolder.getStore().boxFor(UsersContactTable.class).put(table);

            // Reached only after put returns normally; if put throws, the catch runs instead and
            // no event is posted.
            EventBus.getDefault().post(new SignalEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新删除状态
     *
     * @param state 状态
     */
    public static void updateDeleteState(boolean state) {
        try {
            if (LoginManager.getInstance().getLoginUser() == null) {
                return;
            }
            if (LoginManager.getInstance().getLoginUser().uid == 0) {
                return;
            }
            // Loads every row owned by the login user, deleted or not, so all of them receive the
            // same flag. Passing true hides every contact from find, count and search; passing
            // false makes them all visible again.
            List<UsersContactTable> contactTables = BoxStoreHolder.getStore()
                    .boxFor(UsersContactTable.class).query()
                    .equal(UsersContactTable_.fromUid,
                            LoginManager.getInstance().getLoginUser().uid).build().find();
            for (UsersContactTable table : contactTables) {
                table.isDelete = state;
            }
            // One put writes the whole list. No SignalEvent is posted after this update, unlike in
            // the save methods.
            BoxStoreHolder.getStore().boxFor(UsersContactTable.class).put(contactTables);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存好友信息
     *
     * @param models 好友信息
     */
    public static void saveFriends(List<FriendModel> models) {
        try {
            if (LoginManager.getInstance().getLoginUser() == null) {
                return;
            }
            if (LoginManager.getInstance().getLoginUser().uid == 0) {
                return;
            }
            // A null or empty list skips the put, but execution still reaches the SignalEvent post
            // below.
            if (models != null) {
                if (models.size() > 0) {
                    List<UsersContactTable> tables = new ArrayList<>();
                    for (FriendModel friendModel : models) {
                        // Same field mapping as saveFriend, so a change to one copy needs the same
                        // change in the other.
                        UsersContactTable table = new UsersContactTable();
                        table.id = friendModel.id;
                        table.fromUid = LoginManager.getInstance().getLoginUser().uid;
                        table.toUid = friendModel.uid;
                        table.createTime = friendModel.createTime;
                        table.remark = friendModel.remark;
                        table.friendFrom = friendModel.friendFrom;
                        table.isDelete = friendModel.isDelete;
                        table.sex = friendModel.sex;
                        table.nickname = friendModel.nickname;
                        table.UType = friendModel.UType;
                        table.avatarUrl = friendModel.avatarUrl;
                        table.birthday = friendModel.birthday;
                        table.signature = friendModel.signature;
                        tables.add(table);
                    }
                    // Stores the whole batch with a single put call instead of one call per model.
                    BoxStoreHolder.getStore().boxFor(UsersContactTable.class).put(tables);
                }
            }
            // Posted even when models was null or empty, as long as there is a login user with a
            // nonzero uid.
            EventBus.getDefault().post(new SignalEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
