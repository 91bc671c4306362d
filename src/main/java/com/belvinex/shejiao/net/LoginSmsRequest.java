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

/**
 * Signs in with an SMS code. Code 406 means the number has no account yet.
 */
public class LoginSmsRequest extends ResultPostExecute<UsersLoginModel> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            if (result.code != 200) {
                onErrorResult(result);
                return;
            }
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            UsersLoginModel model = parser.fromJson(jsonObject.get("data"), UsersLoginModel.class);
            onPostExecute(model);
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }

    //短信验证码登录
    public Call request(String phone, String zone, String code, String wxOpenid, String unionid) {

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("phone", phone != null ? phone : "");
        builder.add("zone", zone != null ? zone : "");
        builder.add("code", code != null ? code : "");
        builder.add("wxOpenid", wxOpenid != null ? wxOpenid : "");
        builder.add("unionid", unionid != null ? unionid : "");

        Call call = MyOkHttp.request("https://api.example", "/users/login/sms", builder.build());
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
