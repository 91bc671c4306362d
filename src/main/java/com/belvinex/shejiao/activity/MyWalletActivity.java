/*
 * Shows the signed-in user's wallet: its coin count, wallet balance and gift income are read from
 * LoginManager's cached user and drawn by updateWalletInfo. onCreate first positions the header.
 * It then calls fetchData, which shows the cached values and starts a balance request; the result
 * is stored in LoginManager before the view is redrawn. Finally it wires taps that open the
 * top-up, balance, history, gift, withdrawal and help screens. The help category is fetched once
 * and kept as JSON in SPUtils under one key, which HelpCategoryRequest writes and onHelpClick
 * reads. While registered on EventBus, from onStart to onDestroy, a WalletEvent also triggers a
 * redraw.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.HelpCategoryModel;
import com.belvinex.shejiao.model.WalletModel;
import com.belvinex.shejiao.net.HelpWalletRequest;
import com.belvinex.shejiao.net.UsersWalletBalanceRequest;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import com.google.gson.Gson;

import app.event.WalletEvent;

import account.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.binding.ActivityMyWalletBinding;

import app.util2.StatusBarUtil;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {

    public ActivityMyWalletBinding binding;

    private void onCoinTopupClick(View v) {
        Intent intent = new Intent(this, CoinTopupActivity.class);
        startActivity(intent);
    }

    private void onMyBalanceClick(View v) {
        Intent intent = new Intent(this, MyBalanceActivity.class);
        startActivity(intent);
    }

    private void onTransactionHistoryClick(View v) {
        Intent intent = new Intent(this, TransactionHistoryActivity.class);
        startActivity(intent);
    }

    private void onHelpClick(View v) {
        try {
            // Uses the copy cached by HelpCategoryRequest; until that request has succeeded the
            // key is empty and a tap opens nothing.
            String content = SPUtils.getInstance().getString("wallet_help_category.json");
            if (!TextUtils.isEmpty(content)) {
                HelpCategoryModel category = new Gson().fromJson(content, HelpCategoryModel.class);
                if (category != null) {
                    Intent intent = new Intent(this, HelpCategoryProblemActivity.class);
                    intent.putExtra("id", category.id);
                    intent.putExtra("title", category.name);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            // A malformed cached string makes Gson throw; the tap is then ignored instead of
            // crashing the screen.
            e.printStackTrace();
        }
    }

    /**
     * Static nested, so it holds no reference to the activity and only persists the category;
     * because fetchData skips the request once this key is non-empty, the stored copy is not
     * refreshed by this code.
     */
    public static class HelpCategoryRequest extends HelpWalletRequest {
        @Override
        public void onPostExecute(HelpCategoryModel model) {
            if (model != null) {
                SPUtils.getInstance().put("wallet_help_category.json", new Gson().toJson(model));
            }
        }
    }

    private void onMyGiftClick(View v) {
        Intent intent = new Intent(this, MyGiftActivity.class);
        startActivity(intent);
    }

    private void onGiftIncomeWithdrawClick(View v) {
        Intent intent = new Intent(this, GiftIncomeWithdrawActivity.class);
        startActivity(intent);
    }

    /**
     * Inner class so onPostExecute can call updateWalletInfo on this activity; updateWalletInfo
     * reads only from LoginManager, so the wallet must be stored there before the redraw.
     */
    public class WalletBalanceRequest extends UsersWalletBalanceRequest {
        @Override
        public void onPostExecute(WalletModel model) {
            if (model != null) {
                try {
                    LoginManager.getInstance().updateWallet(model);
                    updateWalletInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void fetchData() {
        // Draws the cached wallet at once so the screen is filled while the balance request runs.
        updateWalletInfo();

        // 获取最新钱包余额
        new WalletBalanceRequest().request();

        // 本地无缓存时获取钱包帮助分类
        String content = SPUtils.getInstance().getString("wallet_help_category.json");
        if (TextUtils.isEmpty(content)) {
            new HelpCategoryRequest().request();
        }
    }

    public final void bindListeners() {
        binding.balanceLay.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.balanceLay.getViewTreeObserver().removeOnPreDrawListener(this);
                // Runs on the first pre-draw, when balanceLay has been measured; the listener
                // removes itself so this happens once. Example: a 600 px header at density 3 gives
                // 600 - 120 = 480 px as the trigger.
                int triggerHeight = binding.balanceLay.getHeight() - SizeUtils.dp2px(40.0F);
                binding.toolbarLayout.setScrimVisibleHeightTrigger(triggerHeight);
                return true;
            }
        });

        binding.topupCoin.setOnClickListener(this::onCoinTopupClick);
        binding.coinLay.setOnClickListener(this::onCoinTopupClick);
        binding.myBalance.setOnClickListener(this::onMyBalanceClick);

        binding.sv02.setOnClickListener(this::onTransactionHistoryClick);
        binding.sv01.setOnClickListener(this::onMyGiftClick);
        binding.sv03.setOnClickListener(this::onHelpClick);

        binding.giftIncomeLay.setOnClickListener(this::onGiftIncomeWithdrawClick);
    }

    public final void adjustTopMargin() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.balanceLay.getLayoutParams();
        // Pushes the balance block below the status bar plus the action bar height; it is called
        // in onCreate, before the first layout pass.
        lp.topMargin = BarUtils.getStatusBarHeight() + BarUtils.getActionBarHeight();
    }

    public final void updateWalletInfo() {
        try {
            // When no user or wallet is cached, nothing is set and the layout's own text stays in
            // place.
            if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().wallet != null) {
                binding.coinBalance.setText(String.valueOf(LoginManager.getInstance().getLoginUser().wallet.coinNum));
                // The pattern always gives two decimals and at least one integer digit: 5 becomes
                // 5.00, 0.456 becomes 0.46 and 1234.5 becomes 1234.50.
                NumberFormat formatter = new DecimalFormat("##0.00");
                binding.walletBalance.setText(formatter.format(LoginManager.getInstance().getLoginUser().wallet.walletBalance));
                binding.giftIncome.setText(formatter.format(LoginManager.getInstance().getLoginUser().wallet.giftIncome));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setStatusBarLightMode(getWindow(), false);

        if (toolbar != null) {
            toolbar.setNavigationIcon(R.mipmap.icon_action_bar_back_white);
        }

        adjustTopMargin();
        fetchData();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration starts in onStart but ends only in onDestroy, so wallet events are still
        // handled while the screen is stopped; the check avoids registering twice on each restart,
        // which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //-------------Event start-------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletChangeEvent(WalletEvent event) {
        updateWalletInfo();
    }
    //-------------Event end-------------
}
