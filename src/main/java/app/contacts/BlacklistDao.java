/*
 * Reads and writes blacklist rows in the ObjectBox store from BoxStoreHolder. The lookup is scoped
 * to the logged-in user as ruid, while the two writers store whatever rows they are given. Each
 * method catches exceptions and prints them, so a failure shows up as false or as a skipped write.
 */
package app.contacts;

import com.belvinex.shejiao.db.table.BeBlacklistTable;
import com.belvinex.shejiao.db.table.BeBlacklistTable_;

import java.util.List;

import account.LoginManager;

import app.db.store.BoxStoreHolder;

public class BlacklistDao {

    /**
     * Counts rows where ruid is the current user, suid is uid and isBlack is true; any count above
     * zero means blacklisted.
     */
    public static boolean isBlacklisted(int uid) {
        try {
            // With no login user or a uid of 0, no query runs and the method falls through to
            // false.
            if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().uid != 0) {
                return BoxStoreHolder.getStore().boxFor(BeBlacklistTable.class).query().equal(BeBlacklistTable_.ruid,LoginManager.getInstance().getLoginUser().uid)
                        .equal(BeBlacklistTable_.suid, uid)
                        .equal(BeBlacklistTable_.isBlack,true)
                        .build().count() > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void insertBlacklist(BeBlacklistTable blacklistTable) {
        try {
            BoxStoreHolder.getStore().boxFor(BeBlacklistTable.class).put(blacklistTable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void insertBlacklists(List<BeBlacklistTable> blacklistTables) {
        try {
            BoxStoreHolder.getStore().boxFor(BeBlacklistTable.class).put(blacklistTables);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
