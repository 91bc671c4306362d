/*
 * A full-screen pager over a list of covers that returns the cover on screen when the user
 * confirms. It opens with a "cover" list and a "position" index. loadPreviewData reads both
 * extras, sets the toolbar page count and attaches CoverPagerAdapter, whose pages are photo views
 * that load each cover's url; bindPageListener keeps the count in step with swipes. Tapping a
 * photo shows or hides the toolbar and bottom bar with slide animations and switches the status
 * bar between black and the preview colour. The confirm button puts the current page's cover in
 * the "cover" extra with RESULT_OK and finishes.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.CoverModel;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.binding.ActivityCoverPagerPreviewBinding;

import app.util2.ImageLoaderHelper;
import app.util2.StatusBarUtil;

/**
 * Cover image pager preview.
 */
public class CoverViewPagerPreviewActivity extends BaseActivity {
    public ActivityCoverPagerPreviewBinding binding;

    /**
     * Filled once from the intent; the adapter and the listeners index into it by page position.
     */
    public List<CoverModel> covers;

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow(), false);
        binding = ActivityCoverPagerPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The toolbar and its title are optional here, and every use of them in this class checks
        // for null first.
        if(toolbar!=null){
            toolbar.setNavigationIcon(R.mipmap.icon_action_bar_back_white);
        }

        loadPreviewData();
        bindPageListener();
    }

    public final void loadPreviewData() {
        try {
            Intent intent = getIntent();
            covers = intent.getParcelableArrayListExtra("cover");
            int defaultIndex = intent.getIntExtra("position", 0);
            // A null or empty list leaves nothing to show, so the screen closes at once without
            // setting a result.
            if(covers!=null&&covers.size()>0) {
                if (toolbarTitle != null) {
                    // The page number shown starts at 1: opening at position 2 of 5 covers passes
                    // 3 and 5 to the format string.
                    toolbarTitle.setText(String.format(getString(R.string.photo_view_page_num), defaultIndex + 1, covers.size()));
                }
                CoverPagerAdapter coverPagerAdapter = new CoverPagerAdapter();
                binding.viewPager.setAdapter(coverPagerAdapter);
                // Moves to the start index after the adapter is set; ViewPager clamps an index
                // beyond the last cover.
                binding.viewPager.setCurrentItem(defaultIndex);
            }else{
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void bindPageListener() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Sync indicator with the active page.
                if (toolbarTitle != null) {
                    // Uses the same 1-based numbering as the first title and is recomputed each
                    // time a new page is selected.
                    toolbarTitle.setText(String.format(CoverViewPagerPreviewActivity.this.getString(R.string.photo_view_page_num), position + 1, covers.size()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.settingCover.setOnClickListener(v -> onConfirmClick(v));
    }

    /**
     * The translucent-status flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set before
     * Window.setStatusBarColor has any visible effect.
     */
    @SuppressWarnings("deprecation")
    public void setStatusBarColor(int statusColor) {
        Window window = getWindow();

        //clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        //add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        //set the status bar color
        window.setStatusBarColor(statusColor);
    }


    private void onConfirmClick(View v) {
        // The pager's current item indexes straight into covers, whose size is the pager's page
        // count.
        CoverModel selected = covers.get(binding.viewPager.getCurrentItem());
        if (selected != null) {
            Intent intent = new Intent();
            intent.putExtra("cover", selected);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Builds one page view per cover. The inflated view itself is the page key that
     * isViewFromObject and destroyItem rely on.
     */
    public class CoverPagerAdapter extends PagerAdapter {
        // Pages still to be recreated after the last data change
        public int pendingRefreshCount = 0;

        @Override
        public int getCount() {
            return covers == null ? 0 : covers.size();
        }

        @Override
        public void notifyDataSetChanged() {
            // Marks every current page for rebuild: with 4 covers, the next 4 getItemPosition
            // calls return -2.
            pendingRefreshCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(@Nullable Object object) {
            // Counts down by one per call; once it reaches zero, PagerAdapter's default answer
            // applies and the page stays where it is.
            if (pendingRefreshCount > 0) {
                // -2 is PagerAdapter.POSITION_NONE, which makes ViewPager destroy this page and
                // create it again.
                pendingRefreshCount--;
                // Position unknown, so the page is rebuilt
                return -2;
            }
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(@Nullable View view, @Nullable Object object) {
            // An identity check is enough because instantiateItem returns the root view as the
            // page key.
            return view == object;
        }

        @Nullable
        @Override
        public Object instantiateItem(@Nullable ViewGroup container, int position) {
            // Inflated without attaching, then added below at match-parent size, so each page
            // fills the pager.
            View root = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_photo_view, container, false);
            try {
                CoverModel cm = covers.get(position);
                PhotoView photoView = root.findViewById(R.id.iv_photo);
                // enable() turns on PhotoView's zoom gestures for this page.
                photoView.enable();
                ImageLoaderHelper.loadImage(container.getContext(),photoView, cm.url);

                photoView.setOnClickListener(v -> toggleControls(v));
                container.addView(root, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The root is returned even when loading failed, so ViewPager still has a key to pass
            // back to destroyItem.
            return root;
        }

        @Override
        public void destroyItem(@Nullable ViewGroup container, int position, @Nullable Object object) {
            // Removes the root view that instantiateItem returned for this position.
            container.removeView((View) object);
        }

        private void toggleControls(View v) {
            try {
                // Reads visibility from the toolbar when there is one, otherwise from the bottom
                // bar, so both bars flip together.
                if (toolbar != null ? toolbar.getVisibility() == View.VISIBLE : binding.bottomLay.getVisibility() == View.VISIBLE) {
                    if (toolbar != null) {
                        toolbar.startAnimation(AnimationUtils.loadAnimation(CoverViewPagerPreviewActivity.this, R.anim.translate_up_in_02));
                        toolbar.setVisibility(View.GONE);
                    }
                    // Hiding the controls pairs with a black status bar, and showing them restores
                    // photoview_colorPrimary below.
                    setStatusBarColor(Color.BLACK);

                    binding.bottomLay.startAnimation(AnimationUtils.loadAnimation(CoverViewPagerPreviewActivity.this, R.anim.translate_up_in_01));
                    binding.bottomLay.setVisibility(View.GONE);
                } else {
                    if (toolbar != null) {
                        toolbar.startAnimation(AnimationUtils.loadAnimation(CoverViewPagerPreviewActivity.this, R.anim.translate_down_out_02));
                        toolbar.setVisibility(View.VISIBLE);
                    }
                    setStatusBarColor(getResources().getColor(R.color.photoview_colorPrimary));

                    binding.bottomLay.startAnimation(AnimationUtils.loadAnimation(CoverViewPagerPreviewActivity.this, R.anim.translate_down_out_01));
                    binding.bottomLay.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
