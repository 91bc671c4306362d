/*
 * Publishes a post with pictures in two stages. publishDynamic stores a post row plus one picture
 * row per local path, then starts one OSS upload for each picture. Upload results come back
 * through ListenerDispatcher, which getInstance registers with once; each result is matched to its
 * picture row through the MD5 of the object key, equal to the pathMd5 saved earlier. A success
 * marks the picture uploaded, and once the uploaded count reaches pictureNum the publish request
 * goes out; a failure marks the picture and the whole post failed. DynamicPublishRequest records
 * the final state, shows a toast and posts a DynamicEvent.
 */
package app.payment;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.db.table.PublishDynamicPictureTable;
import com.belvinex.shejiao.db.table.PublishDynamicTable;
import com.belvinex.shejiao.model.DynamicModel;
import com.belvinex.shejiao.model.PoiModel;
import com.belvinex.shejiao.net.OSSFileUploadRequest;
import com.belvinex.shejiao.net.PublishDynamicRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.io.File;
import java.util.List;

import account.LocationCache;
import account.LoginManager;

import app.constants.OssPaths;

import app.contacts.PublishDynamicDao;
import app.contacts.PublishDynamicPictureDao;

import app.event.DynamicEvent;

import app.location.dispatch.ListenerDispatcher;
import app.location.dispatch.LocationListener2;

import app.util2.ImageCompressor;
import util.ToastUtils2;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

public class DynamicPublisher implements LocationListener2 {


    public static DynamicPublisher INSTANCE;

