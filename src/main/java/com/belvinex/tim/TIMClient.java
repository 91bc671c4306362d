package com.belvinex.tim;

import android.text.TextUtils;

import com.belvinex.tim.listener.TIMOnlineStatusListener;
import com.belvinex.tim.listener.TIMessageListener;
import com.belvinex.tim.manager.TIMChannelManager;
import com.belvinex.tim.manager.TIManager;
import com.belvinex.tim.model.TIMConnectHost;
import com.belvinex.tim.model.TIMMessage;
import com.belvinex.tim.model.TIMOnlineStatusResult;
import com.belvinex.tim.model.enums.TIMConnectError;
import com.belvinex.tim.model.enums.TIMConnectStatus;
import com.belvinex.tim.model.enums.TIMSendStatus;
import com.belvinex.tim.proto.TIMProto;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.MessageOrBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

/**
 * One account's IM connection. login() fetches the host, opens the channel and binds with a token
 * (TIMChannelBindAccount); once ONLINE, sendMessage sends and the message listeners receive.
 */
public class TIMClient {
    private final String appId;
    private final String appAccount;
    private TIMTokenFetcher tokenFetcher;
    private TIMHostFetcher hostFetcher;
    private final List<TIMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<TIMOnlineStatusListener> onlineStatusListeners = new CopyOnWriteArrayList<>();
    /** Messages sent and not answered yet, by packet id. */
    private final Map<String, TIMMessage> sending = new ConcurrentHashMap<>();
    private volatile TIMConnectStatus connectStatus = TIMConnectStatus.OFFLINE;
    private volatile Channel channel;

    private TIMClient(String appId, String appAccount) {
        this.appId = appId;
        this.appAccount = appAccount;
    }

    public static TIMClient newInstance(String appId, String appAccount) {
        return new TIMClient(appId, appAccount);
    }

    public String getAppId() {
        return appId;
    }

    public String getAppAccount() {
        return appAccount;
    }

    public TIMConnectStatus getConnectStatus() {
        return connectStatus;
    }

    public TIMTokenFetcher getTokenFetcher() {
        return tokenFetcher;
    }

    public void addTokenFetcher(TIMTokenFetcher tokenFetcher) {
        this.tokenFetcher = tokenFetcher;
    }

    public void addHostFetcher(TIMHostFetcher hostFetcher) {
        this.hostFetcher = hostFetcher;
    }

    public void addMessageListener(TIMessageListener listener) {
        messageListeners.add(listener);
    }

    public void addOnlineStatusListener(TIMOnlineStatusListener listener) {
        onlineStatusListeners.add(listener);
    }

    /**
     * Connects and binds on a thread of its own, when offline; the online-status listeners hear
     * CONNECTING, then ONLINE or OFFLINE with the error.
     */
    public synchronized void login() {
        if (connectStatus != TIMConnectStatus.OFFLINE) return;
        TIManager.getInstance().setImClient(this);
        notifyOnlineStatus(new TIMOnlineStatusResult(TIMConnectStatus.CONNECTING, null));
        new Thread(this::connect, "tim-login").start();
    }

