/*
 * Shows a bottom sheet with a product's name and price and a list of payment methods from
 * payModel.payConfigs, and passes the chosen method to a listener. Tapping a method rewrites the
 * price text with that method's price and records its position in the adapter. Pressing pay
 * requires a selected position, dismisses the sheet, then calls onPay with the config at that
 * position.
 */
package com.belvinex.shejiao.dialog;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.View;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.PayMethodModel;
import com.belvinex.shejiao.model.PayModel;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import com.chad.library.adapter.base.BaseQuickAdapter;

import adapter.PayMethodAdapter;

import app.ui.binding.PayDialogBinding;

import util.ToastUtils2;

public class PayDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public PayDialogBinding binding;
    public PayListener listener;

    public PayModel payModel;

    public PayMethodAdapter methodAdapter;

    public interface PayListener {
        void onPay(PayModel payModel, PayMethodModel  payMethodModel);
    }

    public PayDialog(@NonNull Context context, PayModel payModel) {
        super(context);
        binding = PayDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // payModel is stored before setupViews because both the adapter and initViews read it.
        this.payModel = payModel;

        setupViews();
        setupListeners();
    }

    public final void setupViews() {
        setupAdapter();
        initViews();
    }
    public final void setupAdapter() {
        methodAdapter = new PayMethodAdapter(payModel.payConfigs);
        binding.recyclerView.setAdapter(methodAdapter);
        methodAdapter.setOnItemClickListener(this::onMethodItemClick);
    }

    private void onMethodItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            PayMethodModel item = (PayMethodModel) adapter.getItemOrNull(position);
            if (item != null) {
                updatePrice(item);
                methodAdapter.setSelectedPosition(position);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void updatePrice(PayMethodModel item) {
        if(item ==null)
            return;
        // "##0.00" shows exactly two decimals and at least one integer digit, so 9.9 prints as
        // "9.90" and 0.5 as "0.50".
        NumberFormat formatter = new DecimalFormat("##0.00");
        binding.price.setText(formatter.format(item.price));
    }

    public final void initViews() {
        try {
            if (payModel == null) {
                return;
            }
            NumberFormat formatter = new DecimalFormat("##0.00");
            // The product price is shown first and is then replaced by the price of the first
            // method flagged defaultSelect, if there is one.
            binding.price.setText(formatter.format(payModel.price));
            binding.productName.setText(payModel.productName);

            // Only the price text changes in this loop; the adapter's selected position is not set
            // here.
            for (PayMethodModel payMethodModel : payModel.payConfigs){
                if(payMethodModel.defaultSelect){
                    updatePrice(payMethodModel);
                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onPayClick(View v) {
        // -1 means no method has been chosen; the toast asks for one and the sheet stays open.
        if (methodAdapter.getSelectedPosition() == -1) {
            ToastUtils2.showToastResId(R.string.select_pay_method_tips);
            return;
        }
        // The sheet closes even when no listener is set or payConfigs is empty; in those cases
        // onPay is simply not called.
        dismiss();
        if (listener != null && payModel.payConfigs != null && payModel.payConfigs.size() > 0) {
            listener.onPay(payModel, payModel.payConfigs.get(methodAdapter.getSelectedPosition()));
        }
    }

    public final void setupListeners() {
        binding.payButton.setOnClickListener(this::onPayClick);
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }
}
