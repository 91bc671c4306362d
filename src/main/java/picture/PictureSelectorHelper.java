package picture;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.List;

/**
 * Opens PictureSelector for the screens that pick images: the album with a selection limit, the
 * album for a single image, and the camera. Results go to the caller's listener.
 */
public class PictureSelectorHelper {

    /**
     * Album, images only, up to max pictures. selected (may be null) is shown as already checked.
     */
    public static void selectPictures(Activity activity, List<LocalMedia> selected, int max,
                                      OnResultCallbackListener<LocalMedia> listener) {
        com.luck.picture.lib.basic.PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setMaxSelectNum(max);
        if (selected != null) {
            model.setSelectedData(selected);
        }
        model.forResult(listener);
    }

    /**
     * Album, one image.
     */
    public static void openGallery(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(listener);
    }

    /**
     * Takes a photo with the camera (the chat's camera menu, after the camera permission).
     */
    public static void openCamera(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .forResult(listener);
    }

    /**
     * Loads the selector's thumbnails and previews with Glide.
     */
    public static class GlideEngine implements ImageEngine {
        public static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
