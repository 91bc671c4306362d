/*
 * Drives a collapsing profile header in which a cover image, user details and tabbed pages sit
 * under an app bar. Scrolling the bar shrinks the large avatar, shows a small toolbar avatar and
 * switches the toolbar between a transparent light style and an opaque dark style. The public view
 * fields are not assigned here, so they must hold views before setContentView(View) runs;
 * otherwise the exception is caught and that setup step is skipped. Each offset change first runs
 * measureHeaderHeight, whose scrim trigger onAppBarOffsetChanged reads back to find where
 * collapsing starts. barMode and avatarVisibility remember the current state, so style changes and
 * animations run once per threshold crossing.
 */
package com.belvinex.shejiao.activity.base;

import androidx.annotation.Nullable;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.kekstudio.dachshundtablayout.DachshundTabLayout;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

import app.adapter.PagerFragmentAdapter;

import com.kekstudio.dachshundtablayout.indicators.DachshundIndicator;

import app.util2.AnimationHelper;
import app.util2.DateUtil;
import app.util2.ImageLoaderHelper;
import app.util2.StatusBarUtil;
import app.util2.ThemeColorUtil;

public class BaseHomeActivity extends BaseActivity {
    /**
     * Always zero, so adding it to the scrim trigger values leaves them unchanged.
     */
    public final int baseFlag = 0x00000;

    public CollapsingToolbarLayout collapsingToolbar;
    public TextView titleView;
    public TextView subtitleView;
    public CircleImageView avatarView;
    public CircleImageView headerAvatar;
    public AppBarLayout appBarLayout;
    public RelativeLayout headerLayout;
    public TextView nameView;
    public LinearLayout infoLayout;
    public TextView fansCountView;
    public TextView followCountView;
    public DachshundTabLayout tabLayout;
    public TagView genderTag;
    public TagView timeTag;
    public TagView verifiedTag;
    public ViewPager viewPager;
    public MenuItem actionItem;
    public CoordinatorLayout coordinatorLayout;
    public ImageView coverImage;

    /**
     * Cached pixel height of headerLayout. Zero or less means it is not measured yet, which makes
     * measureHeaderHeight read it again.
     */
    public int headerHeight = 0;
    /**
     * Extra height added to the scrim trigger. It starts at 85dp and setupTabs replaces it with
     * the status bar plus action bar height; onAppBarOffsetChanged subtracts it from the trigger
     * again to recover the header height.
     */
    public int scrimOffset = SizeUtils.dp2px(85);

