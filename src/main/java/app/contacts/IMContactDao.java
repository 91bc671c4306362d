/*
 * Reads and writes cached IM contact rows, keyed by uid, in the shared ObjectBox store, with no
 * filter by login user. Errors are printed, and the methods then return null, false or skip the
 * write.
 */
package app.contacts;

import com.belvinex.shejiao.db.table.IMContactTable;
import com.belvinex.shejiao.db.table.IMContactTable_;

import java.util.List;

import app.db.store.BoxStoreHolder;

public class IMContactDao {

    /**
     * Returns null, not an empty list, when the query throws.
     */
    public static List<IMContactTable> getAllContacts() {
        try {
            return BoxStoreHolder.getStore().boxFor(IMContactTable.class).query().build().find();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * ConversationDao uses this lookup to fill conversation names and avatars; a null result there
     * leads to a contact sync.
     */
    public static IMContactTable getContact(int uid) {
        try {
            return BoxStoreHolder.getStore().boxFor(IMContactTable.class).query().equal(IMContactTable_.uid, uid)
                    .build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes a long uid while getContact takes an int; both match the same uid property.
     */
    public static boolean hasContact(long uid) {
        try {
            return BoxStoreHolder.getStore().boxFor(IMContactTable.class).query().equal(IMContactTable_.uid, uid)
                    .build().count() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void saveContact(IMContactTable table) {
        try {
            BoxStoreHolder.getStore().boxFor(IMContactTable.class).put(table);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveContacts(List<IMContactTable> tables) {
        try {
            BoxStoreHolder.getStore().boxFor(IMContactTable.class).put(tables);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
