/*
 * Posts a single id to the cover gallery update endpoint and delivers the string in the reply's
 * "data" field. request builds the form and enqueues the call. The callback passes failures to
 * requestFailure and bodies to parserData, which checks the status code and then reads "data" as
 * text.
 */
package com.belvinex.shejiao.net;

import account.LocationCache;

import com.belvinex.shejiao.R;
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

public class CoverGalleryUpdateRequest extends ResultPostExecute<String> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            if (result.code != 200) {
                onErrorResult(result);
                return;
            }
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            // getAsString needs a JSON primitive: a number such as 5 comes back as "5". An object,
            // array, null or missing "data" throws and is reported as code -1.
            String string = jsonObject.get("data").getAsString();
            onPostExecute(string);
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }

    //更新数据
    public Call request(int id) {

        FormBody.Builder builder = new FormBody.Builder();
        // The id is sent as decimal text, e.g. 42 becomes "42".
        builder.add("id", String.valueOf(id));

        Call call = MyOkHttp.request("https://api.example", "/users/cover/gallery/update", builder.build());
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
