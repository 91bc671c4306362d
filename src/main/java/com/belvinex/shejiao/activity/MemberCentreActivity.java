/*
 * Shows the user's membership header, a list of member price plans and a recharge list, and lets
 * the user buy the selected plan. Prices cached as JSON in SPUtils are shown at once. A network
 * request then replaces them, re-caches them and records the sync time. The buy button passes the
 * selected plan's payInfo to PayManager. Resume callbacks and WeChat pay events are also fed to
 * PayManager, and wallet events redraw the user header. The EventBus subscription runs from
 * onStart until onDestroy.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.MemberPriceModel;
import com.belvinex.shejiao.net.MemberPriceListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import adapter.MemberPriceAdapter;
import adapter.RechargeAdapter;

import app.event.WalletEvent;
import app.event.PayResultEvent;

import app.payment.PayManager;

import account.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.binding.MemberCentreBinding;

import app.util2.ImageLoaderHelper;
import app.util2.PrefsHelper;
import app.util2.StatusBarUtil;
import util.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

public class MemberCentreActivity extends BaseActivity {

    public MemberCentreBinding binding;

    public List<MemberPriceModel> memberPrices;
    public MemberPriceAdapter memberPriceAdapter;
    public RechargeAdapter rechargeAdapter;

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MemberCentreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setStatusBarLightMode(getWindow(), false);
        // toolbar comes from BaseActivity and may be null, hence the check.
        final Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.mipmap.icon_action_bar_back_white);
        }
        // Must follow setContentView because it reads binding views.
        applyStatusBarMargin();
        loadMemberPrices();
        bindClickListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume is reported to PayManager.
        PayManager.getInstance().onReturnFromPay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 钱包信息改变事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletChangeEvent(WalletEvent event) {
        // Redraws the header from the current login user whenever the wallet changes.
        refreshUserInfo();
    }

    /**
     * 微信支付事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayEvent(PayResultEvent event) {
        // Pay result events are forwarded unchanged to PayManager.
        PayManager.getInstance().onWxPayResponse(event);
    }

    public final void bindClickListeners() {
        final MemberCentreActivity activity = this;
        binding.buyButton.setOnClickListener(activity::onPayClick);
    }

    public final void setupMemberPriceList() {
        memberPriceAdapter = new MemberPriceAdapter(memberPrices);
        binding.recyclerView.setAdapter(memberPriceAdapter);
        final MemberCentreActivity activity = this;
        memberPriceAdapter.setOnItemClickListener(activity::onMemberPriceItemClick);
    }

    public final void setupRechargeList() {
        rechargeAdapter = new RechargeAdapter();
        binding.recyclerView2.setAdapter(rechargeAdapter);
    }

    /**
     * 开通会员
     */
    private void onPayClick(View view) {
        try {
            // Buys the plan at the adapter's selected position. If the list is empty or the index
            // is out of range, the exception is caught and printed, so the tap has no visible
            // effect.
            PayManager.getInstance().showPayDialog(this, memberPrices.get(memberPriceAdapter.getSelectedPosition()).payInfo, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onMemberPriceItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only moves the highlight; the purchase reads this position later in onPayClick.
        memberPriceAdapter.setSelectedPosition(position);
    }

    /**
     * An inner class, so the response can update this activity's list, adapter and preferences.
     */
    public class MemberPriceListCallback extends MemberPriceListRequest {

        @Override
        public void onPostExecute(List<MemberPriceModel> dataList) {
            // A null response keeps whatever the cache supplied. The list is changed in place
            // rather than replaced, then the adapter is notified.
            if (null != dataList) {
                try {
                    memberPrices.clear();
                    memberPrices.addAll(dataList);
                    memberPriceAdapter.notifyDataSetChanged();
                    // Written under the same key that loadMemberPrices reads, so the next launch
                    // starts from this list.
                    SPUtils.getInstance().put("member_price.json", new Gson().toJson(dataList));
                    // 保存同步会员价格数据的时间
                    PrefsHelper.putLong2(MemberCentreActivity.this, "syn_member_price_time", System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            ToastUtils2.showToast(result.msg);
        }
    }

    public final void loadMemberPrices() {
        try {
            // The list must exist before setupMemberPriceList hands it to the adapter. A missing
            // or empty cache leaves it empty until the request returns.
            memberPrices = new ArrayList<>();
            final String json = SPUtils.getInstance().getString("member_price.json");
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<MemberPriceModel>>() {
                }.getType();
                final List<MemberPriceModel> list = new Gson().fromJson(json, type);
                if (list != null && list.size() > 0) {
                    memberPrices.addAll(list);
                }
            }
            setupMemberPriceList();
            setupRechargeList();
            // 请求会员价格列表
            new MemberPriceListCallback().request();
            // 更新用户会员信息
            refreshUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applyStatusBarMargin() {
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.memberContentLay.getLayoutParams();
        // Pushes the content below the status bar and action bar, e.g. 24 px + 56 px gives a top
        // margin of 80 px.
        layoutParams.topMargin = BarUtils.getStatusBarHeight() + BarUtils.getActionBarHeight();
    }

    /**
     * 更新用户信息
     */
    public final void refreshUserInfo() {
        try {
            // Assumes a logged-in user. If there is none, the exception is caught and the header
            // stays as it was.
            ImageLoaderHelper.loadWebpImageWithError(this, binding.avatar, LoginManager.getInstance().getLoginUser().avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            binding.nickname.setText(LoginManager.getInstance().getLoginUser().nickname);
            if (LoginManager.getInstance().getLoginUser().isMember) {
                // Members see the deadline as a yyyy-MM-dd date; everyone else sees the
                // not-a-member text.
                binding.memberInfo.setText(getString(R.string.memebr_deadline, TimeUtils.millis2String(LoginManager.getInstance().getLoginUser().memberDeadline, "yyyy-MM-dd")));
            } else {
                binding.memberInfo.setText(R.string.not_memebr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
