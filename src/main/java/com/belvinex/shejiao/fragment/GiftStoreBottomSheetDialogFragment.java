/*
 * Shows a gift picker dialog pinned to the bottom of the screen, with a paged grid of gifts, the
 * viewer's coin balance and an optional header naming the recipient. onCreateDialog inflates the
 * binding, builds and styles the Dialog, then calls loadData and setupListeners. loadData takes
 * gifts from cached JSON or, if the cache yields none, from a network request; either path ends in
 * setupPager, which also rebuilds the page dots. The Listener is told when the panel shows, is
 * measured, is dismissed, or when a gift or the recharge area is tapped. Pausing the host
 * dismisses the panel.
 */
package com.belvinex.shejiao.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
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
import com.belvinex.shejiao.model.GiftStoreModel;
import com.belvinex.shejiao.net.AllGiftStoreRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.adapter.GiftStorePagerAdapter;

import account.LoginManager;

import app.widget.CircleIndicator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.ui.binding.CoinDialogBinding;

import app.util2.ImageLoaderHelper;
import util.ToastUtils2;

public class GiftStoreBottomSheetDialogFragment extends AppCompatDialogFragment {

    /**
     * Gifts per page are columnCount times rowCount, so each page of the pager holds 8 gifts.
     */
    public final int columnCount = 4;
    public final int rowCount = 2;

    /**
     * Filled from the cache or from GiftStoreRequest; setupIndicator divides its size, so it must
     * be set before setupPager runs.
     */
    public List<GiftStoreModel> gifts;
    /**
     * Kept only as a field and not put in the arguments bundle, so it is set through newInstance
     * or setListener.
     */
    public Listener listener;
    /**
     * Created in onCreateDialog; every method that reads it must run after that point.
     */
    public CoinDialogBinding binding;

    public interface Listener {
        // 打开礼物面板
        void onShow(Dialog dialog);

        // 点击充值
        void onRecharge(Dialog dialog);

        // 点击礼物
        void onGiftSelected(Dialog dialog, GiftStoreModel gift);

        // 布局测量
        void onHeightMeasured(Dialog dialog, int height);

        // 面板关闭
        void onDialogDismissed(Dialog dialog);
    }

    /**
     * The three values go into the arguments under the keys that loadData and onCreateDialog read
     * back.
     */
    public static GiftStoreBottomSheetDialogFragment newInstance(
            String faceUrl,
            String nickname,
            boolean showBg,
            Listener listener
    ) {
        GiftStoreBottomSheetDialogFragment bottomDialogFragment = new GiftStoreBottomSheetDialogFragment();
        bottomDialogFragment.setListener(listener);
        Bundle bundle = new Bundle();
        bundle.putString("nickname", nickname);
        bundle.putString("faceurl", faceUrl);
        bundle.putBoolean("show_background", showBg);
        bottomDialogFragment.setArguments(bundle);
        return bottomDialogFragment;
    }

