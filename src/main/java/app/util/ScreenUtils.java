package app.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Sizes come from getRealSize, so they cover the whole display rather than only the app window. A
 * result of -1 means there was no WindowManager.
 */
public final class ScreenUtils {

    /**
     * @return 屏幕宽度（单位：像素）。失败时返回 -1。
     */
    public static int getScreenWidth(Context context) {
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null)
            return -1;
        final Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size); // Includes various screen areas such as the cutout(sic!)
        return size.x;
    }

    /**
     * @return 屏幕高度（单位：像素）。失败时返回 -1。
     */
    public static int getScreenHeight(Context context) {
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null)
            return -1;
        final Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size); // Includes various screen areas such as the cutout(sic!)
        return size.y;
    }
}
