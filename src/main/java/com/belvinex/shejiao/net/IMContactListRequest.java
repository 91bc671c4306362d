package com.belvinex.shejiao.net;

import account.LocationCache;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.db.table.IMContactTable;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.net.base.MyOkHttp;
import com.belvinex.shejiao.net.base.ResultPostExecute;
import com.belvinex.shejiao.net.base.UICallback;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * Loads the chat contact information of the given users.
 */
public class IMContactListRequest extends ResultPostExecute<List<IMContactTable>> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            if (result.code != 200) {
                onErrorResult(result);
                return;
            }
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            Type type = new TypeToken<List<IMContactTable>>() {
            }.getType();
            List<IMContactTable> list = parser.fromJson(jsonObject.get("data"), type);
            onPostExecute(list);
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }

    //获取 联系人信息
    public Call request(List<Integer> uids) {

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("uids", new Gson().toJson(uids));

        Call call = MyOkHttp.request("https://api.example", "/users/im/contact/list", builder.build());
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
