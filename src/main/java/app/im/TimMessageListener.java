/*
 * Bridges the IM SDK callbacks to the app: each one-to-one payload is decoded as UTF-8 JSON into
 * MsgData with Gson and handed to MessageDispatcher, tagged online or offline, and send
 * acknowledgements update the stored message status. Group callbacks do nothing.
 */
package app.im;

import com.belvinex.shejiao.im.bean.MessageStatus;
import com.belvinex.shejiao.im.bean.MsgData;
import com.belvinex.tim.listener.TIMessageListener;
import com.belvinex.tim.model.TIMGroupMessage;
import com.belvinex.tim.model.TIMMessage;
import com.belvinex.tim.model.enums.TIMSendStatus;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.contacts.IMessageDao;
import com.google.gson.Gson;

/**
 * IM的消息监听器
 */
public class TimMessageListener implements TIMessageListener {

    /**
     * 收到群消息
     *
     * @param groupMessage
     */
    @Override
    public void receiveGroupMessage(TIMGroupMessage groupMessage) {

    }

    /**
     * 收到C2C在线消息
     *
     * @param message
     */
    @Override
    public void receiveMessage(TIMMessage message) {

        try {
            List<MsgData> models=new ArrayList<>();
            // A payload Gson reads as JSON null yields a null entry, which dispatchMessages skips;
            // a malformed one throws and the message is dropped.
            String json=new String(message.getPayload(), StandardCharsets.UTF_8);
            MsgData msgData=new Gson().fromJson(json, MsgData.class);
            models.add(msgData);
            MessageDispatcher.getInstance().dispatchMessages(models, MessageStatus.ONLINE_MSG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收到离线群消息
     *
     * @param groupMessages
     */
    @Override
    public void receiveOfflineGroupMessage(List<TIMGroupMessage> groupMessages) {

    }

    /**
     * 收到C2C离线消息
     *
     * @param messages
     */
    @Override
    public void receiveOfflineMessage(List<TIMMessage> messages) {

        try {
            List<MsgData> models=new ArrayList<>();

            // One try covers the whole loop, so a single bad payload drops the entire offline
            // batch before anything is dispatched; a good batch goes out in one dispatch call.
            for (int i=0;i<messages.size();i++) {
                TIMMessage message=messages.get(i);
                String json=new String(message.getPayload(), StandardCharsets.UTF_8);
                MsgData msgData=new Gson().fromJson(json, MsgData.class);
                models.add(msgData);
            }

            // The OFFLINE_MSG tag keeps love_bell entries from opening the greeting popup.
            MessageDispatcher.getInstance().dispatchMessages(models, MessageStatus.OFFLINE_MSG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送群消息回调
     *
     * @param message
     * @param status
     * @param message_id
     */
    @Override
    public void sendGroupMessageStatus(TIMGroupMessage message, TIMSendStatus status, String message_id) {

    }

    /**
     * 发送C2C消息回调
     *
     * @param message
     * @param status
     * @param message_id
     */
    @Override
    public void sendMessageStatus(TIMMessage message, TIMSendStatus status, String message_id) {
        //发送成功为0，失败为3
        // An ack can come before ImMessageSender has saved the packet id: this waits until it has.
        synchronized (ImMessageSender.class) {
        // Any status other than SUCCESS is stored as a failure.
        IMessageDao.updateStatus(message.getMsgId(), status == TIMSendStatus.SUCCESS ? 0 : 3);
        }
    }
}
