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

/**
 * Sends an SMS code. type: 0 register, 1 sign in, 2 recover the password, 3 and 4 bind the phone.
 */
public class SmsCaptchaRequest extends ResultPostExecute<Boolean> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            if (result.code != 200) {
                onErrorResult(result);
                return;
            }
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            Boolean success = jsonObject.get("data").getAsBoolean();
            onPostExecute(success);
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }

    //发送短信验证码
    public Call request(String phone, String zone, int type) {

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("phone", phone != null ? phone : "");
        builder.add("zone", zone != null ? zone : "");
        builder.add("type", String.valueOf(type));

        Call call = MyOkHttp.request("https://api.example", "/send/sms/verify", builder.build());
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
