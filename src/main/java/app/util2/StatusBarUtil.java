/*
 * Colors the status and navigation bars of a window and chooses light or dark bar icons.
 * applyBarColors takes the bar colors from theme attributes, switching edge-to-edge drawing on
 * when isDarkMode is true, then feeds each applied color, plus a fallback color for the
 * transparent case, into needsDarkIcons before setting icon appearance through the insets
 * controller. setDarkMode is the entry that leaves both fallbacks to the theme background.
 */
package app.util2;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;

import androidx.core.view.WindowCompat;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class StatusBarUtil {

    /**
     * Half of the 255 alpha range.
     */
    public static final int HALF_ALPHA = 128;

    public static void applyBarColors(@NonNull Window window, boolean isDarkMode, @Nullable @ColorInt Integer iStatusBarColor, @Nullable @ColorInt Integer iNavigationBarColor) {
        // Null or fully transparent counts as not given.
        boolean isStatusColorNonDefined = iStatusBarColor == null || iStatusBarColor == Color.TRANSPARENT;
        boolean isNavBarColorNonDefined = iNavigationBarColor == null || iNavigationBarColor == Color.TRANSPARENT;

        Integer statusBarColor = iStatusBarColor;
        Integer navigationBarColor = iNavigationBarColor;

        // 未指定颜色时使用主题背景色
        if (isStatusColorNonDefined || isNavBarColorNonDefined) {
            int fetchedBackgroundColor = MaterialColors.getColor(window.getContext(), android.R.attr.colorBackground, Color.BLACK);
            if (isStatusColorNonDefined) {
                statusBarColor = fetchedBackgroundColor;
            }
            if (isNavBarColorNonDefined) {
                navigationBarColor = fetchedBackgroundColor;
            }
        }

        // When isDarkMode is true the content draws under the bars; otherwise it is laid out
        // inside them.
        WindowCompat.setDecorFitsSystemWindows(window, !isDarkMode);

        int computedStatusBarColor = getStatusBarColor(window.getContext(), isDarkMode);
        int computedNavigationBarColor = getNavBarColor(window.getContext(), isDarkMode);

        window.setStatusBarColor(computedStatusBarColor);
        window.setNavigationBarColor(computedNavigationBarColor);

        // The passed or background colors only matter here, as the icon hint when the applied
        // color is transparent. E.g. setDarkMode(window, true) with a white theme background: the
        // status bar gets 0, needsDarkIcons(0, true) is true, so its icons turn dark.
        boolean statusBarLightMode = needsDarkIcons(computedStatusBarColor, MaterialColors.isColorLight(statusBarColor));
        boolean navBarLightMode = needsDarkIcons(computedNavigationBarColor, MaterialColors.isColorLight(navigationBarColor));

        setStatusBarLightMode(window, statusBarLightMode);
        setNavBarLightMode(window, navBarLightMode);
    }

    /** 颜色为浅色，或颜色透明且其下背景为浅色时，使用深色图标 */
    public static boolean needsDarkIcons(int color, boolean isShowLightMode) {
        // 0 is Color.TRANSPARENT, whose RGB is black so isColorLight alone says false; the hint
        // about the color underneath decides instead.
        return MaterialColors.isColorLight(color) || (color == 0 && isShowLightMode);
    }

    public static void setStatusBarLightMode(@NonNull Window window, boolean isStatusBarLightMode) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(isStatusBarLightMode);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int getStatusBarColor(Context ctx, boolean shouldUseDefFill) {
        if (shouldUseDefFill) {
            return Color.TRANSPARENT;
        }
        return MaterialColors.getColor(ctx, android.R.attr.statusBarColor, Color.BLACK);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int getNavBarColor(Context ctx, boolean shouldUseDefFill) {
        // Dark navigation icons need API 27, so older versions get a half-transparent theme color
        // instead of full transparency to keep light icons readable.
        if (shouldUseDefFill && Build.VERSION.SDK_INT < 27) {
            return ColorUtils.setAlphaComponent(
                    MaterialColors.getColor(ctx, android.R.attr.navigationBarColor, Color.BLACK),
                    HALF_ALPHA
            );
        } else if (shouldUseDefFill) {
            return Color.TRANSPARENT;
        }
        return MaterialColors.getColor(ctx, android.R.attr.navigationBarColor, Color.BLACK);
    }

    public static void setNavBarLightMode(@NonNull Window window, boolean navBarLightMode) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(navBarLightMode);
    }

    /**
     * 按主题背景色设置状态栏与导航栏
     */
    public static void setDarkMode(@NonNull Window window, boolean isDarkMode) {
        applyBarColors(window, isDarkMode, null, null);
    }
}
