/*
 * Withdrawal screen: it loads withdrawal limits and tips from the server, shows the logged-in
 * user's wallet balance, and lets the user enter and submit an amount. onCreate disables the
 * withdraw button and starts WithdrawInfoLoader; when that succeeds, the balance and tips are
 * drawn and the content replaces the spinner. Every text change runs onAmountChanged, which
 * enables the button only for a non-zero amount not above the balance. A click then runs
 * validateInput against the account and the server's minimum and maximum before WalletWithdrawTask
 * submits. A successful withdrawal updates the wallet in LoginManager and replaces this screen
 * with a success page, while an IntEvent over EventBus refreshes the account line.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.WalletModel;
import com.belvinex.shejiao.model.WithdrawInfoModel;
import com.belvinex.shejiao.net.WalletWithdrawRequest;
import com.belvinex.shejiao.net.WithdrawInfoRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.text.DecimalFormat;

import account.LoginManager;

import app.loading.LoadingManager;

import app.ui.binding.BalanceWithdrawBinding;

import app.event.IntEvent;

import okhttp3.Call;

import util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现界面.
 */
public class BalanceWithdrawActivity extends BaseActivity {

    public BalanceWithdrawBinding binding;
    /**
     * Null until WithdrawInfoLoader succeeds. updateBalanceDisplay handles null; validateInput
     * reads its limits, and a null value there ends in the catch and returns false.
     */
    public WithdrawInfoModel withdrawInfo;

    /**
     * 加载提现数据信息
     */
    public class WithdrawInfoLoader extends WithdrawInfoRequest {

        @Override
        public void onPostExecute(WithdrawInfoModel withdrawInfo) {
            // A null model leaves the spinner showing and the content hidden, with no message.
            if (withdrawInfo != null) {
                // This is stored before the refresh because updateBalanceDisplay reads
                // withdrawTips from this field.
                BalanceWithdrawActivity.this.withdrawInfo = withdrawInfo;
                refreshBalanceView(BalanceWithdrawActivity.this);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.spinKit.setVisibility(View.GONE);
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            // Only the success path swaps the spinner for the content, so the spinner stays
            // visible after an error.
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    /**
     * 加载提现信息
     */
    public final void loadWithdrawInfo() {
        // The button stays disabled until an amount passes onAmountChanged; the info request runs
        // meanwhile.
        binding.withdraw.setEnabled(false);
        new WithdrawInfoLoader().request();
    }

    /**
     * 设置监听
     */
    public final void setListeners() {
        binding.moneyText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check runs again on every edit, so the button state follows the current
                // text.
                onAmountChanged();
            }
        });
        binding.allWithdraw.setOnClickListener(this::onMaxAmountClick);
        binding.withdraw.setOnClickListener(this::onWithdrawClick);
        binding.withdrawAccount.setOnClickListener(this::onBindAccountClick);
    }

    /**
     * 点击全部
     *
     * @param v view
     */
    private void onMaxAmountClick(View v) {
        // Fills the field with the full balance through String.valueOf; for example, 12.5 becomes
        // "12.5". setText fires the watcher, so onAmountChanged checks this value too. With no
        // logged-in user, "0.0" is written, which disables the button.
        binding.moneyText.setText(String.valueOf(
                LoginManager.getInstance().getLoginUser() != null ?
                        LoginManager.getInstance().getLoginUser().wallet.walletBalance : 0.0));
    }

