package com.belvinex.tim.model;

import com.belvinex.tim.proto.TIMProto;
import com.google.protobuf.ByteString;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.MessageOrBuilder;

/**
 * A one-to-one message. Its msgId is the packet id that TIMClient.sendMessage returns.
 */
public class TIMMessage {
    private final String msgId;
    private final String toAccount;
    private final byte[] payload;

    public TIMMessage(String msgId, String toAccount, byte[] payload) {
        this.msgId = msgId;
        this.toAccount = toAccount;
        this.payload = payload;
    }

    /** Reads a Message of the wire. */
    public static TIMMessage fromProto(MessageOrBuilder message) {
        return new TIMMessage((String) TIMProto.get(message, "msg_id"), (String) TIMProto.get(message, "to"),
                ((ByteString) TIMProto.get(message, "payload")).toByteArray());
    }

    /** The Message of the wire. */
    public DynamicMessage toProto() {
        DynamicMessage.Builder message = DynamicMessage.newBuilder(TIMProto.MESSAGE_BODY);
        TIMProto.set(message, "msg_id", msgId);
        TIMProto.set(message, "to", toAccount);
        TIMProto.set(message, "payload", ByteString.copyFrom(payload));
        return message.build();
    }

    /** The packet that sends this message. */
    public DynamicMessage getProtoSendBody() {
        return TIMProto.add(TIMProto.newPacket(TIMProto.MESSAGE, msgId), "messages", toProto()).build();
    }

    public String getMsgId() {
        return msgId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
