/*
 * Opens a SQLite database by name and version through SQLiteOpenHelper and hands schema creation
 * and upgrades to a DatabaseCallback, which must be non-null before the database is first opened.
 */
package com.amap.api.col.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public static boolean OooOoo = true;
    public static boolean OooOooO;
    public DatabaseCallback callback;

    @Override
    public final void onCreate(SQLiteDatabase database) {
        this.callback.onCreate(database);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Only the old version is passed on, so the callback never sees newVersion.
        this.callback.onUpgrade(database, oldVersion);
    }

    public DatabaseHelper(Context context, String name, int version, DatabaseCallback callback) {
        super(context, name, null, version);
        this.callback = callback;
    }
}
