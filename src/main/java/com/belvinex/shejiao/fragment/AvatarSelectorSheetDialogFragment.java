/*
 * Shows a bottom sheet with a confirm control and a cancel control, and reports confirmation
 * through AvatarSelectListener. newInstance stores the listener, onCreateDialog supplies a
 * BottomSheetDialog, and onCreateView inflates the layout and wires both clicks. Confirming calls
 * onAvatarSelected and then closes the sheet, but only when a listener is set; cancelling only
 * closes the sheet.
 */
package com.belvinex.shejiao.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;

import app.ui.binding.SelectionDialogBinding;

public class AvatarSelectorSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * Kept in a plain field rather than in the arguments Bundle, so it is set only through
     * newInstance or setListener.
     */
    public AvatarSelectListener listener;
    public SelectionDialogBinding binding;

    public static AvatarSelectorSheetDialogFragment newInstance(AvatarSelectListener listener) {
        AvatarSelectorSheetDialogFragment fragment = new AvatarSelectorSheetDialogFragment();
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * Needs binding to be inflated first, which is why onCreateView calls it right after
     * inflation.
     */
    public final void bindClickListeners() {
        binding.selected.setOnClickListener(this::onConfirmClick);
        binding.cancel.setOnClickListener(this::onCancelClick);
    }

    public void setListener(AvatarSelectListener listener) {
        this.listener = listener;
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Falls back to the default dialog when the fragment has no context yet.
        if (getContext() == null) return super.onCreateDialog(savedInstanceState);
        return new BottomSheetDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SelectionDialogBinding.inflate(inflater, container, false);
        bindClickListeners();

        return binding.getRoot();
    }

    private void onConfirmClick(View view) {
        // With no listener a confirm tap does nothing at all, so the sheet stays open.
        if (listener != null) {
            listener.onAvatarSelected();
            dismiss();
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public interface AvatarSelectListener {

        void onAvatarSelected();
    }
}
