/*
 * Keeps the login user's follow relations, storing each as a row with from_uid set to that user
 * and to_uid set to the other account. Every method needs a login user with a nonzero uid;
 * otherwise it returns null, 0 or false, or skips the write, without touching the store.
 * saveFollows and saveFollow copy FollowModel fields into FollowTable rows, store them, and then
 * post a SignalEvent on the default EventBus. Exceptions are printed and swallowed.
 */
package app.contacts;

import com.belvinex.shejiao.db.table.FollowTable;
import com.belvinex.shejiao.db.table.FollowTable_;
import com.belvinex.shejiao.model.FollowModel;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import app.event.SignalEvent;

import account.LoginManager;

import app.db.store.BoxStoreHolder;

import org.greenrobot.eventbus.EventBus;

public class FollowDao {

    /**
     * Returns the relation row even when isFollow is false, unlike getFollowCount and
     * searchFollows, which keep only rows with isFollow true.
     */
    public static FollowTable getFollow(int to_uid) {
        try {
            if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().uid != 0) {
                return BoxStoreHolder.getStore().boxFor(FollowTable.class).query()
                        .equal(FollowTable_.from_uid, LoginManager.getInstance().getLoginUser().uid)
                        .equal(FollowTable_.to_uid, to_uid)
                        .build().findFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Counts only rows with isFollow true, so rows saved with isFollow false do not add to the
     * total.
     */
    public static long getFollowCount() {
        try {
            if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().uid != 0) {
                return BoxStoreHolder.getStore().boxFor(FollowTable.class).query()
                        .equal(FollowTable_.from_uid, LoginManager.getInstance().getLoginUser().uid)
                        .equal(FollowTable_.isFollow, true)
                        .build().count();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Applies contains to nickname with keyword, case-sensitive, among followed users only. Returns
     * null, not an empty list, when logged out or on error.
     */
    public static List<FollowTable> searchFollows(String keyword) {
        try {
            if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().uid != 0) {
                return BoxStoreHolder.getStore().boxFor(FollowTable.class).query()
                        .contains(FollowTable_.nickname, keyword, QueryBuilder.StringOrder.CASE_SENSITIVE)
                        .equal(FollowTable_.isFollow, true)
                        .equal(FollowTable_.from_uid, LoginManager.getInstance().getLoginUser().uid)
                        .build().find();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns false both when no row exists and when the stored row has isFollow false; only a
     * stored true gives true.
     */
    public static boolean isFollowing(int to_uid) {
        try {
            if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().uid != 0) {
                FollowTable table = BoxStoreHolder.getStore().boxFor(FollowTable.class).query()
                        .equal(FollowTable_.from_uid, LoginManager.getInstance().getLoginUser().uid)
                        .equal(FollowTable_.to_uid, to_uid)
                        .build().findFirst();
                if (table != null) {
                    return table.isFollow;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds all rows first and stores them with one put; a model's id becomes the row id, and
     * from_uid always comes from the login user rather than from the model.
     */
    public static void saveFollows(List<FollowModel> models) {
        try {
            if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().uid != 0) {
                // A null or empty list skips the write, but the SignalEvent below is still posted
                // as long as someone is logged in.
                if (models != null && models.size() > 0) {
                    List<FollowTable> tables = new ArrayList<>();
                    for (FollowModel item : models) {
                        FollowTable table = new FollowTable();
                        table.id = item.id;
                        table.from_uid = LoginManager.getInstance().getLoginUser().uid;
                        table.to_uid = item.uid;
                        table.createTime = item.createTime;
                        table.isFollow = item.isFollow;
                        table.sex = item.sex;
                        table.nickname = item.nickname;
                        table.UType = item.UType;
                        table.avatarUrl = item.avatarUrl;
                        table.birthday = item.birthday;
                        table.signature = item.signature;
                        table.loginTime = item.loginTime;
                        tables.add(table);
                    }
                    BoxStoreHolder.getStore().boxFor(FollowTable.class).put(tables);
                }
                EventBus.getDefault().post(new SignalEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the same field copy as saveFollows for one model; a null item throws inside the try
     * and is only printed.
     */
    public static void saveFollow(FollowModel item) {
        try {
            if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().uid != 0) {
                FollowTable table = new FollowTable();
                table.id = item.id;
                table.from_uid = LoginManager.getInstance().getLoginUser().uid;
                table.to_uid = item.uid;
                table.createTime = item.createTime;
                table.isFollow = item.isFollow;
                table.sex = item.sex;
                table.nickname = item.nickname;
                table.UType = item.UType;
                table.avatarUrl = item.avatarUrl;
                table.birthday = item.birthday;
                table.signature = item.signature;
                table.loginTime = item.loginTime;
                BoxStoreHolder.getStore().boxFor(FollowTable.class).put(table);
                // The event is posted after put returns, so if put throws, no event is sent.
                EventBus.getDefault().post(new SignalEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
