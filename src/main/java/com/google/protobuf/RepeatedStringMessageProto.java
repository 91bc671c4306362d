package com.google.protobuf;

/**
 * The outer class of the RepeatedStringMessage message: its descriptor (one repeated string field, number 1,
 * proto3) and its field accessor table.
 */
public final class RepeatedStringMessageProto {

    public static final Descriptors.Descriptor DESCRIPTOR;
    public static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSOR_TABLE;

    static {
        DescriptorProtos.FileDescriptorProto file = DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName("RepeatedStringMessage.proto")
                .setSyntax("proto3")
                .addMessageType(DescriptorProtos.DescriptorProto.newBuilder()
                        .setName("RepeatedStringMessage")
                        .addField(DescriptorProtos.FieldDescriptorProto.newBuilder()
                                .setName("values")
                                .setNumber(1)
                                .setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_REPEATED)
                                .setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING)))
                .build();
        try {
            DESCRIPTOR = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0])
                    .getMessageTypes().get(0);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new ExceptionInInitializerError(e);
        }
        FIELD_ACCESSOR_TABLE = new GeneratedMessageV3.FieldAccessorTable(DESCRIPTOR, new String[]{"Values"});
    }
}
