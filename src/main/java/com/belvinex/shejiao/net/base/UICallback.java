package com.belvinex.shejiao.net.base;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * An okhttp Callback that reads the reply body on okhttp's thread and hands the result to the
 * main thread: onResponseInUi with the body text, or onFailureInUi with the transport error (an
 * HTTP status other than 2xx counts as a transport error).
 */
public abstract class UICallback implements Callback {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract void onFailureInUi(Call call, IOException e);

    public abstract void onResponseInUi(Call call, String data);

    @Override
    public void onFailure(Call call, IOException e) {
        MAIN.post(() -> onFailureInUi(call, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                onFailure(call, new IOException("HTTP " + response.code()));
                return;
            }
            String data = body.string();
            MAIN.post(() -> onResponseInUi(call, data));
        } catch (IOException e) {
            onFailure(call, e);
        }
    }
}
