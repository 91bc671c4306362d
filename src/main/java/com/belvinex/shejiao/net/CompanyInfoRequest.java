/*
 * Fetches company information with no form fields and decodes the reply's "data" object into a
 * CompanyModel. The enqueued callback routes failures to requestFailure and bodies to parserData,
 * which returns the server ErrorResult for non-200 codes and otherwise posts the model.
 */
package com.belvinex.shejiao.net;

import account.LocationCache;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.CompanyModel;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.net.base.MyOkHttp;
import com.belvinex.shejiao.net.base.ResultPostExecute;
import com.belvinex.shejiao.net.base.UICallback;

import java.io.IOException;

import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import okhttp3.Call;

public class CompanyInfoRequest extends ResultPostExecute<CompanyModel> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            // The status is read first through ErrorResult, so an error reply is never decoded as
            // a CompanyModel.
            if (result.code != 200) {
                onErrorResult(result);
                return;
            }
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            CompanyModel model = parser.fromJson(jsonObject.get("data"), CompanyModel.class);
            onPostExecute(model);
        } catch (Exception e) {
            e.printStackTrace();
            // A body that is not a JSON object, or whose "data" cannot map to CompanyModel, is
            // reported as code -1.
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }

    //公司信息
    public Call request() {
        Call call = MyOkHttp.request("https://api.example", "/app/company/info", null);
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
