/*
 * Compound like control made of an icon and a count label inflated from a layout. XML attributes
 * set sizes, colors, drawables, label text and label visibility once, and initView applies them to
 * the inflated children. setLiked later switches the icon, icon tint and label color between the
 * liked and unliked values.
 */
package com.belvinex.shejiao.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvinex.shejiao.R;

public class LikeButton extends LinearLayout {

    public TextView countText;
    public ImageView iconView;
    /**
     * Starts false, so a fresh button shows the unliked values and setLiked(false) on it changes
     * nothing.
     */
    public boolean liked;
    /**
     * Used directly as pixels for the icon width and height. Attribute dimensions arrive converted
     * to pixels, while this default of 20 stays 20 px.
     */
    public int iconSize = 20;
    public int iconColor = Color.RED;
    public int likedIconColor = Color.RED;
    public Drawable unlikedIcon = null;
    public Drawable likedIcon = null;
    public int textColor = Color.BLACK;
    public int likedTextColor = Color.BLACK;
    /**
     * Applied in pixel units by updateText, so the default 12 is 12 px rather than 12 sp.
     */
    public int textSize = 12;
    public int textMarginStart = 0;
    public int textVisibility = 0;// 0: GONE, 1: VISIBLE, 2: INVISIBLE
    public String text = null;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
        initView(context);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LikeButton);
        try {
            iconSize = (int)typedArray.getDimension(3, (float) iconSize);
            iconColor = typedArray.getColor(0, iconColor);
            likedIconColor = typedArray.getColor(1, likedIconColor);
            // Both drawables stay null when the attribute is absent. With no unliked icon,
            // updateIcon leaves the layout's icon size, image and tint untouched.
            unlikedIcon = typedArray.getDrawable(4);
            likedIcon = typedArray.getDrawable(2);
            textColor = typedArray.getColor(6, textColor);
            likedTextColor = typedArray.getColor(7, likedTextColor);
            textSize = (int)typedArray.getDimension(9, (float) textSize);
            textMarginStart = (int)typedArray.getDimension(8, (float) textMarginStart);
            textVisibility = typedArray.getInt(10, textVisibility);
            text = typedArray.getString(5);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }

    public final void initView(Context context) {
        View um = View.inflate(context, R.layout.like_button, this);
        iconView = um.findViewById(R.id.icon);
        countText = um.findViewById(R.id.right_text);
        updateIcon();
        updateText();
    }

    public final void updateIcon() {
        if (iconView != null && unlikedIcon != null) {
            LinearLayout.LayoutParams lp = (LayoutParams)iconView.getLayoutParams();
            // Width and height are both set to iconSize, making the icon square.
            lp.width = lp.height = iconSize;
            iconView.setImageDrawable(unlikedIcon);
            iconView.setColorFilter(iconColor);
        }
    }

    public final void updateText() {
        if (countText != null) {
            countText.setText(text);
            countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            countText.setTextColor(textColor);
            // Any value other than 0, 1 or 2 leaves the label's visibility as the layout set it.
            if (textVisibility == 0) {
                countText.setVisibility(GONE);
            } else if (textVisibility == 1) {
                countText.setVisibility(VISIBLE);
            } else if (textVisibility == 2) {
                countText.setVisibility(INVISIBLE);
            }
            LayoutParams lp = (LayoutParams)countText.getLayoutParams();
            lp.setMarginStart(textMarginStart);
        }
    }

    public void setLiked(boolean liked) {
        if (this.liked != liked) {
            this.liked = liked;
            // The image is swapped only when both drawables are set; otherwise only the tints
            // change.
            if (unlikedIcon != null && likedIcon != null) {
                iconView.setImageDrawable(liked ? likedIcon : unlikedIcon);
            }
            iconView.setColorFilter(liked ? likedIconColor : iconColor);
            countText.setTextColor(liked ? likedTextColor : textColor);
        }
    }

    public void setRightTextNum(int num) {
        if (countText != null) {
            if (num > 0) {
                // Only positive counts are shown: 12 becomes "12", while 0 or a negative count
                // clears the label. The text field itself is not updated.
                countText.setText(String.valueOf(num));
            } else {
                countText.setText(null);
            }
        }
    }

    public boolean getLiked() {
        return liked;
    }

}
