/*
 * Builds a two-tab screen for received and sent gifts. A ViewPager holds the two fragments, and a
 * MagicIndicator strip shows their titles with a line under the selected one. setupTabs fills the
 * pager adapter first, because the navigator adapter reads its page count and titles from it. It
 * then attaches the navigator and binds it to the pager so that swipes and title taps stay in
 * step.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.adapter.PagerFragmentAdapter;
import app.ui.binding.MyGiftBinding;
import app.widget.ScaleHeaderView;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.fragment.ReceiveGiftFragment;
import com.belvinex.shejiao.fragment.SendGiftFragment;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MyGiftActivity extends BaseActivity {

    public MyGiftBinding binding;

    /**
     *  初始化标签页
     */
    public final void setupTabs() {
        final PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager());
        // Insertion order sets tab order: received gifts is index 0 and sent gifts is index 1.
        // Each title is stored with its fragment, and getPageTitle later returns it.
        pagerAdapter.addFragment(new ReceiveGiftFragment(), getString(R.string.receive_gift));
        pagerAdapter.addFragment(new SendGiftFragment(), getString(R.string.send_gift));

        binding.viewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
        	
        	private void onTabClick(int position, View v) {
                binding.viewPager.setCurrentItem(position);
        	}

            @Override
            public int getCount() {
                // The tab count follows the pager adapter, so the strip has one title per page.
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

				indicator.setMode(2);
                // Sizes are given in dp and converted to pixels for the current density. A 3 dp
                // radius on a 6 dp high line rounds both ends fully. At density 3 the line is 18
                // px high and 30 px wide.
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(getResources().getColor(android.R.color.black));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleHeaderView headerView = new ScaleHeaderView(context);
                headerView.setText(pagerAdapter.getPageTitle(position));
				headerView.setTextSize(24f);
                // Unselected titles use the secondary color and the selected title is black,
                // matching the indicator line.
                headerView.setNormalColor(getResources().getColor(R.color.my_color_secondary));
                headerView.setSelectedColor(getResources().getColor(android.R.color.black));
                // position is final, so each title's click handler switches the pager to its own
                // page.
                headerView.setOnClickListener(view -> onTabClick(position, view));
                return headerView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets page scrolls move the indicator line and change the
        // title colors.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // 默认打开第一个标签
		binding.viewPager.setCurrentItem(0);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setupTabs uses the binding, so it must run after inflation and setContentView.
        super.onCreate(savedInstanceState);
        binding = MyGiftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 初始化标签页
        setupTabs();
    }

}
