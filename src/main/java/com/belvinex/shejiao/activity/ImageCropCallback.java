/*
 * Handles the result of processing the cropped avatar for EditUsersInfoActivity. On success it
 * points originalAvatarUrl at the output file, which makes the activity count the avatar as
 * changed and upload that file on save; on error it shows a message and reloads the previous
 * avatar into the preview.
 */
package com.belvinex.shejiao.activity;

import com.google.android.material.snackbar.Snackbar;
import com.belvinex.shejiao.R;

import java.io.File;

import top.zibin.luban.OnCompressListener;

import app.util2.ImageLoaderHelper;

public class ImageCropCallback implements OnCompressListener {
    private final EditUsersInfoActivity activity;

    public ImageCropCallback(EditUsersInfoActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(int i, Throwable error) {
        Snackbar.make(
                activity.binding.scrollView,
                R.string.image_process_error,
                Snackbar.LENGTH_SHORT
        ).show();
        ImageLoaderHelper.loadImageWithError(
                activity,
                activity.binding.avatarSetting.getCenterIcon(),
                activity.originalAvatarUrl,
                R.mipmap.default_avatar,
                R.mipmap.default_avatar
        );
    }

    @Override
    public void onSuccess(int i,
                          File result) {
        activity.originalAvatarUrl = (result.getAbsolutePath());
    }
}
