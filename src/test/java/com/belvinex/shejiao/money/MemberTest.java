package com.belvinex.shejiao.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belvinex.shejiao.activity.MainActivity;
import com.belvinex.shejiao.activity.MemberCentreActivity;
import com.belvinex.shejiao.activity.QRCodePayActivity;
import com.belvinex.shejiao.activity.UsersHomeActivity;
import com.belvinex.shejiao.dialog.MemberBottomSheetDialog;
import com.belvinex.shejiao.dialog.PayDialog;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.tim.model.enums.TIMConnectStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.LoginManager;
import app.im.IMClientManager;
import standin.api.ApiServer;
import testsupport.AppHarness;

/** Membership is bought in the member centre: an order that grants nothing until it is paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MemberTest {

    @Test
    public void buyMembership() throws Exception {
        ApiServer api = AppHarness.servers();
        UsersLoginModel me = AppHarness.signUp("13600000301", "Member");
        MemberCentreActivity centre = (MemberCentreActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), MemberCentreActivity.class));
        assertTrue(AppHarness.waitUntil(() -> centre.memberPriceAdapter.getItemCount() == 3 && centre.memberPriceAdapter.getSelectedPosition() == 1, 5000));
        assertEquals("Not a member", centre.binding.memberInfo.getText().toString());

        // the payment SDK answers unpaid and nobody paid: no membership
        centre.binding.buyButton.performClick();
        AppHarness.settle(200);
        PayDialog pay = (PayDialog) ShadowDialog.getLatestDialog();
        assertEquals("78.00", pay.binding.price.getText().toString());
        pay.binding.payButton.performClick();
        assertTrue(AppHarness.waitUntil(() -> ShadowToast.showedToast("Payment failed"), 10_000));
        String unpaid = api.lastOrderSn(me.uid);
        assertFalse(LoginManager.getInstance().getLoginUser().isMember);
        assertEquals("Not a member", centre.binding.memberInfo.getText().toString());

        // paid on the platform while the app waits for the SDK: the app's order query finds it paid
        centre.binding.buyButton.performClick();
        AppHarness.settle(200);
        ((PayDialog) ShadowDialog.getLatestDialog()).binding.payButton.performClick();
        Payments.payNextOrder(api, me.uid, unpaid);
        assertTrue(AppHarness.waitUntil(() -> ShadowToast.showedToast("Payment successful"), 10_000));
        assertTrue(AppHarness.waitUntil(() -> centre.binding.memberInfo.getText().toString().startsWith("Member until "), 5000));
        assertTrue(LoginManager.getInstance().getLoginUser().isMember);
    }

    /** Scan-to-pay shows the order's QR code; when the order is paid away from the app, the server's word over IM closes it and brings the membership. */
    @Test
    public void scanToPay() throws Exception {
        ApiServer api = AppHarness.servers();
        UsersLoginModel me = AppHarness.signUp("13600000321", "Scanner");
        AppHarness.consented();
        AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(AppHarness.waitUntil(() -> IMClientManager.getInstance().getClient() != null
                && IMClientManager.getInstance().getClient().getConnectStatus() == TIMConnectStatus.ONLINE, 10_000));
        MemberCentreActivity centre = (MemberCentreActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), MemberCentreActivity.class));
        assertTrue(AppHarness.waitUntil(() -> centre.memberPriceAdapter.getItemCount() == 3, 5000));

        centre.binding.buyButton.performClick();
        AppHarness.settle(200);
        PayDialog pay = (PayDialog) ShadowDialog.getLatestDialog();
        pay.binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        pay.binding.payButton.performClick();
        QRCodePayActivity qr = (QRCodePayActivity) AppHarness.open(AppHarness.started(centre, 10_000));
        assertEquals("¥78.00", qr.binding.price.getText().toString());
        assertEquals("保存二维码", qr.binding.saveQrcode.getText().toString());

        assertTrue(api.markOrderPaid(api.lastOrderSn(me.uid)));
        assertTrue(AppHarness.waitUntil(qr::isFinishing, 10_000));
        assertTrue(ShadowToast.showedToast("Payment successful"));
        assertTrue(AppHarness.waitUntil(() -> LoginManager.getInstance().getLoginUser().isMember, 10_000));
    }

    /** The member sheet (offered when clearing visitors without membership) hands the chosen plan to payment, and leads to the member centre. */
    @Test
    public void memberSheet() throws Exception {
        AppHarness.servers();
        UsersLoginModel other = AppHarness.signUp("13600000312", "Visited");
        AppHarness.signUp("13600000311", "Visitor");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UsersHomeActivity.class);
        intent.putExtra("uid", other.uid);
        UsersHomeActivity home = (UsersHomeActivity) AppHarness.open(intent);
        home.onItemSelected(1002);
        MemberBottomSheetDialog sheet = (MemberBottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppHarness.waitUntil(() -> sheet.adapter.getItemCount() == 3 && sheet.adapter.getSelectedPosition() == 1, 5000));
        sheet.adapter.setSelectedPosition(2);
        sheet.binding.buy.performClick();
        AppHarness.settle(200);
        PayDialog pay = (PayDialog) ShadowDialog.getLatestDialog();
        assertEquals("258.00", pay.binding.price.getText().toString());

        sheet.binding.memberCenterLay.performClick();
        assertEquals(MemberCentreActivity.class.getName(), org.robolectric.Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
