/*
 * Keeps one IM client per logged-in account and starts its login. login() reads the current uid
 * and returns early when the client is already online for that account; otherwise createClient
 * either reuses a client built for the same account or logs out and destroys the old one. It then
 * builds a new client wired with a token fetcher, a host fetcher, a message listener and this
 * object as status listener. Status changes go out on the EventBus as ConnectStatusEvent. The two
 * fetchers call server requests and return the "data" field only when the JSON code is 200, else
 * null.
 */
package app.im;

import android.text.TextUtils;

import com.belvinex.shejiao.net.IMTokenRequest;
import com.belvinex.shejiao.net.TIMConnectHostRequest;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.tim.TIMClient;
import com.belvinex.tim.TIMHostFetcher;
import com.belvinex.tim.TIMTokenFetcher;
import com.belvinex.tim.listener.TIMOnlineStatusListener;
import com.belvinex.tim.model.TIMConnectHost;
import com.belvinex.tim.model.TIMOnlineStatusResult;
import com.belvinex.tim.model.enums.TIMConnectStatus;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import app.event.ConnectStatusEvent;

import account.ConfigManager;
import account.LoginManager;

import org.greenrobot.eventbus.EventBus;

public class IMClientManager implements TIMOnlineStatusListener {
    /**
     * Created on the first getInstance call and reused after that, so every caller shares the same
     * client field.
     */
    public static IMClientManager INSTANCE = null;
    /**
     * Set by createClient and cleared by destroyClient; null before the first createClient and
     * after a destroy.
     */
    public TIMClient client;

    public static IMClientManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new IMClientManager();
        return INSTANCE;
    }

    public void destroyClient() { //销毁客户端
        try {
            if (getClient() != null) {
                getClient().destroy();
                // Cleared only after destroy returns; if destroy throws, the catch below leaves
                // the old reference in place.
                client = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TIMClient getClient() {
        return client;
    }

    public void login() {
        try {
            // No login without a user whose uid is positive, for example uid 0 returns here.
            if (LoginManager.getInstance().getLoginUser() == null || LoginManager.getInstance().getLoginUser().uid <= 0)
                return;
            String appAccount = String.valueOf(LoginManager.getInstance().getLoginUser().uid);
            // All four checks must hold to skip: a client exists, it is ONLINE, its account is
            // non-empty and equals the uid string such as "42"; a client for another account or
            // one that is offline goes on to createClient.
            if (getClient() != null && client.getConnectStatus() == TIMConnectStatus.ONLINE && !TextUtils.isEmpty(getClient().getAppAccount()) && getClient().getAppAccount().equals(appAccount))
                return;
            // This local shadows the field, but createClient has already stored the same instance
            // in the field.
            TIMClient client = createClient(appAccount);
            if (client == null) return;
            client.login();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the existing client untouched when its account matches, so a same-account client
     * that is offline is reused and only logged in again; returns null if building fails.
     */
    public final TIMClient createClient(String appAccount) {
        try {
            if (getClient() != null && !TextUtils.isEmpty(getClient().getAppAccount()) && getClient().getAppAccount().equals(appAccount)) {
                return getClient();
            }
            if (getClient() != null) {
                // The old client is logged out and then destroyed before the field is replaced, so
                // at most one client stays alive.
                logout2();
                destroyClient();
            }
            client = TIMClient.newInstance(ConfigManager.getInstance().getConfig().getIMAppid(), appAccount);
            client.addTokenFetcher(new TokenFetcher());
            client.addHostFetcher(new HostFetcher());
            client.addMessageListener(new TimMessageListener());
            // Registering this object routes every status change of the new client to statusChange
            // below.
            client.addOnlineStatusListener(this);
            return client;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void logout2() {
        try {
            if (getClient() != null) getClient().logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void statusChange(TIMOnlineStatusResult result) {
        EventBus.getDefault().post(new ConnectStatusEvent(result.getStatus()));
    }


    /**
     * Checks the response code through ErrorResult first, then reads "data" as a plain string
     * token; an empty body, a code other than 200 or any parse error gives null.
     */
    public static class TokenFetcher implements TIMTokenFetcher {
        @Override
        public String fetchToken() {
            try {
                String json = new IMTokenRequest().request();
                if (TextUtils.isEmpty(json)) return null;
                ErrorResult result = new Gson().fromJson(json, ErrorResult.class);
                if (result.code != 200) return null;
                JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
                return jsonObject.get("data").getAsString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Reads "code" straight from the JSON, and on 200 maps the "data" object onto TIMConnectHost;
     * an empty body, another code or any parse error gives null.
     */
    public static class HostFetcher implements TIMHostFetcher {

        @Override
        public TIMConnectHost fetchHost() {
            try {
                String json = new TIMConnectHostRequest().request();
                if (TextUtils.isEmpty(json)) return null;
                JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
                int code = jsonObject.get("code").getAsInt();
                if (code != 200) return null;
                return new Gson().fromJson(jsonObject.get("data"), TIMConnectHost.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

}
