package com.belvinex.tim;

import static org.junit.Assert.assertEquals;

import com.belvinex.tim.listener.TIMOnlineStatusListener;
import com.belvinex.tim.listener.TIMessageListener;
import com.belvinex.tim.model.TIMConnectHost;
import com.belvinex.tim.model.TIMGroupMessage;
import com.belvinex.tim.model.TIMMessage;
import com.belvinex.tim.model.TIMOnlineStatusResult;
import com.belvinex.tim.model.enums.TIMConnectError;
import com.belvinex.tim.model.enums.TIMConnectStatus;
import com.belvinex.tim.model.enums.TIMSendStatus;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.im.ImServer;

@RunWith(RobolectricTestRunner.class)
public class TIMClientTest {
    private ImServer server;
    private final List<TIMClient> clients = new ArrayList<>();

    @Before
    public void startServer() {
        // At app start utilcodex's own provider does this; the bind reads the device and package.
        Utils.init(RuntimeEnvironment.getApplication());
        // Account N binds with token "tN".
        server = new ImServer((account, token) -> ("t" + account).equals(token));
        server.start();
    }

    @After
    public void stop() {
        for (TIMClient client : clients) client.destroy();
        server.close();
    }

    @Test
    public void boundClientsRelayAMessageAndTheSenderGetsItsAck() throws Exception {
        Recorder sender = new Recorder();
        Recorder receiver = new Recorder();
        TIMClient a = login("1", "t1", sender);
        assertEquals(TIMConnectStatus.ONLINE, sender.settled().getStatus());
        login("2", "t2", receiver);
        assertEquals(TIMConnectStatus.ONLINE, receiver.settled().getStatus());

        String packetId = a.sendMessage("2", "hello".getBytes(StandardCharsets.UTF_8));

        TIMMessage received = receiver.received.poll(10, TimeUnit.SECONDS);
        assertEquals("hello", new String(received.getPayload(), StandardCharsets.UTF_8));
        assertEquals(packetId, received.getMsgId());
        assertEquals(TIMSendStatus.SUCCESS + " " + packetId, sender.acks.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void aBadTokenIsRefusedAsALoginError() throws Exception {
        Recorder recorder = new Recorder();
        TIMClient client = login("1", "t2", recorder);

        TIMOnlineStatusResult result = recorder.settled();
        assertEquals(TIMConnectStatus.OFFLINE, result.getStatus());
        assertEquals(TIMConnectError.LOGIN_ERROR, result.getError());
        assertEquals(TIMConnectStatus.OFFLINE, client.getConnectStatus());
    }

    @Test
    public void aMessageToAnOfflineAccountArrivesWhenItBinds() throws Exception {
        Recorder sender = new Recorder();
        Recorder receiver = new Recorder();
        TIMClient a = login("1", "t1", sender);
        assertEquals(TIMConnectStatus.ONLINE, sender.settled().getStatus());
        String packetId = a.sendMessage("3", "later".getBytes(StandardCharsets.UTF_8));
        assertEquals(TIMSendStatus.SUCCESS + " " + packetId, sender.acks.poll(10, TimeUnit.SECONDS));

        login("3", "t3", receiver);

        assertEquals(TIMConnectStatus.ONLINE, receiver.settled().getStatus());
        List<TIMMessage> kept = receiver.offline.poll(10, TimeUnit.SECONDS);
        assertEquals(1, kept.size());
        assertEquals("later", new String(kept.get(0).getPayload(), StandardCharsets.UTF_8));
    }

    /** A client with the fetchers the app gives it: the host and the token JSON as the API returns them. */
    private TIMClient login(String account, String token, Recorder recorder) {
        TIMClient client = TIMClient.newInstance("app", account);
        clients.add(client);
        String host = "{\"host\":\"" + server.getHost() + "\",\"port\":" + server.getPort() + "}";
        client.addHostFetcher(() -> new Gson().fromJson(host, TIMConnectHost.class));
        client.addTokenFetcher(() -> "{\"data\":{\"appAccount\":\"" + account + "\",\"token\":\"" + token + "\"}}");
        client.addMessageListener(recorder);
        client.addOnlineStatusListener(recorder);
        client.login();
        return client;
    }

    private static class Recorder implements TIMessageListener, TIMOnlineStatusListener {
        final BlockingQueue<TIMOnlineStatusResult> statuses = new LinkedBlockingQueue<>();
        final BlockingQueue<TIMMessage> received = new LinkedBlockingQueue<>();
        final BlockingQueue<List<TIMMessage>> offline = new LinkedBlockingQueue<>();
        final BlockingQueue<String> acks = new LinkedBlockingQueue<>();

        /** The first status after CONNECTING. */
        TIMOnlineStatusResult settled() throws InterruptedException {
            TIMOnlineStatusResult result;
            do {
                result = statuses.poll(10, TimeUnit.SECONDS);
            } while (result != null && result.getStatus() == TIMConnectStatus.CONNECTING);
            return result;
        }

        @Override
        public void statusChange(TIMOnlineStatusResult result) {
            statuses.add(result);
        }

        @Override
        public void receiveMessage(TIMMessage message) {
            received.add(message);
        }

        @Override
        public void receiveOfflineMessage(List<TIMMessage> messages) {
            offline.add(messages);
        }

        @Override
        public void sendMessageStatus(TIMMessage message, TIMSendStatus status, String message_id) {
            acks.add(status + " " + message_id);
        }

        @Override
        public void receiveGroupMessage(TIMGroupMessage groupMessage) {
        }

        @Override
        public void receiveOfflineGroupMessage(List<TIMGroupMessage> groupMessages) {
        }

        @Override
        public void sendGroupMessageStatus(TIMGroupMessage message, TIMSendStatus status, String message_id) {
        }
    }
}
