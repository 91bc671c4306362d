/*
 * Builds a two-entry color state list and applies it as the image tint of an ImageView; any
 * exception is printed and swallowed.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.widget.ImageView;

public class ImageTintUtils {
    /**
     * 设置颜色风格
     *
     * @param imageView         图片控件
     * @param colorNormal  通常颜色
     * @param colorSelected  选中颜色
     */
    public static void applyTintList(ImageView imageView, int colorNormal, int colorSelected) {
        try {
            int[][] states = new int[2][];
            int[] colors= new int[2];

            // State sets are matched in array order. Pressed is listed first so that it wins over
            // enabled, which also holds while the view is pressed.
            states[0] = new int[] { android.R.attr.state_pressed };
            colors[0] = colorSelected;

            states[1] = new int[] { android.R.attr.state_enabled };
            colors[1] =colorNormal;
            ColorStateList stateList;
            stateList = new ColorStateList(states, colors);
            imageView.setImageTintList(stateList);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
