package standin.im;

import com.belvinex.tim.proto.TIMProto;
import com.google.protobuf.ByteString;
import com.google.protobuf.DynamicMessage;

import java.io.Closeable;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BiPredicate;
import java.util.function.Consumer;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.util.concurrent.DefaultThreadFactory;

/**
 * Stand-in for the app's IM server, the one com.belvinex.tim.TIMClient connects to: a netty server on
 * a free loopback port speaking the TIMProto packets. It accepts a bind when the token check passes
 * (BIND_RESULT code 0, else 1 and the channel closes), relays each message to the account it is for
 * when that account is bound and keeps it until the account binds otherwise (then sends the kept ones
 * as OFFLINE_MESSAGES), and acknowledges each send (ACK code 0; 1 on a channel that has not bound).
 * The API server keeps the relayed payloads for the chat history ({@link #onRelay}) and sends its own
 * messages, such as a gift's, through {@link #push}.
 */
public class ImServer implements Closeable {
    private final BiPredicate<String, String> tokenCheck;
    private final NioEventLoopGroup group = new NioEventLoopGroup(1, new DefaultThreadFactory("im-server", true));
    private final Map<String, Channel> online = new HashMap<>();
    private final Map<String, List<DynamicMessage>> kept = new HashMap<>();
    private Channel server;
    private Consumer<byte[]> relayListener = payload -> { };

    /** tokenCheck.test(account, token) says whether the token lets that account bind. */
    public ImServer(BiPredicate<String, String> tokenCheck) {
        this.tokenCheck = tokenCheck;
    }

    /** Starts listening on a free loopback port and returns the port. */
    public int start() {
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new ProtobufVarint32FrameDecoder(),
                                new ProtobufDecoder(DynamicMessage.getDefaultInstance(TIMProto.PACKET)),
                                new ProtobufVarint32LengthFieldPrepender(), new ProtobufEncoder(), new Session());
                    }
                }).bind(InetAddress.getLoopbackAddress(), 0).syncUninterruptibly().channel();
        return getPort();
    }

    /** Hears the payload of each message relayed, after the relay and before the ack. */
    public void onRelay(Consumer<byte[]> listener) {
        relayListener = listener;
    }

    /** Delivers a message of the server's own to the account, as a relayed one is delivered. */
    public synchronized void push(String to, byte[] payload) {
        DynamicMessage.Builder message = DynamicMessage.newBuilder(TIMProto.MESSAGE_BODY);
        TIMProto.set(message, "msg_id", UUID.randomUUID().toString());
        TIMProto.set(message, "to", to);
        TIMProto.set(message, "payload", ByteString.copyFrom(payload));
        deliver(message.build());
    }

    private void deliver(DynamicMessage message) {
        String to = (String) TIMProto.get(message, "to");
        Channel target = online.get(to);
        if (target != null) {
            target.writeAndFlush(TIMProto.add(TIMProto.newPacket(TIMProto.MESSAGE,
                    (String) TIMProto.get(message, "msg_id")), "messages", message).build());
        } else {
            kept.computeIfAbsent(to, k -> new ArrayList<>()).add(message);
        }
    }

    public String getHost() {
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    public int getPort() {
        return ((InetSocketAddress) server.localAddress()).getPort();
    }

    @Override
    public void close() {
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
    }

    private static DynamicMessage answer(int type, String msgId, int code) {
        return TIMProto.set(TIMProto.newPacket(type, msgId), "code", code).build();
    }

    private class Session extends SimpleChannelInboundHandler<DynamicMessage> {
        private String account;

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, DynamicMessage packet) {
            int type = (Integer) TIMProto.get(packet, "type");
            String msgId = (String) TIMProto.get(packet, "msg_id");
            if (type == TIMProto.BIND) bind(ctx.channel(), msgId, (DynamicMessage) TIMProto.get(packet, "bind"));
            else if (type == TIMProto.MESSAGE) relay(ctx.channel(), msgId, packet);
        }

        private void bind(Channel ch, String msgId, DynamicMessage user) {
            String account = (String) TIMProto.get(user, "app_account");
            if (!tokenCheck.test(account, (String) TIMProto.get(user, "token"))) {
                ch.writeAndFlush(answer(TIMProto.BIND_RESULT, msgId, 1)).addListener(ChannelFutureListener.CLOSE);
                return;
            }
            synchronized (ImServer.this) {
                this.account = account;
                online.put(account, ch);
                ch.write(answer(TIMProto.BIND_RESULT, msgId, 0));
                List<DynamicMessage> messages = kept.remove(account);
                if (messages != null) {
                    DynamicMessage.Builder offline = TIMProto.newPacket(TIMProto.OFFLINE_MESSAGES, UUID.randomUUID().toString());
                    for (DynamicMessage message : messages) TIMProto.add(offline, "messages", message);
                    ch.write(offline.build());
                }
                ch.flush();
            }
        }

        @SuppressWarnings("unchecked")
        private void relay(Channel ch, String msgId, DynamicMessage packet) {
            if (account == null) {
                ch.writeAndFlush(answer(TIMProto.ACK, msgId, 1));
                return;
            }
            List<DynamicMessage> messages = (List<DynamicMessage>) TIMProto.get(packet, "messages");
            synchronized (ImServer.this) {
                for (DynamicMessage message : messages) deliver(message);
            }
            for (DynamicMessage message : messages) {
                relayListener.accept(((ByteString) TIMProto.get(message, "payload")).toByteArray());
            }
            ch.writeAndFlush(answer(TIMProto.ACK, msgId, 0));
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            synchronized (ImServer.this) {
                if (account != null) online.remove(account, ctx.channel());
            }
        }
    }
}
