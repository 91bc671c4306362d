package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import app.util2.ImageLoaderHelper;
import app.util2.StatusBarUtil;

/**
 * Pages through the pictures chosen for a post or a feedback ("picture_urls", opened at
 * "position"), lets the user delete some, and hands the remaining list back under the same key.
 */
public class PhotoViewPagerDeleteActivity extends BaseActivity {

    public ViewPager viewPager;
    public ArrayList<LocalMedia> medias;
    public PhotoPagerAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow(), false);
        setContentView(R.layout.activity_photo_view_pager_delete);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.mipmap.icon_action_bar_back_white);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        medias = getIntent().getParcelableArrayListExtra("picture_urls");
        if (medias == null || medias.isEmpty()) {
            finish();
            return;
        }
        viewPager = findViewById(R.id.view_pager);
        adapter = new PhotoPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        updateTitle();
    }

    public final void updateTitle() {
        if (toolbarTitle != null && medias != null) {
            toolbarTitle.setText(String.format(getString(R.string.photo_view_page_num),
                    viewPager.getCurrentItem() + 1, medias.size()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.delete_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.delete) {
            deleteCurrent();
            return true;
        } else if (itemId == android.R.id.home) {
            finishWithResult();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * Removing the last picture closes the screen with an empty list.
     */
    public final void deleteCurrent() {
        medias.remove(viewPager.getCurrentItem());
        if (medias.isEmpty()) {
            finishWithResult();
            return;
        }
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("picture_urls", medias);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return medias == null ? 0 : medias.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page is rebuilt after a deletion, so the pictures move up into the gap.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View root = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_photo_view, container, false);
            PhotoView photoView = root.findViewById(R.id.iv_photo);
            photoView.enable();
            ImageLoaderHelper.loadImage(container.getContext(), photoView, medias.get(position).getPath());
            container.addView(root, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            return root;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
