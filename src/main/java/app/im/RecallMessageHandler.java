/*
 * Applies a recall notice: finds the stored message by the msgId in the notice, flags it recalled,
 * lowers its conversation's unread count by one if above zero, refreshes the conversation and
 * posts events so the chat screen and list redraw. A null notice, missing recall data or an
 * unknown msgId changes nothing.
 */
package app.im;

import com.belvinex.shejiao.db.table.ConversationTable;
import com.belvinex.shejiao.db.table.IMessageTable;
import com.belvinex.shejiao.im.bean.IMRecallData;
import com.belvinex.shejiao.im.bean.MsgData;

import app.contacts.ConversationDao;
import app.contacts.IMessageDao;
import app.event.MarkerEvent;
import app.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理撤回消息
 */
public class RecallMessageHandler {

    /**
     * Lazily created by getInstance; dispatchMessages hands every recall entry to it.
     */
    public static RecallMessageHandler instance;

    public static RecallMessageHandler getInstance() {
        if (instance == null) {
            instance = new RecallMessageHandler();
        }

        return instance;
    }

    /**
     * 处理撤回通知
     *
     * @param data
     */
    public void handleRecall(MsgData data) {
        if (data == null) {
            return;
        }

        try {
            IMRecallData recallData = data.recallData;
            if (recallData == null) {
                return;
            }
            //查询需要撤回的消息
            IMessageTable messageTable = IMessageDao.findByMsgId(recallData.msgId);

            // The unread count never drops below zero: at 0 it stays 0 and the conversation is not
            // rewritten, but refreshConversation still runs.
            if (messageTable != null) {
                //标记消息已经被撤回
                messageTable.isRecall = true;
                //保存被撤回的消息
                IMessageDao.saveMessage(messageTable);

                //获取消息所属的会话
                ConversationTable conversationTable = messageTable.conversation.getTarget();
                //会话当前的未读数
                long unreadCount = conversationTable.unread_count;
                //如果有未读数，需要把撤回的消息从未读数里减去
                if (unreadCount > 0) {
                    conversationTable.unread_count = unreadCount - 1;
                    //更新当前的会话未读数
                    ConversationDao.updateConversation(conversationTable);
                }
                //刷新会话数据
                ConversationDao.refreshConversation(conversationTable.id);
                //通知界面更新，显示已经被撤回
                EventBus.getDefault().post(new MessageEvent(messageTable));
                //通知消息列表更新数据
                EventBus.getDefault().post(new MarkerEvent());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
