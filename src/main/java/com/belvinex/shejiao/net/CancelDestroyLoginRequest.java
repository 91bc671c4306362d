/*
 * Posts a session value to the account-destroy cancel endpoint and decodes the reply's "data"
 * object into a UsersLoginModel. The enqueued callback sends network failures to requestFailure
 * and bodies to parserData. There a non-200 code is reported as the server's ErrorResult, and any
 * exception while reading the body is reported as code -1 with the localized parse-error text.
 */
package com.belvinex.shejiao.net;

import account.LocationCache;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.UsersLoginModel;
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

public class CancelDestroyLoginRequest extends ResultPostExecute<UsersLoginModel> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            if (result.code != 200) {
                onErrorResult(result);
                return;
            }
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            // The tree from the second parse supplies only "data". Gson yields null if it is
            // missing, and that null is still posted as a success.
            UsersLoginModel loginModel = parser.fromJson(jsonObject.get("data"), UsersLoginModel.class);
            onPostExecute(loginModel);
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }


    //登录后 取消 注销 用户
    public Call request(String session) {

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("session", session);


        // The Call is enqueued before it is returned, so the caller holds it only to cancel or
        // inspect it.
        Call call = MyOkHttp.request("https://api.example", "/account/destroy/cancel", builder.build());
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
