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
 * Binds WeChat to the account of a phone number checked by SMS code, then signs in.
 */
public class RegisterWechatLoginRequest extends ResultPostExecute<UsersLoginModel> {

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

    //绑定微信并登录
    public Call request(String zone, String phone, String code, String unionid, String wxOpenid, String accessToken) {

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("zone", zone != null ? zone : "");
        builder.add("phone", phone != null ? phone : "");
        builder.add("code", code != null ? code : "");
        builder.add("unionid", unionid != null ? unionid : "");
        builder.add("wxOpenid", wxOpenid != null ? wxOpenid : "");
        builder.add("accessToken", accessToken != null ? accessToken : "");

        Call call = MyOkHttp.request("https://api.example", "/users/register/wechat/bind/login", builder.build());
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
