package com.belvinex.itemview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.netc.ayhjy.R;

/**
 * One row of a settings list: an optional icon and a label on the left, a value (text or picture)
 * in the middle, and on the right a note and either a switch or an arrow. The attributes
 * iv_left_icon, iv_left_icon_color, iv_left_text, iv_center_text, iv_center_icon, iv_right_text,
 * iv_show_switch and iv_show_arrow set the same parts from a layout.
 */
public class ItemView extends LinearLayout {

    public ImageView leftIcon;
    public TextView leftText;
    public TextView centerText;
    public ImageView centerIcon;
    public TextView rightText;
    public SwitchCompat rightSwitch;
    public TextView arrow;

    public OnSettingItemClickListener settingItemClickListener;

    /** True while setRightSwitch changes the switch, so that the change is not reported. */
    public boolean settingSwitch;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        initAttributes(context, attrs);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(52));
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(16), getPaddingTop(), dp(16), getPaddingBottom());
        }

        leftIcon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(dp(24), dp(24));
        iconParams.rightMargin = dp(12);
        leftIcon.setVisibility(GONE);
        addView(leftIcon, iconParams);

        leftText = new TextView(context);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftText.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        centerText = new TextView(context);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        centerText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        centerText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        centerText.setSingleLine();
        centerText.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams centerParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        centerParams.leftMargin = dp(12);
        addView(centerText, centerParams);

        centerIcon = new ImageView(context);
        centerIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams centerIconParams = new LayoutParams(dp(40), dp(40));
        centerIconParams.leftMargin = dp(8);
        centerIcon.setVisibility(GONE);
        addView(centerIcon, centerIconParams);

        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.leftMargin = dp(8);
        rightText.setVisibility(GONE);
        addView(rightText, rightParams);

        rightSwitch = new SwitchCompat(context);
        rightSwitch.setVisibility(GONE);
        rightSwitch.setOnCheckedChangeListener((button, checked) -> {
            // Only a change made by the user is reported; setRightSwitch sets the state quietly.
            if (!settingSwitch && settingItemClickListener != null) {
                settingItemClickListener.onSwitchChanged(checked, this);
            }
        });
        addView(rightSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        arrow = new TextView(context);
        arrow.setText("\u203A");
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        arrow.setTextColor(Color.rgb(0xBB, 0xBB, 0xBB));
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = dp(8);
        addView(arrow, arrowParams);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        try {
            Drawable icon = a.getDrawable(R.styleable.ItemView_iv_left_icon);
            if (icon != null) setLeftIcon(icon);
            if (a.hasValue(R.styleable.ItemView_iv_left_icon_color)) {
                setLeftIconColor(a.getColor(R.styleable.ItemView_iv_left_icon_color, Color.BLACK));
            }
            setLeftText(a.getText(R.styleable.ItemView_iv_left_text));
            setCenterText(a.getText(R.styleable.ItemView_iv_center_text));
            Drawable center = a.getDrawable(R.styleable.ItemView_iv_center_icon);
            if (center != null) getCenterIcon().setImageDrawable(center);
            setRightText(a.getText(R.styleable.ItemView_iv_right_text));
            if (a.getBoolean(R.styleable.ItemView_iv_show_switch, false)) {
                rightSwitch.setVisibility(VISIBLE);
                arrow.setVisibility(GONE);
            }
            if (!a.getBoolean(R.styleable.ItemView_iv_show_arrow, true)) {
                arrow.setVisibility(GONE);
            }
        } finally {
            a.recycle();
        }
    }

    public void setLeftText(CharSequence text) {
        leftText.setText(text);
    }

    public void setLeftIcon(Drawable drawable) {
        leftIcon.setImageDrawable(drawable);
        leftIcon.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setLeftIconColor(int color) {
        leftIcon.setImageTintList(ColorStateList.valueOf(color));
    }

    public void setCenterText(CharSequence text) {
        centerText.setText(text);
    }

    /**
     * The picture in the middle of the row, shown from now on; callers load an image into it.
     */
    public ImageView getCenterIcon() {
        centerIcon.setVisibility(VISIBLE);
        return centerIcon;
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
        rightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * Shows the switch in place of the arrow, in the given state, without telling the listener.
     */
    public void setRightSwitch(boolean checked) {
        rightSwitch.setVisibility(VISIBLE);
        arrow.setVisibility(GONE);
        settingSwitch = true;
        rightSwitch.setChecked(checked);
        settingSwitch = false;
    }

    public void setOnSettingItemClick(OnSettingItemClickListener listener) {
        settingItemClickListener = listener;
    }

    /**
     * Told when the user turns the row's switch; the view is this ItemView, so its id tells the
     * rows apart.
     */
    public interface OnSettingItemClickListener {
        void onSwitchChanged(boolean checked, View view);
    }
}
