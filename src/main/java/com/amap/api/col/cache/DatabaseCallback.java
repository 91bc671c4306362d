package com.amap.api.col.cache;

import android.database.sqlite.SQLiteDatabase;

/**
 * What DatabaseHelper (the SDK's database helper) hands its database to: once to create the tables, and
 * on an upgrade with the old version.
 */
public interface DatabaseCallback {

    void onCreate(SQLiteDatabase database);

    void onUpgrade(SQLiteDatabase database, int oldVersion);
}
