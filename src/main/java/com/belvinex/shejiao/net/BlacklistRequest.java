/*
 * Fetches one page of blacklisted users by posting pageNo and pageSize, and delivers the reply's
 * "data" array as a list of BlacklistModel. request builds and enqueues the call. Its callback
 * forwards failures to requestFailure and bodies to parserData, which returns the server
 * ErrorResult on any non-200 code and otherwise the decoded list.
 */
package com.belvinex.shejiao.net;

import account.LocationCache;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.BlacklistModel;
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

public class BlacklistRequest extends ResultPostExecute<List<BlacklistModel>> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            if (result.code != 200) {
                onErrorResult(result);
                return;
            }
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            // The anonymous TypeToken subclass keeps the List<BlacklistModel> element type, which
            // a plain List.class would lose, so Gson builds BlacklistModel items instead of
            // generic maps.
            Type type = new TypeToken<List<BlacklistModel>>() {
            }.getType();
            List<BlacklistModel> list = parser.fromJson(jsonObject.get("data"), type);
            onPostExecute(list);
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }


    //获取 黑名单用户
    public Call request(int pageNo, int pageSize) {

        FormBody.Builder builder = new FormBody.Builder();
        // Both values go out as decimal text, e.g. page 3 of size 20 sends "3" and "20"; no range
        // check is made here.
        builder.add("pageNo", String.valueOf(pageNo));
        builder.add("pageSize", String.valueOf(pageSize));

        Call call = MyOkHttp.request("https://api.example", "/users/blacklist/list", builder.build());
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
