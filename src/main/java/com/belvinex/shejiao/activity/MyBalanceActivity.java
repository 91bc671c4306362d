/*
 * Shows the signed-in user's wallet balance with two decimals and lets the user withdraw, read
 * wallet help, or open the bill history from the menu. onCreate inflates the binding, draws the
 * balance once and wires the two click listeners. After that, the balance is redrawn whenever a
 * WalletEvent arrives on the main thread. The balance is read from LoginManager's current user on
 * each refresh instead of being kept in a field. The activity registers with the default EventBus
 * in onStart and unregisters in onDestroy.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import app.ui.binding.MyBalanceBinding;
import util.ToastUtils2;

import com.blankj.utilcode.util.SPUtils;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.HelpCategoryModel;

import java.text.DecimalFormat;

import com.google.gson.Gson;

import app.event.WalletEvent;

import account.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MyBalanceActivity extends BaseActivity {

    public MyBalanceBinding binding;

    /**
     *  打开帮助分类页面
     * @param v
     */
    private void openHelpCategory(View v) {
        // The help category is stored as a JSON string in the default SharedPreferences store.
        // Nothing opens when the key is missing or empty, and a null parse result is also ignored.
        String content = SPUtils.getInstance().getString("wallet_help_category.json");
        if (!TextUtils.isEmpty(content)) {
            HelpCategoryModel model = new Gson().fromJson(content, HelpCategoryModel.class);
            if (model != null) {
                Intent intent = new Intent(this, HelpCategoryProblemActivity.class);
                intent.putExtra("id", model.id);
                intent.putExtra("title", model.name);
                this.startActivity(intent);
            }
        }
    }

    
    /**
     * 提现
     * @param v
     */
    private void onWithdrawClick(View v) {
    	// Withdrawal proceeds only for a signed-in user with a wallet whose balance is strictly
    	// above zero. Writing the test as not-greater-than also sends zero, negative and NaN
    	// balances to the toast.
    	if (LoginManager.getInstance().getLoginUser() == null || LoginManager.getInstance().getLoginUser().wallet == null
    			|| !(LoginManager.getInstance().getLoginUser().wallet.walletBalance > 0.0)) {
    		ToastUtils2.showToastResId(R.string.withdraw_no_balance);
    	} else {
    		Intent intent = new Intent(MyBalanceActivity.this, BalanceWithdrawActivity.class);
    		startActivity(intent);
    	}
    }
    
    /**
     * 绑定点击监听器
     */
    public final void bindClickListeners() {
        binding.withdraw.setOnClickListener(this::onWithdrawClick);
    	binding.commonProblem.setOnClickListener(this::openHelpCategory);
    }

    /**
     *  刷新余额
     */
    public final void refreshBalance() {
    	try {
        	// Starts at 0 so that a missing user or wallet shows 0.00 instead of failing.
        	double walletBalance = 0;
        	if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().wallet != null) {
        		walletBalance = LoginManager.getInstance().getLoginUser().wallet.walletBalance;
        	}
            // The pattern keeps at least one integer digit and exactly two decimals: 5 becomes
            // 5.00, 1234.5 becomes 1234.50 and 0.256 becomes 0.26.
            DecimalFormat df = new DecimalFormat("##0.00");
            binding.balance.setText(df.format(walletBalance));
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyBalanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
        	actionBar.setDisplayShowTitleEnabled(false);
        }
        // Must run after the binding is inflated, because refreshBalance writes into
        // binding.balance.
        refreshBalance();
        // 绑定监听器
        bindClickListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_balance_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	int id = item.getItemId();
        // Only the bill item is handled here. Every other item falls through to the base class.
        if (id == R.id.bill) {
			Intent intent = new Intent();
	        intent.setClass(this, TransactionHistoryActivity.class);
	        startActivity(intent);
			return true;
		}
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while onDestroy runs once. This guard stops EventBus from
        // rejecting a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    
    /**
     *  更新余额
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletChangeEvent(WalletEvent event) {
    	refreshBalance();
    }

}
