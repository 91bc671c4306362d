package com.belvinex.shejiao.model;

import java.util.List;
import com.belvinex.shejiao.db.table.ConversationTable;
import com.belvinex.shejiao.db.table.IMessageTable;

/**
 * <pre>
 *      全局搜索中一个会话的聊天记录
 * </pre>
 */
public class FullSearchIMessageModel {
    /**
     * 会话
     */
    public ConversationTable conversation;

    /**
     * 匹配的消息
     */
    public List<IMessageTable> iMessages;
}
