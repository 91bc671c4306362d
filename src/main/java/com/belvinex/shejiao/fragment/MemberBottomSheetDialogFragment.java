/*
 * Shows a bottom-anchored dialog listing membership prices, lets the user pick one, and hands the
 * choice to a caller-supplied listener. onCreateDialog builds the window, then loadData fills
 * priceList from a cached JSON copy and starts a network sync when the cache is empty or stale.
 * The sync request writes into the same priceList the adapter wraps, then stores the result and
 * the sync time for the next check. The listener field is shared by every callback path: first
 * measured height, show, confirm and dismiss.
 */
package com.belvinex.shejiao.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.blankj.utilcode.util.SPUtils;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.MemberCentreActivity;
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

import account.LoginManager;

import app.ui.binding.DialogView11Binding;

import app.util2.ImageLoaderHelper;
import app.util2.PrefsHelper;
import util.ToastUtils2;

/**
 * 会员价格选择弹窗
 */
public class MemberBottomSheetDialogFragment extends AppCompatDialogFragment {

    public DialogView11Binding binding;

    public MemberDialogListener listener;

    public List<MemberPriceModel> priceList;

    public MemberPriceAdapter priceAdapter;

    private MemberBottomSheetDialogFragment() {}

    /**
     * The listener is stored in a field, not in the arguments Bundle. Only the two primitive
     * values travel under the keys "show_background" and "tips_content".
     */
    public static MemberBottomSheetDialogFragment newInstance(boolean showBackground, String content, MemberDialogListener listener) {
        MemberBottomSheetDialogFragment fragment = new MemberBottomSheetDialogFragment();
        fragment.setListener(listener);

        Bundle args = new Bundle();
        args.putBoolean("show_background", showBackground);
        args.putString("tips_content", content);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(MemberDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The binding is inflated before anything else, because setupDialog, loadData and
        // setupListeners all read views from it.
        binding = DialogView11Binding.inflate(LayoutInflater.from(getContext()));
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        // 是否显示背景遮罩
        boolean showBackground = false;
        // Without arguments, showBackground stays false, so the dim flag is cleared and the screen
        // behind is not darkened.
        if (getArguments() != null) {
            showBackground = getArguments().getBoolean("show_background");
        }

        // 加载布局和监听事件
        Dialog dialog = new Dialog(getContext());
        // setupDialog must run before the dim flag is cleared, since it sets the content and
        // window attributes the flag change applies to.
        setupDialog(dialog);
        if (!showBackground && dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // loadData is called before setupListeners, so the adapter and header views are filled
        // before the click handlers and pre-draw listener are attached.
        loadData();
        setupListeners();
        return dialog;
    }

    /**
     * An exception here is printed and swallowed, so the dialog is still returned, possibly
     * without content or bottom placement.
     */
    public final void setupDialog(Dialog dialog) {
        try {
            // 去掉标题栏
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot());
            dialog.setCanceledOnTouchOutside(true);

            final Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams wlp = window.getAttributes();
                // Bottom gravity plus MATCH_PARENT width makes the dialog span the screen width
                // along its lower edge.
                wlp.gravity = Gravity.BOTTOM;
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(wlp);
            }
            dialog.setOnShowListener(dialog1 -> onDialogShown(dialog1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadData() {
        try {
            priceList = new ArrayList<>();
            // The cache holds the JSON written by MemberPriceSyncRequest after a successful sync.
            // An empty or missing string skips parsing and leaves priceList empty.
            String saveData = SPUtils.getInstance().getString("member_price.json");
            if (!TextUtils.isEmpty(saveData)) {
                Type type = new TypeToken<List<MemberPriceModel>>() {
                }.getType();
                List<MemberPriceModel> data = new Gson().fromJson(saveData, type);
                if (data != null && data.size() > 0) {
                    priceList.addAll(data);
                }
            }
            // The adapter is attached right after the cache is read, so cached prices appear at
            // once and a later sync only has to refresh them.
            setupAdapter();

            // 上次同步时间
            long saveDataTime = PrefsHelper.getLong2(getContext(), "syn_member_price_time");
            // The cache counts as stale after 5 × 60 × 1000 = 300000 ms. For example, a last sync
            // at 1000000 and a current time of 1300001 gives 300001, which is over the limit, so a
            // refresh runs.
            boolean refreshData = System.currentTimeMillis() - saveDataTime > 5 * 60 * 1000;

            // 无缓存数据 或 本地数据过期 => 执行网络请求
            if (priceList.size() <= 0 || refreshData) {
                // The request is fire-and-forget. Its inner class updates priceList and the
                // adapter when a result arrives.
                new MemberPriceSyncRequest().request();
            }

            // 头像
            ImageLoaderHelper.loadWebpImageWithError(getContext(), binding.avatar, LoginManager.getInstance().getLoginUser().avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            binding.nickname.setText(LoginManager.getInstance().getLoginUser().nickname);

            // Tips 文案
            if (getArguments() != null) {
                String content = getArguments().getString("tips_content");
                binding.tipsContent.setText(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化选择列表适配器
     */
    public final void setupAdapter() {
        // The adapter is given priceList itself, which is why the sync can clear and refill that
        // list and then just call notifyDataSetChanged.
        priceAdapter = new MemberPriceAdapter(priceList);
        binding.recyclerView.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    /**
     * 选择列表 item 点击
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the selection is recorded here. onConfirmClick reads it back through
        // getSelectedPosition.
        priceAdapter.setSelectedPosition(position);
    }

    /**
     * 点击立即开通（购买）
     */
    private void onConfirmClick(View view) {
        int position = priceAdapter.getSelectedPosition();
        // The bounds check is against the current priceList, which a sync can replace after the
        // selection was made.
        if (listener != null && position >= 0 && position < priceList.size()) {
            // With no listener or no valid selection the button does nothing and the dialog stays
            // open. Otherwise the dialog is dismissed before the selected model is delivered.
            dismiss();
            listener.onPriceSelected(priceList.get(position));
        }
    }

    /**
     * 点击会员中心
     */
    private void onMemberCenterClick(View view) {
        startActivity(new Intent(getContext(), MemberCentreActivity.class));
    }

    public final void setupListeners() {
        // 第一次的布局高度
        binding.contentRoot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself on the first pre-draw, so onHeightMeasured fires
                // once, with the height from the first layout. Returning true lets that frame
                // draw.
                binding.contentRoot.getViewTreeObserver().removeOnPreDrawListener(this);
                if (listener != null) {
                    listener.onHeightMeasured(getDialog(), binding.contentRoot.getHeight());
                }
                return true;
            }
        });

        // 立即开通
        binding.buy.setOnClickListener(v -> onConfirmClick(v));
        // 会员中心
        binding.memberCenterLay.setOnClickListener(v -> onMemberCenterClick(v));
    }

    /**
     * As an inner class, the request reaches the fragment's priceList, priceAdapter and context
     * directly.
     */
    public class MemberPriceSyncRequest extends MemberPriceListRequest {

        @Override
        public void onPostExecute(List<MemberPriceModel> result) {
            // 刷新界面、缓存数据
            if (result != null) {
                try {
                    // The list is cleared and refilled in place rather than reassigned, so the
                    // adapter keeps pointing at it.
                    priceList.clear();
                    priceList.addAll(result);
                    priceAdapter.notifyDataSetChanged();

                    // 缓存数据
                    SPUtils.getInstance().put("member_price.json", new Gson().toJson(result));
                    PrefsHelper.putLong2(getContext(), "syn_member_price_time", System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorObj) {
            // On error the list keeps whatever was loaded from the cache, and only a toast with
            // the server message is shown.
            ToastUtils2.showToast(errorObj.msg);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            // The listener gets the fragment's current dialog, not the DialogInterface passed in.
            listener.onDialogDismissed(getDialog());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog closes whenever the fragment pauses, for example when MemberCentreActivity
        // opens on top. dismissAllowingStateLoss does not throw if the state has already been
        // saved.
        dismissAllowingStateLoss();
    }

    private void onDialogShown(DialogInterface dialog) {
        if (listener != null) {
            // The show listener reports through onDialogHidden, which the interface documents as
            // the interface being about to show.
            listener.onDialogHidden(getDialog());
        }
    }

    public interface MemberDialogListener {

        /**
         * 界面测量第一次布局的高度
         */
        void onHeightMeasured(Dialog dialog, int height);

        /**
         * 选择的会员价格
         */
        void onPriceSelected(MemberPriceModel model);

        /**
         * 界面被准备显示了
         */
        void onDialogHidden(Dialog dialog);

        /**
         * 界面被关闭了
         */
        void onDialogDismissed(Dialog dialog);
    }
}
