/*
 * Asks the user to accept a privacy policy in a bottom sheet before continuing. The agreed flag
 * starts false and only the checkbox toggles it; confirm calls onAgree and dismisses when agreed,
 * otherwise it shakes the agreement container. PrivacyPolicyHelper splits the policy text into
 * tags and renders them as clickable spans. Tapping any link just closes the sheet.
 */
package com.belvinex.shejiao.dialog;

import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belvinex.shejiao.R;

import java.util.List;

import app.ui.binding.AgreementPageBinding;

import app.util2.PrivacyPolicyHelper;
import app.util2.ThemeColorUtil;

public class PrivacyPolicyDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public boolean agreed = false;
    public final String policyText;
    public AgreeListener listener;
    public AgreementPageBinding binding;

    public interface AgreeListener {
        void onAgree();
    }

    public PrivacyPolicyDialog(@NonNull Context context, String policyText) {
        super(context);
        binding = AgreementPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.policyText = policyText;

        setupText();
        setupListeners();
    }

    public final void setupText() {
        // Runs before any click, so the checkbox starts with the unchecked icon that matches
        // agreed = false.
        updateCheckbox();
        // LinkMovementMethod is needed so the clickable spans built below receive taps.
        binding.agreementView.policyView.setMovementMethod(LinkMovementMethod.getInstance());

        List policyTags = PrivacyPolicyHelper.buildPolicyTags(getContext(), policyText, R.string.privacy_prefix, R.string.privacy_suffix);

        binding.agreementView.policyView.setText(PrivacyPolicyHelper.buildSpannable(getContext(),policyTags,
                policyTags.size() > 2 ? R.string.agree_privacy_policy2 : R.string.agree_privacy_policy ,this::onLinkClick));

        // 禁用文本的高亮显示，避免点击时的背景色变化
        binding.agreementView.policyView.setHighlightColor(Color.TRANSPARENT);
    }

    public final void setupListeners() {
        binding.backButton.setOnClickListener(this::onCancelClick);
        binding.nextButton.setOnClickListener(this::onConfirmClick);
        binding.agreementView.checkbox.setOnClickListener(this::onCheckClick);
    }

    private void onCheckClick(View v) {
        agreed = !agreed;
        updateCheckbox();
    }

    /**
     * url and tag are ignored, and any link closes the dialog without calling onAgree.
     */
    private void onLinkClick(String url, String tag) {
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        if (agreed) {
            if (listener != null) {
                // onAgree runs before dismiss, so the listener acts while the sheet is still
                // showing.
                listener.onAgree();
            }
            dismiss();
        }else {
            Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
            binding.agreementView.container.startAnimation(shake);
        }
    }
    public final void updateCheckbox() {
        // checkbox
        binding.agreementView.checkbox.setColorFilter(ThemeColorUtil.getThemeColor(getContext(), android.R.attr.colorPrimary));
        binding.agreementView.checkbox.setImageResource(agreed ? R.mipmap.icon_checked_04 : R.mipmap.icon_checked_03);
    }

    public void setListener(AgreeListener listener) {
        this.listener = listener;
    }
}
