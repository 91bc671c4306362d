package com.belvinex.shejiao.db.table;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 会话线路
 */
@Entity
public class IMConversationLineTable {
    /**
     * The line's id from the server is stored as given.
     */
    @Id(assignable = true)
    public long id;
    public int sendUid;
    public int receiveUid;
}
