/*
 * Fetches the list of coin recharge prices, reporting whether the Alipay and WeChat apps are
 * installed on the device, and delivers the reply's "data" array as a list of CoinPriceModel.
 * request gathers the two install flags into the form before enqueuing. The callback routes
 * failures to requestFailure and bodies to parserData, which checks the status code and then
 * decodes the list.
 */
package com.belvinex.shejiao.net;

import account.LocationCache;
import account.WeChatApiManager;

import app.payment.PayManager;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.CoinPriceModel;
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

public class CoinPriceListRequest extends ResultPostExecute<List<CoinPriceModel>> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            if (result.code != 200) {
                onErrorResult(result);
                return;
            }
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            // The TypeToken keeps the CoinPriceModel element type so Gson builds model items
            // rather than maps.
            Type type = new TypeToken<List<CoinPriceModel>>() {
            }.getType();
            List<CoinPriceModel> priceModels = parser.fromJson(jsonObject.get("data"), type);
            onPostExecute(priceModels);
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }

    //充值金额列表
    public Call request() {

        //本地状态信息
        FormBody.Builder builder = new FormBody.Builder();
        // Each flag is sent as String.valueOf text, e.g. "true" or "false". If the Alipay check
        // throws, neither flag is added; if only the WeChat check throws, just isInstallAlipay is
        // sent. Either way the request still goes out.
        try {
            //是否安装支付宝
            builder.add("isInstallAlipay", String.valueOf(PayManager.getInstance().isAlipayInstalled(LocationCache.getInstance().getContext())));
            //是否安装微信
            builder.add("isInstallWechat", String.valueOf(WeChatApiManager.getInstance().getApi().isWXAppInstalled()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call call = MyOkHttp.request("https://api.example", "/coin/price/list", builder.build());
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
