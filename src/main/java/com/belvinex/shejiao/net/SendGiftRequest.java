package com.belvinex.shejiao.net;

import account.LocationCache;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.SendGiftModel;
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
 * Sends a gift paid with coins.
 */
public class SendGiftRequest extends ResultPostExecute<SendGiftModel> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            if (result.code != 200) {
                onErrorResult(result);
                return;
            }
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            SendGiftModel model = parser.fromJson(jsonObject.get("data"), SendGiftModel.class);
            onPostExecute(model);
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }

    //送礼物
    public Call request(int toUid, int giftId) {

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("toUid", String.valueOf(toUid));
        builder.add("giftId", String.valueOf(giftId));

        Call call = MyOkHttp.request("https://api.example", "/gift/send", builder.build());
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
