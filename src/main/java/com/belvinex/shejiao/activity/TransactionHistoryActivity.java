/*
 * Shows transaction history as two swipeable tabs, a coin bill list and a cash bill list, each a
 * fragment in a PagerFragmentAdapter on the ViewPager. A MagicIndicator CommonNavigator draws the
 * tab headers and a line indicator, taking its tab count and titles from that same adapter.
 * ViewPagerHelper keeps the indicator in step with paging.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.fragment.CoinBillFragment;
import com.belvinex.shejiao.fragment.WalletBillFragment;

import app.adapter.PagerFragmentAdapter;

import app.widget.ScaleHeaderView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.ui.binding.TransactionHistoryBinding;

import app.util2.ThemeColorUtil;

public class TransactionHistoryActivity extends BaseActivity {
    public TransactionHistoryBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TransactionHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
             // The title text is turned off; the null check covers a theme that provides no action
             // bar.
             actionBar.setDisplayShowTitleEnabled(false);
        }

        setupPager();
    }

    public final void setupPager() {
        // The order of addFragment sets the tab index: 0 is CoinBillFragment and 1 is
        // WalletBillFragment.
        PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new CoinBillFragment(), getString(R.string.coin_bill));
        pagerAdapter.addFragment(new WalletBillFragment(), getString(R.string.cash_bill));
        binding.viewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reading the pager adapter keeps the header count equal to the number of pages.
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleHeaderView simplePagerTitleView = new ScaleHeaderView(context);
                simplePagerTitleView.setText(pagerAdapter.getPageTitle(index));
                simplePagerTitleView.setTextSize(20);
                // Unselected tabs use a fixed color resource; the selected tab uses the theme's
                // colorPrimary, which is also the indicator color.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.my_color_secondary));
                simplePagerTitleView.setSelectedColor(ThemeColorUtil.getThemeColor(context, android.R.attr.colorPrimary));
                // Tapping a header moves the pager to that index, and the ViewPagerHelper binding
                // carries the page change back to the headers.
                simplePagerTitleView.setOnClickListener(v -> onTabClick(index, v));
                return simplePagerTitleView;
            }

            private void onTabClick(int i, View v) {
                binding.viewPager.setCurrentItem(i);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                // The 3 dp radius is half the 6 dp line height, so the 10 dp line gets fully
                // rounded ends.
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The indicator's start and end edges use different interpolators, accelerating
                // and decelerating with factor 2, so they move on different curves during a swipe.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ThemeColorUtil.getThemeColor(context, android.R.attr.colorPrimary));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Without this binding, swiping the pager would not move the indicator.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        // Opens on the coin bill tab.
        binding.viewPager.setCurrentItem(0);
    }
}
