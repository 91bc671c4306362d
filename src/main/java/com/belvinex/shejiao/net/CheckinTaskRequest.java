/*
 * Fetches the check-in task data and decodes the reply's "data" object into a CheckinTaskModel.
 * request enqueues a call with no form body. The callback routes failures to requestFailure and
 * bodies to parserData, which reports a non-200 code as the server's ErrorResult and a body it
 * cannot read as code -1.
 */
package com.belvinex.shejiao.net;

import account.LocationCache;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.CheckinTaskModel;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.net.base.MyOkHttp;
import com.belvinex.shejiao.net.base.ResultPostExecute;
import com.belvinex.shejiao.net.base.UICallback;

import java.io.IOException;

import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import okhttp3.Call;

public class CheckinTaskRequest extends ResultPostExecute<CheckinTaskModel> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            if (result.code != 200) {
                onErrorResult(result);
                return;
            }
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            // A missing "data" member makes Gson return null, which is delivered as a successful
            // result.
            CheckinTaskModel model = parser.fromJson(jsonObject.get("data"), CheckinTaskModel.class);
            onPostExecute(model);
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }

    public Call request() {
        // No form fields are built here; null is passed in place of a FormBody.
        Call call = MyOkHttp.request("https://api.example", "/users/checkin/task", null);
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
