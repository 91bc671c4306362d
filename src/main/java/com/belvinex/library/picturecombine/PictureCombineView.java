/*
 * Lays out the pictures from an ItemSpec list inside this LinearLayout. The layout resource and
 * pixel sizes depend on the list size and on each ItemSpec's count and index, which the code
 * treats as the picture's width and height. setImagesAt is the entry point: it stores the loader
 * and position, removes the old children, picks one of the setupView methods by list size, and
 * then wires up the click handlers. Each setupView method inflates its layout into this view and
 * stores the inflated ImageViews in the imageView fields. It then sizes them from the screen width
 * and the spacing in interval, and asks imageEngine to load each picture's name. Clicks and long
 * clicks on those views go to the registered listeners, together with the stored position and a
 * slot index from 0 to 4.
 */
package com.belvinex.library.picturecombine;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.util.DensityUtils;
import app.util.ImageLoader;
import app.util.ItemSpec;
import app.util.ScreenUtils;

/**
 * 自适应的图集显示
 */
public class PictureCombineView extends LinearLayout {
    /**
     * 加载占位图
     */
    public final int placeholderResId = R.drawable.imagetypesetting_default_img_bg;
    /**
     * Read once when the instance is built; field initializers run after the LinearLayout
     * constructor, so getContext() is already available here. The setup methods size against this
     * value and also against fresh ScreenUtils calls.
     */
    public final int screenWidth = ScreenUtils.getScreenWidth(getContext());

    /**
     * Must be set before any setupView method runs, since each one calls load on it; setImagesAt
     * assigns it first for that reason. If it is null, the load call throws and the surrounding
     * catch prints the trace, leaving the views sized but without pictures.
     */
    public ImageLoader imageEngine;
    /**
     * Gap between pictures in pixels: 10 unless the pcv_interval attribute overrides it. The
     * layouts split it as interval / 2 on each facing side, so with an odd value integer division
     * drops one pixel per gap.
     */
    public int interval = 10;
    /**
     * Caller-supplied value handed back unchanged to both listeners next to the slot index;
     * setImages passes 0.
     */
    public int position;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;
    /**
     * Views from the most recently inflated layout; setupListeners attaches handlers only to the
     * non-null ones, and setupView_01 casts imageView1 to RoundedImageView.
     */
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView imageView4;
    public ImageView imageView5;

    public PictureCombineView(Context context) {
        this(context, null);
    }

    public PictureCombineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends up here, so the interval attribute is read once before any images are
     * set.
     */
    public PictureCombineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * The long-click handlers report their slot index (0 to 4) and return false, leaving the event
     * unconsumed; Android then also runs the click handler when the finger lifts, so a listener
     * can see a long click followed by a click.
     */
    private boolean onFifthImageLongClick(View view) {
        if (onItemLongClickListener != null) {
            onItemLongClickListener.onItemLongClick(position, 4, view);
        }
        return false;
    }

    private boolean onFourthImageLongClick(View view) {
        if (onItemLongClickListener != null) {
            onItemLongClickListener.onItemLongClick(position, 3, view);
        }
        return false;
    }

