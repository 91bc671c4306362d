package com.belvinex.shejiao.net;

import account.LocationCache;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.DynamicCommentReplyModel;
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
 * Replies to a comment, or to one of its replies when replyId is not 0.
 */
public class SendDynamicCommentReplyRequest2 extends ResultPostExecute<DynamicCommentReplyModel> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            if (result.code != 200) {
                onErrorResult(result);
                return;
            }
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            DynamicCommentReplyModel model = parser.fromJson(jsonObject.get("data"), DynamicCommentReplyModel.class);
            onPostExecute(model);
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }

    //回复评论
    public Call request(int commentId, String content, int replyId) {

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("commentId", String.valueOf(commentId));
        builder.add("content", content != null ? content : "");
        builder.add("replyId", String.valueOf(replyId));

        Call call = MyOkHttp.request("https://api.example", "/dynamic/comment/reply/add", builder.build());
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
