/*
 * Shows the signed-in user's avatar, nickname and coin balance above a list of coin price options,
 * and starts payment for the option the user picks. The list is first filled from a JSON copy kept
 * in SPUtils. CoinPriceLoader then fetches the remote list; on a non-empty reply it refills the
 * shared coinPrices list, redraws the adapter and rewrites the stored copy. EventBus delivers pay
 * results to PayManager and wallet changes to the header refresh, both on the main thread.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.CoinPriceModel;
import com.belvinex.shejiao.net.CoinPriceListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.adapter.CoinPriceAdapter;

import app.event.WalletEvent;
import app.event.PayResultEvent;

import app.payment.PayManager;

import account.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.binding.CoinTopupBinding;

import app.util2.ImageLoaderHelper;
import app.util2.PrefsHelper;
import util.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Coin top-up page.
 */
public class CoinTopupActivity extends BaseActivity {
    public CoinTopupBinding binding;

    /**
     * Built in setupAdapter over coinPrices and binding.payPrice, and it holds which price row is
     * currently selected.
     */
    public CoinPriceAdapter adapter;
    /**
     * Owned by this activity and handed to the adapter; the loader clears and refills it in place
     * rather than assigning a new list.
     */
    public List<CoinPriceModel> coinPrices;

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoinTopupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadCoinPrices();
        bindClickListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check stops a second onStart, for example after coming back from another screen,
        // from registering again, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, the first one included, so PayManager is told each time this page
        // comes back to the front.
        PayManager.getInstance().onReturnFromPay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void loadCoinPrices() {
        try {
            // Show local data immediately, then refresh with remote data
            refreshUserInfo();
            // Each call creates a fresh list, and setupAdapter below builds a new adapter over it.
            coinPrices = new ArrayList<>();

            // This reads the text that CoinPriceLoader passes to SPUtils.getInstance().put under the same name.
            String string = SPUtils.getInstance().getString("coin_price.json");
            // With nothing stored, or a null or empty parse result, the list stays empty until the
            // remote reply arrives.
            if (!TextUtils.isEmpty(string)) {
                Type type = new TypeToken<List<CoinPriceModel>>() {
                }.getType();
                List<CoinPriceModel> temp = new Gson().fromJson(string, type);
                if (temp != null && temp.size() > 0) {
                    coinPrices.addAll(temp);
                }
            }

            setupAdapter();
            // The request is sent only after the adapter exists, because its reply calls
            // adapter.notifyDataSetChanged.
            new CoinPriceLoader().request();

        } catch (Exception ex) {
            // Any failure here, a malformed stored JSON string included, is only printed.
            ex.printStackTrace();
        }
    }

    public final void setupAdapter() {
        adapter = new CoinPriceAdapter(coinPrices, binding.payPrice);
        binding.recyclerView.setAdapter(adapter);
        // Tapping a row only moves the adapter's selection; payment waits for the pay button.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
    }

    public final void bindClickListeners() {
        binding.pay.setOnClickListener(v -> onPayClick(v));
    }

    private void onPayClick(View view) {
        try {
            // A selected position outside 0..size-1 makes get throw, and the catch below prints
            // it, so the tap does nothing.
            int position = adapter.getSelectedPosition();
            CoinPriceModel data = coinPrices.get(position);

            // Only the chosen option's payInfo goes to PayManager, which shows the payment dialog
            // over this activity.
            PayManager.getInstance().showPayDialog(this, data.payInfo, 1);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        adapter.setSelectedPosition(i);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayEvent(PayResultEvent msg) {
        // Delivered on the main thread, so PayManager can act on the pay result with UI work.
        PayManager.getInstance().onWxPayResponse(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletChangeEvent(WalletEvent event) {
        // A wallet change re-reads the login user, so the balance shows the new coin count.
        refreshUserInfo();
    }

    /**
     * Fills the header from LoginManager's current user. If the user or wallet is missing, the
     * call throws inside the try and the remaining header fields keep their old text.
     */
    public final void refreshUserInfo() {
        try {
            ImageLoaderHelper.loadWebpImageWithError(CoinTopupActivity.this, binding.avatar,
                    LoginManager.getInstance().getLoginUser().avatarUrl,
                    R.mipmap.default_avatar,
                    R.mipmap.default_avatar);

            binding.nickname.setText(LoginManager.getInstance().getLoginUser().nickname);
            binding.balance.setText(getString(R.string.account_balance_format,
                    LoginManager.getInstance().getLoginUser().wallet.coinNum));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Callbacks for the price-list request; a failed request only shows the server's message as a
     * toast and leaves the stored list on screen.
     */
    public class CoinPriceLoader extends CoinPriceListRequest {
        @Override
        public void onErrorResult(ErrorResult resultBean) {
            ToastUtils2.showToast(resultBean.msg);
        }

        @Override
        public void onPostExecute(List<CoinPriceModel> data) {
            try {
                // A null or empty reply keeps the list already shown and does not overwrite the
                // stored copy.
                if (data != null && data.size() > 0) {
                    CoinTopupActivity.this.coinPrices.clear();
                    CoinTopupActivity.this.coinPrices.addAll(data);
                    CoinTopupActivity.this.adapter.notifyDataSetChanged();
                    // The stored JSON is what loadCoinPrices reads on the next visit, and the time
                    // of this sync is saved beside it under syn_coin_price_time.
                    SPUtils.getInstance().put("coin_price.json", new Gson().toJson(data));
                    PrefsHelper.putLong2(CoinTopupActivity.this, "syn_coin_price_time", System.currentTimeMillis());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
