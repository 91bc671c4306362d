package app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.activity.ChatActivity;
import com.belvinex.shejiao.JobSteps;
import com.belvinex.shejiao.activity.MainActivity;
import com.belvinex.shejiao.db.table.ConversationTable;
import com.belvinex.shejiao.db.table.IMessageTable;
import com.belvinex.shejiao.fragment.MainNavFragment_03;
import com.belvinex.shejiao.im.bean.IMUserData;
import com.belvinex.shejiao.im.bean.Imessage;
import com.belvinex.shejiao.im.bean.MsgData;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.tim.TIMClient;
import com.belvinex.tim.listener.TIMOnlineStatusListener;
import com.belvinex.tim.listener.TIMessageListener;
import com.belvinex.tim.model.TIMGroupMessage;
import com.belvinex.tim.model.TIMMessage;
import com.belvinex.tim.model.TIMOnlineStatusResult;
import com.belvinex.tim.model.enums.TIMConnectStatus;
import com.belvinex.tim.model.enums.TIMSendStatus;
import com.google.gson.Gson;
import com.netc.ayhjy.R;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.contacts.NoticeMessageDao;
import testsupport.AppHarness;

/**
 * The app signed in as one account with a second account to chat with: the peer is a second IM
 * client bound with the token the API stand-in issued it. Tracks the screens a test opens.
 */
class ChatSession {
    final List<Activity> opened = new ArrayList<>();
    UsersLoginModel me;
    Peer peer;
    MainActivity main;

    /**
     * Signs up the peer and the user (friends, so that chatting is free), binds the peer's IM
     * client, and starts the app signed in as the user, as it starts after the privacy consent.
     */
    ChatSession(String myPhone, String peerPhone) throws Exception {
        me = AppHarness.signUp(myPhone, "Alice");
        UsersLoginModel other = AppHarness.signUp(peerPhone, "Bob");
        follow(me.uid);
        peer = new Peer(other);
        me = AppHarness.signInBySms(myPhone);
        follow(other.uid);
        AppHarness.consented();
        main = (MainActivity) open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue("the app's IM client binds", AppHarness.waitUntil(() -> IMClientManager.getInstance().getClient() != null
                && String.valueOf(me.uid).equals(IMClientManager.getInstance().getClient().getAppAccount())
                && IMClientManager.getInstance().getClient().getConnectStatus() == TIMConnectStatus.ONLINE, 10_000));
        // each follow came to the one followed as a notice and two commands (contacts, fan count); the tests start after them
        assertTrue(AppHarness.waitUntil(() -> NoticeMessageDao.countUnreadMessages() == 1 && peer.received.size() == 3, 10_000));
        NoticeMessageDao.markAllRead();
        peer.received.clear();
    }

