// Stand-in for com.tapadoo.alerter.Alerter (not served here): a banner with a custom layout that
// drops in at the top of an activity's window and goes away after a while or on hide().
package com.tapadoo.alerter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class Alerter {
    /** How long a banner stays, in milliseconds. */
    public static final long DURATION = 3000L;
    private static final List<Alerter> SHOWN = new ArrayList<>();

    private final Activity activity;
    private final FrameLayout alert;
    private final View layoutContainer;
    private boolean dismissable = true;
    private View.OnClickListener onClickListener;

    private Alerter(Activity activity, int layoutId) {
        this.activity = activity;
        alert = new FrameLayout(activity);
        layoutContainer = LayoutInflater.from(activity).inflate(layoutId, alert, false);
        alert.addView(layoutContainer);
        alert.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onClick(v);
            if (dismissable) dismiss();
        });
    }

    public static Alerter create(Activity activity, int layoutId) {
        return new Alerter(activity, layoutId);
    }

    /** Removes every banner that is showing. */
    public static void hide() {
        for (Alerter alerter : new ArrayList<>(SHOWN)) alerter.dismiss();
    }

    public Alerter setBackgroundColorRes(int colorResId) {
        alert.setBackgroundColor(activity.getResources().getColor(colorResId, activity.getTheme()));
        return this;
    }

    public Alerter setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public View getLayoutContainer() {
        return layoutContainer;
    }

    public Alerter show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        decor.addView(alert, lp);
        SHOWN.add(this);
        alert.postDelayed(this::dismiss, DURATION);
        return this;
    }

    private void dismiss() {
        SHOWN.remove(this);
        if (alert.getParent() instanceof ViewGroup) ((ViewGroup) alert.getParent()).removeView(alert);
    }
}
