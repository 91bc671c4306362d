package com.amap.api.col.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite helper that passes creation and upgrades to the callback. onUpgrade forwards only the old
 * version.
 */
public final class oO0O00oO extends SQLiteOpenHelper {
    public static boolean OooOoo = true;
    public static boolean OooOooO;
    public oO0O000o OooOoo0;

    @Override
    public final void onCreate(SQLiteDatabase database) {
        this.OooOoo0.a(database);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        this.OooOoo0.a(database, oldVersion);
    }

    public oO0O00oO(Context context, String name, int version, oO0O000o callback) {
        super(context, name, null, version);
        this.OooOoo0 = callback;
    }
}
