package com.belvinex.shejiao.net;

import account.LocationCache;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.UsersNotifySettingModel;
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
 * Saves the notification settings; success delivers them as saved.
 */
public class UsersNotifySettingUpdateRequest extends ResultPostExecute<UsersNotifySettingModel> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            if (result.code != 200) {
                onErrorResult(result);
                return;
            }
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            UsersNotifySettingModel model = parser.fromJson(jsonObject.get("data"), UsersNotifySettingModel.class);
            onPostExecute(model);
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }

    //保存 通知设置
    public Call request(UsersNotifySettingModel setting) {

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("setting", new Gson().toJson(setting));

        Call call = MyOkHttp.request("https://api.example", "/users/notify/setting", builder.build());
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
