package com.belvinex.tim.manager;

import com.belvinex.tim.TIMClient;
import com.belvinex.tim.proto.TIMProto;
import com.google.protobuf.DynamicMessage;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.util.concurrent.DefaultThreadFactory;

/**
 * Opens the clients' channels (TIMProto packets, each behind its varint32 length) on one event loop,
 * and writes on the channel of the client that is logging in.
 */
public class TIMChannelManager {
    private static final TIMChannelManager INSTANCE = new TIMChannelManager();
    private final NioEventLoopGroup group = new NioEventLoopGroup(1, new DefaultThreadFactory("tim", true));

    public static TIMChannelManager getInstance() {
        return INSTANCE;
    }

    /** Opens a channel to host:port; the packets read go to handler. */
    public ChannelFuture connect(String host, int port, ChannelHandler handler) {
        return new Bootstrap().group(group).channel(NioSocketChannel.class)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10000)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new ProtobufVarint32FrameDecoder(),
                                new ProtobufDecoder(DynamicMessage.getDefaultInstance(TIMProto.PACKET)),
                                new ProtobufVarint32LengthFieldPrepender(), new ProtobufEncoder(), handler);
                    }
                }).connect(host, port);
    }

    /** Null when the client logging in has no open channel. */
    public ChannelFuture writeAndFlush(Object msg) {
        TIMClient client = TIManager.getInstance().getImClient();
        return client == null ? null : client.writeAndFlush(msg);
    }
}
