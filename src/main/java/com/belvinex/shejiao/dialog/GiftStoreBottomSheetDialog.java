/*
 * Bottom sheet that shows the gift catalog as a paged grid, four columns by two rows, with a
 * circle page indicator and the user's coin balance. loadGifts uses the cached JSON list when it
 * holds any gifts. Otherwise it asks GiftListFetcher to load them, and the fetcher sets gifts and
 * rebuilds the grid. Gift taps, taps on the coin info area, show, dismiss and the first measured
 * height are passed to GiftStoreCallback. showGiftInfo fills or hides the recipient row.
 */
package com.belvinex.shejiao.dialog;

import androidx.annotation.NonNull;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import account.LoginManager;

import app.adapter.GiftStorePagerAdapter;
import app.ui.binding.CoinDialogBinding;
import app.util2.ImageLoaderHelper;
import util.ToastUtils2;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.GiftStoreModel;
import com.belvinex.shejiao.net.AllGiftStoreRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.widget.CircleIndicator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class GiftStoreBottomSheetDialog extends BottomSheetDialog {
    public GiftStoreCallback listener;

    public CoinDialogBinding binding;

    /**
     * 4 columns times 2 rows gives 8 gifts a page. setupPageIndicator uses the same 8, so change
     * both together.
     */
    public final int columnCount = 4;
    public final int rowCount = 2;
    /**
     * Null until it is set from the cache or the fetch. setupGrid and setupPageIndicator run only
     * after it holds gifts.
     */
    public List<GiftStoreModel> gifts;

    public GiftStoreBottomSheetDialog(@NonNull Context context) {
        super(context);
        binding = CoinDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        loadGifts();
        setupListeners();
    }

    /**
     * Static helper that lets the inner fetcher rebuild the grid on this dialog.
     */
    public static void refreshGrid(GiftStoreBottomSheetDialog dialog) {
        dialog.setupGrid();
    }

    public static GiftStoreCallback getListener(GiftStoreBottomSheetDialog dialog) {
        return dialog.listener;
    }

    public final void loadGifts() {
        try {

            String json = SPUtils.getInstance().getString("gift_store.json");
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<GiftStoreModel>>() {
                }.getType();
                gifts = new Gson().fromJson(json, type);
            }

            // A missing or empty cache starts a fetch and does not build the grid yet.
            if (gifts != null && gifts.size() > 0) {
                setupGrid();
            } else {
                new GiftListFetcher().request();
            }

            // Shows 0 when no user or wallet is loaded.
            int coins = 0;
            if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().wallet != null) {
                coins = LoginManager.getInstance().getLoginUser().wallet.coinNum;
            }
            binding.coinBalance.setText(String.valueOf(coins));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupListeners() {
        // Reports the content height once, at the first pre-draw after layout, and then removes
        // the listener.
        binding.contentLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.contentLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                if (getListener(GiftStoreBottomSheetDialog.this) != null) {
                    getListener(GiftStoreBottomSheetDialog.this).onHeightMeasured(GiftStoreBottomSheetDialog.this, binding.contentLayout.getHeight());
                }
                return true;
            }
        });

        // A tap on the coin info area is reported as onSendClicked.
        binding.myCoinInfo.setOnClickListener(v -> onSendClick(v));
    }

    private void onGiftClick(GiftStoreModel gift) {
        if (listener != null) {
            listener.onGiftSelected(this, gift);
        }
    }

    private void onSendClick(View view) {
        if (listener != null) {
            listener.onSendClicked(this);
        }
    }

    public void setListener(GiftStoreCallback listener) {
        this.listener = listener;
    }


    public final void setupPageIndicator() {
        try {
            if (getContext() != null) {
                CircleIndicator circleIndicator = new CircleIndicator(getContext());
                // one page shows 8 gifts
                int total = 8;
                // Page count rounds up. For example, 13 gifts gives ceil(1.625) = 2 pages, 8 gifts
                // gives 1 page, and 0 gifts gives 0 pages.
                int totalPage = (int) Math.ceil(gifts.size() / (float) total);
                circleIndicator.setCircleCount(totalPage);
                circleIndicator.setNormalCircleColor(Color.parseColor("#D6D6D6"));
                circleIndicator.setSelectedCircleColor(Color.parseColor("#8B8B8B"));
                circleIndicator.setCircleClickListener(position -> goToPage(position));
                binding.magicIndicator.setNavigator(circleIndicator);
                // Binding keeps the indicator in step with swipes; taps on a circle go through
                // goToPage.
                ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goToPage(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    /**
     * Builds a new adapter and indicator on each call, so a fetched list fully replaces the cached
     * one on screen.
     */
    public final void setupGrid() {
        try {

            GiftStorePagerAdapter adapter = new GiftStorePagerAdapter(
                    gifts,
                    columnCount,
                    rowCount,
                    gift -> onGiftClick(gift)
            );
            binding.viewPager.setAdapter(adapter);
            setupPageIndicator();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showGiftInfo(String url, String userName) {
        // The row is shown only when both the avatar URL and the user name are present.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(url)) {
            binding.userInfoLay.setVisibility(View.GONE);
        } else {
            // The default avatar is used both while loading and if loading fails.
            ImageLoaderHelper.loadWebpImageWithError(getContext(), binding.avatar, url, R.mipmap.default_avatar, R.mipmap.default_avatar);
            binding.giftInfo.setText(getContext().getString(R.string.gift_info_format, userName));
            binding.userInfoLay.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();

        if (listener != null) {
            listener.onDismissed(this);
        }
    }

    @Override
    public void show() {
        super.show();

        if (listener != null) {
            listener.onShown(this);
        }
    }


    public interface GiftStoreCallback {
        void onShown(Dialog dialog);

        void onDismissed(Dialog dialog);

        void onHeightMeasured(Dialog dialog, int height);

        void onSendClicked(Dialog dialog);

        void onGiftSelected(Dialog dialog, GiftStoreModel gift);
    }

    public class GiftListFetcher extends AllGiftStoreRequest {
        @Override
        public void onPostExecute(List<GiftStoreModel> rows) {
            // A null or empty response keeps the current gifts; when the cache was empty, no grid
            // is built.
            if (rows != null && rows.size() > 0) {
                gifts = rows;
                refreshGrid(GiftStoreBottomSheetDialog.this);
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            // On error, only the message is shown as a toast.
            ToastUtils2.showToast(errorResult.msg);
        }
    }


}
