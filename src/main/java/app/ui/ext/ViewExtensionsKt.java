/*
 * Static view helpers that convert a dimension resource to pixels, fetch the theme's
 * selectableItemBackground drawable, and read the top inset of a display cutout.
 */
package app.ui.ext;

import androidx.annotation.RequiresApi;
import androidx.annotation.DimenRes;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import com.tapadoo.alerter.R;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

import android.view.View;

/**
 * description: view相关的扩展函数
 */
public final class ViewExtensionsKt {

    /**
     * getDimenPixelSize
     *
     * @param dimen 尺寸
     * @return 返回像素值
     */
    public static final int getDimenPixelSize(@NotNull View ObjectScreenView, @DimenRes int dimen) {
        // getDimensionPixelSize rounds the resolved size to whole pixels.
        return ObjectScreenView.getResources().getDimensionPixelSize(dimen);
    }

    /**
     * 取ripple点击反馈的背景色
     *
     * @param context context
     * @return drawable
     */
    @Nullable
    public static final Drawable getRippleDrawable(@NotNull Context context) {
        TypedValue outValue = new TypedValue();
        // resolveRefs is true so that resourceId points at the final drawable rather than an
        // intermediate reference; the attribute id comes from the library's R class.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, outValue, true);
        return ContextCompat.getDrawable(context, outValue.resourceId);
    }

    /**
     * 取刘海屏的高度
     */
    @RequiresApi(28)
    public static final int getNotchHeight(@NotNull View ObjectScreenView) {
        // Root insets are null while the view is not attached, and the method then returns 0.
        WindowInsets insets = ObjectScreenView.getRootWindowInsets();
        int notchHeight = 0;
        if (insets != null) {
            DisplayCutout displayCutout = insets.getDisplayCutout();
            if (displayCutout != null) {
                // A cutout that does not reach the top edge yields a top safe inset of 0.
                notchHeight = displayCutout.getSafeInsetTop();
            }
        }
        return notchHeight;
    }
}
