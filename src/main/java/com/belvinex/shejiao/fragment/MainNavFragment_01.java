/*
 * Top navigation tab that pages between three child fragments in a ViewPager under a
 * MagicIndicator title strip. The view is built once and cached in rootView, and later
 * onCreateView calls reuse it. The pager opens on index 1, the second page added. The fragment
 * registers with EventBus in onStart and unregisters in onDestroy; a DynamicEvent of type 0
 * switches back to index 1.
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

import app.event.DynamicEvent;

import app.widget.ScaleHeaderView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.ui.binding.FragmentMainNavBinding;

import org.greenrobot.eventbus.ThreadMode;

public class MainNavFragment_01 extends BaseNavFragment {
    public FragmentMainNavBinding binding;

    public final void setupPages() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // The action bar title is hidden, so the page titles in the strip act as the
                // header.
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
        if (getActivity() != null) {
            // The child fragment manager keeps the three pages nested inside this fragment.
            PagerFragmentAdapter adapter = new PagerFragmentAdapter(getChildFragmentManager());
            adapter.addFragment(new MainNavFragment_01_01(), "关注");
            adapter.addFragment(new MainNavFragment_01_02(), "推荐");
            adapter.addFragment(new MainNavFragment_01_03(), "最新");
            binding.viewPager.setAdapter(adapter);
            CommonNavigator commonNavigator = new CommonNavigator(getActivity());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The strip has one tab per adapter page, three here.
                    return adapter.getCount();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(2);
                    // Line height, width and corner radius are given in dp and converted to pixels
                    // for the current screen density.
                    indicator.setLineHeight(UIUtil.dip2px(context, 5));
                    indicator.setLineWidth(UIUtil.dip2px(context, 8));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(getResources().getColor(android.R.color.black));
                    return indicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ScaleHeaderView titleView = new ScaleHeaderView(context);
                    // Each tab's text is the title passed to addFragment at the same index.
                    titleView.setText(adapter.getPageTitle(index));
                    titleView.setTextSize(22);
                    titleView.setNormalColor(getResources().getColor(R.color.my_color_secondary));
                    titleView.setSelectedColor(getResources().getColor(android.R.color.black));
                    // Tapping a title selects that page; index is final so each click handler
                    // keeps its own value.
                    titleView.setOnClickListener(view -> binding.viewPager.setCurrentItem(index));
                    return titleView;
                }
            });
            binding.magicIndicator.setNavigator(commonNavigator);
            // Binding keeps the strip's selection and indicator in step with swipes on the pager.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

            // Index 1 is the second page added, so that page is shown first.
            binding.viewPager.setCurrentItem(1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView comes from BaseNavFragment; the layout, toolbar and pages are set up only on
        // the first call.
        if (rootView == null) {
            binding = FragmentMainNavBinding.inflateAttach(inflater, container, false);
            rootView = binding.getRoot();
            initToolbar(R.string.bottom_navigation_title_01, R.id.toolbar);
            setupPages();
        }
        // A View can have only one parent, so the cached root is detached from its old parent
        // before being returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps events arriving while the fragment is stopped, and the
        // isRegistered check in onStart stops a second register on each restart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishDynamicEvent(DynamicEvent event) {
        try {
            // Only type 0 acts, moving the pager to index 1; other types are ignored.
            if (event.type == 0) {
                // 切换到推荐页
                binding.viewPager.setCurrentItem(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
