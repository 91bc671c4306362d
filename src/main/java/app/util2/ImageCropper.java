/*
 * Starts a square image crop of the source through UCrop with a themed toolbar and sends its
 * intent to the given launcher, whose callback receives the crop result.
 */
package app.util2;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.UUID;

public class ImageCropper {
    public static void startCrop(Context ctx, Uri sourceUri, ActivityResultLauncher<Intent> launcher) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(ctx, android.R.color.black));
        options.setStatusBarColor(ContextCompat.getColor(ctx, android.R.color.black));
        options.setActiveControlsWidgetColor(ThemeColorUtil.getThemeColor(ctx, android.R.attr.colorPrimary));
        options.setToolbarWidgetColor(ContextCompat.getColor(ctx, android.R.color.white));
        options.setToolbarTitle("");
        UCrop uCrop = UCrop.of(sourceUri,
                Uri.fromFile(new File(ctx.getCacheDir(), UUID.randomUUID().toString())));
        uCrop = uCrop.withAspectRatio(1, 1);
        // Larger results are scaled down to fit within 2048 by 2048 pixels.
        uCrop = uCrop.withMaxResultSize(2048, 2048);
        uCrop = uCrop.withOptions(options);
        launcher.launch(uCrop.getIntent(ctx));
    }
}
