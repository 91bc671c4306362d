/*
 * Requests the conversation details for one user id and decodes the reply's "data" object into a
 * ChatConversationInfoModel. request posts the id as a form field and enqueues the call. Failures
 * go to requestFailure and bodies go to parserData, which checks the status code first and then
 * hands the model to onPostExecute.
 */
package com.belvinex.shejiao.net;

import account.LocationCache;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.ChatConversationInfoModel;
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

public class ChatConversationInfoRequest extends ResultPostExecute<ChatConversationInfoModel> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            // The code tested is the one inside the JSON body; anything but 200 is handed over as
            // the server's ErrorResult.
            if (result.code != 200) {
                onErrorResult(result);
                return;
            }
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            ChatConversationInfoModel infoModel = parser.fromJson(jsonObject.get("data"), ChatConversationInfoModel.class);
            onPostExecute(infoModel);
        } catch (Exception e) {
            e.printStackTrace();
            // Parse failures use code -1 and the localized parse-error text instead of a server
            // message.
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }

    //获取回话中的 用户信息
    public Call request(int uid) {

        FormBody.Builder builder = new FormBody.Builder();
        // The int id is sent as decimal text, e.g. 1024 becomes "1024".
        builder.add("uid", String.valueOf(uid));

        Call call = MyOkHttp.request("https://api.example", "/users/chat/conversation/info", builder.build());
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
