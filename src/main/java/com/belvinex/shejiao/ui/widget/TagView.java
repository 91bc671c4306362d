/*
 * A horizontal LinearLayout that shows an optional icon followed by one line of text on a rounded
 * background whose colour follows the pressed state. The constructor sets defaults, readAttributes
 * overrides them from XML, and init then builds the child views and the background from those
 * fields. Later setters store the new value and, when the matching child already exists, push it
 * straight to that child; background-related setters rebuild the whole drawable through
 * updateBackground.
 */
package com.belvinex.shejiao.ui.widget;

import androidx.annotation.Nullable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvinex.shejiao.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 *  标签
 */
public class TagView extends LinearLayout {

    /**
     * The values assigned in the four-argument constructor are only defaults; readAttributes may
     * replace each one before init reads them.
     */
    public int enabledColor, pressedColor, iconWidth, iconHeight, textColor, drawablePadding, iconColor;
    public float radius, textSize;
    public Drawable iconDrawable;
    public ImageView iconView;
    public TextView textView;
    public String text;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All shorter constructors end here; readAttributes must run before init because
     * createIconView and createTextView read the fields it fills.
     */
    public TagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.enabledColor = -65536;
        this.pressedColor = -1;
        this.iconWidth = 15;
        this.iconHeight = 15;
        this.radius = 5.0F;
        this.textSize = 12.0F;
        this.textColor = -16777216;
        this.drawablePadding = 0;
        this.iconDrawable = null;
        this.iconColor = 0;
        this.readAttributes(context, attrs);
        this.init(context);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // The integers passed to the getters are positions in the TagView styleable array, and
        // each getter falls back to the current field value when the attribute is absent;
        // getString returns null instead, which createTextView handles.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagView);

        try {
            this.enabledColor = typedArray.getColor(0, this.enabledColor);
            // the pressed colour falls back to the enabled colour
            this.pressedColor = typedArray.getColor(1, this.enabledColor);
            this.iconColor = typedArray.getColor(3, this.iconColor);
            this.text = typedArray.getString(8);
            this.iconWidth = (int)typedArray.getDimension(6, (float)this.iconWidth);
            this.iconHeight = (int)typedArray.getDimension(4, (float)this.iconHeight);
            this.radius = typedArray.getDimension(7, this.radius);
            this.textSize = typedArray.getDimension(10, this.textSize);
            this.textColor = typedArray.getColor(9, this.textColor);
            this.drawablePadding = (int)typedArray.getDimension(2, (float)this.drawablePadding);

            // A drawable that fails to load only leaves the tag without an icon instead of
            // reaching the outer handler.
            try {
                this.iconDrawable = typedArray.getDrawable(5);
            } catch (Exception e) {
                this.iconDrawable = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycling in finally returns the array even when a read throws.
            if (typedArray != null) {
                typedArray.recycle();
            }

        }

    }

    public final void init(Context context) {
        this.setGravity(17);
        this.setOrientation(LinearLayout.HORIZONTAL);
        // The icon must be created before the text, because createTextView adds the left margin
        // only when iconView is already set.
        this.iconView = this.createIconView(context);
        this.textView = this.createTextView(context);
        // Children are added icon first, so the icon sits left of the text; a null icon is simply
        // skipped.
        ArrayList<View> arrayList = new ArrayList<>();
        if (this.iconView != null) {
            arrayList.add(this.iconView);
        }

        if (this.textView != null) {
            arrayList.add(this.textView);
        }

        Iterator<View> iterator = arrayList.iterator();

        while (iterator.hasNext()) {
            View view = iterator.next();
            this.addView(view);
        }

        // Built last so it reflects the colours and radius read from XML.
        this.updateBackground();
    }

    public void setColors(int enabledColor, int pressedColor) {
        this.enabledColor = enabledColor;
        this.pressedColor = pressedColor;
        // Before init has created the children only the fields are stored; init's own
        // updateBackground call applies them later.
        if (this.iconView != null || this.textView != null) {
            this.updateBackground();
        }

    }

