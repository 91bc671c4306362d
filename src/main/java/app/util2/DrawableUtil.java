/*
 * Builds a square, tinted copy of a bitmap drawable resource.
 */
package app.util2;

import androidx.annotation.DrawableRes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.SizeUtils;

import androidx.core.content.ContextCompat;

/**
 * Drawable 工具类
 */
public class DrawableUtil {

    /**
     * 获取带有颜色过滤及缩放大小的 Bitmap Drawable
     */
    public static Drawable getTintedBitmapDrawable(Context ctx, @DrawableRes int res, int color, int sizeDp) {
        Drawable drawable = ContextCompat.getDrawable(ctx, res);
        if (drawable != null) {
            // res must resolve to a BitmapDrawable; other drawable types fail this cast.
            Bitmap b = ((BitmapDrawable) drawable).getBitmap();
            // E.g. 24 dp at density 3 gives 72 px; the bitmap is scaled to that width and height
            // with filtering, whatever its aspect ratio.
            int sizePx = SizeUtils.dp2px(sizeDp);
            BitmapDrawable newDraw = new BitmapDrawable(
                    ctx.getResources(),
                    Bitmap.createScaledBitmap(b, sizePx, sizePx, true)
            );
            // SRC_ATOP paints the color only where the bitmap has alpha, keeping the icon's shape.
            newDraw.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            return newDraw;
        }
        return drawable;
    }
}
