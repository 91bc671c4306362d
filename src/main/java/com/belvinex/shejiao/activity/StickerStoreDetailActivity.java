/*
 * Shows one sticker pack's details and lets the user add it to local storage. onCreate sizes the
 * cover, reads the pack id from the intent and starts DetailLoader. A non-null result is stored in
 * pack and drawn by showPackDetails, which also builds the sticker grid. The main add button and
 * the per-sticker dialog both go through downloadPack, which either opens MemberCentreActivity or
 * starts AddPackRequester. The pack field is written only by DetailLoader and read by every
 * display and download method. updateDownloadButton uses 0 for not added, 1 for added and 2 for in
 * progress.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.db.table.StickerPacksTable;
import com.belvinex.shejiao.db.table.StickersTable;
import com.belvinex.shejiao.net.AddStickerPacksRequest;
import com.belvinex.shejiao.net.StickerPacksDetailRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.adapter.StickerDetailAdapter;

import app.contacts.StickerPacksDao;

import account.LocationCache;
import account.LoginManager;

import org.greenrobot.eventbus.EventBus;

import app.ui.binding.StickerStoreDetailBinding;

import app.db.store.BoxStoreHolder;

import app.event.StickerPacksEvent;

import okhttp3.Call;

import app.util2.ImageLoaderHelper;
import util.ToastUtils2;

public class StickerStoreDetailActivity extends BaseActivity {

    public StickerStoreDetailBinding binding;
    /**
     * Set only when DetailLoader receives a non-null result; until then it is null.
     */
    public StickerPacksTable pack;
    /**
     * Replaced by setupStickerList each time pack details are shown.
     */
    public StickerDetailAdapter adapter;

    /**
     * 加载详情数据
     */
    public class DetailLoader extends StickerPacksDetailRequest {
        /**
         * A null result leaves pack unchanged and the shimmer placeholder on screen.
         */
        @Override
        public void onPostExecute(StickerPacksTable result) {
            if (result != null) {
                pack = result;

                //加载数据成功，绑定数据去显示
                showPackDetails();
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            ToastUtils2.showToast(error.msg);
        }
    }

    /**
     * 添加数据
     */
    public class AddPackRequester extends AddStickerPacksRequest {
        /**
         * Persisting the pack, marking the button and posting the event happen in that order, so
         * StickerPacksEvent is posted only after saveStickerPack returns without throwing.
         */
        @Override
        public void onPostExecute(StickerPacksTable result) {
            // An exception from attaching, filling or saving lands in the catch, which puts the
            // button back to 0 so it can be pressed again.
            try {
                //先把表情包存到本地
                BoxStoreHolder.getStore().boxFor(StickerPacksTable.class).attach(result);

                //保存所有表情
                result.sticker.addAll(result.stickers);

                // Saves the pack after its sticker collection has been filled from the response's
                // stickers list.
                StickerPacksDao.saveStickerPack(result);

                //更新下载状态
                updateDownloadButton(1);

                //通知表情列表更新
                EventBus.getDefault().post(new StickerPacksEvent(result));

            } catch (Exception e) {
                e.printStackTrace();

                //更新下载状态
                updateDownloadButton(0);
            }
        }

        /**
         * A failed request also puts the button back to 0, which re-enables it.
         */
        @Override
        public void onErrorResult(ErrorResult error) {
            ToastUtils2.showToast(error.msg);

            //更新下载状态
            updateDownloadButton(0);
        }

        /**
         * Every add request passes through here, so the button shows state 2 and is disabled
         * before the call is sent; onPostExecute or onErrorResult later move it to 1 or 0.
         */
        @Override
        public Call request(final long objectId) {
            //更新下载状态
            updateDownloadButton(2);

            return super.request(objectId);
        }
    }

    /**
     * 显示详情内容
     */
    public final void showPackDetails() {
        // All steps share one try block, so an exception stops the remaining ones, including the
        // button state and sticker list, and is only printed.
        try {
            //隐藏动画
            binding.includeShimmer.animTag.stopShimmer();
            binding.includeShimmer.animTag.setVisibility(View.GONE);
            // The shimmer placeholder fades out over 400 ms while the content fades in over the
            // same time.
            AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
            animation1.setDuration(400);
            binding.includeShimmer.animTag.startAnimation(animation1);

            //显示详情内容
            binding.rootLay.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(400);
            binding.rootLay.startAnimation(animation);

            //显示图片
            ImageLoaderHelper.loadWebpImageWithError(this, binding.stickerImg, pack.iconUrl, R.drawable.default_sticker_bg, R.drawable.default_sticker_bg);

            //显示图片
            ImageLoaderHelper.loadWebpImageWithError(this, binding.coverBg, pack.coverUrl, R.drawable.default_sticker_bg, R.drawable.default_sticker_bg);

            binding.title.setText(pack.name);
            binding.description.setText(pack.description);

            // The animated tag is shown only for packs flagged isAnim.
            if (pack.isAnim) {
                binding.animTag.setVisibility(View.VISIBLE);
            } else {
                binding.animTag.setVisibility(View.GONE);
            }

            //显示标题
            if (toolbarTitle != null) {
                toolbarTitle.setText(pack.name);
            }

            // Member packs get the green member label only while LocationCache reports the review
            // as not approved; in every other case the pack is labelled free in grey.
            if (pack.isMember && !LocationCache.getInstance().isReviewApproved()) {
                //会员才能下载
                binding.price.setTextColor(Color.parseColor("#34A853"));
                binding.price.setText(R.string.member_free);

            } else {
                binding.price.setTextColor(Color.parseColor("#888888"));
                binding.price.setText(R.string.free);
            }

            //更新下载状态
            boolean isExists = StickerPacksDao.existsStickerPack(pack.id);
            // The starting button state comes from whether the pack id already exists in local
            // storage, not from the server response.
            updateDownloadButton(isExists ? 1 : 0);

            setupStickerList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新下载按钮状态
     */
    public final void updateDownloadButton(final int downloadState) {
        // Only 0, 1 and 2 are handled; any other value leaves the button text and enabled state
        // unchanged. State 0 is the only one that leaves the button clickable, and its label
        // repeats the member check used for the price.
        if (downloadState == 0) {
            //未下载
            if (pack.isMember && !LocationCache.getInstance().isReviewApproved()) {
                binding.addSticker.setText(getString(R.string.member_free));

            } else {
                binding.addSticker.setText(getString(R.string.download));
            }
            binding.addSticker.setEnabled(true);

        } else if (downloadState == 1) {
            //已下载
            binding.addSticker.setText(getResources().getString(R.string.already_download));
            binding.addSticker.setEnabled(false);

        } else if (downloadState == 2) {
            //下载中
            binding.addSticker.setText(getResources().getString(R.string.downloading));
            binding.addSticker.setEnabled(false);
        }
    }

    /**
     * 初始化加载数据
     */
    public final void loadPackFromIntent() {
        //获取表情包ID
        long id = getIntent().getLongExtra("sticker_packs_id", -1);
        // A missing extra yields -1, in which case no request is sent and the shimmer placeholder
        // stays.
        if (id != -1) {
            //根据包ID请求显示详情
            DetailLoader loader = new DetailLoader();
            loader.request((int) id);
        }
    }

    /**
     * 设置封面高度
     */
    public final void setCoverHeight() {
        // The height is 0.53 of ScreenUtils.getScreenWidth(), truncated. For example, 1080 gives 572.
        int width = (int) (ScreenUtils.getScreenWidth() * 0.53);
        // Called from onCreate before the first layout pass, so the changed height is used when
        // the view is first measured.
        binding.coverBg.getLayoutParams().height = width;
    }

    /**
     * 添加按钮点击
     */
    private void onDownloadClick(View v) {
        downloadPack();
    }

    /**
     * 下载表情包
     */
    public final void downloadPack() {
        try {

            // A member pack needs a logged-in member unless LocationCache reports the review as
            // approved. For example, a guest or a non-member user is sent to MemberCentreActivity
            // and no request is made, while an approved review skips the check entirely.
            if (pack.isMember && (LoginManager.getInstance().getLoginUser() == null || !LoginManager.getInstance().getLoginUser().isMember) && !LocationCache.getInstance().isReviewApproved()) {
                //会员才能使用
                startActivity(new Intent(this, MemberCentreActivity.class));

            } else {
                // AddPackRequester.request marks the button as downloading before the request for
                // pack.id is sent.
                AddPackRequester add = new AddPackRequester();
                add.request(pack.id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 设置表情列表
     */
    public final void setupStickerList() {
        // The list comes from the stickers of the loaded pack; a new adapter replaces any earlier
        // one.
        adapter = new StickerDetailAdapter(pack.stickers);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            //预览表情
            onStickerClick(adapter, view, position);
        });

    }

    /**
     * 为按钮绑定点击事件
     */
    public final void bindClickListeners() {
        binding.addSticker.setOnClickListener(this::onDownloadClick);

    }

    /**
     * 表情点击
     */
    private void onStickerClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The clicked item is cast to StickersTable; a failing cast or index is caught and
            // only printed.
            StickersTable model = (StickersTable) adapter.getData().get(position);
            //单独显示每个表情的图片
            showStickerDialog(model);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示每一个表情详情
     */
    public final void showStickerDialog(StickersTable model) {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);

            // Inflated with a null parent because the builder sets it as the dialog's content.
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_view_07, null);

            builder.setView(dialogView);

            final androidx.appcompat.app.AlertDialog dialog = builder.create();

            //增加圆角
            Window window = dialog.getWindow();
            // The rounded background is applied only when the dialog has a window.
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.inset_round_dialog_bg_01);
            }

            dialog.show();

            // Views are looked up on the inflated layout after the dialog is shown.
            ImageView sticker_img = dialogView.findViewById(R.id.sticker_img);
            ImageView close = dialogView.findViewById(R.id.close);
            Button add_sticker = dialogView.findViewById(R.id.add_sticker);

            // The dialog's button label follows the same member check as the price and the main
            // button.
            if (pack.isMember && !LocationCache.getInstance().isReviewApproved()) {
                add_sticker.setText(getString(R.string.member_free));

            } else {
                add_sticker.setText(getString(R.string.download));
            }

            //更新下载状态
            boolean isExists = StickerPacksDao.existsStickerPack(pack.id);
            // Text and enabled state are taken from local existence. The downloaded label overrides
            // the text set just above.
            if (isExists) {
                add_sticker.setText(getResources().getString(R.string.already_download));
            }
            add_sticker.setEnabled(!isExists);

            //宽度是屏幕的一半
            int size = ScreenUtils.getScreenWidth() / 2;
            // Half the screen width sets both sides; for example, a width of 1080 gives a 540 by
            // 540 image.
            sticker_img.getLayoutParams().width = size;
            sticker_img.getLayoutParams().height = size;

            //显示表情详情
            if (!TextUtils.isEmpty(model.animatedUri)) {
                //显示动图
                ImageLoaderHelper.loadImageWithError(this, sticker_img, model.animatedUri, R.drawable.default_sticker_bg, R.drawable.default_sticker_bg);

            } else {
                //显示静态图
                ImageLoaderHelper.loadWebpImageWithError(this, sticker_img, model.uri, R.drawable.default_sticker_bg, R.drawable.default_sticker_bg);
            }

            // Close only dismisses the dialog and starts nothing.
            close.setOnClickListener(v -> dismissDialog(dialog, v));

            // Dismisses first, then runs downloadPack, so member checks and button states match
            // those of the main add button.
            add_sticker.setOnClickListener(v -> onDownloadConfirm(dialog, v));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissDialog(androidx.appcompat.app.AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onDownloadConfirm(androidx.appcompat.app.AlertDialog dialog, View v) {
        dialog.dismiss();

        //下載
        downloadPack();
    }

    /**
     * The binding must exist before setCoverHeight, loadPackFromIntent and bindClickListeners
     * touch its views, and the loader's callbacks use it later.
     */
    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = StickerStoreDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //设置图片的高度
        setCoverHeight();

        //加载详情数据
        loadPackFromIntent();

        //绑定点击事件
        bindClickListeners();
    }
}
