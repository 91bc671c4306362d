package com.belvinex.shejiao.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "FollowTable". FollowTableCursor reads its property ids from here.
 */
public final class FollowTable_ implements EntityInfo<FollowTable> {

    public static final Class<FollowTable> __ENTITY_CLASS = FollowTable.class;

    public static final CursorFactory<FollowTable> __CURSOR_FACTORY = new FollowTableCursor.Factory();

    @Internal
    static final FollowTableIdGetter __ID_GETTER = new FollowTableIdGetter();

    /**
     * Created before the Property fields below, which pass __INSTANCE during static initialization.
     */
    public static final FollowTable_ __INSTANCE = new FollowTable_();

    public static final Property<FollowTable> id =
            new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public static final Property<FollowTable> from_uid =
            new Property<>(__INSTANCE, 1, 2, Integer.TYPE, "from_uid");

    public static final Property<FollowTable> to_uid =
            new Property<>(__INSTANCE, 2, 3, Integer.TYPE, "to_uid");

    public static final Property<FollowTable> createTime =
            new Property<>(__INSTANCE, 3, 4, Long.TYPE, "createTime");

    public static final Property<FollowTable> isFollow =
            new Property<>(__INSTANCE, 4, 5, Boolean.TYPE, "isFollow");

    public static final Property<FollowTable> sex =
            new Property<>(__INSTANCE, 5, 6, Integer.TYPE, "sex");

    public static final Property<FollowTable> nickname =
            new Property<>(__INSTANCE, 6, 7, String.class, "nickname");

    public static final Property<FollowTable> UType =
            new Property<>(__INSTANCE, 7, 8, Integer.TYPE, "UType");

    public static final Property<FollowTable> avatarUrl =
            new Property<>(__INSTANCE, 8, 9, String.class, "avatarUrl");

    public static final Property<FollowTable> birthday =
            new Property<>(__INSTANCE, 9, 10, Long.TYPE, "birthday");

    public static final Property<FollowTable> signature =
            new Property<>(__INSTANCE, 10, 11, String.class, "signature");

    public static final Property<FollowTable> loginTime =
            new Property<>(__INSTANCE, 11, 12, Long.TYPE, "loginTime");

    public static final Property<FollowTable>[] __ALL_PROPERTIES = new Property[]{
            id,
            from_uid,
            to_uid,
            createTime,
            isFollow,
            sex,
            nickname,
            UType,
            avatarUrl,
            birthday,
            signature,
            loginTime
    };

    public static final Property<FollowTable> __ID_PROPERTY = id;

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "FollowTable";

    public static final String __DB_NAME = "FollowTable";

    @Override
    public Property<FollowTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FollowTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FollowTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FollowTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<FollowTable> getEntityClass() {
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
    public static final class FollowTableIdGetter implements IdGetter<FollowTable> {
        @Override
        public long getId(FollowTable object) {
            return object.id;
        }
    }
}
