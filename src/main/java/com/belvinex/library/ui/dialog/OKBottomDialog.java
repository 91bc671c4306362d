package com.belvinex.library.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ui.binding.DialogOkBinding;

/**
 * A bottom sheet asking the user to confirm: an optional title, a message, an OK button and an
 * optional cancel button. Either button closes the sheet and then runs its listener. The callers
 * name the same parts in several ways (content, message; OK, confirm), so each part has those
 * setters; all return this dialog for chaining.
 */
public class OKBottomDialog extends BottomSheetDialog {

    public final DialogOkBinding binding;
    public View.OnClickListener okListener;
    public View.OnClickListener cancelListener;

    public OKBottomDialog(@NonNull Context context) {
        super(context);
        binding = DialogOkBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.titleView.setVisibility(View.GONE);
        binding.contentView.setVisibility(View.GONE);
        // Without a cancel text the sheet has the OK button only.
        binding.cancelButton.setVisibility(View.GONE);
        binding.okButton.setOnClickListener(this::onOkClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
    }

    private void onOkClick(View view) {
        dismiss();
        if (okListener != null) okListener.onClick(view);
    }

    private void onCancelClick(View view) {
        dismiss();
        if (cancelListener != null) cancelListener.onClick(view);
    }

    private static void show(android.widget.TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public OKBottomDialog setTitle(String title) {
        show(binding.titleView, title);
        return this;
    }

    public OKBottomDialog setTitleText(String title) {
        return setTitle(title);
    }

    public OKBottomDialog setContent(String content) {
        show(binding.contentView, content);
        return this;
    }

    public OKBottomDialog setMessage(String message) {
        return setContent(message);
    }

    public OKBottomDialog setContentText(String content) {
        return setContent(content);
    }

    public OKBottomDialog setCancelText(String text) {
        show(binding.cancelButton, text);
        return this;
    }

    public OKBottomDialog setOkText(String text) {
        binding.okButton.setText(text);
        return this;
    }

    public OKBottomDialog setConfirmText(String text) {
        return setOkText(text);
    }

    public OKBottomDialog setOnOkClickListener(View.OnClickListener listener) {
        okListener = listener;
        return this;
    }

    public OKBottomDialog setOnOkClick(View.OnClickListener listener) {
        return setOnOkClickListener(listener);
    }

    public OKBottomDialog setOkListener(View.OnClickListener listener) {
        return setOnOkClickListener(listener);
    }

    public OKBottomDialog setOnConfirmClickListener(View.OnClickListener listener) {
        return setOnOkClickListener(listener);
    }

    public OKBottomDialog setOnConfirmListener(View.OnClickListener listener) {
        return setOnOkClickListener(listener);
    }

    public OKBottomDialog setConfirmListener(View.OnClickListener listener) {
        return setOnOkClickListener(listener);
    }

    public OKBottomDialog setConfirmClickListener(View.OnClickListener listener) {
        return setOnOkClickListener(listener);
    }

    public OKBottomDialog setOnCancelClick(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }
}
