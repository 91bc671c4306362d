/*
 * Fetches one page of the user's coin bill records and delivers the reply's "data" array as a list
 * of CoinBillModel. request posts pageNo and pageSize and enqueues the call. Failures reach
 * requestFailure and bodies reach parserData, which returns the server ErrorResult for non-200
 * codes and the decoded list otherwise.
 */
package com.belvinex.shejiao.net;

import account.LocationCache;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.CoinBillModel;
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

public class CoinBillListRequest extends ResultPostExecute<List<CoinBillModel>> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            if (result.code != 200) {
                onErrorResult(result);
                return;
            }
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            Type type = new TypeToken<List<CoinBillModel>>() {
            }.getType();
            // An empty "data" array gives an empty list, while a missing "data" gives null; both
            // are delivered through onPostExecute.
            List<CoinBillModel> infoModels = parser.fromJson(jsonObject.get("data"), type);
            onPostExecute(infoModels);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in the parse, from malformed JSON to items that do not match
            // CoinBillModel, becomes code -1 with the localized parse-error text.
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }

    //账单
    public Call request(int pageNo, int pageSize) {

        FormBody.Builder builder = new FormBody.Builder();
        // Page values are sent as decimal strings, e.g. pageNo 1 and pageSize 15 send "1" and
        // "15".
        builder.add("pageNo", String.valueOf(pageNo));
        builder.add("pageSize", String.valueOf(pageSize));

        Call call = MyOkHttp.request("https://api.example", "/users/coin/bill", builder.build());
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
