package com.belvinex.shejiao.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "IMConversationLineTable". IMConversationLineTableCursor reads its
 * property ids from here.
 */
public final class IMConversationLineTable_ implements EntityInfo<IMConversationLineTable> {

    public static final Class<IMConversationLineTable> __ENTITY_CLASS = IMConversationLineTable.class;

    public static final CursorFactory<IMConversationLineTable> __CURSOR_FACTORY = new IMConversationLineTableCursor.Factory();

    @Internal
    static final IMConversationLineTableIdGetter __ID_GETTER = new IMConversationLineTableIdGetter();

    /**
     * Created before the Property fields below, which pass __INSTANCE during static initialization.
     */
    public static final IMConversationLineTable_ __INSTANCE = new IMConversationLineTable_();

    public static final Property<IMConversationLineTable> id =
            new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public static final Property<IMConversationLineTable> sendUid =
            new Property<>(__INSTANCE, 1, 2, Integer.TYPE, "sendUid");

    public static final Property<IMConversationLineTable> receiveUid =
            new Property<>(__INSTANCE, 2, 3, Integer.TYPE, "receiveUid");

    public static final Property<IMConversationLineTable>[] __ALL_PROPERTIES = new Property[]{
            id,
            sendUid,
            receiveUid
    };

    public static final Property<IMConversationLineTable> __ID_PROPERTY = id;

    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "IMConversationLineTable";

    public static final String __DB_NAME = "IMConversationLineTable";

    @Override
    public Property<IMConversationLineTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMConversationLineTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IMConversationLineTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMConversationLineTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<IMConversationLineTable> getEntityClass() {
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
    public static final class IMConversationLineTableIdGetter implements IdGetter<IMConversationLineTable> {
        @Override
        public long getId(IMConversationLineTable object) {
            return object.id;
        }
    }
}
