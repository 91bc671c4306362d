/*
 * Shows the pictures of one DynamicModel, read from the intent extras "dynamic" and "position", in
 * a swipeable ViewPager with a page counter in the toolbar title, the post text, and praise,
 * collect and comment buttons. onCreate inflates the binding, then loadDynamicData fills the views
 * and the adapter, and only then does bindListeners wire the page and button handlers, since both
 * later steps read the binding and the dynamic field. A praise or collect click flips its button
 * at once and sends a request. That request's handler keeps the button disabled until the reply,
 * then writes the server state back into dynamic and posts an EventBus event. Tapping a photo
 * toggles the toolbar and bottom bar, and the save menu item downloads the current picture into
 * the media store.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.bm.library.PhotoView;
import com.google.android.material.appbar.MaterialToolbar;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.DynamicCollectModel;
import com.belvinex.shejiao.model.DynamicModel;
import com.belvinex.shejiao.model.DynamicPictureModel;
import com.belvinex.shejiao.model.DynamicPraiseModel;
import com.belvinex.shejiao.net.DownloadFileRequest;
import com.belvinex.shejiao.net.DynamicCollectRequest;
import com.belvinex.shejiao.net.DynamicPraiseRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import app.event.CollectEvent;
import app.event.DynamicItem;

import org.greenrobot.eventbus.EventBus;

import app.ui.binding.PhotoViewPagerPreviewBinding;

import androidx.viewpager.widget.PagerAdapter;

import app.util2.AppDirs;
import app.util2.ImageLoaderHelper;
import util.ToastUtils2;
import app.util2.StatusBarUtil;

public class DynamicPhotoViewPagerPreviewActivity extends BaseActivity {

    public PhotoViewPagerPreviewBinding binding;
    /**
     * The post on screen; the praise and collect handlers overwrite its isPraise, praiseNum and
     * isCollect with server replies, so it holds the confirmed state the buttons fall back to on
     * error.
     */
    public DynamicModel dynamic;
    /**
     * MD5 names of downloads started by saveCurrentImage; taskEnd only acts on a finished task
     * whose tag string appears here, and removes the entry once the image is saved.
     */
    public List<String> pendingDownloadIds;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow(), false);
        // The binding must exist before loadDynamicData and bindListeners, which both read its
        // views.
        binding = PhotoViewPagerPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // toolbar is an inherited field that may be null, so the white back icon is only set when
        // it exists.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.mipmap.icon_action_bar_back_white);
        }
        loadDynamicData();
        bindListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.photo_preview_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            saveCurrentImage();
        }
        // The save item is handled here but still passed to the base class, so the returned value
        // comes from super.
        return super.onOptionsItemSelected(item);
    }

    public final void loadDynamicData() {
        try {
            // Created before anything that can fail or finish early, so saveCurrentImage has a
            // list to add to.
            pendingDownloadIds = new ArrayList<>();
            dynamic = getIntent().getParcelableExtra("dynamic");
            int position = getIntent().getIntExtra("position", 0);

            // With no post or no pictures there is nothing to page through, so the screen closes
            // and the return skips building the adapter.
            if (dynamic == null || dynamic.pictures == null || !(dynamic.pictures.size() > 0)) {
                finish();
                return;
            }

            binding.praiseBtn.setLiked(dynamic.isPraise);
            binding.praiseBtn.setRightTextNum(dynamic.praiseNum);
            binding.collectBtn.setLiked(dynamic.isCollect);

            if (toolbarTitle != null) {
                // Display numbers are 1-based: position 0 with 4 pictures formats the string with
                // 1 and 4.
                toolbarTitle.setText(String.format(getString(R.string.photo_view_page_num), position + 1, dynamic.pictures.size()));
            }

            PhotoPagerAdapter adapter = new PhotoPagerAdapter();
            binding.viewPager.setAdapter(adapter);
            // Set after the adapter so the pager has pages to move to; position comes straight
            // from the intent with a default of 0.
            binding.viewPager.setCurrentItem(position);

            // The text area is only shown when the post has content, otherwise it takes no space.
            if (!TextUtils.isEmpty(dynamic.content)) {
                binding.content.setText(dynamic.content);
                binding.content.setVisibility(View.VISIBLE);
            } else {
                binding.content.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindListeners() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // getPageNumberLabel and getPageNumberView both return toolbarTitle, so this null
                // check guards the same view that is then updated with the new 1-based page
                // number.
                if (getPageNumberLabel(DynamicPhotoViewPagerPreviewActivity.this) != null) {
                    getPageNumberView(DynamicPhotoViewPagerPreviewActivity.this).setText(String.format(getString(R.string.photo_view_page_num), position + 1, dynamic.pictures.size()));
                }
            }

        });
        binding.commentBtn.setOnClickListener(v -> onCommentClick(v));
        binding.praiseBtn.setOnClickListener(v -> onPraiseClick(v));
        binding.collectBtn.setOnClickListener(v -> onCollectClick(v));
    }

    private void onCommentClick(View v) {
        Intent intent = new Intent(this, DynamicCommentListActivity.class);
        intent.putExtra("dynamic", dynamic);
        startActivity(intent);
    }

    private void onCollectClick(View view) {
        // The button flips before the request; DynamicCollectHandler later sets it to the server
        // value or back to dynamic.isCollect on error.
        binding.collectBtn.setLiked(!binding.collectBtn.getLiked());
        new DynamicCollectHandler().request(dynamic.id);
    }

    private void onPraiseClick(View view) {
        // The shown count comes from the model, not the button text: with praiseNum 10, an unliked
        // button shows 11 after the tap and a liked one shows 9.
        int praiseNum = !binding.praiseBtn.getLiked() ? dynamic.praiseNum + 1 : dynamic.praiseNum - 1;
        binding.praiseBtn.setRightTextNum(praiseNum);
        binding.praiseBtn.setLiked(!binding.praiseBtn.getLiked());
        // Creating the handler disables the button, so no second tap can be sent until the reply
        // arrives.
        new DynamicPraiseHandler().request(dynamic.id);
    }

    public final void saveCurrentImage() {
        try {
            // The current page index must be inside the picture list before it is used to fetch
            // the picture.
            if (dynamic != null && dynamic.pictures != null && dynamic.pictures.size() > binding.viewPager.getCurrentItem()) {
                DynamicPictureModel picture = dynamic.pictures.get(binding.viewPager.getCurrentItem());
                if (picture != null && !TextUtils.isEmpty(picture.path)) {
                    // The MD5 hex of the picture path serves as the pending-list entry and as the
                    // title passed to insertImage.
                    String fileName = EncryptUtils.encryptMD5ToString(picture.path);
                    // A millisecond timestamp names the saved file, for example 1700000000000.jpg
                    // under /belvinex/download_img.
                    String photoFileName = System.currentTimeMillis() + ".jpg";
                    // The file is written under the app's external download_img folder; if a file
                    // with that name already exists, the save stops silently.
                    File file = new File(AppDirs.getExternalDir("/belvinex/download_img"), photoFileName);
                    if (FileUtils.isFileExists(file)) {
                        return;
                    }

                    // Added before the request starts so taskEnd can match the finished task
                    // against it.
                    pendingDownloadIds.add(fileName);
                    new DownloadFileRequest().request(picture.path, file, fileName, new DownloadListener() {
                        @Override
                        public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) {

                        }

                        @Override
                        public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

                        }

                        @Override
                        public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

                        }

                        @Override
                        public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

                        }

                        @Override
                        public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {

                        }

                        @Override
                        public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {

                        }

                        @Override
                        public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {

                        }

                        @Override
                        public void taskStart(@NonNull DownloadTask task) {

                        }

                        @Override
                        public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {

                        }

                        @Override
                        public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {

                        }

                        @Override
                        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                            try {
                                // Tasks whose tag is not listed are ignored, and any end cause
                                // other than COMPLETED leaves the entry in the list.
                                if (pendingDownloadIds.contains(String.valueOf(task.getTag()))) {
                                    if (cause == EndCause.COMPLETED && task.getFile() != null) {
                                        ToastUtils2.showToastResId(R.string.save_to_photo_success);
                                        pendingDownloadIds.remove(String.valueOf(task.getTag()));
                                        // insertImage copies the downloaded file into the device
                                        // gallery, after which the downloaded copy is deleted.
                                        MediaStore.Images.Media.insertImage(getContentResolver(), task.getFile().getPath(), String.valueOf(task.getTag()), "description");
                                        FileUtils.delete(task.getFile().getPath());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取页码标题
    public static TextView getPageNumberLabel(DynamicPhotoViewPagerPreviewActivity activity) {
        return activity.toolbarTitle;
    }

    // 获取页码标题
    public static TextView getPageNumberView(DynamicPhotoViewPagerPreviewActivity activity) {
        return activity.toolbarTitle;
    }

    /**
     * The five toolbar accessors all return the same inherited toolbar field, and toggleSystemUi
     * uses them interchangeably.
     */
    public static MaterialToolbar getToolbar(DynamicPhotoViewPagerPreviewActivity activity) {
        return activity.toolbar;
    }

    public static MaterialToolbar getToolbarView(DynamicPhotoViewPagerPreviewActivity activity) {
        return activity.toolbar;
    }

    public static MaterialToolbar getToolbarBar(DynamicPhotoViewPagerPreviewActivity activity) {
        return activity.toolbar;
    }

    public static MaterialToolbar getToolbarWidget(DynamicPhotoViewPagerPreviewActivity activity) {
        return activity.toolbar;
    }

    public static MaterialToolbar getToolbarContainer(DynamicPhotoViewPagerPreviewActivity activity) {
        return activity.toolbar;
    }

    /**
     * Builds one zoomable photo page per entry of the outer dynamic.pictures, so the page count
     * follows that list directly.
     */
    public class PhotoPagerAdapter extends PagerAdapter {

        public int staleItemCount = 0; // 过期的ViewPager项目的计数

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching and added by hand below, so the view itself is the page
            // key that isViewFromObject compares.
            View item = LayoutInflater.from(container.getContext()).inflate(R.layout.item_photo_view, container, false);
            try {
                DynamicPictureModel picture = dynamic.pictures.get(position);

                PhotoView iv = item.findViewById(R.id.iv_photo);
                iv.enable();

                ImageLoaderHelper.loadImage(container.getContext(), iv, picture.path);
                // A tap on any photo toggles the toolbar, status bar colour and bottom bar
                // together.
                iv.setOnClickListener(v -> toggleSystemUi(v));
                // 添加视图到集合中引用
                container.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return item;
        }

        /**
         * 切换沉浸模式
         */
        private void toggleSystemUi(View view) {
            // 根据工具栏是否显示判断系统 ui 的状态
            if (getToolbar(DynamicPhotoViewPagerPreviewActivity.this).getVisibility() == View.VISIBLE) {
                // 隐藏工具栏和下面内容
                getToolbarView(DynamicPhotoViewPagerPreviewActivity.this).startAnimation(AnimationUtils.loadAnimation(DynamicPhotoViewPagerPreviewActivity.this, R.anim.translate_up_in_02));
                getToolbarBar(DynamicPhotoViewPagerPreviewActivity.this).setVisibility(View.GONE);
                // The status bar turns black while the bars are hidden, matching the full-screen
                // photo.
                setStatusBarColor(Color.BLACK);

                binding.bottomLay.startAnimation(AnimationUtils.loadAnimation(DynamicPhotoViewPagerPreviewActivity.this, R.anim.translate_up_in_01));
                binding.bottomLay.setVisibility(View.GONE);
            } else {
                // 显示工具栏和下边内容
                getToolbarWidget(DynamicPhotoViewPagerPreviewActivity.this).startAnimation(AnimationUtils.loadAnimation(DynamicPhotoViewPagerPreviewActivity.this, R.anim.translate_down_out_02));
                getToolbarContainer(DynamicPhotoViewPagerPreviewActivity.this).setVisibility(View.VISIBLE);
                // Showing the bars again restores the status bar to the photoview primary colour.
                setStatusBarColor(getResources().getColor(R.color.photoview_colorPrimary));

                binding.bottomLay.startAnimation(AnimationUtils.loadAnimation(DynamicPhotoViewPagerPreviewActivity.this, R.anim.translate_down_out_01));
                binding.bottomLay.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view instantiateItem added, keeping the container to the pages the
            // pager holds.
            container.removeView((View) object);
            // 移除视图集合中的引用
        }

        @Override
        public void notifyDataSetChanged() {
            // Records how many pages to invalidate before the pager re-queries positions: with 3
            // pictures, the next 3 getItemPosition calls report their page as gone.
            staleItemCount = getCount();
            super.notifyDataSetChanged();

        }

        @Override
        public int getCount() {
            // A null picture list counts as zero pages instead of failing.
            return dynamic.pictures == null ? 0 : dynamic.pictures.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // 检查是否需要更新，需要的话刷新布局
            if (staleItemCount > 0) {
                staleItemCount--;
                // -2 is PagerAdapter.POSITION_NONE, which makes the pager destroy and re-create
                // that page; once the counter reaches 0 the default answer keeps pages as they
                // are.
                return -2;
            }
            return super.getItemPosition(object);
        }
    }


    public void setStatusBarColor(int color) {
        try {
            // 更改屏幕状态栏颜色
            Window window = getWindow();
            // The translucent flag must be cleared and the draws-backgrounds flag set for
            // setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class DynamicPraiseHandler extends DynamicPraiseRequest {

        public DynamicPraiseHandler() {
            // The praise button stays disabled from request creation until onPostExecute or
            // onErrorResult re-enables it.
            binding.praiseBtn.setEnabled(false);
        }

        @Override
        public void onPostExecute(DynamicPraiseModel result) {
            try {
                if (result != null) {
                    // The model is updated first, so a later error reverts the button to this
                    // confirmed state.
                    dynamic.isPraise = result.isPraise;
                    dynamic.praiseNum = result.praiseNum;

                    // The liked state is only set when it differs from the server value, leaving a
                    // matching button untouched.
                    if (binding.praiseBtn.getLiked() != result.isPraise) {
                        binding.praiseBtn.setLiked(result.isPraise);
                    }
                    // 通知动态点赞状态变动
                    EventBus.getDefault().post(new DynamicItem(DynamicItem.DynamicType.DYNAMIC, result.dynamicId, result.isPraise, result.praiseNum, result.toUsersPraiseNum, result.toUid, true));
                }
                // Re-enabled only after the reply has been applied to the model and button.
                binding.praiseBtn.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            ToastUtils2.showToast(error.msg);

            binding.praiseBtn.setEnabled(true);
            // On error the liked state and count go back to the model values, which still hold the
            // last server state.
            binding.praiseBtn.setLiked(dynamic.isPraise);
            binding.praiseBtn.setRightTextNum(dynamic.praiseNum);
        }
    }

    public class DynamicCollectHandler extends DynamicCollectRequest {

        public DynamicCollectHandler() {
            // The collect button is disabled from request creation until the reply or error.
            binding.collectBtn.setEnabled(false);
        }

        @Override
        public void onPostExecute(DynamicCollectModel result) {
            try {
                // Unlike the praise handler, the button is re-enabled before the reply is applied.
                binding.collectBtn.setEnabled(true);

                if (result != null) {
                    // Stores the server value so onErrorResult can later fall back to it.
                    dynamic.isCollect = result.isCollect;

                    if (binding.collectBtn.getLiked() != result.isCollect) {
                        binding.collectBtn.setLiked(result.isCollect);
                    }
                    // 通知收藏状态变动
                    EventBus.getDefault().post(new CollectEvent(result));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * On error the button is enabled again and its state goes back to the model value.
         */
        @Override
        public void onErrorResult(ErrorResult error) {
            ToastUtils2.showToast(error.msg);
            binding.collectBtn.setEnabled(true);
            binding.collectBtn.setLiked(dynamic.isCollect);
        }

    }

}