    /** Ends the peer's connection and takes the screens off the app-wide bus, which would otherwise hear the next test's events. */
    void close() {
        peer.client.destroy();
        for (Activity activity : opened) {
            List<Object> subscribers = new ArrayList<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
            subscribers.add(activity);
            for (Object subscriber : subscribers) {
                if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber);
            }
        }
    }

    ChatActivity openChat() throws Exception {
        Intent intent = new Intent(main, ChatActivity.class);
        intent.putExtra("to_account", peer.user.uid);
        ChatActivity chat = (ChatActivity) open(intent);
        AppHarness.waitUntil(() -> chat.conversationInfo != null, 10_000);
        return chat;
    }

    MainNavFragment_03 conversationTab() {
        main.bottomNavigation.setSelectedItemId(R.id.bottom_navigation_03);
        AppHarness.settle(200);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainNavFragment_03) return (MainNavFragment_03) fragment;
        }
        throw new AssertionError("no conversation tab");
    }

    /** The conversation tab's row for the peer (the tab reloads on each change). */
    ConversationTable conversationRow() {
        for (ConversationTable row : conversationTab().conversations) {
            if (row != null && row.to_account == peer.user.uid) return row;
        }
        return null;
    }

    Activity open(Intent intent) throws Exception {
        Activity activity = AppHarness.open(intent);
        opened.add(activity);
        return activity;
    }

    Activity next(Activity from) throws Exception {
        Activity activity = AppHarness.next(from);
        assertNotNull("a screen opens", activity);
        opened.add(activity);
        return activity;
    }

    static void send(ChatActivity chat, String text) {
        chat.binding.toolbar.getEditText().setText(text);
        chat.binding.toolbar.findViewById(com.belvinex.library.chattoolbar.R.id.send).performClick();
        AppHarness.settle(200);
    }

    static IMessageTable row(ChatActivity chat, String content) {
        for (IMessageTable message : chat.messageAdapter.getData()) {
            if (content.equals(message.content)) return message;
        }
        throw new AssertionError("no row " + content);
    }

    static View rowView(ChatActivity chat, String content) {
        RecyclerView list = chat.binding.recyclerView;
        int position = chat.messageAdapter.getData().indexOf(row(chat, content));
        list.scrollToPosition(position);
        AppHarness.settle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void chooseFromMenu(String item) {
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (item.equals(items.getItemAtPosition(i))) {
                items.performItemClick(items.getChildAt(i), i, i);
                AppHarness.settle(200);
                return;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    static void confirm() {
        ((OKBottomDialog) ShadowDialog.getLatestDialog()).binding.okButton.performClick();
        AppHarness.settle(200);
    }

    static void follow(int uid) {
        assertNotNull(JobSteps.follow(uid));
    }

    /** Calls the API with that session in the header, as the app of its account would; returns the reply. */
    static String call(String session, String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHarness.servers().url() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("session", session);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The other account: a second IM client, bound with the token the API stand-in issued it. */
    static class Peer implements TIMessageListener, TIMOnlineStatusListener {
        final UsersLoginModel user;
        final TIMClient client;
        final BlockingQueue<TIMMessage> received = new LinkedBlockingQueue<>();
        final BlockingQueue<TIMConnectStatus> statuses = new LinkedBlockingQueue<>();

        /** Binds while the API session is the peer's own. */
        Peer(UsersLoginModel user) throws Exception {
            this.user = user;
            String token = new IMClientManager.TokenFetcher().fetchToken();
            client = TIMClient.newInstance("peer", String.valueOf(user.uid));
            client.addTokenFetcher(() -> token);
            client.addHostFetcher(new IMClientManager.HostFetcher());
            client.addMessageListener(this);
            client.addOnlineStatusListener(this);
            client.login();
            TIMConnectStatus status;
            do {
                status = statuses.poll(10, TimeUnit.SECONDS);
            } while (status == TIMConnectStatus.CONNECTING);
            assertEquals(TIMConnectStatus.ONLINE, status);
        }

        /** The next packet the peer received, as the app's envelope. */
        MsgData next() {
            long end = System.currentTimeMillis() + 10_000;
            TIMMessage message = null;
            while (message == null && System.currentTimeMillis() < end) {
                AppHarness.settle(50);
                message = received.poll();
            }
            assertNotNull("the peer receives a packet", message);
            return new Gson().fromJson(new String(message.getPayload(), StandardCharsets.UTF_8), MsgData.class);
        }

        /** An envelope from the peer to the account, as the peer's app fills it. */
        MsgData envelope(String msgType, int to) {
            MsgData data = new MsgData();
            data.msgType = msgType;
            data.fromUid = user.uid;
            data.toUid = to;
            data.timestamp = System.currentTimeMillis();
            data.userData = new IMUserData();
            data.userData.uid = user.uid;
            data.userData.nickname = user.nickname;
            return data;
        }

        void send(MsgData data) {
            client.sendMessage(String.valueOf(data.toUid), new Gson().toJson(data).getBytes(StandardCharsets.UTF_8));
        }

        /** Sends a text message as the peer's app would; returns its message id. */
        String send(int to, String text) {
            MsgData data = envelope("msg", to);
            data.imessage = new Imessage();
            data.imessage.msgId = UUID.randomUUID().toString();
            data.imessage.content = text;
            data.imessage.sendUid = user.uid;
            data.imessage.toAccount = to;
            send(data);
            return data.imessage.msgId;
        }

        /** Calls the API as the peer's own app would; returns the reply. */
        String call(String path, String form) throws Exception {
            return ChatSession.call(user.sessionId, path, form);
        }

        @Override
        public void statusChange(TIMOnlineStatusResult result) {
            statuses.add(result.getStatus());
        }

        @Override
        public void receiveMessage(TIMMessage message) {
            received.add(message);
        }

        @Override
        public void receiveOfflineMessage(List<TIMMessage> messages) {
            received.addAll(messages);
        }

        @Override
        public void sendMessageStatus(TIMMessage message, TIMSendStatus status, String messageId) {
        }

        @Override
        public void receiveGroupMessage(TIMGroupMessage groupMessage) {
        }

        @Override
        public void receiveOfflineGroupMessage(List<TIMGroupMessage> groupMessages) {
        }

        @Override
        public void sendGroupMessageStatus(TIMGroupMessage message, TIMSendStatus status, String messageId) {
        }
    }
}
