/*
 * Applies read receipts: it finds the local conversation through the session id built from the
 * sender's uid, marks that conversation's messages as read and posts a ConversationEvent so open
 * views refresh.
 */
package app.im;

import com.belvinex.shejiao.db.table.ConversationTable;
import com.belvinex.shejiao.im.bean.IMReadData;
import com.belvinex.shejiao.im.bean.MsgData;

import app.contacts.ConversationDao;
import app.contacts.IMessageDao;

import app.event.ConversationEvent;

import org.greenrobot.eventbus.EventBus;

public class ReadReceiptHandler {
    public static ReadReceiptHandler INSTANCE;

    public static ReadReceiptHandler getInstance() {
        if (INSTANCE == null) INSTANCE = new ReadReceiptHandler();
        return INSTANCE;
    }

    public void handleReadReceipt(MsgData messageModel) {
        // Messages without readData are ignored, and a receipt for a conversation not stored
        // locally changes nothing.
        if (messageModel != null && messageModel.readData != null) {
            try {
                IMReadData data = messageModel.readData;
                ConversationTable conversation = ConversationDao.getConversationBySession(SessionIdHelper.buildSessionId(data.fromUid));
                if (conversation != null) {
                    IMessageDao.markConversationRead(conversation.id, true);
                    EventBus.getDefault().post(new ConversationEvent(conversation));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
