/*
 * Holds the ObjectBox metadata for the UsersContactTable entity: its names, entity id 3, one
 * Property per field, the cursor factory and the id getter. Each Property pairs an ordinal (its
 * place in __ALL_PROPERTIES) with a property id, which UsersContactTableCursor reads to tag values
 * in put. The getters return these static fields, so every caller sees the same shared objects.
 */
package com.belvinex.shejiao.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.annotation.apihint.Internal;

public final class UsersContactTable_ implements EntityInfo<UsersContactTable> {
    public static final String __DB_NAME = "UsersContactTable";
    /**
     * Entity id in the store's model; it has to match the model the store was built with.
     */
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = __DB_NAME;
    public static final Class<UsersContactTable> __ENTITY_CLASS = UsersContactTable.class;
    /**
     * Factory used by the store to create a UsersContactTableCursor for each transaction.
     */
    public static final CursorFactory<UsersContactTable> __CURSOR_FACTORY = new UsersContactTableCursor.Factory();
    @Internal
    static final UsersContactTableIdGetter __ID_GETTER = new UsersContactTableIdGetter();
    /**
     * Must stay declared before the Property fields: static fields initialize in order, and each
     * Property receives __INSTANCE, which would still be null if it came later.
     */
    public static final UsersContactTable_ __INSTANCE = new UsersContactTable_();
    /**
     * Arguments are ordinal 0, property id 1, Java type, name, true to mark it as the id property,
     * and the database name.
     */
    public static final Property<UsersContactTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Every other property follows the same pattern: ordinal n and property id n+1. For example,
     * fromUid is ordinal 1 with id 2, and signature is ordinal 12 with id 13.
     */
    public static final Property<UsersContactTable> fromUid = new Property<>(__INSTANCE, 1, 2, long.class, "fromUid");
    public static final Property<UsersContactTable> toUid = new Property<>(__INSTANCE, 2, 3, long.class, "toUid");
    public static final Property<UsersContactTable> createTime = new Property<>(__INSTANCE, 3, 4, long.class, "createTime");
    public static final Property<UsersContactTable> remark = new Property<>(__INSTANCE, 4, 5, String.class, "remark");
    public static final Property<UsersContactTable> friendFrom = new Property<>(__INSTANCE, 5, 6, int.class, "friendFrom");
    public static final Property<UsersContactTable> isDelete = new Property<>(__INSTANCE, 6, 7, boolean.class, "isDelete");
    public static final Property<UsersContactTable> sex = new Property<>(__INSTANCE, 7, 8, int.class, "sex");
    public static final Property<UsersContactTable> nickname = new Property<>(__INSTANCE, 8, 9, String.class, "nickname");
    public static final Property<UsersContactTable> UType = new Property<>(__INSTANCE, 9, 10, int.class, "UType");
    public static final Property<UsersContactTable> avatarUrl = new Property<>(__INSTANCE, 10, 11, String.class, "avatarUrl");
    public static final Property<UsersContactTable> birthday = new Property<>(__INSTANCE, 11, 12, long.class, "birthday");
    public static final Property<UsersContactTable> signature = new Property<>(__INSTANCE, 12, 13, String.class, "signature");
    /**
     * Listed in ordinal order 0 through 12, so a property's ordinal is its index here.
     */
    public static final Property<UsersContactTable>[] __ALL_PROPERTIES = new Property[] {
            id,
            fromUid,
            toUid,
            createTime,
            remark,
            friendFrom,
            isDelete,
            sex,
            nickname,
            UType,
            avatarUrl,
            birthday,
            signature
    };
    /**
     * The id property points at the same object as id, so getIdProperty and __ALL_PROPERTIES[0]
     * are the same instance.
     */
    public static final Property<UsersContactTable> __ID_PROPERTY = id;

    @Override
    public final Property<UsersContactTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final CursorFactory<UsersContactTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final Class<UsersContactTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public final IdGetter<UsersContactTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final Property<UsersContactTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public final String getDbName() {
        return __DB_NAME;
    }

    @Override
    public final int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public final String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    public static final class UsersContactTableIdGetter implements IdGetter<UsersContactTable> {
        @Override
        public final long getId(UsersContactTable object) {
            return object.id;
        }
    }
}
