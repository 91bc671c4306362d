/*
 * Bottom sheet that lists coin top-up prices and reports the picked one through CoinTopupCallback.
 * The constructor inflates the binding first, because loadPrices and setupListeners both use it.
 * loadPrices reads the cached JSON, shows it through the adapter, and starts a server fetch when
 * the list is empty or the last sync is over five minutes old. PriceListFetcher then refills the
 * same list and updates the cache and sync time. Show, dismiss, first-layout height and the
 * confirm tap are passed to the listener, which has to be set before show for those calls to reach
 * it.
 */
package com.belvinex.shejiao.dialog;

import androidx.annotation.NonNull;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import account.LoginManager;

import app.adapter.CoinPriceAdapter;
import app.ui.binding.DialogView08Binding;
import app.util2.PrefsHelper;
import util.ToastUtils2;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.CoinPriceModel;
import com.belvinex.shejiao.net.CoinPriceListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

public class CoinTopupBottomSheetDialog extends BottomSheetDialog {
    public DialogView08Binding binding;
    public CoinPriceAdapter priceAdapter;
    public List<CoinPriceModel> prices;
    /**
     * Compared with the wallet balance to choose which tip text to show.
     */
    public int requiredCoins;

    /**
     * May be null; every callback site checks for that.
     */
    public CoinTopupCallback listener;

    public CoinTopupBottomSheetDialog(@NonNull Context context, int requiredCoins) {
        super(context);
        binding = DialogView08Binding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        this.requiredCoins = requiredCoins;
        loadPrices();
        setupListeners();
    }

    /**
     * Static accessor used by the anonymous pre-draw listener.
     */
    public static CoinTopupCallback getListener(CoinTopupBottomSheetDialog dialog) {
        return dialog.listener;
    }

    public final void loadPrices() {
        try {
            // Always a non-null list, possibly empty. The adapter and the fetcher both work on
            // this same instance, so it has to be changed in place, not reassigned.
            prices = new ArrayList<>();

            String json = SPUtils.getInstance().getString("coin_price.json");
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<CoinPriceModel>>() {
                }.getType();
                List<CoinPriceModel> data = null;
                try {
                    // A parse failure leaves data null, which counts as no cache, so the fetch
                    // below runs.
                    data = new Gson().fromJson(json, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (data != null && data.size() > 0) {
                    prices.addAll(data);
                }
            }

            // Set up before the fetch starts, so PriceListFetcher always has an adapter to notify.
            setupAdapter();

            // refresh from the server when nothing is cached or the last sync is older than five minutes
            long lastSynTime = PrefsHelper.getLong2(getContext(), "syn_coin_price_time");
            // 5 * 60 * 1000 = 300000 ms; a sync 301 seconds ago counts as stale.
            boolean synTime = System.currentTimeMillis() - lastSynTime > 5 * 60 * 1000;
            if (prices.size() <= 0 || synTime) {
                new PriceListFetcher().request();
            }

            if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().wallet != null) {
                // For example, requiredCoins 50 with coinNum 30 shows the format without a
                // balance; 20 with 30 shows the format that includes 30. With no logged-in user or
                // wallet, the tip is left unchanged.
                if (requiredCoins > LoginManager.getInstance().getLoginUser().wallet.coinNum) {
                    binding.coinBalanceTips.setText(getContext().getString(R.string.coin_topup_format_01));
                } else {
                    binding.coinBalanceTips.setText(getContext().getString(R.string.coin_topup_format_02, LoginManager.getInstance().getLoginUser().wallet.coinNum));
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupAdapter() {
        priceAdapter = new CoinPriceAdapter(prices, null);
        binding.recyclerView.setAdapter(priceAdapter);

        priceAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    public final void setupListeners() {
        // The height is read in a pre-draw callback because it is measured by then. The listener
        // removes itself, so the height is reported only once.
        binding.contentRoot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.contentRoot.getViewTreeObserver().removeOnPreDrawListener(this);
                if (getListener(CoinTopupBottomSheetDialog.this) != null) {
                    getListener(CoinTopupBottomSheetDialog.this).onHeightMeasured(CoinTopupBottomSheetDialog.this, binding.contentRoot.getHeight());
                }
                // Returning true lets the first frame draw.
                return true;
            }
        });

        binding.pay.setOnClickListener(view -> onConfirmClick(view));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        priceAdapter.setSelectedPosition(position);
    }


    private void onConfirmClick(View v) {
        int position = priceAdapter.getSelectedPosition();
        // A tap with no listener or with a position outside 0..size-1 does nothing.
        if (listener != null && position >= 0 && position < prices.size()) {
            listener.onPriceSelected(this, prices.get(position));
        }
    }

    public void setListener(CoinTopupCallback listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // The dialog is dismissed first, then the listener is told.
        super.dismiss();

        if (listener != null) {
            listener.onDismissed(this);
        }
    }

    @Override
    public void show() {
        // super.show runs before the listener is notified, so the dialog is already showing when
        // onShown is called.
        super.show();

        if (listener != null) {
            listener.onShown(this);
        }
    }

    public interface CoinTopupCallback {
        void onDismissed(Dialog dialog);

        void onShown(Dialog dialog);

        void onHeightMeasured(Dialog dialog, int height);

        void onPriceSelected(Dialog dialog, CoinPriceModel price);
    }

    public class PriceListFetcher extends CoinPriceListRequest {
        @Override
        public void onPostExecute(List<CoinPriceModel> rows) {
            try {
                if (rows != null && rows.size() > 0) {
                    prices.clear();
                    prices.addAll(rows);
                    // The adapter holds the same list, so notifying it is enough to show the new
                    // rows.
                    priceAdapter.notifyDataSetChanged();

                    // Saves the list and the sync time that loadPrices checks against the
                    // five-minute window.
                    SPUtils.getInstance().put("coin_price.json", new Gson().toJson(rows));
                    PrefsHelper.putLong2(CoinTopupBottomSheetDialog.this.getContext(), "syn_coin_price_time", System.currentTimeMillis());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            // A failed fetch only shows the error message; the cached list stays on screen.
            ToastUtils2.showToast(errorResult.msg);
        }
    }
}