    /**
     * When the tag has no icon the sizes are only stored and have no effect, because
     * createIconView ran during construction.
     */
    public void setIconSize(int width, int height) {
        this.iconWidth = width;
        this.iconHeight = height;
        if (this.iconView != null) {
            // The cast holds because createIconView gave the icon LinearLayout params.
            LayoutParams params = (LayoutParams)this.iconView.getLayoutParams();
            params.width = this.iconWidth;
            params.height = this.iconHeight;
            this.iconView.setLayoutParams(params);
        }

    }

    /**
     * Returns null when no icon drawable was supplied, which makes the tag text-only; a tint of
     * zero means no colour filter.
     */
    public final ImageView createIconView(Context context) {
        if (this.iconDrawable != null) {
            ImageView view = new ImageView(context);
            view.setImageDrawable(this.iconDrawable);
            if (this.iconColor != 0) {
                view.setColorFilter(this.iconColor);
            }

            view.setLayoutParams(new LayoutParams(this.iconWidth, this.iconHeight));
            return view;
        } else {
            return null;
        }
    }

    public final void updateBackground() {
        try {
            // ColorStateList uses the first state set the current state matches, so the first
            // entry, paired with pressedColor, is checked before the second, paired with
            // enabledColor.
            int[][] stateList = new int[][]{new int[]{16842919}, new int[]{16842910}};
            int[] colorList = new int[]{this.pressedColor, this.enabledColor};
            ColorStateList colorStateList = new ColorStateList(stateList, colorList);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(colorStateList);
            drawable.setCornerRadius(this.radius);
            // A fresh drawable is built on every call, so a change to radius or colours replaces
            // the whole background.
            this.setBackground(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final TextView createTextView(Context context) {
        // A missing text attribute falls back to the literal placeholder, so a tag built from XML
        // without text still shows a label.
        if (this.text == null) {
            this.text = "TagView";
        }

        TextView v = new TextView(context);
        v.setText(this.text);
        v.setTextColor(this.textColor);
        v.setTextSize(0, this.textSize);
        // Long labels are cut to one line with an ellipsis at the end instead of wrapping.
        v.setMaxLines(1);
        v.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams params = new LayoutParams(-2, -2);
        if (this.iconView != null) {
            params.leftMargin = this.drawablePadding;
        }

        v.setLayoutParams(params);
        return v;
    }

    public ImageView getIconView() {
        return this.iconView;
    }

    public TextView getTextView() {
        return this.textView;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.enabledColor = backgroundColor;
        this.pressedColor = backgroundColor;
        if (this.iconView != null || this.textView != null) {
            this.updateBackground();
        }

    }

    public void setDrawablePadding(int padding) {
        this.drawablePadding = padding;
        // The gap applies only when an icon precedes the text, matching createTextView.
        if (this.textView != null && this.iconView != null) {
            LayoutParams params = (LayoutParams)this.textView.getLayoutParams();
            params.leftMargin = this.drawablePadding;
            this.textView.setLayoutParams(params);
        }

    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
        // Zero is treated as no tint, as in createIconView, so passing it does not remove a filter
        // already applied.
        if (this.iconView != null && iconColor != 0) {
            this.iconView.setColorFilter(this.iconColor);
        }

    }

    /**
     * When the tag was built without an icon, the new drawable is only stored; no ImageView is
     * created for it.
     */
    public void setIconResource(int resId) {
        this.iconDrawable = this.getResources().getDrawable(resId, null);
        if (this.iconView != null) {
            this.iconView.setImageDrawable(this.iconDrawable);
        }

    }

    /**
     * Only replaces the reference; the view is not added to the layout, and later setters act on
     * the new reference.
     */
    public void setIconView(ImageView iconView) {
        this.iconView = iconView;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        if (this.iconView != null || this.textView != null) {
            this.updateBackground();
        }

    }

    public void setText(String text) {
        this.text = text;
        if (this.textView != null) {
            this.textView.setText(text);
        }

    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        if (this.textView != null) {
            this.textView.setTextColor(textColor);
        }

    }

    /**
     * This goes through TextView.setTextSize(float) and its default unit, not the explicit unit
     * createTextView passes.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        if (this.textView != null) {
            this.textView.setTextSize(textSize);
        }

    }

    /**
     * Like setIconView, this only swaps the reference without adding the view to the layout.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