    /**
     * Click handlers do nothing until setOnItemClickListener has supplied a listener; the field is
     * read at click time, so a listener set after setImagesAt still takes effect.
     */
    private void onFourthImageClick(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, 3, view);
        }
    }

    private void onFifthImageClick(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, 4, view);
        }
    }

    private boolean onFirstImageLongClick(View view) {
        if (onItemLongClickListener != null) {
            onItemLongClickListener.onItemLongClick(position, 0, view);
        }
        return false;
    }

    private boolean onSecondImageLongClick(View imageView1) {
        if (onItemLongClickListener != null) {
            onItemLongClickListener.onItemLongClick(position, 1, imageView1);
        }
        return false;
    }

    private void onFirstImageClick(View imageView1) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, 0, imageView1);
        }
    }

    private void onThirdImageClick(View imageView1) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, 2, imageView1);
        }
    }

    private boolean onThirdImageLongClick(View imageView1) {
        if (onItemLongClickListener != null) {
            onItemLongClickListener.onItemLongClick(position, 2, imageView1);
        }
        return false;
    }

    private void onSecondImageClick(View imageView1) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, 1, imageView1);
        }
    }

    /**
     * Sizes a single picture so its aspect ratio is kept within the bounds computed below. It
     * raises very thin or very flat results to minimum sizes and stretches anything wider than 80%
     * of the screen to the full width.
     */
    private void setupView_01(List<ItemSpec> itemSpecList) {
        try {
            ItemSpec itemSpec = itemSpecList.get(0);
            // Inflating with this as root attaches the layout and returns this view, so
            // findViewById searches the new children.
            View view = View.inflate(getContext(), R.layout.image_typesetting_view_01, this);

            imageView1 = view.findViewById(R.id.img1);

            // 假设屏幕高度 screenHeight
            int screenWidth = ScreenUtils.getScreenWidth(getContext());
            int screenHeight = ScreenUtils.getScreenWidth(getContext());

            // 设置宽高
            int outViewWidth = screenWidth;
            int outViewHeight = screenHeight;

            // maxWidth and maxHeight are the minimum sizes for a narrow or a flat picture;
            // limitWidth is the width beyond which the picture is stretched to the full screen
            // width.
            int maxWidth = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.35);
            int maxHeight = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.08);

            int limitWidth = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.80);

            // 图片的宽高
            int originWidth = itemSpec.count;
            int originHeight = itemSpec.index;
            int width;
            int height;

            // 先确定预览宽高
            if (screenWidth / (double) originWidth > screenHeight / (double) originHeight) {
                width = Math.min(originWidth, screenWidth);
                height = (int) (width / (double) itemSpec.count * itemSpec.index);
                if (height > screenHeight) {
                    width = (int) (screenHeight / (double) height * width);
                    height = screenHeight;
                }
            } else {
                // Mirror case: the height is fitted first, the width follows the aspect ratio, and
                // both shrink if the width overflows.
                height = Math.min(originHeight, screenHeight);
                width = (int) (height / (double) itemSpec.index * itemSpec.count);
                if (width > screenWidth) {
                    height = (int) (screenWidth / (double) width * height);
                    width = screenWidth;
                }
            }

            // 处理长短图
            if (maxWidth <= width && maxHeight <= height) {
                outViewWidth = width;
                outViewHeight = height;
            } else if (width > height) {
                outViewWidth = (int) (maxHeight / (double) height * width);
                if (outViewWidth > screenWidth) {
                    outViewWidth = screenWidth;
                }
                outViewHeight = maxHeight;
            } else {
                // A narrow picture gets maxWidth and a height scaled to match. If that height
                // would exceed screenHeight, outViewHeight keeps the value assigned at the start
                // of the method.
                outViewWidth = maxWidth;
                int scaledHeight = (int) (maxWidth / (double) width * height);
                if (scaledHeight <= screenHeight) {
                    outViewHeight = scaledHeight;
                }
            }

            // 处理大图
            if (outViewWidth > limitWidth) {
                outViewHeight = (int) (screenWidth / (double) outViewWidth * outViewHeight);
                outViewWidth = screenWidth;
            }

            // 生成参数
            LinearLayout.LayoutParams layoutParams = (LayoutParams) imageView1.getLayoutParams();
            layoutParams.width = outViewWidth;
            layoutParams.height = outViewHeight;
            RoundedImageView shapeableImageView = (RoundedImageView) imageView1;
            // Only pictures narrower than the screen get the 16dp start margin and 8dp rounded
            // corners; a full-width picture is drawn edge to edge with square corners.
            if (outViewWidth < screenWidth) {
                layoutParams.setMarginStart(DensityUtils.dp2px(16.0F));
                shapeableImageView.setCornerRadius(DensityUtils.dp2px(8.0F));
            } else {
                layoutParams.setMarginStart(0);
                shapeableImageView.setCornerRadius(0.0F);
            }

            imageView1.setLayoutParams(layoutParams);
            imageEngine.load(getContext(), imageView1, itemSpec.name, placeholderResId, placeholderResId);
        } catch (Exception e) {
            // Any exception is printed and the method returns with whatever was already inflated
            // and sized. Examples are an empty list, an img1 that is not a RoundedImageView or not
            // inside a LinearLayout, or a null imageEngine.
            e.printStackTrace();
        }
    }

    /**
     * For two pictures, chooses between a vertical stack, a tall side-by-side pair and a square
     * pair by comparing each picture's count with its index.
     */
    private void setupView_02(List<ItemSpec> itemSpecList) {
        try {
            ItemSpec itemSpec0 = itemSpecList.get(0);
            ItemSpec itemSpec1 = itemSpecList.get(1);

            View view;
            int viewStyle = 0;
            // Style 2 applies when both pictures are more than 1.32 times wider than tall; for
            // example, 800x400 and 900x600 give 528 < 800 and 792 < 900. Style 1 applies when both
            // are more than 1.32 times taller than wide, or when one is at least 1.03 and the
            // other at least 1.72 times taller. Anything else stays 0.
            if (itemSpec0.index * 1.320 < itemSpec0.count && itemSpec1.index * 1.320 < itemSpec1.count) {
                viewStyle = 2;
            } else if (itemSpec0.index > itemSpec0.count * 1.320 && itemSpec1.index > itemSpec1.count * 1.320) {
                // 01 左右显示
                viewStyle = 1;
            } else if (itemSpec0.index >= itemSpec0.count * 1.030 && itemSpec1.index >= itemSpec1.count * 1.720) {
                viewStyle = 1;
            } else if (itemSpec0.index >= itemSpec0.count * 1.720 && itemSpec1.index >= itemSpec1.count * 1.030) {
                viewStyle = 1;
            }

            // Only style 2 uses the 02_02 layout; styles 0 and 1 share 02_01 and differ only in
            // the sizes set below.
            if (viewStyle == 2) {
                view = View.inflate(getContext(), R.layout.image_typesetting_view_02_02, this);
            } else {
                view = View.inflate(getContext(), R.layout.image_typesetting_view_02_01, this);
            }
            imageView1 = view.findViewById(R.id.img1);
            imageView2 = view.findViewById(R.id.img2);

            // With a 1080-pixel screen and interval 10, imgWidth is 1070, so each half is 535 wide
            // and the two inner margins of 5 fill the gap.
            int width = ScreenUtils.getScreenWidth(getContext());
            int imgWidth = width - interval;

            // Derived from the screen height and used only for style 2, where each picture is
            // layoutWidth / 2 high.
            int layoutWidth = ScreenUtils.getScreenHeight(getContext()) / 2 - interval;

            // 生成参数
            LinearLayout.LayoutParams layoutParams0 = (LayoutParams) imageView1.getLayoutParams();
            LinearLayout.LayoutParams layoutParams1 = (LayoutParams) imageView2.getLayoutParams();
            // Style 1 gives each picture half the width and the full screen width as its height;
            // style 0 makes both 535x535 squares in the example above.
            if (viewStyle == 1) {
                layoutParams0.width = imgWidth / 2;
                layoutParams0.height = screenWidth;
                layoutParams0.rightMargin = interval / 2;

                layoutParams1.width = imgWidth / 2;
                layoutParams1.height = screenWidth;
                layoutParams1.leftMargin = interval / 2;
            } else if (viewStyle == 2) {
                layoutParams0.width = width;
                layoutParams0.height = layoutWidth / 2;
                layoutParams0.bottomMargin = interval / 2;

                layoutParams1.width = width;
                layoutParams1.height = layoutWidth / 2;
                layoutParams1.topMargin = interval / 2;
            } else {
                layoutParams0.width = imgWidth / 2;
                layoutParams0.height = imgWidth / 2;
                layoutParams0.rightMargin = interval / 2;

                layoutParams1.width = imgWidth / 2;
                layoutParams1.height = imgWidth / 2;
                layoutParams1.leftMargin = interval / 2;
            }

            imageView1.setLayoutParams(layoutParams0);
            imageView2.setLayoutParams(layoutParams1);

            imageEngine.load(getContext(), imageView1, itemSpec0.name, placeholderResId, placeholderResId);
            imageEngine.load(getContext(), imageView2, itemSpec1.name, placeholderResId, placeholderResId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For three pictures, the first picture's shape alone picks the layout; the other two fill the
     * remaining two slots.
     */
    private void setupView_03(List<ItemSpec> itemSpecList) {
        try {
            ItemSpec itemSpec0 = itemSpecList.get(0);
            ItemSpec itemSpec1 = itemSpecList.get(1);
            ItemSpec itemSpec2 = itemSpecList.get(2);

            // A first picture at least as wide as tall (count >= index) goes on top; a taller one
            // takes the left column.
            boolean isHorizontalStyle = itemSpec0.count >= itemSpec0.index;

            View view;
            if (isHorizontalStyle) {
                view = View.inflate(getContext(), R.layout.image_typesetting_view_03_02, this);
            } else {
                view = View.inflate(getContext(), R.layout.image_typesetting_view_03_01, this);
            }

            imageView1 = view.findViewById(R.id.img1);
            imageView2 = view.findViewById(R.id.img2);
            imageView3 = view.findViewById(R.id.img3);

            int width = ScreenUtils.getScreenWidth(getContext());

            int imgWidth = ScreenUtils.getScreenWidth(getContext()) - interval;
            // 生成参数
            LinearLayout.LayoutParams layoutParams0 = (LayoutParams) imageView1.getLayoutParams();
            LinearLayout.LayoutParams layoutParams1 = (LayoutParams) imageView2.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 = (LayoutParams) imageView3.getLayoutParams();
            // Horizontal example with a 1080 screen and interval 10: imgWidth is 1070, the top
            // picture is 1080 wide and 1080 - 10 - 535 = 535 high, and the two pictures below are
            // 535 squares.
            if (isHorizontalStyle) {
                layoutParams0.width = width;
                layoutParams0.height = screenWidth - interval - imgWidth / 2;
                layoutParams0.bottomMargin = interval / 2;

                layoutParams1.width = imgWidth / 2;
                layoutParams1.height = imgWidth / 2;
                layoutParams1.rightMargin = interval / 2;
                layoutParams1.topMargin = interval / 2;

                layoutParams2.width = imgWidth / 2;
                layoutParams2.height = imgWidth / 2;
            } else {
                // Vertical example: the left picture is 1070 - 356 = 714 wide and 1080 high. The
                // right column's two pictures are 1070 - 714 = 356 wide and (1080 - 10) / 2 = 535
                // high, so the column matches the left picture's height.
                layoutParams0.width = imgWidth - imgWidth / 3;
                layoutParams0.height = screenWidth;
                layoutParams0.rightMargin = interval / 2;

                layoutParams1.width = imgWidth - layoutParams0.width;
                layoutParams1.height = (screenWidth - interval) / 2;
                layoutParams1.leftMargin = interval / 2;
                layoutParams1.bottomMargin = interval / 2;

                layoutParams2.width = imgWidth - layoutParams0.width;
                layoutParams2.height = (layoutParams0.height - interval) / 2;
            }
            // These margins apply to the third picture in both layouts, since in either case it
            // sits to the right of one neighbour and below another.
            layoutParams2.leftMargin = interval / 2;
            layoutParams2.topMargin = interval / 2;

            imageView1.setLayoutParams(layoutParams0);
            imageView2.setLayoutParams(layoutParams1);
            imageView3.setLayoutParams(layoutParams2);

            imageEngine.load(getContext(), imageView1, itemSpec0.name, placeholderResId, placeholderResId);
            imageEngine.load(getContext(), imageView2, itemSpec1.name, placeholderResId, placeholderResId);
            imageEngine.load(getContext(), imageView3, itemSpec2.name, placeholderResId, placeholderResId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For four pictures, the first picture's shape picks one of three layouts, with the ratio 1.18
     * separating clearly tall or wide pictures from near-square ones.
     */
    private void setupView_04(List<ItemSpec> itemSpecList) {
        try {
            ItemSpec itemSpec0 = itemSpecList.get(0);
            ItemSpec itemSpec1 = itemSpecList.get(1);
            ItemSpec itemSpec2 = itemSpecList.get(2);
            ItemSpec itemSpec3 = itemSpecList.get(3);

            View view;
            int viewStyle = 0;

            // Outcomes: index > count with count * 1.18 <= index gives 0, count > index with index
            // * 1.18 <= count gives 1, and everything else, including equal sides, gives 2. For
            // example, 1000x1100 is taller than wide, but 1180 > 1100, so it falls to 2.
            if (itemSpec0.index > itemSpec0.count) {
                // 竖图
                if (itemSpec0.count * 1.18 <= itemSpec0.index) {
                    // 大竖图
                    viewStyle = 0;
                } else {
                    // 小竖图
                    viewStyle = 2;
                }
            } else {
                // 横图
                if (itemSpec0.count > itemSpec0.index) {
                    // 大横图
                    if (itemSpec0.index * 1.18 <= itemSpec0.count) {
                        viewStyle = 1;
                    } else {
                        // 小横图
                        viewStyle = 2;
                    }
                } else {
                    // 小横图
                    viewStyle = 2;
                }
            }

            if (viewStyle == 1) {
                view = View.inflate(getContext(), R.layout.image_typesetting_view_04_02, this);
            } else if (viewStyle == 2) {
                view = View.inflate(getContext(), R.layout.image_typesetting_view_04_03, this);
            } else {
                view = View.inflate(getContext(), R.layout.image_typesetting_view_04_01, this);
            }

            imageView1 = view.findViewById(R.id.img1);
            imageView2 = view.findViewById(R.id.img2);
            imageView3 = view.findViewById(R.id.img3);
            imageView4 = view.findViewById(R.id.img4);

            int width = ScreenUtils.getScreenWidth(getContext());
            int layoutWidth;
            int itemWidth;

            // 生成参数
            LinearLayout.LayoutParams layoutParams0 = (LayoutParams) imageView1.getLayoutParams();
            LinearLayout.LayoutParams layoutParams1 = (LayoutParams) imageView2.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 = (LayoutParams) imageView3.getLayoutParams();
            LinearLayout.LayoutParams layoutParams3 = (LayoutParams) imageView4.getLayoutParams();
            // Style 1 example with a 1080 screen and interval 10: itemWidth is (1080 - 20) / 3 =
            // 353. The top picture is 1080 wide and 1080 - 353 - 10 = 717 high, and three 353
            // squares fill the row below.
            if (viewStyle == 1) {
                layoutWidth = interval;
                itemWidth = (width - interval * 2) / 3;
                layoutParams0.width = width;
                layoutParams0.height = screenWidth - itemWidth - layoutWidth;
                layoutParams0.bottomMargin = interval / 2;

                layoutParams1.width = itemWidth;
                layoutParams1.height = itemWidth;
                layoutParams1.topMargin = interval / 2;
                layoutParams1.rightMargin = interval / 2;

                layoutParams2.width = itemWidth;
                layoutParams2.height = itemWidth;
                layoutParams2.topMargin = interval / 2;
                layoutParams2.leftMargin = interval / 2;
                layoutParams2.rightMargin = interval / 2;

                layoutParams3.width = itemWidth;
                layoutParams3.height = itemWidth;
                layoutParams3.topMargin = interval / 2;
                layoutParams3.leftMargin = interval / 2;
            } else if (viewStyle == 2) {
                // Style 2 is a 2x2 grid of (1080 - 10) / 2 = 535 squares in the same example.
                layoutWidth = interval;
                itemWidth = (width - layoutWidth) / 2;

                layoutParams0.width = itemWidth;
                layoutParams0.height = itemWidth;
                layoutParams0.rightMargin = interval / 2;
                layoutParams0.bottomMargin = interval / 2;

                layoutParams1.width = itemWidth;
                layoutParams1.height = itemWidth;
                layoutParams1.leftMargin = interval / 2;
                layoutParams1.bottomMargin = interval / 2;

                layoutParams2.width = itemWidth;
                layoutParams2.height = itemWidth;
                layoutParams2.topMargin = interval / 2;
                layoutParams2.rightMargin = interval / 2;

                layoutParams3.width = itemWidth;
                layoutParams3.height = itemWidth;
                layoutParams3.topMargin = interval / 2;
                layoutParams3.leftMargin = interval / 2;
            } else {
                // Style 0 turns style 1 on its side: the first picture is 717 wide and 1080 high,
                // and the three 353 squares stack in a column to its right, with the middle one
                // margined above and below.
                layoutWidth = interval;
                itemWidth = (screenWidth - interval * 2) / 3;
                layoutParams0.width = width - itemWidth - layoutWidth;
                layoutParams0.height = screenWidth;
                layoutParams0.rightMargin = interval / 2;

                layoutParams1.width = itemWidth;
                layoutParams1.height = itemWidth;
                layoutParams1.leftMargin = interval / 2;
                layoutParams1.bottomMargin = interval / 2;

                layoutParams2.width = itemWidth;
                layoutParams2.height = itemWidth;
                layoutParams2.leftMargin = interval / 2;
                layoutParams2.topMargin = interval / 2;
                layoutParams2.bottomMargin = interval / 2;

                layoutParams3.width = itemWidth;
                layoutParams3.height = itemWidth;
                layoutParams3.leftMargin = interval / 2;
                layoutParams3.topMargin = interval / 2;
            }

            imageView1.setLayoutParams(layoutParams0);
            imageView2.setLayoutParams(layoutParams1);
            imageView3.setLayoutParams(layoutParams2);
            imageView4.setLayoutParams(layoutParams3);
            imageEngine.load(getContext(), imageView1, itemSpec0.name, placeholderResId, placeholderResId);
            imageEngine.load(getContext(), imageView2, itemSpec1.name, placeholderResId, placeholderResId);
            imageEngine.load(getContext(), imageView3, itemSpec2.name, placeholderResId, placeholderResId);
            imageEngine.load(getContext(), imageView4, itemSpec3.name, placeholderResId, placeholderResId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For five or more pictures, only the first five are shown, and the shapes of the third to
     * fifth pictures choose between two layouts.
     */
    private void setupView_05(List<ItemSpec> measuredImageList) {
        try {
            ItemSpec itemSpec0 = measuredImageList.get(0);
            ItemSpec itemSpec1 = measuredImageList.get(1);
            ItemSpec itemSpec2 = measuredImageList.get(2);
            ItemSpec itemSpec3 = measuredImageList.get(3);
            ItemSpec itemSpec4 = measuredImageList.get(4);
            View view;
            int viewStyle = 0;

            int count1 = 0;
            int count2 = 0;
            int count3 = 0;

            // The three thresholds nest: a picture that passes 1.398 also passes 1.308 and 1.086,
            // so count2 <= count3 <= count1 always holds.
            for (int i = 2; i <= 4; i++) {
                ItemSpec itemSpec = measuredImageList.get(i);
                int itemSpecIndex = itemSpec.index;
                int itemSpecCount = itemSpec.count;

                if (itemSpecIndex * 1.086 <= itemSpecCount) {
                    // 横图
                    count1 += 1;
                }

                if (itemSpecIndex * 1.398 <= itemSpecCount) {
                    // 横图
                    count2 += 1;
                }

                if (itemSpecIndex * 1.308 <= itemSpecCount) {
                    // 横图
                    count3 += 1;
                }
            }

            // Style 1 needs at least two of the three pictures to be 1.308 times wider than tall,
            // or two at 1.086 with at least one at 1.398. Example ratios 1.1, 1.4 and 1.0 give
            // count1 = 2, count2 = 1 and count3 = 1, so the result is style 1.
            if ((count1 >= 2 && count2 >= 1) || count3 >= 2) {
                viewStyle = 1;
            } else {
                viewStyle = 0;
            }

            if (viewStyle == 1) {
                view = View.inflate(getContext(), R.layout.image_typesetting_view_05_02, this);
            } else {
                view = View.inflate(getContext(), R.layout.image_typesetting_view_05_01, this);
            }

            imageView1 = view.findViewById(R.id.img1);
            imageView2 = view.findViewById(R.id.img2);
            imageView3 = view.findViewById(R.id.img3);
            imageView4 = view.findViewById(R.id.img4);
            imageView5 = view.findViewById(R.id.img5);
            // The fifth slot's size is set on the img5_lay FrameLayout rather than on imageView5.
            FrameLayout imageView6 = view.findViewById(R.id.img5_lay);
            TextView moreNum = view.findViewById(R.id.more_num);

            // The label counts the pictures that are not shown; with 8 pictures it is formatted
            // with 3.
            if (measuredImageList.size() > 5) {
                moreNum.setVisibility(VISIBLE);
                moreNum.setText(String.format(getResources().getString(R.string.more_num_format), measuredImageList.size() - 5));
            } else {
                moreNum.setVisibility(GONE);
            }

            // 生成参数
            LinearLayout.LayoutParams layoutParams0 = (LayoutParams) imageView1.getLayoutParams();
            LinearLayout.LayoutParams layoutParams1 = (LayoutParams) imageView2.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 = (LayoutParams) imageView3.getLayoutParams();
            LinearLayout.LayoutParams layoutParams3 = (LayoutParams) imageView4.getLayoutParams();
            LinearLayout.LayoutParams layoutParams4 = (LayoutParams) imageView6.getLayoutParams();

            int space = interval;

            int width = ScreenUtils.getScreenWidth(getContext());
            // Style 1 example with a 1080 screen and interval 10: two 535 squares on the left and
            // a right column of three pictures, each 1080 - 535 - 10 = 535 wide and (1080 - 20) /
            // 3 = 353 high.
            if (viewStyle == 1) {
                int imgWidth = (screenWidth - space) / 2;
                int imgWidth2 = width - imgWidth - space;
                int imgHeight = (screenWidth - space * 2) / 3;

                layoutParams0.width = imgWidth;
                layoutParams0.height = imgWidth;
                layoutParams0.rightMargin = space / 2;
                layoutParams0.bottomMargin = space / 2;

                layoutParams1.width = imgWidth;
                layoutParams1.height = imgWidth;
                layoutParams1.rightMargin = space / 2;
                layoutParams1.topMargin = space / 2;

                layoutParams2.width = imgWidth2;
                layoutParams2.height = imgHeight;
                layoutParams2.leftMargin = space / 2;
                layoutParams2.bottomMargin = space / 2;

                layoutParams3.width = imgWidth2;
                layoutParams3.height = imgHeight;
                layoutParams3.leftMargin = space / 2;
                layoutParams3.bottomMargin = space / 2;
                layoutParams3.topMargin = space / 2;

                layoutParams4.width = imgWidth2;
                layoutParams4.height = imgHeight;
                layoutParams4.leftMargin = space / 2;
                layoutParams4.topMargin = space / 2;
            } else {
                // Style 0 in the same example: two 535 squares on top and three 353 squares below;
                // imgHeight serves as both the width and height of the top pair.
                int imgWidth = (width - space * 2) / 3;
                int imgHeight = (width - space) / 2;

                layoutParams0.width = imgHeight;
                layoutParams0.height = imgHeight;
                layoutParams0.rightMargin = space / 2;
                layoutParams0.bottomMargin = space / 2;

                layoutParams1.width = imgHeight;
                layoutParams1.height = imgHeight;
                layoutParams1.leftMargin = space / 2;
                layoutParams1.bottomMargin = space / 2;

                layoutParams2.width = imgWidth;
                layoutParams2.height = imgWidth;
                layoutParams2.topMargin = space / 2;
                layoutParams2.rightMargin = space / 2;

                layoutParams3.width = imgWidth;
                layoutParams3.height = imgWidth;
                layoutParams3.topMargin = space / 2;
                layoutParams3.leftMargin = space / 2;
                layoutParams3.rightMargin = space / 2;

                layoutParams4.width = imgWidth;
                layoutParams4.height = imgWidth;
                layoutParams4.topMargin = space / 2;
                layoutParams4.leftMargin = space / 2;
            }

            imageView1.setLayoutParams(layoutParams0);
            imageView2.setLayoutParams(layoutParams1);
            imageView3.setLayoutParams(layoutParams2);
            imageView4.setLayoutParams(layoutParams3);
            imageView6.setLayoutParams(layoutParams4);

            imageEngine.load(getContext(), imageView1, itemSpec0.name, placeholderResId, placeholderResId);
            imageEngine.load(getContext(), imageView2, itemSpec1.name, placeholderResId, placeholderResId);
            imageEngine.load(getContext(), imageView3, itemSpec2.name, placeholderResId, placeholderResId);
            imageEngine.load(getContext(), imageView4, itemSpec3.name, placeholderResId, placeholderResId);
            imageEngine.load(getContext(), imageView5, itemSpec4.name, placeholderResId, placeholderResId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化 自定义属性
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // Reads pcv_interval as a pixel dimension truncated to int, with the current interval of
        // 10 as the default when the attribute is absent. The TypedArray is recycled in finally,
        // so it is released even if reading fails.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PictureCombineView);
        try {
            interval = (int) typedArray.getDimension(R.styleable.PictureCombineView_pcv_interval, interval);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * 设置图片点击和长按的点击事件
     */
    public final void setupListeners() {
        // Each present slot gets method references that forward its fixed index, from 0 for
        // imageView1 to 4 for imageView5.
        if (imageView1 != null) {
            imageView1.setOnClickListener(this::onFirstImageClick);
            imageView1.setOnLongClickListener(this::onFirstImageLongClick);
        }
        if (imageView2 != null) {
            imageView2.setOnClickListener(this::onSecondImageClick);
            imageView2.setOnLongClickListener(this::onSecondImageLongClick);
        }
        if (imageView3 != null) {
            imageView3.setOnClickListener(this::onThirdImageClick);
            imageView3.setOnLongClickListener(this::onThirdImageLongClick);
        }
        if (imageView4 != null) {
            imageView4.setOnClickListener(this::onFourthImageClick);
            imageView4.setOnLongClickListener(this::onFourthImageLongClick);
        }
        if (imageView5 != null) {
            imageView5.setOnClickListener(this::onFifthImageClick);
            imageView5.setOnLongClickListener(this::onFifthImageLongClick);
        }
    }

    /**
     * 设置图片列表
     *
     * @param imageList 图片列表
     */
    public void setImages(List<ItemSpec> imageList, ImageLoader imageEngine) {
        // Same as setImagesAt with position 0.
        setImagesAt(imageList, 0, imageEngine);
    }

    /**
     * 设置图片列表
     *
     * @param imageList 图片列表
     */
    public void setImagesAt(List<ItemSpec> imageList, int position, ImageLoader imageEngine) {
        // Order matters here: imageEngine is stored before the setup methods call load, and the
        // old children are removed first because inflating into this view appends to them.
        this.imageEngine = imageEngine;
        this.position = position;
        removeAllViews();

        // A null or empty list leaves the view without children; every size from 5 upward goes to
        // setupView_05.
        if (imageList != null && imageList.size() > 0) {
            if (imageList.size() == 1) {
                setupView_01(imageList);
            } else if (imageList.size() == 2) {
                setupView_02(imageList);
            } else if (imageList.size() == 3) {
                setupView_03(imageList);
            } else if (imageList.size() == 4) {
                setupView_04(imageList);
            } else {
                setupView_05(imageList);
            }
        }

        // Runs even when nothing was inflated, touching only the imageView fields that are
        // non-null.
        setupListeners();
    }

    public void setImageEngine(ImageLoader imageEngine) {
        // Only stores the loader for later setImagesAt calls; nothing is reloaded here.
        this.imageEngine = imageEngine;
    }

    /**
     * 设置图片点击事件监听器
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * 设置长按事件监听器
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /**
     * 自定义的点击事件监听接口
     */
    public interface OnItemClickListener {
        /**
         * index is the slot of the tapped picture, 0 to 4 in display order, matching its place in
         * the list given to setImagesAt; position is the value passed to setImagesAt.
         */
        void onItemClick(int position, int index, View view);
    }

    /**
     * 自定义的长按事件监听接口
     */
    public interface OnItemLongClickListener {
        /**
         * Receives the same arguments as a click; because the view's handler returns false, a
         * click may follow the long click.
         */
        void onItemLongClick(int position, int index, View view);
    }
}
