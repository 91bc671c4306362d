/*
 * Compresses a batch of images with Luban, leaving GIFs out, and reports results through the
 * caller's listener.
 */
package app.util2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图片压缩封装类
 */
public class ImagePicker {

    /**
     * 压缩图片，跳过 GIF
     */
    public static void pickImages(Context ctx, List<Uri> uris, OnCompressListener callback) {
        Luban.Builder builder = Luban.with(ctx);
        builder.load(uris);
        // Threshold in kilobytes: Luban leaves smaller files uncompressed.
        builder.ignoreBy(100);
        builder.filter(ImagePicker::isNotGif);
        builder.setCompressListener(callback);
        builder.launch();
    }

    public static boolean isNotGif(String path) {
        // Case-insensitive, so .GIF is excluded too; empty paths also return false.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
