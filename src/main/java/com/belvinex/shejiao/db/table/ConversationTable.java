/*
 * ObjectBox entity for one conversation, unique per session_id, with its last message details,
 * counters and sticky or recall flags. nickname and avatarUrl are transient and never stored.
 * imessage lists the IMessageTable objects that point back here, and the cursor's put sets
 * __boxStore so that list can load from the store.
 */
package com.belvinex.shejiao.db.table;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToMany;

import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Unique;

/**
 * 会话
 */
@Entity
public class ConversationTable {
    transient BoxStore __boxStore;
    @Id
    public long id;
    @Unique
    public String session_id;
    public String content;

    public int user_id;
    public int to_account;
    public int send_uid;

    public long send_time;

    public int msg_type;
    public int box_type;
    public int send_status;
    public long mtime;
    public long msg_count;
    public long unread_count;
    public long sticky_time;
    public boolean is_sticky;
    public boolean isRecall;
    public boolean isTipsPublishDynamic; //是否提示发布动态

    @Transient
    public String nickname;
    @Transient
    public String avatarUrl;
    @Backlink
    public ToMany<IMessageTable> imessage = new ToMany<>(this, ConversationTable_.imessage);
}
