package com.belvinex.shejiao.net.base;

import android.text.TextUtils;

import account.LoginManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The one HTTP client of the app. Every request posts its form to baseUrl + path, with the login
 * session in the "session" header when there is one.
 * The Java system property {@value #API_URL_PROPERTY} (for example "http://127.0.0.1:8080"), when
 * set, replaces the host the code names, so runs and tests talk to a local server.
 */
public class MyOkHttp {

    public static final String API_URL_PROPERTY = "shejiao.api.url";

    public static final String SESSION_HEADER = "session";

    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * The Call is returned unstarted: callers enqueue it (or execute it off the main thread) and
     * may keep it to cancel. A null body posts an empty form.
     */
    public static Call request(String baseUrl, String path, RequestBody body) {
        String override = System.getProperty(API_URL_PROPERTY);
        String base = TextUtils.isEmpty(override) ? baseUrl : override;
        if (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        String url = base + path;
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(body != null ? body : new FormBody.Builder().build());
        String session = LoginManager.getInstance().getSessionId();
        if (!TextUtils.isEmpty(session)) {
            builder.header(SESSION_HEADER, session);
        }
        return getClient().newCall(builder.build());
    }

    /**
     * Runs the call on the calling thread (never the main thread) and returns the reply body, or
     * null when the call fails or the HTTP status is not 2xx.
     */
    public static String execute(Call call) {
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) return null;
            return body.string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
