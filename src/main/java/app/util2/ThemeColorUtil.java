/*
 * Resolves a color attribute from the context's theme, with a color resource as fallback.
 */
package app.util2;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;

public class ThemeColorUtil {

    public static int getThemeColor(@NonNull Context ctx, @AttrRes int attrResId) {
        return getThemeColorWithDefault(ctx, attrResId, android.R.color.black);
    }

    public static int getThemeColorWithDefault(@NonNull Context ctx, @AttrRes int attrId, @ColorRes int defResId) {
        TypedArray array = ctx.obtainStyledAttributes(new int[]{attrId});
        // The fallback applies when the theme does not define attrId; getThemeColor uses black.
        int color = array.getColor(0, ContextCompat.getColor(ctx, defResId));
        // Returns the TypedArray to the shared pool; it must not be read afterwards.
        array.recycle();
        return color;
    }
}
