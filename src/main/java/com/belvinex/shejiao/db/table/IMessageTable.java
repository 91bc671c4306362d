package com.belvinex.shejiao.db.table;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToOne;

/**
 * 聊天消息
 */
@Entity
public class IMessageTable implements MultiItemEntity {
    @Id
    public long id;
    public String msgId;
    public int msgType; //0文本 1图片 2语音 3贴图 4位置 5礼物 6、7提示 101发布动态提示
    public long createTime;
    public long sendTime;
    public String content;
    public String fileUrl;
    public String localPath;
    public String ossPath;
    public String packetId;
    public int imgW;
    public int imgH;
    public boolean isGif;
    public int sender_uid;
    public int realToAccount;
    public int stickerId;
    public String stickerUri;
    public String stickerAnimatedUri;
    public double latitude;
    public double longitude;
    public String address;
    public String addressTitle;
    public long fileSize;
    public int duration;
    public boolean voiceIsRead;
    public int giftId;
    public String giftTitle;
    public String giftUrl;
    public int giftPrice;
    public boolean isSend; //是不是我发送的消息
    public boolean isRead;
    public boolean msgIsRead; //对方是否已读
    public boolean isRecall;
    public int status;

    @Transient
    public boolean isPlayVoice;
    @Transient
    public boolean isTimeShow;

    /**
     * Stored through the conversationId property; ConversationTable.imessage is its backlink.
     */
    public ToOne<ConversationTable> conversation = new ToOne<>(this, IMessageTable_.conversation);

    transient BoxStore __boxStore;

    /**
     * The IMessageAdapter layout: each kind has a received (even) and a sent (odd) layout; tips
     * (6 and 7, as ImMessageSender sends them) use the notice row, 101 the publish row, and a type
     * the app does not know the not-supported row.
     */
    @Override
    public int getItemType() {
        int kind;
        switch (msgType) {
            case 0:
                kind = 0;
                break;
            case 1:
                kind = 2;
                break;
            case 3:
                kind = 4;
                break;
            case 4:
                kind = 6;
                break;
            case 2:
                kind = 8;
                break;
            case 5:
                kind = 10;
                break;
            case 6:
            case 7:
                return 14;
            case 101:
                return 17;
            default:
                return 101;
        }
        return isSend ? kind + 1 : kind;
    }
}
