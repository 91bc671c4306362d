package com.belvinex.shejiao.net;

import account.LocationCache;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.PayQueryModel;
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
 * Asks whether an order is paid. payType 0 is a membership order, 1 a coin order.
 */
public class PayOrderQueryRequest extends ResultPostExecute<PayQueryModel> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            if (result.code != 200) {
                onErrorResult(result);
                return;
            }
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            PayQueryModel model = parser.fromJson(jsonObject.get("data"), PayQueryModel.class);
            onPostExecute(model);
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }

    //查询订单
    public Call request(String orderSn, int payType) {

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("orderSn", orderSn != null ? orderSn : "");
        builder.add("payType", String.valueOf(payType));

        // payType 0 is a membership order, anything else a coin order.
        String path = payType == 0 ? "/member/order/query" : "/coin/order/query";
        Call call = MyOkHttp.request("https://api.example", path, builder.build());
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