    /**
     * Current toolbar style: 0 is transparent with white content and 1 is opaque with dark
     * content. It starts at 0, which matches the white back icon set in setContentView.
     */
    public int barMode = 0;
    /**
     * Last visibility given to headerAvatar, so its show and hide animations start only when the
     * state actually flips.
     */
    public int avatarVisibility = View.INVISIBLE;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow(), false);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Uses the toolbar as the title bar under a transparent status bar, so the cover can draw
        // behind the status bar while the toolbar stays below it.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarColor(android.R.color.transparent)
                .init();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.mipmap.icon_action_bar_back_white);
        }
        // Tabs are set up before the offset listener; setupTabs sets an initial scrim trigger that
        // the listener's first successful measurement replaces.
        setupTabs();
        setupAppBarListener();
    }

    /**
     * 在绘制前重新测量头部高度
     */
    public void setupPreDrawListener() {
        headerLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself first, so the re-measure runs once per setup call rather than on
                // every frame.
                headerLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                // Clears the cache so that measureHeaderHeight reads the new layout height instead
                // of keeping the old one.
                headerHeight = 0;
                measureHeaderHeight();
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }

    /**
     * Measures headerLayout once and sizes the app bar from it. The scrim appears once the visible
     * bar height drops to header plus scrimOffset, and the app bar becomes header plus the
     * cover_bg_show_height dimension tall. While the header is not laid out and reports 0, the
     * cache stays 0 and the next call tries again.
     */
    public final void measureHeaderHeight() {
        try {
            if (headerHeight <= 0) {
                headerHeight = headerLayout.getHeight();
                collapsingToolbar.setScrimVisibleHeightTrigger(headerHeight + scrimOffset + baseFlag);
                ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
                layoutParams.height = headerHeight + getResources().getDimensionPixelSize(R.dimen.cover_bg_show_height);
                appBarLayout.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call adds one more listener; setContentView calls it once.
     */
    public void setupAppBarListener() {
        try {
            appBarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on every app bar offset change. verticalOffset is zero or negative while collapsing,
     * so only its absolute value is compared against the thresholds.
     */
    private void onAppBarOffsetChanged(AppBarLayout layout, int verticalOffset) {
        try {
            int offset = 5;
            // A 5dp margin in pixels. It serves as slack before the small avatar appears and as
            // the scale for the large avatar's extra downward shift.
            int vo = SizeUtils.dp2px(offset);
            // Once the header is measured, the trigger equals headerHeight + scrimOffset, so
            // scrollOffset below works out to getTotalScrollRange() minus headerHeight.
            measureHeaderHeight();
            int halfAvatar = avatarView.getMeasuredHeight() / 2;
            // 标题栏开始收缩时的偏移值
            int scrollOffset = layout.getTotalScrollRange()
                    - (collapsingToolbar.getScrimVisibleHeightTrigger() - scrimOffset);
            //触发头像隐藏的偏移值
            int targetOffset = scrollOffset
                    + halfAvatar
                    + vo;
            // Example: a scroll range of 900px and a header of 600px give scrollOffset 300. With
            // halfAvatar 100 and vo 10 the target is 410, so passing 410 shows the small avatar
            // and slides the title right over 200ms, and going back under 410 reverses this over
            // 150ms. At exactly 410 neither branch runs.
            if (Math.abs(verticalOffset) > targetOffset && avatarVisibility != View.VISIBLE) {
                avatarVisibility = View.VISIBLE;
                AnimationHelper.setVisibilityWithAnimation(BaseHomeActivity.this, headerAvatar, View.VISIBLE, R.anim.scale_up);
                //移动标题，为头像让出位置
                AnimationHelper.startTranslateAnimation(toolbarTitle, 0F, headerAvatar.getWidth() + SizeUtils.dp2px(8), 0F, 0F, 200, true);
            } else if (Math.abs(verticalOffset) < targetOffset && avatarVisibility != View.INVISIBLE) {
                avatarVisibility = View.INVISIBLE;
                AnimationHelper.setVisibilityWithAnimation(BaseHomeActivity.this, headerAvatar, View.INVISIBLE, R.anim.scale_down);
                //重置标题位置
                AnimationHelper.startTranslateAnimation(toolbarTitle, headerAvatar.getWidth() + SizeUtils.dp2px(8), 0F, 0F, 0F, 150, true);
            }

            // The scale falls linearly from 1 once the large avatar's middle reaches scrollOffset.
            // With scrollOffset 300 and halfAvatar 100, an offset of 250 gives 1 - 50/100*0.5 =
            // 0.75, and an offset of 300 or more gives 0.5 or less.
            float threshold = Math.abs(verticalOffset) + halfAvatar >= scrollOffset
                    ? 1 - (float) (Math.abs(verticalOffset) + halfAvatar - scrollOffset) / halfAvatar * 0.5f : 1.0f; // 原始缩放比例，随后限制在 0.5~1.0 区间
            // Clamps the scale to 0.5..1.0, so the avatar never shrinks below half size.
            float scaleFactor = threshold < 0.5f
                    ? 0.5f : threshold > 1.0f
                    ? 1.0f : threshold;
            if (Math.abs(verticalOffset) + halfAvatar >= scrollOffset) {
                avatarView.setScaleX(scaleFactor);
                avatarView.setScaleY(scaleFactor);
                // Moves the shrunken avatar down by (1 - scale) times 2*vo, plus half the height
                // it lost. With height 200, scale 0.75 and vo 10 this is 5 + 25 = 30px.
                int reduce = (int) ((avatarView.getHeight() - avatarView.getHeight() * scaleFactor) / avatarView.getHeight() * (vo * 2));
                int y = reduce + (int) ((avatarView.getHeight() - avatarView.getHeight() * scaleFactor) / 2);
                avatarView.setY(y);
            } else if (Math.abs(verticalOffset) + halfAvatar < scrollOffset) {
                // 偏移量未达到阈值时恢复头像原始大小
                if (avatarView.getScaleX() != 1.0f || avatarView.getScaleY() != 1.0f) {
                    // Resets only when the avatar is still scaled, so scrolling above the zone
                    // does not reapply the same values on every callback.
                    avatarView.setScaleX(1.0f);
                    avatarView.setScaleY(1.0f);
                    avatarView.setY(0f);
                }
            }

            // 判断标题栏是否处于收缩状态
            if (Math.abs(verticalOffset) > scrollOffset) {
                // Past scrollOffset the toolbar takes the opaque style. setToolbarMode ignores
                // unchanged modes, so calling it on every offset is cheap.
                setToolbarMode(1);
            } else {
                setToolbarMode(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs the pager adapter before linking the tabs, so the tab layout sees the adapter's
     * pages. It then sets the scrim trigger to the status bar plus action bar height until
     * measureHeaderHeight adds the header height. If a view is unset, the first failing step
     * throws and the remaining steps are skipped.
     */
    public void setupTabs() {
        try {
            setupPagerAdapter();
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setAnimatedIndicator(new DachshundIndicator(tabLayout));
            scrimOffset = BarUtils.getStatusBarHeight() + BarUtils.getActionBarHeight();
            collapsingToolbar.setScrimVisibleHeightTrigger(baseFlag + scrimOffset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the header in order, and an exception stops the remaining steps. An empty avatarUrl or
     * bg keeps the current image, while an empty signature hides the subtitle with GONE. fansNum
     * and attended are shown as plain decimal numbers.
     */
    public void bindUserInfo(int gender, long userId, boolean verified, String nickname, String avatarUrl, String bg, String signature, int fansNum, int attended) {
        try {
            // The toolbar title changes only when it exists and a nickname is given; nameView
            // below is set either way.
            if (toolbarTitle != null && nickname != null) toolbarTitle.setText(nickname);
            if (!TextUtils.isEmpty(avatarUrl)) {
                // The same URL goes to both the large header avatar and the small toolbar avatar,
                // with default_avatar passed for both fallback images.
                ImageLoaderHelper.loadWebpImageWithError(this, avatarView, avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
                ImageLoaderHelper.loadWebpImageWithError(this, headerAvatar, avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            }
            if (!TextUtils.isEmpty(signature)) {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(signature);
            } else {
                subtitleView.setVisibility(View.GONE);
            }
            nameView.setText(nickname);
            bindGenderAndTime(gender, userId, verified);
            fansCountView.setText(String.valueOf(fansNum));
            followCountView.setText(String.valueOf(attended));
            if (!TextUtils.isEmpty(bg)) {
                ImageLoaderHelper.loadWebpImageWithError(this, coverImage, bg, R.mipmap.default_cover_bg, R.mipmap.default_cover_bg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置标题栏模式
     *
     * @param mode 模式
     *             0 - 非固定
     *             1 - 固定
     */
    public void setToolbarMode(int mode) {
        try {
            int back = Color.BLACK;
            // Acting only when mode differs from barMode stops the status bar and icons from being
            // reset on every scroll callback. Values other than 0 or 1 change nothing.
            if (mode == 0 && mode != barMode) {
                toolbar.setBackgroundColor(Color.TRANSPARENT);
                ImmersionBar.with(this)
                        .statusBarColor(android.R.color.transparent)
                        .statusBarDarkFont(false)
                        .init();
                toolbar.setNavigationIcon(R.mipmap.icon_action_bar_back_white);
                toolbarTitle.setTextColor(Color.WHITE);
                if (actionItem != null && actionItem.getIcon() != null) {
                    // mutate() gives this item its own drawable state, so the tint does not spread
                    // to other users of the same icon resource.
                    actionItem.getIcon().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                }
                barMode = 0;
            } else if (mode == 1 && mode != barMode) {
                // The collapsed bar takes the theme's window background color, with dark status
                // bar text and a black title and icons.
                toolbar.setBackgroundColor(
                        ThemeColorUtil.getThemeColor(this, android.R.attr.colorBackground)
                );
                ImmersionBar.with(this)
                        .statusBarColor(android.R.color.transparent)
                        .statusBarDarkFont(true)
                        .init();
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24);
                toolbarTitle.setTextColor(back);
                if (actionItem != null && actionItem.getIcon() != null) {
                    actionItem.getIcon().mutate().setColorFilter(back, PorterDuff.Mode.SRC_IN);
                }
                barMode = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats userId as a millisecond timestamp: genderTag shows the age computed from it and
     * timeTag shows its zodiac sign. Gender 1 gets the male icon and color and 0 the female ones;
     * any other value keeps what genderTag already shows. The verified tag is hidden with GONE so
     * it takes no space.
     */
    public final void bindGenderAndTime(int gender, long userId, boolean verified) {
        try {
            genderTag.setText(String.valueOf(DateUtil.getAge(new Date(userId))));
            if (gender == 1) {
                genderTag.setIconResource(R.mipmap.ic_male);
                genderTag.setBackgroundColor(getResources().getColor(R.color.tag_view_color_male, null));
            } else if (gender == 0) {
                genderTag.setIconResource(R.mipmap.ic_female);
                genderTag.setBackgroundColor(getResources().getColor(R.color.tag_view_color_female, null));
            }
            timeTag.setText(TimeUtils.getZodiac(userId));
            if (verified) {
                verifiedTag.setVisibility(View.VISIBLE);
            } else {
                verifiedTag.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setupTabs calls this before linking the tab layout, so an override can install a different
     * adapter here.
     */
    public void setupPagerAdapter() {
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }
}
