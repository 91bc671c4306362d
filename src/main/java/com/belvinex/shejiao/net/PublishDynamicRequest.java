package com.belvinex.shejiao.net;

import account.LocationCache;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.DynamicModel;
import com.belvinex.shejiao.db.table.PublishDynamicPictureTable;
import com.belvinex.shejiao.db.table.PublishDynamicTable;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.net.base.MyOkHttp;
import com.belvinex.shejiao.net.base.ResultPostExecute;
import com.belvinex.shejiao.net.base.UICallback;

import java.io.IOException;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * Publishes a post whose pictures are uploaded; success delivers the post.
 */
public class PublishDynamicRequest extends ResultPostExecute<DynamicModel> {

    private void parserData(String data) {
        try {
            Gson parser = new Gson();
            ErrorResult result = parser.fromJson(data, ErrorResult.class);
            if (result.code != 200) {
                onErrorResult(result);
                return;
            }
            JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
            DynamicModel model = parser.fromJson(jsonObject.get("data"), DynamicModel.class);
            onPostExecute(model);
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResult(new ErrorResult(-1, LocationCache.getInstance().getContext().getString(R.string.data_parser_error)));
        }
    }

    //发布动态
    public Call request(PublishDynamicTable dynamic) {

        // The entity is sent field by field: its picture relation points back at it, so it is not
        // given to Gson whole. Each picture goes as its object key and size.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("publishId", dynamic.publish_id != null ? dynamic.publish_id : "");
        builder.add("content", dynamic.content != null ? dynamic.content : "");
        builder.add("type", String.valueOf(dynamic.type));
        builder.add("publicLocation", String.valueOf(dynamic.publicLocation));
        builder.add("releaseAddressTitle", dynamic.releaseAddressTitle != null ? dynamic.releaseAddressTitle : "");
        builder.add("releaseAddress", dynamic.releaseAddress != null ? dynamic.releaseAddress : "");
        builder.add("releaseCity", dynamic.releaseCity != null ? dynamic.releaseCity : "");
        builder.add("longitude", String.valueOf(dynamic.longitude));
        builder.add("latitude", String.valueOf(dynamic.latitude));
        JsonArray pictures = new JsonArray();
        for (PublishDynamicPictureTable picture : dynamic.pictures) {
            JsonObject item = new JsonObject();
            item.addProperty("path", picture.serverPath);
            item.addProperty("width", picture.width);
            item.addProperty("height", picture.height);
            pictures.add(item);
        }
        builder.add("pictures", pictures.toString());

        Call call = MyOkHttp.request("https://api.example", "/dynamic/add/img", builder.build());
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
