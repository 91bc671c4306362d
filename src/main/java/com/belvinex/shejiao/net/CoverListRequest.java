/*
 * Fetches one page of cover entries by posting pageNo and pageSize, and delivers the reply's
 * "data" array as a list of CoverModel. request builds the form and enqueues the call. The
 * callback passes failures to requestFailure and bodies to parserData, which returns the server
 * ErrorResult on any non-200 code and otherwise the decoded list.
 */
package com.belvinex.shejiao.net;

import account.LocationCache;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.CoverModel;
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

public class CoverListRequest extends ResultPostExecute<List<CoverModel>> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            if (result.code != 200) {
                onErrorResult(result);
                return;
            }
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            // The anonymous TypeToken subclass records List<CoverModel>, so Gson builds CoverModel
            // items rather than generic maps.
            Type type = new TypeToken<List<CoverModel>>() {
            }.getType();
            List<CoverModel> list = parser.fromJson(jsonObject.get("data"), type);
            onPostExecute(list);
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }

    //获取封面列表
    public Call request(int pageNo, int pageSize) {

        FormBody.Builder builder = new FormBody.Builder();
        // No bounds are checked here; values go out as decimal strings, e.g. pageNo 0 sends "0".
        builder.add("pageNo", String.valueOf(pageNo));
        builder.add("pageSize", String.valueOf(pageSize));

        Call call = MyOkHttp.request("https://api.example", "/users/cover/list", builder.build());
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
        // The call is already enqueued when returned; its result arrives only through the callback
        // above.
        return call;
    }


}
