package com.belvinex.shejiao.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "NoticeMessageTable". NoticeMessageTableCursor reads its property ids
 * from here.
 */
public final class NoticeMessageTable_ implements EntityInfo<NoticeMessageTable> {

    public static final Class<NoticeMessageTable> __ENTITY_CLASS = NoticeMessageTable.class;

    public static final CursorFactory<NoticeMessageTable> __CURSOR_FACTORY = new NoticeMessageTableCursor.Factory();

    @Internal
    static final NoticeMessageTableIdGetter __ID_GETTER = new NoticeMessageTableIdGetter();

    /**
     * Created before the Property fields below, which pass __INSTANCE during static initialization.
     */
    public static final NoticeMessageTable_ __INSTANCE = new NoticeMessageTable_();

    public static final Property<NoticeMessageTable> id =
            new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public static final Property<NoticeMessageTable> msgId =
            new Property<>(__INSTANCE, 1, 2, String.class, "msgId");

    public static final Property<NoticeMessageTable> msgType =
            new Property<>(__INSTANCE, 2, 3, Integer.TYPE, "msgType");

    public static final Property<NoticeMessageTable> fromUid =
            new Property<>(__INSTANCE, 3, 4, Integer.TYPE, "fromUid");

    public static final Property<NoticeMessageTable> toUid =
            new Property<>(__INSTANCE, 4, 5, Integer.TYPE, "toUid");

    public static final Property<NoticeMessageTable> content =
            new Property<>(__INSTANCE, 5, 6, String.class, "content");

    public static final Property<NoticeMessageTable> image =
            new Property<>(__INSTANCE, 6, 7, String.class, "image");

    public static final Property<NoticeMessageTable> dynamicId =
            new Property<>(__INSTANCE, 7, 8, Integer.TYPE, "dynamicId");

    public static final Property<NoticeMessageTable> dynamicCommentId =
            new Property<>(__INSTANCE, 8, 9, Integer.TYPE, "dynamicCommentId");

    public static final Property<NoticeMessageTable> sendTime =
            new Property<>(__INSTANCE, 9, 10, Long.TYPE, "sendTime");

    public static final Property<NoticeMessageTable> createTime =
            new Property<>(__INSTANCE, 10, 11, Long.TYPE, "createTime");

    public static final Property<NoticeMessageTable> isRead =
            new Property<>(__INSTANCE, 11, 12, Boolean.TYPE, "isRead");

    public static final Property<NoticeMessageTable>[] __ALL_PROPERTIES = new Property[]{
            id,
            msgId,
            msgType,
            fromUid,
            toUid,
            content,
            image,
            dynamicId,
            dynamicCommentId,
            sendTime,
            createTime,
            isRead
    };

    public static final Property<NoticeMessageTable> __ID_PROPERTY = id;

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "NoticeMessageTable";

    public static final String __DB_NAME = "NoticeMessageTable";

    @Override
    public Property<NoticeMessageTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<NoticeMessageTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<NoticeMessageTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<NoticeMessageTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<NoticeMessageTable> getEntityClass() {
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
    public static final class NoticeMessageTableIdGetter implements IdGetter<NoticeMessageTable> {
        @Override
        public long getId(NoticeMessageTable object) {
            return object.id;
        }
    }
}
