package com.belvinex.shejiao.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

import io.objectbox.annotation.apihint.Internal;

/**
 * Writes IMessageTable rows. The property ids are cached from IMessageTable_, so the two classes
 * must change together.
 */
public final class IMessageTableCursor extends Cursor<IMessageTable> {
    private static final IMessageTable_.IMessageTableIdGetter ID_GETTER = IMessageTable_.__ID_GETTER;

    private static final int __ID_msgId = IMessageTable_.msgId.id;
    private static final int __ID_msgType = IMessageTable_.msgType.id;
    private static final int __ID_createTime = IMessageTable_.createTime.id;
    private static final int __ID_sendTime = IMessageTable_.sendTime.id;
    private static final int __ID_content = IMessageTable_.content.id;
    private static final int __ID_fileUrl = IMessageTable_.fileUrl.id;
    private static final int __ID_localPath = IMessageTable_.localPath.id;
    private static final int __ID_ossPath = IMessageTable_.ossPath.id;
    private static final int __ID_packetId = IMessageTable_.packetId.id;
    private static final int __ID_imgW = IMessageTable_.imgW.id;
    private static final int __ID_imgH = IMessageTable_.imgH.id;
    private static final int __ID_isGif = IMessageTable_.isGif.id;
    private static final int __ID_sender_uid = IMessageTable_.sender_uid.id;
    private static final int __ID_realToAccount = IMessageTable_.realToAccount.id;
    private static final int __ID_stickerId = IMessageTable_.stickerId.id;
    private static final int __ID_stickerUri = IMessageTable_.stickerUri.id;
    private static final int __ID_stickerAnimatedUri = IMessageTable_.stickerAnimatedUri.id;
    private static final int __ID_latitude = IMessageTable_.latitude.id;
    private static final int __ID_longitude = IMessageTable_.longitude.id;
    private static final int __ID_address = IMessageTable_.address.id;
    private static final int __ID_addressTitle = IMessageTable_.addressTitle.id;
    private static final int __ID_fileSize = IMessageTable_.fileSize.id;
    private static final int __ID_duration = IMessageTable_.duration.id;
    private static final int __ID_voiceIsRead = IMessageTable_.voiceIsRead.id;
    private static final int __ID_giftId = IMessageTable_.giftId.id;
    private static final int __ID_giftTitle = IMessageTable_.giftTitle.id;
    private static final int __ID_giftUrl = IMessageTable_.giftUrl.id;
    private static final int __ID_giftPrice = IMessageTable_.giftPrice.id;
    private static final int __ID_isSend = IMessageTable_.isSend.id;
    private static final int __ID_isRead = IMessageTable_.isRead.id;
    private static final int __ID_msgIsRead = IMessageTable_.msgIsRead.id;
    private static final int __ID_isRecall = IMessageTable_.isRecall.id;
    private static final int __ID_status = IMessageTable_.status.id;
    private static final int __ID_conversationId = IMessageTable_.conversationId.id;

    public IMessageTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMessageTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(IMessageTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(IMessageTable entity) {
        // store a new relation target first so its id can be written below
        ToOne<ConversationTable> conversation = entity.conversation;
        if (conversation != null && conversation.internalRequiresPutTarget()) {
            Cursor<ConversationTable> targetCursor = getRelationTargetCursor(ConversationTable.class);
            try {
                conversation.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String msgId = entity.msgId;
        int __id_msgId = msgId != null ? __ID_msgId : 0;
        String content = entity.content;
        int __id_content = content != null ? __ID_content : 0;
        String fileUrl = entity.fileUrl;
        int __id_fileUrl = fileUrl != null ? __ID_fileUrl : 0;
        String localPath = entity.localPath;
        int __id_localPath = localPath != null ? __ID_localPath : 0;
        // Twelve strings take three calls; flag 1 opens the put and the middle calls pass flag 0.
        collect400000(this.cursor, 0, 1, __id_msgId, msgId, __id_content, content,
                __id_fileUrl, fileUrl, __id_localPath, localPath);
        String ossPath = entity.ossPath;
        int __id_ossPath = ossPath != null ? __ID_ossPath : 0;
        String packetId = entity.packetId;
        int __id_packetId = packetId != null ? __ID_packetId : 0;
        String stickerUri = entity.stickerUri;
        int __id_stickerUri = stickerUri != null ? __ID_stickerUri : 0;
        String stickerAnimatedUri = entity.stickerAnimatedUri;
        int __id_stickerAnimatedUri = stickerAnimatedUri != null ? __ID_stickerAnimatedUri : 0;
        collect400000(this.cursor, 0, 0, __id_ossPath, ossPath, __id_packetId, packetId,
                __id_stickerUri, stickerUri, __id_stickerAnimatedUri, stickerAnimatedUri);
        String address = entity.address;
        int __id_address = address != null ? __ID_address : 0;
        String addressTitle = entity.addressTitle;
        int __id_addressTitle = addressTitle != null ? __ID_addressTitle : 0;
        String giftTitle = entity.giftTitle;
        int __id_giftTitle = giftTitle != null ? __ID_giftTitle : 0;
        String giftUrl = entity.giftUrl;
        int __id_giftUrl = giftUrl != null ? __ID_giftUrl : 0;
        collect400000(this.cursor, 0, 0, __id_address, address, __id_addressTitle, addressTitle,
                __id_giftTitle, giftTitle, __id_giftUrl, giftUrl);
        collect004000(this.cursor, 0, 0, __ID_createTime, entity.createTime, __ID_sendTime, entity.sendTime,
                __ID_fileSize, entity.fileSize, __ID_conversationId, entity.conversation.getTargetId());
        collect004000(this.cursor, 0, 0, __ID_msgType, entity.msgType, __ID_imgW, entity.imgW,
                __ID_imgH, entity.imgH, __ID_sender_uid, entity.sender_uid);
        // One double slot per call, so latitude and longitude go through a call each.
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __ID_realToAccount, entity.realToAccount, __ID_stickerId, entity.stickerId,
                __ID_duration, entity.duration, __ID_giftId, entity.giftId, __ID_giftPrice, entity.giftPrice,
                __ID_status, entity.status, 0, 0, __ID_latitude, entity.latitude);
        // Flag 2 completes the put with the real id. Booleans travel as 1 or 0.
        long __assignedId = collect313311(this.cursor, entity.id, 2, 0, null, 0, null, 0, null, 0, null,
                __ID_isGif, entity.isGif ? 1 : 0, __ID_voiceIsRead, entity.voiceIsRead ? 1 : 0,
                __ID_isSend, entity.isSend ? 1 : 0, __ID_isRead, entity.isRead ? 1 : 0,
                __ID_msgIsRead, entity.msgIsRead ? 1 : 0, __ID_isRecall, entity.isRecall ? 1 : 0,
                0, 0, __ID_longitude, entity.longitude);
        entity.id = __assignedId;
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(IMessageTable entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    public static final class Factory implements CursorFactory<IMessageTable> {
        @Override
        public Cursor<IMessageTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMessageTableCursor(tx, cursor, boxStore);
        }
    }
}