    public final void loadData() {
        try {
            // The cached JSON is parsed only when the string is non-empty; otherwise gifts keeps
            // its current value.
            String jsonString = SPUtils.getInstance().getString("gift_store.json");
            if (!TextUtils.isEmpty(jsonString)) {
                Type type = new TypeToken<List<GiftStoreModel>>() {
                }.getType();
                Gson jsonParser = new Gson();
                gifts = jsonParser.fromJson(jsonString, type);
            }
            // 设置数据
            if (gifts != null && gifts.size() > 0) {
                setupPager();
            } else {
                new GiftStoreRequest().request();
            }

            // 获取参数
            if (getArguments() != null) {
                String nickname = getArguments().getString("nickname");
                String faceurl = getArguments().getString("faceurl");
                // The header is shown only when both nickname and face URL are non-empty; if there
                // are no arguments at all, its visibility is left as inflated.
                if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(faceurl)) {
                    ImageLoaderHelper.loadWebpImageWithError(getContext(), binding.avatar, faceurl, R.mipmap.default_avatar, R.mipmap.default_avatar);
                    binding.giftInfo.setText(getString(R.string.gift_info_format, nickname));
                    binding.userInfoLay.setVisibility(View.VISIBLE);
                } else {
                    binding.userInfoLay.setVisibility(View.GONE);
                }
            }

            // 设置金币数量
            int coinNum = 0;
            if (LoginManager.getInstance().getLoginUser() != null) {
                if (LoginManager.getInstance().getLoginUser().wallet != null) {
                    coinNum = LoginManager.getInstance().getLoginUser().wallet.coinNum;
                }
            }
            binding.coinBalance.setText(String.valueOf(coinNum));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 礼物数据请求
    public class GiftStoreRequest extends AllGiftStoreRequest {
        @Override
        public void onPostExecute(List<GiftStoreModel> list) {
            if (list != null && list.size() > 0) {
                gifts = list;
                setupPager();
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            // The error message from the server is shown as a toast and the pager is left as it
            // was.
            ToastUtils2.showToast(result.msg);
        }
    }

    /**
     * Gift taps from the adapter go through onGiftSelected to the listener; the indicator is
     * rebuilt because its dot count depends on gifts.
     */
    public final void setupPager() {
        try {
            GiftStorePagerAdapter pagerAdapter = new GiftStorePagerAdapter(
                    gifts,
                    columnCount,
                    rowCount,
                    this::onGiftSelected
            );
            binding.viewPager.setAdapter(pagerAdapter);
            setupIndicator(); // 数据更新，指示器同步刷新
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupIndicator() {
        try {
            // With no context, no indicator is built.
            if (getContext() != null) {
                CircleIndicator indicator = new CircleIndicator(getContext());
                // The float division keeps the fraction so ceil rounds up: 10 gifts give 10 / 8 =
                // 1.25, ceil gives 2 dots; 16 gifts give exactly 2.
                float countOfPage = (float) gifts.size() / (float) (columnCount * rowCount);
                indicator.setCircleCount((int) Math.ceil(countOfPage));
                indicator.setNormalCircleColor(Color.parseColor("#D6D6D6"));
                indicator.setSelectedCircleColor(Color.parseColor("#8B8B8B"));
                // Tapping a dot jumps the pager to that page index.
                indicator.setCircleClickListener(this::selectPage);
                binding.magicIndicator.setNavigator(indicator);
                // Binding keeps the selected dot in step with swipes on the pager.
                ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 礼物选中回调
    private void onGiftSelected(GiftStoreModel gift) {
        if (listener != null) {
            listener.onGiftSelected(getDialog(), gift);
        }
    }

    public final void setupListeners() {
        // 测量回调
        binding.contentLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first so later redraws do not report the height
                // again.
                binding.contentLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                if (listener != null) {
                    listener.onHeightMeasured(getDialog(), binding.contentLayout.getHeight());
                }
                // Returning true lets the current frame draw.
                return true;
            }
        });

        // Tapping the coin area is what triggers onRecharge.
        binding.myCoinInfo.setOnClickListener(this::onActionClick);
    }

    /*点击充值*/
    private void onActionClick(View view) {
        // 通知监听者进行操作
        if (listener != null) {
            listener.onRecharge(getDialog());
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;

    }

    private void selectPage(int index) {
        binding.viewPager.setCurrentItem(index);
    }

    private void onDialogShow(DialogInterface dialog) {
        if (listener != null) {
            listener.onShow(getDialog());
        }
    }

    public final void configureDialog(Dialog dialog) {
        try {
            // Android requires window features to be requested before setContentView, so this call
            // must stay ahead of the next line.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot());
            // 点击区域外关闭弹窗
            dialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // Bottom gravity with full width makes the dialog span the screen and sit at its
                // lower edge.
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
            }
            // 监听显示回调
            dialog.setOnShowListener(this::onDialogShow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The binding is inflated before anything else because configureDialog and loadData both
        // read it.
        binding = CoinDialogBinding.inflate(LayoutInflater.from(getContext()));
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        // Without the argument the dim is cleared, so the screen behind stays undimmed unless true
        // is passed.
        boolean showBackground = false;
        if (getArguments() != null) {
            showBackground = getArguments().getBoolean("show_background");
        }
        // 设置样式
        Dialog dialog = new Dialog(getContext());
        configureDialog(dialog);
        if (!showBackground && dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Data and listeners are set up after configureDialog has placed the binding's root in the
        // dialog.
        loadData();
        setupListeners();
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDialogDismissed(getDialog());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissAllowingStateLoss();
    }
}
