package com.belvinex.shejiao.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "IMContactTable". IMContactTableCursor reads its property ids from here.
 */
public final class IMContactTable_ implements EntityInfo<IMContactTable> {

    public static final Class<IMContactTable> __ENTITY_CLASS = IMContactTable.class;

    public static final CursorFactory<IMContactTable> __CURSOR_FACTORY = new IMContactTableCursor.Factory();

    @Internal
    static final IMContactTableIdGetter __ID_GETTER = new IMContactTableIdGetter();

    /**
     * Created before the Property fields below, which pass __INSTANCE during static initialization.
     */
    public static final IMContactTable_ __INSTANCE = new IMContactTable_();

    public static final Property<IMContactTable> id =
            new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public static final Property<IMContactTable> uid =
            new Property<>(__INSTANCE, 1, 2, Long.TYPE, "uid");

    public static final Property<IMContactTable> nickname =
            new Property<>(__INSTANCE, 2, 3, String.class, "nickname");

    public static final Property<IMContactTable> avatarUrl =
            new Property<>(__INSTANCE, 3, 4, String.class, "avatarUrl");

    public static final Property<IMContactTable> sex =
            new Property<>(__INSTANCE, 4, 5, Integer.TYPE, "sex");

    public static final Property<IMContactTable> UType =
            new Property<>(__INSTANCE, 5, 6, Integer.TYPE, "UType");

    public static final Property<IMContactTable> isMember =
            new Property<>(__INSTANCE, 6, 7, Boolean.TYPE, "isMember");

    public static final Property<IMContactTable> birthday =
            new Property<>(__INSTANCE, 7, 8, Long.TYPE, "birthday");

    public static final Property<IMContactTable>[] __ALL_PROPERTIES = new Property[]{
            id,
            uid,
            nickname,
            avatarUrl,
            sex,
            UType,
            isMember,
            birthday
    };

    public static final Property<IMContactTable> __ID_PROPERTY = id;

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "IMContactTable";

    public static final String __DB_NAME = "IMContactTable";

    @Override
    public Property<IMContactTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMContactTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IMContactTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMContactTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<IMContactTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    public static final class IMContactTableIdGetter implements IdGetter<IMContactTable> {
        @Override
        public long getId(IMContactTable object) {
            return object.id;
        }
    }
}
