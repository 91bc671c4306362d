/*
 * Shows a dialog pinned to the bottom of the screen that lists coin price packages, and reports
 * the chosen one through TopupListener. onCreateDialog inflates the binding and wraps it in a
 * configured plain Dialog. loadPrices then fills prices from a cached JSON string and builds the
 * adapter. It fetches fresh prices when the cache is empty or more than five minutes old, and the
 * reply overwrites the list, the cache and the sync time. The listener also hears when the dialog
 * shows, when it closes, and its measured height, and the dialog closes itself whenever the
 * fragment pauses.
 */
package com.belvinex.shejiao.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Dialog;
import android.content.DialogInterface;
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
import com.belvinex.shejiao.model.CoinPriceModel;
import com.belvinex.shejiao.net.CoinPriceListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import account.LoginManager;

import app.adapter.CoinPriceAdapter;

import app.ui.binding.DialogView08Binding;

import app.util2.PrefsHelper;
import util.ToastUtils2;

public class CoinTopupBottomSheetDialogFragment extends AppCompatDialogFragment {
    /**
     * Kept in a field rather than in the arguments, so it is set only through newInstance or
     * setListener; each callback checks it for null.
     */
    public TopupListener listener;
    public DialogView08Binding binding;
    public CoinPriceAdapter adapter;
    public List<CoinPriceModel> prices;

    private CoinTopupBottomSheetDialogFragment() {
    }

    public static CoinTopupBottomSheetDialogFragment newInstance(int amount, boolean showBackground, TopupListener listener) {
        CoinTopupBottomSheetDialogFragment fragment = new CoinTopupBottomSheetDialogFragment();
        fragment.setListener(listener);
        Bundle args = new Bundle();
        args.putInt("price", amount);
        args.putBoolean("show_background", showBackground);
        fragment.setArguments(args);
        return fragment;
    }

    public final void setupAdapter() {
        // Built on prices; PriceRequest later refills that same list in place and calls
        // notifyDataSetChanged.
        adapter = new CoinPriceAdapter(prices, null);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);
    }

    public final void loadPrices() {
        try {
            prices = new ArrayList<>();

            String priceJson = SPUtils.getInstance().getString("coin_price.json");
            if (!TextUtils.isEmpty(priceJson)) {
                Type priceType = new TypeToken<List<CoinPriceModel>>() {
                }.getType();
                List<CoinPriceModel> list = null;
                // A malformed cached string is only logged, which leaves list null and prices
                // empty, so a network fetch follows below.
                try {
                    list = (List<CoinPriceModel>) new Gson().fromJson(priceJson, priceType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (list != null && list.size() > 0) prices.addAll(list);
            }

            setupAdapter();

            long syncTime = PrefsHelper.getLong2(getContext(), "syn_coin_price_time");
            // The window is 1000*60*5 = 300000 ms: a cache synced four minutes ago is reused,
            // while one synced six minutes ago is fetched again.
            boolean timeup = System.currentTimeMillis() - syncTime > 1000 * 60 * 5;

            if (prices.size() <= 0 || timeup) {
                PriceRequest request = new PriceRequest();
                request.request();
            }

            if (getArguments() != null) {
                int coin = getArguments().getInt("price");
                if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().wallet != null) {
                    // A price above the balance shows coin_topup_format_01 with no argument; an
                    // equal or lower price shows format 02 filled with the balance, so a price of
                    // 50 against 80 coins shows 80.
                    if (coin > LoginManager.getInstance().getLoginUser().wallet.coinNum) {
                        binding.coinBalanceTips.setText(getString(R.string.coin_topup_format_01));
                    } else {
                        binding.coinBalanceTips.setText(getString(R.string.coin_topup_format_02, LoginManager.getInstance().getLoginUser().wallet.coinNum));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupListeners() {
        // Waits for the first pre-draw pass, when contentRoot has been laid out and getHeight
        // returns its real height.
        binding.contentRoot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //当布局绘制时调用
                binding.contentRoot.getViewTreeObserver().removeOnPreDrawListener(this);
                //测量之后View的高度
                if (listener != null) {
                    //回调
                    listener.onHeightMeasured(getDialog(), binding.contentRoot.getHeight());
                }
                // Returning true lets this draw go ahead; because the observer removed itself
                // above, the height is reported only once.
                return true;
            }
        });

        binding.pay.setOnClickListener(this::onConfirmClick);
    }

    public final void configureDialog(Dialog dialog) {
        try {
            // Window features must be requested before setContentView; requesting one afterwards
            // throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot());
            dialog.setCanceledOnTouchOutside(true);

            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Pins the window to the bottom edge at full width so that the plain Dialog sits
                // like a sheet.
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }

            dialog.setOnShowListener(this::onDialogShowed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(TopupListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated before the context check because configureDialog, loadPrices and setupListeners
        // all use binding.
        binding = DialogView08Binding.inflate(LayoutInflater.from(getContext()));
        if (getContext() == null) return super.onCreateDialog(savedInstanceState);

        boolean showBackground = getArguments() != null && getArguments().getBoolean("show_background");
        Dialog dialog = new Dialog(getContext());

        configureDialog(dialog);
        // Unless show_background is true, the dimming behind the dialog is cleared.
        if (!showBackground && dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        loadPrices();
        setupListeners();

        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) listener.onDialogDismissed(getDialog());
    }

    private void onConfirmClick(View view) {
        int position = adapter.getSelectedPosition();
        // Only an index inside prices reaches the listener; the dialog is not dismissed here.
        if (listener != null && position >= 0 && position < prices.size()) {
            listener.onPriceSelected(getDialog(), prices.get(position));
        }
    }

    private void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        adapter.setSelectedPosition(i);
    }

    @Override
    public void onPause() {
        super.onPause();
        // dismissAllowingStateLoss avoids the exception a plain dismiss raises once state has been
        // saved.
        dismissAllowingStateLoss();
    }

    private void onDialogShowed(DialogInterface dialogInterface) {
        if (listener != null) listener.onDialogShow(getDialog());
    }

    public interface TopupListener {

        void onDialogShow(Dialog dialog);

        void onDialogDismissed(Dialog dialog);

        void onPriceSelected(Dialog dialog, CoinPriceModel model);

        void onHeightMeasured(Dialog dialog, int height);
    }

    public class PriceRequest extends CoinPriceListRequest {

        @Override
        public void onPostExecute(List<CoinPriceModel> models) {
            try {
                // A null or empty reply leaves the list, the cache and the sync time untouched, so
                // a stale cache is fetched again on the next open.
                if (models != null && models.size() > 0) {
                    prices.clear();
                    prices.addAll(models);

                    adapter.notifyDataSetChanged();

                    SPUtils.getInstance().put("coin_price.json", new Gson().toJson(models));
                    PrefsHelper.putLong2(CoinTopupBottomSheetDialogFragment.this.getContext(), "syn_coin_price_time", System.currentTimeMillis());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            // A failure only shows a toast; any cached prices stay on screen.
            ToastUtils2.showToast(result.msg);
        }
    }
}