    private void connect() {
        if (hostFetcher == null) {
            notifyOnlineStatus(new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, TIMConnectError.HOST_FETCHER_ERROR));
            return;
        }
        TIMConnectHost host = hostFetcher.fetchHost();
        if (host == null || TextUtils.isEmpty(host.getHost())) {
            notifyOnlineStatus(new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, TIMConnectError.HOST_ERROR));
            return;
        }
        ChannelFuture future = TIMChannelManager.getInstance()
                .connect(host.getHost(), host.getPort(), new ChannelHandler()).awaitUninterruptibly();
        if (!future.isSuccess()) {
            notifyOnlineStatus(new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, TIMConnectError.CONNECT_ERROR));
            return;
        }
        synchronized (this) {
            // Logged out while connecting.
            if (connectStatus != TIMConnectStatus.CONNECTING) {
                future.channel().close();
                return;
            }
            channel = future.channel();
        }
        new TIMChannelBindAccount().start();
    }

    public void logout() {
        if (connectStatus != TIMConnectStatus.OFFLINE)
            notifyOnlineStatus(new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, null));
    }

    public void destroy() {
        logout();
        messageListeners.clear();
        onlineStatusListeners.clear();
        if (TIManager.getInstance().getImClient() == this) TIManager.getInstance().setImClient(null);
    }

    /** Takes the status on (closing the channel when OFFLINE) and tells the listeners. */
    public void notifyOnlineStatus(TIMOnlineStatusResult result) {
        Channel closing = null;
        synchronized (this) {
            connectStatus = result.getStatus();
            if (connectStatus == TIMConnectStatus.OFFLINE) {
                closing = channel;
                channel = null;
            }
        }
        if (closing != null) closing.close();
        for (TIMOnlineStatusListener listener : onlineStatusListeners) listener.statusChange(result);
    }

    /** Null when the channel is not open. */
    public ChannelFuture writeAndFlush(Object msg) {
        Channel ch = channel;
        return ch == null || !ch.isActive() ? null : ch.writeAndFlush(msg);
    }

    /**
     * Sends payload to the account toAccount. Returns the packet id that the send-status callback
     * names, or null when the client is not online.
     */
    public String sendMessage(String toAccount, byte[] payload) {
        if (connectStatus != TIMConnectStatus.ONLINE) return null;
        TIMMessage message = new TIMMessage(UUID.randomUUID().toString(), toAccount, payload);
        sending.put(message.getMsgId(), message);
        ChannelFuture future = writeAndFlush(message.getProtoSendBody());
        if (future == null) {
            sending.remove(message.getMsgId());
            return null;
        }
        future.addListener(f -> {
            if (!f.isSuccess()) sendStatus(message.getMsgId(), TIMSendStatus.FAIL);
        });
        return message.getMsgId();
    }

    private void sendStatus(String packetId, TIMSendStatus status) {
        TIMMessage message = sending.remove(packetId);
        if (message == null) return;
        for (TIMessageListener listener : messageListeners) listener.sendMessageStatus(message, status, packetId);
    }

    @SuppressWarnings("unchecked")
    private static List<TIMMessage> messagesOf(DynamicMessage packet) {
        List<TIMMessage> messages = new ArrayList<>();
        for (MessageOrBuilder message : (List<MessageOrBuilder>) TIMProto.get(packet, "messages"))
            messages.add(TIMMessage.fromProto(message));
        return messages;
    }

    private class ChannelHandler extends SimpleChannelInboundHandler<DynamicMessage> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, DynamicMessage packet) {
            if (ctx.channel() != channel) return;
            int code = (Integer) TIMProto.get(packet, "code");
            switch ((Integer) TIMProto.get(packet, "type")) {
                case TIMProto.BIND_RESULT:
                    notifyOnlineStatus(code == 0 ? new TIMOnlineStatusResult(TIMConnectStatus.ONLINE, null)
                            : new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, TIMConnectError.LOGIN_ERROR));
                    break;
                case TIMProto.ACK:
                    sendStatus((String) TIMProto.get(packet, "msg_id"), code == 0 ? TIMSendStatus.SUCCESS : TIMSendStatus.FAIL);
                    break;
                case TIMProto.MESSAGE:
                    for (TIMMessage message : messagesOf(packet))
                        for (TIMessageListener listener : messageListeners) listener.receiveMessage(message);
                    break;
                case TIMProto.OFFLINE_MESSAGES:
                    List<TIMMessage> messages = messagesOf(packet);
                    for (TIMessageListener listener : messageListeners) listener.receiveOfflineMessage(messages);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            if (ctx.channel() == channel)
                notifyOnlineStatus(new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, TIMConnectError.CONNECT_ERROR));
            for (String packetId : sending.keySet()) sendStatus(packetId, TIMSendStatus.FAIL);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            cause.printStackTrace();
            ctx.close();
        }
    }
}
