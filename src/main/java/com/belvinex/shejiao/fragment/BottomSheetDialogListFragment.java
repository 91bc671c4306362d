/*
 * Shows a bottom sheet listing BottomSheetItemModel rows under an optional title and reports the
 * id of the tapped row. newInstance packs the items and title into the arguments Bundle.
 * onCreateView inflates the layout and then reads the arguments, wires cancel and builds the
 * adapter, in that order. The listener is either assigned directly or taken from the host context
 * in onAttach.
 */
package com.belvinex.shejiao.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belvinex.shejiao.model.BottomSheetItemModel;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.BottomSheetAdapter;

import org.jetbrains.annotations.NotNull;

import app.ui.binding.DialogView03Binding;

/**
 * 底部SheetDialog
 */
public class BottomSheetDialogListFragment extends BottomSheetDialogFragment {
    public ItemSelectListener listener;
    public DialogView03Binding binding;
    public BottomSheetAdapter adapter;
    public List<BottomSheetItemModel> items;

    public static BottomSheetDialogListFragment newInstance(List<BottomSheetItemModel> sheetItems, String title) {
        BottomSheetDialogListFragment fragment = new BottomSheetDialogListFragment();
        Bundle args = new Bundle();
        // The cast requires sheetItems to be an ArrayList of Parcelable models; any other List
        // type throws ClassCastException here.
        args.putParcelableArrayList("sheet_item", (ArrayList<? extends Parcelable>) sheetItems);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after binding is inflated because it writes the title view, and before
     * setupRecyclerView, which reads items.
     */
    public final void readArguments() {
        if (getArguments() != null) {
            items = getArguments().getParcelableArrayList("sheet_item");

            String title = getArguments().getString("title");
            // A null or empty title hides the title view instead of leaving a blank line.
            if (!TextUtils.isEmpty(title)) {
                binding.title.setText(title);
                binding.title.setVisibility(View.VISIBLE);
            } else {
                binding.title.setVisibility(View.GONE);
            }
        }
    }

    public final void setupRecyclerView() {
        // With no items in the arguments, no adapter is set, so the list stays empty and no row
        // can be tapped.
        if (items != null) {
            adapter = new BottomSheetAdapter(items);
            binding.recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(this::onItemClick);
        }
    }

    public final void bindClickListeners() {
        binding.cancelButton.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // A listener assigned before attach takes priority; otherwise the host context must
            // implement ItemSelectListener, or attaching fails with ClassCastException.
            if (listener == null) {
                listener = (ItemSelectListener) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement NoticeDialogListener");
        }
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getContext() == null) return super.onCreateDialog(savedInstanceState);
        return new BottomSheetDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogView03Binding.inflate(inflater, container, false);
        readArguments();
        bindClickListeners();
        setupRecyclerView();

        return binding.getRoot();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // The sheet is dismissed before the listener runs, so the listener sees it already
        // closing.
        dismiss();
        if (listener != null) {
            // i is the adapter position and indexes items directly, because the adapter was built
            // from that list; tapping the third row sends items.get(2).id.
            listener.onItemSelected(items.get(i).id);
        }
    }

    public interface ItemSelectListener {

        void onItemSelected(int type);
    }
}