    public static DynamicPublisher getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DynamicPublisher();
            // Registration sits inside the null check, so the listener is added only once however
            // often getInstance runs.
            ListenerDispatcher.getInstance().addListener(INSTANCE);
        }
        return INSTANCE;
    }

    @Override
    public void onStart2(PutObjectRequest uploadItem, PutObjectResult uploadCompletion) {
        PublishDynamicPictureTable picture = PublishDynamicPictureDao.findByPathMd5(EncryptUtils.encryptMD5ToString(uploadItem.getObjectKey()));
        if (picture == null) {
            return;
        }
        picture.status = PictureStatus.UPLOADED;
        PublishDynamicPictureDao.savePicture(picture);

        PublishDynamicTable publish = picture.dynamic.getTarget();
        // The count includes this picture, because it was saved just above: with 3 pictures, the
        // third success makes the count 3, which equals pictureNum 3 and sends the post.
        long count = PublishDynamicPictureDao.countByStatus(PictureStatus.UPLOADED, publish.id);
        if (count == picture.dynamic.getTarget().pictureNum) { //所有图片已上传完成
            new DynamicPublishRequest().request(publish);
        }
    }

    @Override
    public void onComplete(PutObjectRequest uploadItem, ClientException msgDispatcher, ServiceException error) {
        PublishDynamicPictureTable picture = PublishDynamicPictureDao.findByPathMd5(EncryptUtils.encryptMD5ToString(uploadItem.getObjectKey()));
        if (picture == null) {
            return;
        }
        picture.status = PictureStatus.FAILED;
        PublishDynamicPictureDao.savePicture(picture);

        PublishDynamicTable publish = picture.dynamic.getTarget();
        publish.status = UploadState.FAILED;
        PublishDynamicDao.savePublishDynamic(publish);
        EventBus.getDefault().post(new DynamicEvent(publish.id, UploadState.FAILED, null));
    }

    @Override
    public void onProgress(PutObjectRequest uploadItem, long l, long l1) {

    }

    /**
     * Sends each picture's local file to its serverPath, the key that the callbacks hash again; a
     * null or empty list starts nothing.
     */
    public final void uploadPictures(List<PublishDynamicPictureTable> pictures) {
        if (pictures != null && pictures.size() > 0) {
            for (PublishDynamicPictureTable picture : pictures) {
                new OSSFileUploadRequest().request("belvinex", picture.serverPath, picture.localPath);
            }
        }
    }

    /**
     * Returns quietly when no user is logged in or the uid is 0; pictures must be non-null because
     * its size is read. An empty list saves a post with pictureNum 0 and starts no upload.
     */
    public void publishDynamic(final List<String> pictures, final String content, final PoiModel poi, int publicLocation) {
        try { //发起动态
            if (LoginManager.getInstance().getLoginUser() == null || LoginManager.getInstance().getLoginUser().uid == 0) {
                return;
            }
            PublishDynamicTable dynamic = new PublishDynamicTable();
            dynamic.content = content;
            dynamic.createTime = System.currentTimeMillis();
            dynamic.pictureNum = pictures.size();
            dynamic.publicLocation = publicLocation; // 1=>公开地理位置  0=>保密
            dynamic.type = 0;
            dynamic.status = UploadState.IDLE;
            dynamic.publish_id = LocationCache.getInstance().generateUuid();
            dynamic.user_id = LoginManager.getInstance().getLoginUser().uid;

            if (poi != null && !TextUtils.isEmpty(poi.title)) {
                dynamic.releaseAddressTitle = poi.title;
                dynamic.releaseAddress = poi.snippet;
                dynamic.releaseCity = poi.cityName;
                dynamic.longitude = poi.longitude;
                dynamic.latitude = poi.latitude;
            } else {
                // Without a POI title there is no place to show, so the location is forced private
                // whatever the caller passed.
                dynamic.publicLocation = 0;
            }

            //保存图片并上传
            for (String picture : pictures) {
                PublishDynamicPictureTable photo = new PublishDynamicPictureTable();
                photo.localPath = picture;
                // A fresh uuid per picture keeps server keys unique while keeping the file
                // extension.
                photo.serverPath = OssPaths.buildFileName("shejiao_v2/dynamic/image/", LocationCache.getInstance().generateUuid(), FileUtils.getFileExtension(photo.localPath));
                // This hash is the lookup key that onStart2 and onComplete rebuild from the object
                // key.
                photo.pathMd5 = EncryptUtils.encryptMD5ToString(photo.serverPath);
                photo.status = PictureStatus.PENDING;
                // Width, height and MIME type come from the options ImageCompressor returns; size
                // is the file length in bytes, which File.length gives as 0 for a missing file.
                BitmapFactory.Options options = ImageCompressor.getBitmapOptions(photo.localPath);
                photo.size = new File(photo.localPath).length();
                photo.width = options.outWidth;
                photo.height = options.outHeight;
                photo.format = options.outMimeType;
                dynamic.pictures.add(photo);
            }
            // The post and its pictures are stored before any upload starts, so every callback can
            // find its row by pathMd5.
            PublishDynamicDao.savePublishDynamic(dynamic);
            EventBus.getDefault().post(new DynamicEvent(dynamic.id, UploadState.IDLE, null));
            //一张张上传
            List<PublishDynamicPictureTable> noUploads = PublishDynamicPictureDao.getPicturesByDynamicId(dynamic.id);
            uploadPictures(noUploads);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class UploadState {
        public static final int IDLE = 0; //开始上传
        public static final int UPLOADING = 1; //上传中
        public static final int DONE = 2; //上传完成
        public static final int FAILED = 3; //上传失败
    }

    public static class PictureStatus {
        public static final int PENDING = 0; //等待上传
        public static final int FAILED = 1; //失败
        public static final int UPLOADED = 2; //上传完成
    }

    /**
     * The publish request keeps the table passed to request, so the callbacks can name the local
     * post; it must be sent through this request method, or table stays null.
     */
    public static class DynamicPublishRequest extends PublishDynamicRequest {
        public PublishDynamicTable table;

        @Override
        public void onPostExecute(DynamicModel dynamicModel) {
            // Success updates the row by the publishId the server returns, while the error path
            // uses the local table's publish_id.
            PublishDynamicDao.updateStatus(dynamicModel.publishId, DynamicPublisher.UploadState.DONE);
            ToastUtils2.showToastResId(R.string.publish_success);
            EventBus.getDefault().post(new DynamicEvent(table.id, UploadState.DONE, dynamicModel));
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            PublishDynamicDao.updateStatus(table.publish_id, DynamicPublisher.UploadState.FAILED);
            ToastUtils2.showToast(errorResult.msg);
            EventBus.getDefault().post(new DynamicEvent(table.id, UploadState.FAILED, null));
        }

        @Override
        public Call request(PublishDynamicTable publishDynamicTable) {
            table = publishDynamicTable;
            return super.request(publishDynamicTable);
        }
    }
}
