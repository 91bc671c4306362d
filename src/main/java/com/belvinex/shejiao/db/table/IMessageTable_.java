package com.belvinex.shejiao.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.relation.RelationInfo;

/**
 * Properties for entity "IMessageTable". IMessageTableCursor reads its property ids from here.
 */
public final class IMessageTable_ implements EntityInfo<IMessageTable> {

    public static final Class<IMessageTable> __ENTITY_CLASS = IMessageTable.class;

    public static final CursorFactory<IMessageTable> __CURSOR_FACTORY = new IMessageTableCursor.Factory();

    @Internal
    static final IMessageTableIdGetter __ID_GETTER = new IMessageTableIdGetter();

    /**
     * Created before the Property fields below, which pass __INSTANCE during static initialization.
     */
    public static final IMessageTable_ __INSTANCE = new IMessageTable_();

    public static final Property<IMessageTable> id =
            new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public static final Property<IMessageTable> msgId =
            new Property<>(__INSTANCE, 1, 2, String.class, "msgId");

    public static final Property<IMessageTable> msgType =
            new Property<>(__INSTANCE, 2, 3, Integer.TYPE, "msgType");

    public static final Property<IMessageTable> createTime =
            new Property<>(__INSTANCE, 3, 4, Long.TYPE, "createTime");

    public static final Property<IMessageTable> sendTime =
            new Property<>(__INSTANCE, 4, 5, Long.TYPE, "sendTime");

    public static final Property<IMessageTable> content =
            new Property<>(__INSTANCE, 5, 6, String.class, "content");

    public static final Property<IMessageTable> fileUrl =
            new Property<>(__INSTANCE, 6, 7, String.class, "fileUrl");

    public static final Property<IMessageTable> localPath =
            new Property<>(__INSTANCE, 7, 8, String.class, "localPath");

    public static final Property<IMessageTable> ossPath =
            new Property<>(__INSTANCE, 8, 9, String.class, "ossPath");

    public static final Property<IMessageTable> packetId =
            new Property<>(__INSTANCE, 9, 10, String.class, "packetId");

    public static final Property<IMessageTable> imgW =
            new Property<>(__INSTANCE, 10, 11, Integer.TYPE, "imgW");

    public static final Property<IMessageTable> imgH =
            new Property<>(__INSTANCE, 11, 12, Integer.TYPE, "imgH");

    public static final Property<IMessageTable> isGif =
            new Property<>(__INSTANCE, 12, 13, Boolean.TYPE, "isGif");

    public static final Property<IMessageTable> sender_uid =
            new Property<>(__INSTANCE, 13, 14, Integer.TYPE, "sender_uid");

    public static final Property<IMessageTable> realToAccount =
            new Property<>(__INSTANCE, 14, 15, Integer.TYPE, "realToAccount");

    public static final Property<IMessageTable> stickerId =
            new Property<>(__INSTANCE, 15, 16, Integer.TYPE, "stickerId");

    public static final Property<IMessageTable> stickerUri =
            new Property<>(__INSTANCE, 16, 17, String.class, "stickerUri");

    public static final Property<IMessageTable> stickerAnimatedUri =
            new Property<>(__INSTANCE, 17, 18, String.class, "stickerAnimatedUri");

    public static final Property<IMessageTable> latitude =
            new Property<>(__INSTANCE, 18, 19, Double.TYPE, "latitude");

    public static final Property<IMessageTable> longitude =
            new Property<>(__INSTANCE, 19, 20, Double.TYPE, "longitude");

    public static final Property<IMessageTable> address =
            new Property<>(__INSTANCE, 20, 21, String.class, "address");

    public static final Property<IMessageTable> addressTitle =
            new Property<>(__INSTANCE, 21, 22, String.class, "addressTitle");

    public static final Property<IMessageTable> fileSize =
            new Property<>(__INSTANCE, 22, 23, Long.TYPE, "fileSize");

    public static final Property<IMessageTable> duration =
            new Property<>(__INSTANCE, 23, 24, Integer.TYPE, "duration");

    public static final Property<IMessageTable> voiceIsRead =
            new Property<>(__INSTANCE, 24, 25, Boolean.TYPE, "voiceIsRead");

    public static final Property<IMessageTable> giftId =
            new Property<>(__INSTANCE, 25, 26, Integer.TYPE, "giftId");

    public static final Property<IMessageTable> giftTitle =
            new Property<>(__INSTANCE, 26, 27, String.class, "giftTitle");

    public static final Property<IMessageTable> giftUrl =
            new Property<>(__INSTANCE, 27, 28, String.class, "giftUrl");

    public static final Property<IMessageTable> giftPrice =
            new Property<>(__INSTANCE, 28, 29, Integer.TYPE, "giftPrice");

    public static final Property<IMessageTable> isSend =
            new Property<>(__INSTANCE, 29, 30, Boolean.TYPE, "isSend");

    public static final Property<IMessageTable> isRead =
            new Property<>(__INSTANCE, 30, 31, Boolean.TYPE, "isRead");

    public static final Property<IMessageTable> msgIsRead =
            new Property<>(__INSTANCE, 31, 32, Boolean.TYPE, "msgIsRead");

    public static final Property<IMessageTable> isRecall =
            new Property<>(__INSTANCE, 32, 33, Boolean.TYPE, "isRecall");

    public static final Property<IMessageTable> status =
            new Property<>(__INSTANCE, 33, 34, Integer.TYPE, "status");

    /**
     * Virtual: the target id of the conversation ToOne; IMessageTable has no such field.
     */
    public static final Property<IMessageTable> conversationId =
            new Property<>(__INSTANCE, 34, 35, Long.TYPE, "conversationId", true);

    public static final Property<IMessageTable>[] __ALL_PROPERTIES = new Property[]{
            id,
            msgId,
            msgType,
            createTime,
            sendTime,
            content,
            fileUrl,
            localPath,
            ossPath,
            packetId,
            imgW,
            imgH,
            isGif,
            sender_uid,
            realToAccount,
            stickerId,
            stickerUri,
            stickerAnimatedUri,
            latitude,
            longitude,
            address,
            addressTitle,
            fileSize,
            duration,
            voiceIsRead,
            giftId,
            giftTitle,
            giftUrl,
            giftPrice,
            isSend,
            isRead,
            msgIsRead,
            isRecall,
            status,
            conversationId
    };

    public static final Property<IMessageTable> __ID_PROPERTY = id;

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "IMessageTable";

    public static final String __DB_NAME = "IMessageTable";

    /**
     * To-one relation resolved through conversationId. ConversationTable_.imessage is the reverse
     * backlink over the same property.
     */
    public static final RelationInfo<IMessageTable, ConversationTable> conversation =
            new RelationInfo<>(__INSTANCE, ConversationTable_.__INSTANCE, conversationId
                    , t -> {
                return t.conversation;
            });

    @Override
    public Property<IMessageTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMessageTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IMessageTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMessageTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<IMessageTable> getEntityClass() {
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
    public static final class IMessageTableIdGetter implements IdGetter<IMessageTable> {
        @Override
        public long getId(IMessageTable object) {
            return object.id;
        }
    }
}
