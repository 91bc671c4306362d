package com.belvinex.shejiao.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.relation.RelationInfo;

/**
 * Properties for entity "ConversationTable". ConversationTableCursor reads its property ids from here.
 */
public final class ConversationTable_ implements EntityInfo<ConversationTable> {

    public static final Class<ConversationTable> __ENTITY_CLASS = ConversationTable.class;

    public static final CursorFactory<ConversationTable> __CURSOR_FACTORY = new ConversationTableCursor.Factory();

    @Internal
    static final ConversationTableIdGetter __ID_GETTER = new ConversationTableIdGetter();

    /**
     * Created before the Property fields below, which pass __INSTANCE during static initialization.
     */
    public static final ConversationTable_ __INSTANCE = new ConversationTable_();

    public static final Property<ConversationTable> id =
            new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public static final Property<ConversationTable> session_id =
            new Property<>(__INSTANCE, 1, 2, String.class, "session_id");

    public static final Property<ConversationTable> content =
            new Property<>(__INSTANCE, 2, 3, String.class, "content");

    public static final Property<ConversationTable> user_id =
            new Property<>(__INSTANCE, 3, 4, Integer.TYPE, "user_id");

    public static final Property<ConversationTable> to_account =
            new Property<>(__INSTANCE, 4, 5, Integer.TYPE, "to_account");

    public static final Property<ConversationTable> send_uid =
            new Property<>(__INSTANCE, 5, 6, Integer.TYPE, "send_uid");

    public static final Property<ConversationTable> send_time =
            new Property<>(__INSTANCE, 6, 7, Long.TYPE, "send_time");

    public static final Property<ConversationTable> msg_type =
            new Property<>(__INSTANCE, 7, 8, Integer.TYPE, "msg_type");

    public static final Property<ConversationTable> box_type =
            new Property<>(__INSTANCE, 8, 9, Integer.TYPE, "box_type");

    public static final Property<ConversationTable> send_status =
            new Property<>(__INSTANCE, 9, 10, Integer.TYPE, "send_status");

    public static final Property<ConversationTable> mtime =
            new Property<>(__INSTANCE, 10, 11, Long.TYPE, "mtime");

    public static final Property<ConversationTable> msg_count =
            new Property<>(__INSTANCE, 11, 12, Long.TYPE, "msg_count");

    public static final Property<ConversationTable> unread_count =
            new Property<>(__INSTANCE, 12, 13, Long.TYPE, "unread_count");

    public static final Property<ConversationTable> sticky_time =
            new Property<>(__INSTANCE, 13, 14, Long.TYPE, "sticky_time");

    public static final Property<ConversationTable> is_sticky =
            new Property<>(__INSTANCE, 14, 15, Boolean.TYPE, "is_sticky");

    public static final Property<ConversationTable> isRecall =
            new Property<>(__INSTANCE, 15, 16, Boolean.TYPE, "isRecall");

    public static final Property<ConversationTable> isTipsPublishDynamic =
            new Property<>(__INSTANCE, 16, 17, Boolean.TYPE, "isTipsPublishDynamic");

    public static final Property<ConversationTable>[] __ALL_PROPERTIES = new Property[]{
            id,
            session_id,
            content,
            user_id,
            to_account,
            send_uid,
            send_time,
            msg_type,
            box_type,
            send_status,
            mtime,
            msg_count,
            unread_count,
            sticky_time,
            is_sticky,
            isRecall,
            isTipsPublishDynamic
    };

    public static final Property<ConversationTable> __ID_PROPERTY = id;

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "ConversationTable";

    public static final String __DB_NAME = "ConversationTable";

    /**
     * Backlink: the messages are the IMessageTable rows whose conversationId holds this
     * conversation's id. The second lambda returns each message's conversation ToOne.
     */
    public static final RelationInfo<ConversationTable, IMessageTable> imessage =
            new RelationInfo<>(__INSTANCE, IMessageTable_.__INSTANCE, t -> {
                return t.imessage;
            }
                    , IMessageTable_.conversationId
                    , t -> {
                return t.conversation;
            });

    @Override
    public Property<ConversationTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ConversationTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ConversationTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ConversationTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ConversationTable> getEntityClass() {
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
    public static final class ConversationTableIdGetter implements IdGetter<ConversationTable> {
        @Override
        public long getId(ConversationTable object) {
            return object.id;
        }
    }
}
