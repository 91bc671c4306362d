package com.belvinex.tim.proto;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.MessageOrBuilder;

/**
 * The messages on the IM channel, built in code from what this .proto declares:
 * <pre>
 * message BindUser { string app_id = 1; string app_account = 2; string im_user_id = 3; string token = 4;
 *   int64 exp_time = 5; string sso_code = 6; string device_id = 7; string device_name = 8;
 *   string os_version = 9; string package_name = 10; string language = 11; }
 * message Message { string msg_id = 1; string to = 2; bytes payload = 3; }
 * message Packet { int32 type = 1; string msg_id = 2; int32 code = 3; BindUser bind = 4;
 *   repeated Message messages = 5; }
 * </pre>
 * Each frame on the channel is one Packet behind its varint32 length. A code of 0 means accepted.
 */
public final class TIMProto {
    /** Packet types. */
    public static final int BIND = 1, BIND_RESULT = 2, MESSAGE = 3, ACK = 4, OFFLINE_MESSAGES = 5;

    public static final Descriptors.Descriptor BIND_USER;
    public static final Descriptors.Descriptor MESSAGE_BODY;
    public static final Descriptors.Descriptor PACKET;

    static {
        FieldDescriptorProto.Type string = FieldDescriptorProto.Type.TYPE_STRING;
        DescriptorProto bindUser = DescriptorProto.newBuilder().setName("BindUser")
                .addField(field("app_id", 1, string)).addField(field("app_account", 2, string))
                .addField(field("im_user_id", 3, string)).addField(field("token", 4, string))
                .addField(field("exp_time", 5, FieldDescriptorProto.Type.TYPE_INT64))
                .addField(field("sso_code", 6, string)).addField(field("device_id", 7, string))
                .addField(field("device_name", 8, string)).addField(field("os_version", 9, string))
                .addField(field("package_name", 10, string)).addField(field("language", 11, string))
                .build();
        DescriptorProto message = DescriptorProto.newBuilder().setName("Message")
                .addField(field("msg_id", 1, string)).addField(field("to", 2, string))
                .addField(field("payload", 3, FieldDescriptorProto.Type.TYPE_BYTES))
                .build();
        DescriptorProto packet = DescriptorProto.newBuilder().setName("Packet")
                .addField(field("type", 1, FieldDescriptorProto.Type.TYPE_INT32))
                .addField(field("msg_id", 2, string))
                .addField(field("code", 3, FieldDescriptorProto.Type.TYPE_INT32))
                .addField(field("bind", 4, FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(".tim.BindUser"))
                .addField(field("messages", 5, FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(".tim.Message")
                        .setLabel(FieldDescriptorProto.Label.LABEL_REPEATED))
                .build();
        try {
            Descriptors.FileDescriptor file = Descriptors.FileDescriptor.buildFrom(FileDescriptorProto.newBuilder()
                    .setName("tim.proto").setPackage("tim").setSyntax("proto3")
                    .addMessageType(bindUser).addMessageType(message).addMessageType(packet).build(),
                    new Descriptors.FileDescriptor[0]);
            BIND_USER = file.findMessageTypeByName("BindUser");
            MESSAGE_BODY = file.findMessageTypeByName("Message");
            PACKET = file.findMessageTypeByName("Packet");
        } catch (Descriptors.DescriptorValidationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private TIMProto() {
    }

    private static FieldDescriptorProto.Builder field(String name, int number, FieldDescriptorProto.Type type) {
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(number).setType(type)
                .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL);
    }

    public static DynamicMessage.Builder newPacket(int type, String msgId) {
        DynamicMessage.Builder packet = DynamicMessage.newBuilder(PACKET);
        set(packet, "type", type);
        set(packet, "msg_id", msgId);
        return packet;
    }

    /** Sets a field by name; a null value leaves it unset. */
    public static DynamicMessage.Builder set(DynamicMessage.Builder message, String field, Object value) {
        if (value != null) message.setField(message.getDescriptorForType().findFieldByName(field), value);
        return message;
    }

    public static DynamicMessage.Builder add(DynamicMessage.Builder message, String field, Object value) {
        return message.addRepeatedField(message.getDescriptorForType().findFieldByName(field), value);
    }

    public static Object get(MessageOrBuilder message, String field) {
        return message.getField(message.getDescriptorForType().findFieldByName(field));
    }
}