    /**
     * 当金额变化
     */
    public void onAmountChanged() {
        try {
            if (binding.moneyText.getText() != null) {
                String moneyStr = binding.moneyText.getText().toString();
                // Empty text counts as 0. Text that is not a number throws NumberFormatException,
                // which is caught below, and the views keep their previous state.
                double money = Double.parseDouble(TextUtils.isEmpty(moneyStr) ? "0" : moneyStr);
                // Three cases: an amount over the balance shows the error tip and disables the
                // button; zero shows the balance line and disables it; anything else enables it,
                // including when no user or wallet is loaded. With a balance of 50, "60" hits the
                // first case, "" or "0" the second, and "20" the third.
                if (LoginManager.getInstance().getLoginUser() != null
                        && LoginManager.getInstance().getLoginUser().wallet != null
                        && money > LoginManager.getInstance().getLoginUser().wallet.walletBalance) {
                    binding.balanceInfoLayout.setVisibility(View.GONE);
                    binding.inputErrorTips.setVisibility(View.VISIBLE);
                    binding.inputErrorTips.setText(R.string.withdraw_input_error_tips_01);
                    binding.withdraw.setEnabled(false);
                } else if (money == 0) {
                    binding.balanceInfoLayout.setVisibility(View.VISIBLE);
                    binding.inputErrorTips.setVisibility(View.GONE);
                    binding.withdraw.setEnabled(false);
                } else {
                    binding.balanceInfoLayout.setVisibility(View.VISIBLE);
                    binding.inputErrorTips.setVisibility(View.GONE);
                    binding.withdraw.setEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新余额显示
     */
    public static void refreshBalanceView(BalanceWithdrawActivity balanceWithdrawActivity) {
        // Forwards to the instance method; WithdrawInfoLoader calls it after storing withdrawInfo.
        balanceWithdrawActivity.updateBalanceDisplay();
    }

    public final void updateBalanceDisplay() {
        try {
            // "##0.00" always shows two decimals and at least one integer digit; for example, 5
            // becomes "5.00" and 0.456 becomes "0.46".
            DecimalFormat df = new DecimalFormat("##0.00");
            // A missing user or wallet shows 0.00 instead of throwing.
            double balance = LoginManager.getInstance().getLoginUser() != null &&
                    LoginManager.getInstance().getLoginUser().wallet != null ?
                    LoginManager.getInstance().getLoginUser().wallet.walletBalance : 0.0;

            binding.balance.setText(getString(R.string.balance_format, df.format(balance)));
            // The tips stay empty until withdrawInfo has loaded.
            binding.withdrawTips.setText(withdrawInfo != null ? withdrawInfo.withdrawTips : "");

            // 修改提现账户信息
            updateAccountText();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置提现账户信息
     */
    public final void updateAccountText() {
        try {
            // The row shows the bound sso account id when one exists; otherwise it shows the
            // prompt text that validateInput also uses as its toast.
            if (LoginManager.getInstance().getLoginUser() != null &&
                    LoginManager.getInstance().getLoginUser().sso != null &&
                    !TextUtils.isEmpty(LoginManager.getInstance().getLoginUser().sso.alipayUserid)) {
                binding.withdrawAccount.setLeftText(getString(R.string.withdraw_input_account_01,
                        LoginManager.getInstance().getLoginUser().sso.alipayUserid));
            } else {
                binding.withdrawAccount.setLeftText(getString(R.string.withdraw_input_account_02));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 点击提现
     *
     * @param v view
     */
    private void onWithdrawClick(View v) {
        // 隐藏键盘并检测输入
        KeyboardUtils.hideSoftInput(binding.moneyText);
        // onAmountChanged compared the amount only with the balance; this check adds the account
        // requirement and the server limits at click time.
        if (validateInput()) {
            if (binding.moneyText.getText() != null) {
                // 发送提现请求
                new WalletWithdrawTask().request(Double.parseDouble(binding.moneyText.getText().toString()));
            }
        }
    }

    /**
     * 检测输入是否合规
     */
    public final boolean validateInput() {
        try {
            // A missing sso record or an empty account id stops here, with a toast asking the user
            // to set the account.
            if ((LoginManager.getInstance().getLoginUser() != null &&
                    LoginManager.getInstance().getLoginUser().sso == null) ||
                    TextUtils.isEmpty(LoginManager.getInstance().getLoginUser().sso.alipayUserid)) {
                ToastUtils2.showToastResId(R.string.withdraw_input_account_02);
            } else if (binding.moneyText.getText() != null) {
                // 检测金额是否在提现范围内
                String moneyStr = binding.moneyText.getText().toString();
                double money = Double.parseDouble(TextUtils.isEmpty(moneyStr) ? "0" : moneyStr);
                // With a minimum of 10 and a maximum of 500: 5 shows the minimum dialog, 600 shows
                // the maximum dialog, and 100 returns true. The limit is formatted into the
                // message.
                if (withdrawInfo.minWithdrawMoney > money) {
                    showErrorDialog(getString(R.string.withdraw_input_error_tips_02, withdrawInfo.minWithdrawMoney));
                } else if (withdrawInfo.maxWithdrawMoney < money) {
                    showErrorDialog(getString(R.string.withdraw_input_error_tips_03, withdrawInfo.maxWithdrawMoney));
                } else {
                    return true;
                }
            }
            // Reached after the account toast or a limit dialog, so the caller sends no request.
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 显示错误消息弹窗
     *
     * @param msg 错误消息
     */
    public final void showErrorDialog(String msg) {
        new OKBottomDialog(BalanceWithdrawActivity.this)
                .setMessage(msg)
                .setConfirmText(getString(R.string.ok))
                .show();
    }

    /**
     * 点击设置提现账号
     *
     * @param v view
     */
    private void onBindAccountClick(View v) {
        // The binding screen opens only when no account id is set; once an account is bound,
        // tapping the row does nothing.
        if ((LoginManager.getInstance().getLoginUser() != null &&
                LoginManager.getInstance().getLoginUser().sso == null) ||
                TextUtils.isEmpty(LoginManager.getInstance().getLoginUser().sso.alipayUserid)) {
            // 打开账户绑定编辑页面
            Intent intent = new Intent(this, AccountBindStatusActivity.class);
            intent.putExtra("bind_social_type", 3);
            startActivity(intent);
        }
    }

    public class WalletWithdrawTask extends WalletWithdrawRequest {

        @Override
        public Call request(double money) {
            // The loading dialog is shown before the call, and both callbacks below dismiss it
            // first.
            LoadingManager.getInstance().showLoadingRes(BalanceWithdrawActivity.this,
                    R.string.dialog_request_submit
            );
            return super.request(money);
        }

        @Override
        public void onPostExecute(WalletModel walletModel) {
            LoadingManager.getInstance().dismissDialog();
            // A null model only dismisses the dialog and leaves the form in place, with no
            // message.
            if (walletModel != null) {
                // The wallet is updated before leaving, so anything that later reads LoginManager
                // sees the new balance.
                LoginManager.getInstance().updateWallet(walletModel);
                // 打开提醒页面
                Intent intent = new Intent(BalanceWithdrawActivity.this, SuccessActivity.class);
                intent.putExtra("title", BalanceWithdrawActivity.this.getString(R.string.success_03));
                intent.putExtra("message", BalanceWithdrawActivity.this.getString(R.string.success_02));
                startActivity(intent);
                // Finishing removes the form from the back stack, so pressing back on the success
                // page does not return to it.
                finish();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BalanceWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadWithdrawInfo();
        setListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This guard prevents a second registration, which EventBus rejects by throwing, when
        // onStart runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because it unregisters only on destroy, account-change events are still handled while
        // the screen is in the background.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindAccountChangeEvent(IntEvent event) {
        updateAccountText();
    }
}
