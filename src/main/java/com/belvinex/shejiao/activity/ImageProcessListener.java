/*
 * Receives the result of compressing the cropped cover image for MyHomeActivity: a compressed file
 * is passed on for upload by its path, while a failure only shows a short Snackbar on the
 * activity's root view.
 */
package com.belvinex.shejiao.activity;

import com.google.android.material.snackbar.Snackbar;
import com.belvinex.shejiao.R;

import java.io.File;

import top.zibin.luban.OnCompressListener;

    public class ImageProcessListener implements OnCompressListener {
        public final MyHomeActivity activity;

        public ImageProcessListener(MyHomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onError(int code, Throwable throwable) {
            Snackbar.make(activity.binding.getRoot(), R.string.image_process_error, Snackbar.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(int code, File compressFile) {
            MyHomeActivity.uploadFromActivity(activity, compressFile.getPath());
        }
    }
