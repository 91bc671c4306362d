/*
 * Base class for the app's activities that ties layout setup to toolbar setup. Both setContentView
 * overloads pass through setContentView(View), which stores the root view and then calls
 * initToolbar. initToolbar looks up the toolbar and its title TextView lazily, preferring the
 * stored root. It installs the toolbar as the support action bar, sets a back arrow and moves the
 * toolbar's title into the custom title view. The class also pins the font scale to 1.0, finishes
 * the activity on the home button, and offers logout and an SMS-captcha request that reports
 * success over EventBus.
 */
package com.belvinex.shejiao.activity.base;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.LoginActivity;
import com.belvinex.shejiao.net.SmsCaptchaRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import app.event.CodeMessageEvent;

import account.LoginManager;

import app.loading.LoadingManager;

import org.greenrobot.eventbus.EventBus;

import util.ToastUtils2;

public class BaseActivity extends AppCompatActivity {
    public MaterialToolbar toolbar;
    public TextView toolbarTitle;
    /**
     * Root view set in setContentView(View); toolbar lookups search it first and fall back to
     * findViewById.
     */
    public View view;

    public MaterialToolbar getToolbar() {
        try {
            // The lookup is cached only when it finds a toolbar; if none is found, it is repeated
            // on each call.
            if (toolbar == null) {
                if (view != null) {
                    toolbar = view.findViewById(R.id.toolbar);
                } else {
                    toolbar = findViewById(R.id.toolbar);
                }
                if (toolbar != null) {
                    setSupportActionBar(toolbar);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return toolbar;
    }

    /**
     * Loads the drawable, scales its bitmap to a square of `size` dp (24 gives dp2px(24) on each
     * side), and tints it with SRC_ATOP, which keeps the icon's alpha but takes the new colour.
     */
    public void setNavigationIconTinted(@DrawableRes int drawable, int color, int size) {
        try {
            Drawable drawable1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this, drawable);
            if (drawable1 != null) {
                // A drawable that is not a BitmapDrawable makes this cast throw; the exception is
                // caught and logged, and the icon stays unchanged.
                Bitmap bm = ((BitmapDrawable) drawable1).getBitmap();
                BitmapDrawable bmpDr = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bm, com.blankj.utilcode.util.SizeUtils.dp2px(size), com.blankj.utilcode.util.SizeUtils.dp2px(size), true));
                bmpDr.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                getToolbar().setNavigationIcon(bmpDr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initToolbar() {
        try {
            getToolbar();
            getToolbarTitle();
            if (toolbar != null) {
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24);
                // The title is moved only when both views exist, and the action bar's own title is
                // then turned off so it is not shown twice.
                if (toolbarTitle != null) {
                    String title = toolbar.getTitle().toString();
                    if (!TextUtils.isEmpty(title)) {
                        toolbarTitle.setText(title);
                    }
                    androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.setDisplayShowTitleEnabled(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TextView getToolbarTitle() {
        try {
            if (toolbarTitle == null) {
                if (view != null) {
                    toolbarTitle = view.findViewById(R.id.toolbar_title);
                } else {
                    toolbarTitle = findViewById(R.id.toolbar_title);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return toolbarTitle;
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Login state is cleared and every activity is finished before LoginActivity starts, so it
        // is the only screen left.
        LoginManager.getInstance().logout();
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        startActivity(new Intent(BaseActivity.this, LoginActivity.class));
    }

    public void sendSmsCaptcha(String areaCode, String account, String message, int type) {
        try {
            // The loading dialog is dismissed in both the success and the error callback.
            LoadingManager.getInstance().showLoadingRes(this, R.string.dialog_request_submit);
            new SmsCaptchaRequest() {
                @Override
                public void onPostExecute(Boolean result) {
                    LoadingManager.getInstance().dismissDialog();
                    // Posts code 200 with the caller's message to any EventBus subscriber.
                    EventBus.getDefault().post(new CodeMessageEvent(200, message));
                }

                @Override
                public void onErrorResult(ErrorResult errorResult) {
                    LoadingManager.getInstance().dismissDialog();
                    ToastUtils2.showToast(errorResult.msg);
                }
            }.request(account, areaCode, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Forces fontScale to 1.0 so the system font-size setting does not resize text; the
        // configuration is updated only when the scale differs.
        if (res != null && res.getConfiguration().fontScale != 1.0f) {
            Configuration config = res.getConfiguration();
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return super.getResources();
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The toolbar's back arrow arrives as android.R.id.home and closes the activity.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the XML root's layout_ attributes have no parent to resolve
        // against; the View overload then does the toolbar setup.
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Stored before initToolbar so its lookups search this root.
        this.view = view;
        initToolbar();
    }

}
