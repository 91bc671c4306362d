/*
 * Hosts three fragment pages in a ViewPager, friends, follows and fans in that order, with a
 * MagicIndicator tab strip above them. onCreate reads the starting tab from the launching intent
 * before it builds the pager, because setupViewPager ends by jumping to that tab. The tab strip is
 * driven by a CommonNavigatorAdapter that takes its count and titles from the same pager adapter.
 * ViewPagerHelper then ties the strip's scrolling and selection to the pager.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.ActionBar;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.fragment.FansListFragment;
import com.belvinex.shejiao.fragment.FollowListFragment;
import com.belvinex.shejiao.fragment.FriendListFragment;

import app.adapter.PagerFragmentAdapter;

import app.widget.ScaleHeaderView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import app.ui.binding.ContactTabsBinding;

import app.util2.ThemeColorUtil;

/**
 * Friends, followers and fans tabs page.
 */
public class ContactTabsActivity extends BaseActivity {
    public ContactTabsBinding binding;

    /**
     * Index of the page to open first: 0 is friends, 1 follows and 2 fans, following the order in
     * which the fragments are added.
     */
    public int tabPosition;

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContactTabsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hiding the built-in title leaves the tab strip as the only page label.
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        readTabPosition();
        setupViewPager();
    }

    public final void readTabPosition() {
        Intent intent = getIntent();
        // Falls back to 0, the friends page, when the caller sends no tab_position; an index past
        // the last page is clamped by ViewPager.setCurrentItem.
        tabPosition = intent.getIntExtra("tab_position", 0);
    }

    public final void setupViewPager() {
        try {
            // ViewPager adapter wiring for contact sub-pages.
            PagerFragmentAdapter contrastPagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager());
            // The order of the addFragment calls fixes each page's index and tab title.
            contrastPagerAdapter.addFragment(new FriendListFragment(), getString(R.string.friend));
            contrastPagerAdapter.addFragment(new FollowListFragment(), getString(R.string.follow));
            contrastPagerAdapter.addFragment(new FansListFragment(), getString(R.string.fan));
            binding.viewPager.setAdapter(contrastPagerAdapter);

            CommonNavigator contrastNavigator = new CommonNavigator(ContactTabsActivity.this);
            CommonNavigatorAdapter contrastNavigatorAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The tab count follows the pager adapter, so each fragment added above gets a
                    // tab with no other change.
                    return contrastPagerAdapter.getCount();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator contrastIndicator = new LinePagerIndicator(context);
                    contrastIndicator.setMode(2);
                    // The indicator is a bar 10dp wide and 6dp tall with a 3dp corner radius, half
                    // its height, so both ends are fully rounded.
                    contrastIndicator.setLineHeight(UIUtil.dip2px(context, 6.0));
                    contrastIndicator.setLineWidth(UIUtil.dip2px(context, 10.0));
                    contrastIndicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                    // With an accelerating start edge and a decelerating end edge, the bar's two
                    // ends move at different rates as it slides between tabs.
                    contrastIndicator.setStartInterpolator(new AccelerateInterpolator());
                    contrastIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    // Uses the theme's colorPrimary, the same colour given to the selected title
                    // below.
                    contrastIndicator.setColors(ThemeColorUtil.getThemeColor(ContactTabsActivity.this, android.R.attr.colorPrimary));
                    return contrastIndicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int contrastIndex) {
                    ScaleHeaderView contrastTitle = new ScaleHeaderView(context);
                    // The title text is the page title from the pager adapter, which is the string
                    // passed to addFragment for this index.
                    contrastTitle.setText(contrastPagerAdapter.getPageTitle(contrastIndex));
                    contrastTitle.setTextSize(22);
                    contrastTitle.setNormalColor(getResources().getColor(R.color.my_color_secondary));
                    contrastTitle.setSelectedColor(ThemeColorUtil.getThemeColor(context, android.R.attr.colorPrimary));
                    // Tapping a title moves the pager, and the indicator follows through the
                    // ViewPagerHelper binding.
                    contrastTitle.setOnClickListener(v -> onTitleClick(contrastIndex,v));
                    return contrastTitle;
                }

                private void onTitleClick(int index,View v){
                    binding.viewPager.setCurrentItem(index);
                }
            };
            contrastNavigator.setAdapter(contrastNavigatorAdapter);
            binding.magicIndicator.setNavigator(contrastNavigator);
            // Binding after setNavigator sends the pager's scroll and selection events to the
            // navigator just created.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

            // Jumping to the requested tab after the binding lets the indicator move to it as
            // well.
            binding.viewPager.setCurrentItem(tabPosition);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
