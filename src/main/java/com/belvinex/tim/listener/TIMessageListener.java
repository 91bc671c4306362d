package com.belvinex.tim.listener;

import com.belvinex.tim.model.TIMGroupMessage;
import com.belvinex.tim.model.TIMMessage;
import com.belvinex.tim.model.enums.TIMSendStatus;

import java.util.List;

/**
 * Messages received, and the server's answer to each message sent (message_id is its packet id).
 * Called on the channel's thread.
 */
public interface TIMessageListener {
    void receiveGroupMessage(TIMGroupMessage groupMessage);

    void receiveMessage(TIMMessage message);

    void receiveOfflineGroupMessage(List<TIMGroupMessage> groupMessages);

    void receiveOfflineMessage(List<TIMMessage> messages);

    void sendGroupMessageStatus(TIMGroupMessage message, TIMSendStatus status, String message_id);

    void sendMessageStatus(TIMMessage message, TIMSendStatus status, String message_id);
}
