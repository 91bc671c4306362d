/*
 * Posts a phone number, verification code and zone to the phone-binding endpoint and delivers the
 * string held in the reply's "data" field. request builds the form and enqueues the call. The
 * callback passes network failures to requestFailure and response bodies to parserData, which ends
 * in onPostExecute on success or onErrorResult otherwise.
 */
package com.belvinex.shejiao.net;

import account.LocationCache;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.net.base.MyOkHttp;
import com.belvinex.shejiao.net.base.ResultPostExecute;
import com.belvinex.shejiao.net.base.UICallback;

import java.io.IOException;

import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.FormBody;

public class BindPhoneRequest extends ResultPostExecute<String> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            if (result.code != 200) {
                onErrorResult(result);
                return;
            }
            // The body is parsed again as a tree because ErrorResult only models the status.
            // "data" must be a JSON primitive, e.g. "abc" or 12 comes back as "abc" or "12".
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            String bindingNo = jsonObject.get("data").getAsString();
            onPostExecute(bindingNo);
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed JSON, or a "data" that is missing or not a primitive, lands here as code
            // -1 with the localized parse-error text.
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }

    public Call request(String phone, String code, String zone) {

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("phone", phone);
        builder.add("code", code);
        builder.add("zone", zone);

        Call call = MyOkHttp.request("https://api.example", "/users/bind/phone", builder.build());
        call.enqueue(new UICallback() {
            @Override
            public void onFailureInUi(Call call, IOException e) {
                requestFailure(call, e);
            }

            @Override
            public void onResponseInUi(Call call, String data) {
                parserData(data);
            }
        });
        return call;
    }


}
