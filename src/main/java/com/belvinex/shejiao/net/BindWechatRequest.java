/*
 * Posts a single code to the WeChat binding endpoint and turns the reply's "data" object into a
 * UsersSsoModel. The enqueued callback sends transport failures to requestFailure and bodies to
 * parserData. parserData checks the status code before reading the payload, then reports either
 * the model or an ErrorResult.
 */
package com.belvinex.shejiao.net;

import account.LocationCache;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.UsersSsoModel;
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

public class BindWechatRequest extends ResultPostExecute<UsersSsoModel> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            // A non-200 code hands over the server's ErrorResult unchanged, so the model is only
            // built from successful replies.
            if (result.code != 200) {
                onErrorResult(result);
                return;
            }
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            // Gson returns null when "data" is absent or JSON null, so a 200 reply without it
            // reaches onPostExecute as null rather than as an error.
            UsersSsoModel model = parser.fromJson(jsonObject.get("data"), UsersSsoModel.class);
            onPostExecute(model);
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }

    public Call request(String code) {

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("code", code);


        Call call = MyOkHttp.request("https://api.example", "/bind/wechat", builder.build());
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
