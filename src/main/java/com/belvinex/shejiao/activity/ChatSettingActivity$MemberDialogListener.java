/*
 * Connects the membership bottom sheet to payment. When the user picks a price option, it opens
 * the pay dialog for that option's pay info over the owning settings screen. The shown, dismissed
 * and height callbacks do nothing.
 */
package com.belvinex.shejiao.activity;

import android.app.Dialog;

import com.belvinex.shejiao.dialog.MemberBottomSheetDialog;
import com.belvinex.shejiao.model.MemberPriceModel;

import app.payment.PayManager;

public class ChatSettingActivity$MemberDialogListener implements MemberBottomSheetDialog.MemberDialogListener {
        /**
         * Held so the pay dialog can be shown over the settings screen that created this listener.
         */
        public final ChatSettingActivity activity;

        public ChatSettingActivity$MemberDialogListener(final ChatSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onShown(final Dialog dialog) {
        }

        @Override
        public void onMemberSelected(final MemberPriceModel selectedTab) {
            // The selected option's payInfo is handed on as-is; the activity is the pay dialog's
            // host.
            PayManager.getInstance().showPayDialog(activity, selectedTab.payInfo, 0);
        }

        @Override
        public void onDismissed(final Dialog dialog) {
        }

        @Override
        public void onHeightMeasured(final Dialog dialog, final int bottomSheetHeight) {
        }
    }
