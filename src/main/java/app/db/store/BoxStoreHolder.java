/*
 * Lazily builds the ObjectBox BoxStore shared by the DAOs, from the application instance, when
 * getStore finds the field null. Calling initStore directly always builds a new store and replaces
 * the field.
 */
package app.db.store;

import android.content.Context;

import com.belvinex.shejiao.MyApplication;
import com.belvinex.shejiao.db.table.MyObjectBox;

import io.objectbox.BoxStore;

public class BoxStoreHolder {

    public static BoxStore store;

    public static BoxStore getStore() {
        if (store == null) {
            initStore(MyApplication.getInstance());
        }
        return store;
    }

    public static void initStore(Context context) {
        store = MyObjectBox.builder().androidContext(context).build();
    }
}
