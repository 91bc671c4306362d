package com.amap.api.col.cache;

import android.database.sqlite.SQLiteDatabase;

/**
 * What oO0O00oO (the SDK's database helper) hands its database to: once to create the tables, and
 * on an upgrade with the old version.
 */
public interface oO0O000o {

    void a(SQLiteDatabase database);

    void a(SQLiteDatabase database, int oldVersion);
}
