/*
 * Shows the logged-in user's gift income and total gift income, with one button that withdraws it
 * all. onCreate fills both amounts from the cached login user's wallet and then wires the button.
 * The button sends a withdrawal request while a loading dialog shows. On success the returned
 * wallet is stored through LoginManager and the page closes; on error the dialog closes and the
 * server's message is toasted.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.View;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.WalletModel;
import com.belvinex.shejiao.net.UsersGiftWithdrawRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import account.LoginManager;

import app.loading.LoadingManager;

import app.ui.binding.GiftIncomeWithdrawBinding;

import okhttp3.Call;

import util.ToastUtils2;

/**
 * 礼物收益提现
 */
public class GiftIncomeWithdrawActivity extends BaseActivity {

    public GiftIncomeWithdrawBinding binding;

    private void onWithdrawClick(View v) {
        new WithdrawRequest().request();
    }

    /**
     * Nothing is written when there is no logged-in user or no wallet, so the layout's own text
     * stays. The "##0.00" pattern always gives two decimals and at least one integer digit, so 5
     * shows as 5.00 and 0.5 as 0.50. The total is additionally wrapped in the sun_rmb_format
     * string.
     */
    public final void refreshIncome() { // 更新收益
        try {
            if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().wallet != null) {

                NumberFormat decimalFormat = new DecimalFormat("##0.00");

                binding.giftIncome.setText(decimalFormat.format(LoginManager.getInstance().getLoginUser().wallet.giftIncome));

                binding.giftIncomeTotal.setText(getString(R.string.sun_rmb_format,
                        decimalFormat.format(LoginManager.getInstance().getLoginUser().wallet.giftIncomeTotal)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupListeners() { // 点击
        binding.allWithdraw.setOnClickListener(v -> onWithdrawClick(v));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GiftIncomeWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        refreshIncome();

        setupListeners();
    }

    /**
     * An inner class, so its callbacks can reach the activity's loading dialog and call finish.
     * request shows the dialog before the call is sent, and both callbacks dismiss it.
     */
    public class WithdrawRequest extends UsersGiftWithdrawRequest {
        @Override
        public Call request() {
            // 全部提现
            LoadingManager.getInstance().showLoadingRes(GiftIncomeWithdrawActivity.this, R.string.dialog_request_submit);
            return super.request();
        }

        @Override
        public void onPostExecute(WalletModel walletModel) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToastResId(R.string.withdraw_success);
            // The wallet returned by the server is stored before the page closes.
            LoginManager.getInstance().updateWallet(walletModel);
            finish(); // 关闭该页面
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(error.msg);
        }
    }
}
