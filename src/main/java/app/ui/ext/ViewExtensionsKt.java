package app.ui.ext;

import androidx.annotation.RequiresApi;
import androidx.annotation.DimenRes;

import Ooooooo.o0O0O0o0;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import com.tapadoo.alerter.R;

import o0OOoo0o.o0000O0O_2;
import o0OOoo0o.o0000O0_2;

import o0OoO00O.o0O0OOOo;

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
    public static final int getDimenPixelSize(@o0000O0_2 o0O0OOOo ObjectScreenView, @DimenRes int dimen) {
        // Returns the dimension as whole pixels. An unknown resource id throws
        // Resources.NotFoundException.
        return ObjectScreenView.getResources().getDimensionPixelSize(dimen);
    }

    /**
     * 取ripple点击反馈的背景色
     *
     * @param context context
     * @return drawable
     */
    @o0000O0O_2
    public static final Drawable getRippleDrawable(@o0000O0_2 Context context) {
        TypedValue outValue = new TypedValue();
        // Resolves the theme's selectable background attribute to a resource id, following
        // references.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, outValue, true);
        return o0O0O0o0.OooO(context, outValue.resourceId);
    }

    /**
     * 取刘海屏的高度
     */
    @RequiresApi(28)
    public static final int getNotchHeight(@o0000O0_2 o0O0OOOo ObjectScreenView) {
        // Returns 0 when the view has no insets, for example before it is attached, or when the
        // screen has no cutout. Cutout access needs API 28.
        WindowInsets insets = ObjectScreenView.getRootWindowInsets();
        int notchHeight = 0;
        if (insets != null) {
            DisplayCutout displayCutout = insets.getDisplayCutout();
            if (displayCutout != null) {
                notchHeight = displayCutout.getSafeInsetTop();
            }
        }
        return notchHeight;
    }
}
