package com.belvinex.library.picturecombine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.ImageLoader;
import app.util.ItemSpec;

@RunWith(RobolectricTestRunner.class)
public class PictureCombineViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Map<ImageView, String> loaded = new LinkedHashMap<>();
    private final ImageLoader loader = new ImageLoader() {
        @Override
        public void load(Context context, ImageView imageView, String uri, int width, int height) {
            loaded.put(imageView, uri);
        }

        @Override
        public void loadWithPlaceholders(Context context, ImageView imageView, String uri, Drawable loading, Drawable error) {
        }
    };

    private static List<ItemSpec> pictures(int n, int width, int height) {
        List<ItemSpec> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            ItemSpec spec = new ItemSpec();
            spec.name = "pic" + i;
            spec.count = width;
            spec.index = height;
            list.add(spec);
        }
        return list;
    }

    private ImageView image(View root, int i) {
        int[] ids = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5};
        return root.findViewById(ids[i]);
    }

    @Test
    public void oneToNinePicturesShowUpToFiveTilesAndCountTheRest() {
        PictureCombineView view = new PictureCombineView(context);
        for (int n = 1; n <= 9; n++) {
            loaded.clear();
            view.setImages(pictures(n, 400, 300), loader);
            int shown = Math.min(n, 5);
            for (int i = 0; i < 5; i++) {
                if (i < shown) {
                    assertEquals("pic" + i, loaded.get(image(view, i)));
                } else {
                    assertNull(image(view, i));
                }
            }
            assertEquals(shown, loaded.size());
            TextView more = view.findViewById(R.id.more_num);
            if (n > 5) {
                assertEquals(View.VISIBLE, more.getVisibility());
                assertEquals("+" + (n - 5), more.getText().toString());
            } else if (more != null) {
                assertEquals(View.GONE, more.getVisibility());
            }
        }
    }

    @Test
    public void theShapeOfThePicturesPicksTheArrangement() {
        PictureCombineView view = new PictureCombineView(context);
        view.setImages(pictures(2, 400, 200), loader);
        // two wide pictures are stacked, each as wide as the screen
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) image(view, 0).getParent()).getOrientation());
        assertEquals(context.getResources().getDisplayMetrics().widthPixels, image(view, 0).getLayoutParams().width);

        view.setImages(pictures(2, 200, 400), loader);
        // two tall pictures sit side by side
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) image(view, 0).getParent()).getOrientation());

        view.setImages(pictures(4, 300, 300), loader);
        // four square pictures make a 2x2 grid of equal cells
        ViewGroup.LayoutParams first = image(view, 0).getLayoutParams();
        ViewGroup.LayoutParams last = image(view, 3).getLayoutParams();
        assertEquals(first.width, first.height);
        assertEquals(first.width, last.width);
        assertTrue(image(view, 0).getParent() != image(view, 2).getParent());
    }

    @Test
    public void aTapReportsThePostPositionAndThePictureIndex() {
        PictureCombineView view = new PictureCombineView(context);
        List<String> taps = new ArrayList<>();
        view.setOnItemClickListener((position, index, v) -> taps.add(position + ":" + index));
        view.setImagesAt(pictures(3, 300, 400), 6, loader);
        assertNotNull(image(view, 2));
        image(view, 2).performClick();
        image(view, 0).performClick();
        assertEquals(List.of("6:2", "6:0"), taps);
    }
}
