package com.google.protobuf;

/**
 * The outer class of the o00O00O_2 message: its descriptor (one repeated string field, number 1,
 * proto3) and its field accessor table.
 */
public final class o00O00OO_2 {

    public static final Descriptors.Descriptor OooO00o;
    public static final GeneratedMessageV3.FieldAccessorTable OooO0O0;

    static {
        DescriptorProtos.FileDescriptorProto file = DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName("o00O00O_2.proto")
                .setSyntax("proto3")
                .addMessageType(DescriptorProtos.DescriptorProto.newBuilder()
                        .setName("o00O00O_2")
                        .addField(DescriptorProtos.FieldDescriptorProto.newBuilder()
                                .setName("values")
                                .setNumber(1)
                                .setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_REPEATED)
                                .setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING)))
                .build();
        try {
            OooO00o = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0])
                    .getMessageTypes().get(0);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new ExceptionInInitializerError(e);
        }
        OooO0O0 = new GeneratedMessageV3.FieldAccessorTable(OooO00o, new String[]{"Values"});
    }
}
