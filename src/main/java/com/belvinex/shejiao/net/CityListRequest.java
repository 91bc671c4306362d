/*
 * Loads the full city list as a list of ProvinceModel entries from the city endpoint, sending no
 * form fields. request enqueues the call, and the callback sends failures to requestFailure and
 * bodies to parserData. parserData checks the status code and then decodes "data" as a list,
 * ending in onPostExecute or onErrorResult.
 */
package com.belvinex.shejiao.net;

import account.LocationCache;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.ProvinceModel;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.net.base.MyOkHttp;
import com.belvinex.shejiao.net.base.ResultPostExecute;
import com.belvinex.shejiao.net.base.UICallback;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.List;

import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import okhttp3.Call;

public class CityListRequest extends ResultPostExecute<List<ProvinceModel>> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            // HttpURLConnection.HTTP_OK is the constant 200, so this test matches the literal 200
            // used by the sibling requests. It is applied to the code field in the JSON body.
            if (result.code != HttpURLConnection.HTTP_OK) {
                onErrorResult(result);
                return;
            }
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            // The TypeToken preserves the ProvinceModel element type through erasure, so the list
            // items are decoded as that model.
            Type type = new TypeToken<List<ProvinceModel>>() {
            }.getType();
            List<ProvinceModel> infoModels = parser.fromJson(jsonObject.get("data"), type);
            onPostExecute(infoModels);
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }

    //获取 所有城市 列表
    public Call request() {
        Call call = MyOkHttp.request("https://api.example", "/city/all", null);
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
