package com.belvinex.shejiao.db.table;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 通知消息
 */
@Entity
public class NoticeMessageTable {
    @Id
    public long id;
    public String msgId;
    public int msgType; //0-5 通知类型，3关注
    public int fromUid;
    public int toUid;
    public String content;
    public String image;
    public int dynamicId;
    public int dynamicCommentId;
    public long sendTime;
    public long createTime;
    public boolean isRead;
}
