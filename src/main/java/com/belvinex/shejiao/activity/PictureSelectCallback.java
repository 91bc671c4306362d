/*
 * Gallery callback for the avatar flow on Android versions below 13. It takes the first chosen
 * item and starts cropping it through the activity's crop launcher, whose result reaches
 * onCropResult; an empty or null result does nothing.
 */
package com.belvinex.shejiao.activity;

import android.net.Uri;
import android.os.Build;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import app.util2.ImageCropper;

public class PictureSelectCallback implements OnResultCallbackListener<LocalMedia> {
    private final EditUsersInfoActivity activity;

    public PictureSelectCallback(EditUsersInfoActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result != null && result.size() > 0) {
            LocalMedia media = result.get(0);
            Uri uri;
            // From Android 10 on, the media path is parsed as a Uri string; before that, it is
            // treated as a plain file path and wrapped with Uri.fromFile.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = Uri.parse(media.getPath());
            } else {
                uri = Uri.fromFile(new File(media.getPath()));
            }
            ImageCropper.startCrop(activity, uri, activity.intentResultLauncher);
        }
    }

    @Override
    public void onCancel() {

    }
}
