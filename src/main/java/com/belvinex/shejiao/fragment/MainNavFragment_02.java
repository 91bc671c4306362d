/*
 * Hosts two child list fragments, MainNavFragment_02_01 and MainNavFragment_02_02, in a ViewPager
 * with a MagicIndicator tab strip above it. onCreateView builds the view once, sets up the toolbar
 * and then calls setupViewPager. That method picks the page order from
 * LocationController.isLocationAvailable, creates one scaling title view per page plus a line
 * indicator, and binds the strip to the pager so swipes and tab clicks stay in step.
 */
package com.belvinex.shejiao.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.fragment.base.BaseNavFragment;

import app.adapter.PagerFragmentAdapter;

import app.widget.ScaleHeaderView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.location.LocationController;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.ui.binding.MainNavPagerBinding;

public class MainNavFragment_02 extends BaseNavFragment {
    public MainNavPagerBinding binding;

    public MainNavFragment_02() {
    }

    public final void setupViewPager() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar;
        // The title is hidden only when there is a support action bar; the null checks let this
        // step pass when the activity or its bar is missing.
        if (activity != null && (actionBar = activity.getSupportActionBar()) != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Without an activity no pager is built, as the CommonNavigator below needs it as its
        // context.
        if (getActivity() == null) {
            return;
        }
        // The child fragment manager ties the page fragments to this fragment's lifecycle instead
        // of the activity's.
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(getChildFragmentManager());
        // 条件成立时推荐排第一位,否则同城排第一位
        if (LocationController.isLocationAvailable(requireContext())) {
            adapter.addFragment(new MainNavFragment_02_01(), "\u63a8\u8350");
            adapter.addFragment(new MainNavFragment_02_02(), "\u540c\u57ce");
        } else {
            adapter.addFragment(new MainNavFragment_02_02(), "\u540c\u57ce");
            adapter.addFragment(new MainNavFragment_02_01(), "\u63a8\u8350");
        }
        binding.viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the pager adapter's count, so the strip has exactly one tab per page.
                return adapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab shows the adapter's title for its index at size 22, in
                // my_color_secondary when idle and black when selected; a click jumps the pager to
                // that index.
                ScaleHeaderView titleView = new ScaleHeaderView(context);
                titleView.setText(adapter.getPageTitle(index));
                titleView.setTextSize(22);
                titleView.setNormalColor(getResources().getColor(R.color.my_color_secondary));
                titleView.setSelectedColor(getResources().getColor(android.R.color.black));
                titleView.setOnClickListener(view -> onTabSelected(index, view));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 5.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 8.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                // Separate interpolators for the line's start and end edges make them move at
                // different rates while the pager scrolls.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // 指示器的颜色值是标题内容颜色的选中颜色
                indicator.setColors(getResources().getColor(android.R.color.black));
                return indicator;
            }

            private void onTabSelected(final int position, View view) {
                binding.viewPager.setCurrentItem(position);
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper forwards the pager's scroll and selection callbacks to the strip, so
        // swiping moves the indicator; clicks go the other way through onTabSelected.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // Page 0 is whichever fragment was added first, which depends on the location check above.
        binding.viewPager.setCurrentItem(0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView comes from BaseNavFragment; the pager and its child fragments are created only
        // on the first call.
        if (rootView == null) {
            binding = MainNavPagerBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            initToolbar(R.string.bottom_navigation_title_02, R.id.toolbar);
            setupViewPager();
        }
        // A reused rootView may still sit in the old container, and adding a view that already has
        // a parent throws, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
