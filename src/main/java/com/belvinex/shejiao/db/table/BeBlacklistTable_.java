/*
 * Describes BeBlacklistTable's schema to ObjectBox: entity id 10, its name, one Property per
 * field, the cursor factory used for writes, and the getter that reads ids. The static fields form
 * one shared description, and BeBlacklistTableCursor reads its property ids from it, so the ids
 * declared here are the ones written to the store.
 */
package com.belvinex.shejiao.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.annotation.apihint.Internal;

public final class BeBlacklistTable_ implements EntityInfo<BeBlacklistTable> {
    public static final String __DB_NAME = "BeBlacklistTable";
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "BeBlacklistTable";
    public static final Class<BeBlacklistTable> __ENTITY_CLASS = BeBlacklistTable.class;
    /**
     * Created before the static block runs, because static field initializers and the block
     * execute in source order; each Property below therefore gets a non-null owner.
     */
    public static final BeBlacklistTable_ __INSTANCE = new BeBlacklistTable_();
    public static final Property<BeBlacklistTable> createTime;
    public static final Property<BeBlacklistTable>[] __ALL_PROPERTIES;
    public static final CursorFactory<BeBlacklistTable> __CURSOR_FACTORY = new BeBlacklistTableCursor.Factory();
    @Internal
    final static BeBlacklistTableIdGetter __ID_GETTER = new BeBlacklistTableIdGetter();
    public static final Property<BeBlacklistTable> id;
    public static final Property<BeBlacklistTable> isBlack;
    public static final Property<BeBlacklistTable> mtime;
    public static final Property<BeBlacklistTable> ruid;
    public static final Property<BeBlacklistTable> suid;
    public static final Property<BeBlacklistTable> __ID_PROPERTY;

    static {
        Class<?> cls = Long.TYPE;
        // Arguments are owner, ordinal position, property id, Java type and name; only id passes
        // true, marking it as the id property.
        id = new Property<>(__INSTANCE, 0, 1, cls, "id", true, "id");
        suid = new Property<>(__INSTANCE, 1, 2, Integer.TYPE, "suid");
        ruid = new Property<>(__INSTANCE, 2, 3, Integer.TYPE, "ruid");
        isBlack = new Property<>(__INSTANCE, 3, 4, Boolean.TYPE, "isBlack");
        createTime = new Property<>(__INSTANCE, 4, 5, cls, "createTime");
        mtime = new Property<>(__INSTANCE, 5, 6, cls, "mtime");
        // Array order follows the ordinals 0 to 5 given above.
        __ALL_PROPERTIES = new Property[]{id, suid, ruid, isBlack, createTime, mtime};
        __ID_PROPERTY = id;
    }

    @Override
    public String getEntityName() {
        // Returns the same literal as __ENTITY_NAME, and getEntityId below returns the same value
        // as __ENTITY_ID, so each pair must change together.
        return "BeBlacklistTable";
    }

    @Override
    public int getEntityId() {
        return 10;
    }

    @Override
    public Class<BeBlacklistTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "BeBlacklistTable";
    }

    @Override
    public Property<BeBlacklistTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BeBlacklistTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<BeBlacklistTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<BeBlacklistTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class BeBlacklistTableIdGetter implements IdGetter<BeBlacklistTable> {
        @Override
        public long getId(BeBlacklistTable beBlacklistTable) {
            // Reads the field directly; 0 means the object has not been stored yet.
            return beBlacklistTable.id;
        }
    }
}
