package com.belvinex.shejiao.net.base;

import account.LocationCache;

import com.belvinex.shejiao.R;

import java.io.IOException;

import okhttp3.Call;

/**
 * Base of every request: the request parses the reply and calls onPostExecute with the data, or
 * onErrorResult with the envelope of a refused call. Callers override what they need; the
 * defaults do nothing, except that a transport failure is reported as an ErrorResult (code -1)
 * so the screens close their loading state. A call cancelled by its caller reports nothing.
 */
public abstract class ResultPostExecute<T> {

    public void onPostExecute(T result) {
    }

    public void onErrorResult(ErrorResult errorResult) {
    }

    public void requestFailure(Call call, IOException e) {
        if (call != null && call.isCanceled()) return;
        onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.network_request_error)));
    }
}
