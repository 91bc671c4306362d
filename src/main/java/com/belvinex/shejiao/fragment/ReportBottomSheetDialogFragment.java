/*
 * Lets the user pick a report reason in two levels: a parent list and, when the chosen parent has
 * sub-reasons, a child list. newInstance stores the reason list and a request code in the
 * arguments, and onCreateView reads them before building the parent list. Selection listeners
 * write the shared parent and child indices, and each change re-runs the send-button check. A send
 * click resolves the deepest selected reason, posts it with the request code on the default
 * EventBus and closes the sheet.
 */
package com.belvinex.shejiao.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.ReportModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.adapter.ReportAdapter;

import app.event.ReportEvent;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.NotNull;

import app.ui.binding.DialogViewBinding;

public class ReportBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public DialogViewBinding binding;
    public List<ReportModel> reports;
    /**
     * Index into reports, or -1 when no parent reason is selected.
     */
    public int selectedParentIndex = -1;
    /**
     * Index into the selected parent's sub-reasons, or -1; reset whenever the parent changes.
     */
    public int selectedChildIndex = -1;
    /**
     * Stored under the "id" key and sent back in the ReportEvent so the receiver can match the
     * reply to its request.
     */
    public int requestCode;

    public static ReportBottomSheetDialogFragment newInstance(List<ReportModel> reports, int requestCode) {
        ReportBottomSheetDialogFragment fragment = new ReportBottomSheetDialogFragment();
        Bundle args = new Bundle();
        // The cast needs an ArrayList at runtime; any other List type throws ClassCastException
        // here.
        args.putParcelableArrayList("reports", (ArrayList) reports);
        args.putInt("id", requestCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogViewBinding.inflateAttach(inflater, container, false);
        LinearLayout view = binding.getRoot();

        // Must run before initParentList, which builds the list only when reports has been read.
        readArguments();

        bindListeners();

        initParentList();

        return view;
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context, the default dialog from the superclass is used instead of BottomSheetDialog.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        return new BottomSheetDialog(getContext());
    }

    /**
     * Without arguments, reports stays null and requestCode stays 0. initParentList then sets up no
     * list.
     */
    public final void readArguments() {
        if (getArguments() != null) {
            reports = getArguments().getParcelableArrayList("reports");
            requestCode = getArguments().getInt("id");
        }
    }

    public final void bindListeners() {
        binding.send.setOnClickListener(this::onConfirmClick);
    }

    public final void initParentList() {
        if (reports != null) {
            ReportAdapter adapter = new ReportAdapter(reports, getContext());
            binding.report1.setAdapter(adapter);
            binding.report1.setOnSelectListener(this::onParentSelected);
        }
    }

    private void onParentSelected(Set<Integer> selectedSet) {
        try {
            if (selectedSet != null && selectedSet.size() > 0) {
                // Only the first element is used; if the set held several indices, the one taken
                // would follow the Set's iteration order.
                Integer[] integers = selectedSet.toArray(new Integer[0]);
                selectedParentIndex = integers[0];
                // The child list is rebuilt below, so a child index from the previous parent would
                // point at the wrong reason.
                selectedChildIndex = -1;

                ReportModel parentReport = reports.get(selectedParentIndex);
                List<ReportModel> childReports = parentReport.reports;
                if (childReports != null && childReports.size() > 0) {
                    // The parent's own prompt wins; a null or empty childAsk falls back to the
                    // default string.
                    if (!TextUtils.isEmpty(parentReport.childAsk)) {
                        binding.childAsk.setText(parentReport.childAsk);
                    } else {
                        binding.childAsk.setText(R.string.report_child_ask);
                    }
                    showChildList(parentReport.reports);
                    binding.report2Lay.setVisibility(View.VISIBLE);
                } else {
                    binding.report2Lay.setVisibility(View.GONE);
                }
            } else {
                // An emptied selection hides the child block and clears the parent; the child
                // index is left, but updateConfirmState and getSelectedReport ignore it once the
                // parent is -1.
                binding.report2Lay.setVisibility(View.GONE);
                selectedParentIndex = -1;
            }
            updateConfirmState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showChildList(List<ReportModel> childReports) {
        try {
            // A fresh adapter per parent replaces the previous child list together with its
            // selection.
            ReportAdapter adapter = new ReportAdapter(childReports, getContext());
            binding.report2.setAdapter(adapter);
            binding.report2.setOnSelectListener(this::onChildSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onChildSelected(Set<Integer> selectedSet) {
        if (selectedSet != null && selectedSet.size() > 0) {
            Integer[] integers = selectedSet.toArray(new Integer[0]);
            // As with the parent list, only the first index in the set is kept.
            selectedChildIndex = integers[0];
        } else {
            selectedChildIndex = -1;
        }
        updateConfirmState();
    }

    // Sending requires a parent reason, plus a child reason when the parent has any
    public final void updateConfirmState() {
        try {
            // Example: a parent with three sub-reasons enables sending only after a child is
            // picked, while a parent with none enables it at once.
            if (selectedParentIndex != -1) {
                ReportModel parentReport = reports.get(selectedParentIndex);
                List<ReportModel> childReports = parentReport.reports;
                if (childReports != null && childReports.size() > 0) {
                    if (selectedChildIndex != -1) {
                        binding.send.setEnabled(true);
                    } else {
                        binding.send.setEnabled(false);
                    }
                } else {
                    binding.send.setEnabled(true);
                }
            } else {
                binding.send.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is posted and the dialog stays open when no reason resolves. The event carries the
     * requestCode read from the arguments.
     */
    private void onConfirmClick(View view) {
        ReportModel selectedReport = getSelectedReport();
        if (selectedReport != null) {
            EventBus.getDefault().post(new ReportEvent(selectedReport, requestCode));
            dismiss();
        }
    }

    /**
     * Returns the chosen child when a child index is set and the parent has a child list,
     * otherwise the chosen parent. It returns null when no parent is chosen or a lookup throws.
     * Example: parent 1 with child 0 gives reports.get(1).reports.get(0); parent 1 with child -1
     * gives reports.get(1).
     */
    public final ReportModel getSelectedReport() {
        try {
            if (selectedParentIndex != -1) {
                ReportModel parentReport = reports.get(selectedParentIndex);
                if (selectedChildIndex != -1) {
                    List<ReportModel> childReports = parentReport.reports;
                    // A child index with no child list falls through to returning the parent.
                    if (childReports != null) {
                        return parentReport.reports.get(selectedChildIndex);
                    }
                }
                return parentReport;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }
}
