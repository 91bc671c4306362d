package com.belvinex.shejiao.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import account.LocationCache;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.belvinex.shejiao.net.base.MyOkHttp;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.constants.ApiPaths;
import app.location.dispatch.ListenerDispatcher;

/**
 * Uploads a local file to OSS under the given object key. The upload signs with temporary
 * credentials that the API hands out (/aliyun/oss/sts). Its outcome goes to every listener of
 * ListenerDispatcher on the main thread: onStart2 when the file is stored, onProgress while it
 * goes, onComplete with the client or service error when it fails.
 * The Java system property {@value #OSS_URL_PROPERTY}, when set, replaces the OSS endpoint the
 * code names (objects are then addressed as endpoint/bucket/key).
 */
public class OSSFileUploadRequest {

    public static final String OSS_URL_PROPERTY = "shejiao.oss.url";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Reads the temporary credentials from the API on the SDK's thread. A refused or failed call
     * fails the upload with a ClientException.
     */
    static class StsCredentialProvider extends OSSFederationCredentialProvider {
        @Override
        public OSSFederationToken getFederationToken() throws ClientException {
            String json = MyOkHttp.execute(MyOkHttp.request("https://api.example", "/aliyun/oss/sts", null));
            if (TextUtils.isEmpty(json)) throw new ClientException("sts request failed");
            try {
                JsonObject reply = JsonParser.parseString(json).getAsJsonObject();
                if (reply.get("code").getAsInt() != 200) {
                    throw new ClientException(reply.get("msg").getAsString());
                }
                JsonObject data = reply.getAsJsonObject("data");
                return new OSSFederationToken(data.get("accessKeyId").getAsString(),
                        data.get("accessKeySecret").getAsString(),
                        data.get("securityToken").getAsString(),
                        data.get("expiration").getAsLong());
            } catch (ClientException e) {
                throw e;
            } catch (Exception e) {
                throw new ClientException(e);
            }
        }
    }

    private static OSSClient client;

    private static synchronized OSSClient getClient() {
        if (client == null) {
            String endpoint = System.getProperty(OSS_URL_PROPERTY);
            ClientConfiguration conf = new ClientConfiguration();
            if (TextUtils.isEmpty(endpoint)) {
                endpoint = ApiPaths.ossEndpoint;
            } else {
                conf.setPathStyleAccessEnable(true);
            }
            client = new OSSClient(LocationCache.getInstance().getContext(), endpoint, new StsCredentialProvider(), conf);
        }
        return client;
    }

    //上传文件
    public void request(String bucket, String objectKey, String localPath) {
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, localPath);
        put.setProgressCallback((request, currentSize, totalSize) ->
                MAIN.post(() -> ListenerDispatcher.getInstance().onProgress(request, currentSize, totalSize)));
        getClient().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                MAIN.post(() -> ListenerDispatcher.getInstance().onStart2(request, result));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                MAIN.post(() -> ListenerDispatcher.getInstance().onComplete(request, clientException, serviceException));
            }
        });
    }
}
