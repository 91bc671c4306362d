package com.belvinex.shejiao.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belvinex.shejiao.activity.CoinTopupActivity;
import com.belvinex.shejiao.activity.MyWalletActivity;
import com.belvinex.shejiao.dialog.PayDialog;
import com.belvinex.shejiao.model.UsersLoginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.api.ApiServer;
import testsupport.AppHarness;

/** Coins, the wallet and its bills, withdrawal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest {

    /** A top-up order stays unpaid while the payment SDK answers unpaid; once paid, the wallet shows the coins. */
    @Test
    public void coinTopUp() throws Exception {
        ApiServer api = AppHarness.servers();
        UsersLoginModel me = AppHarness.signUp("13600000001", "Coiner");
        MyWalletActivity wallet = (MyWalletActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class));
        wallet.binding.topupCoin.performClick();
        CoinTopupActivity topup = (CoinTopupActivity) AppHarness.next(wallet);
        AppHarness.waitUntil(() -> topup.adapter.getItemCount() == 3 && topup.binding.payPrice.length() > 0, 5000);
        assertEquals("¥30.00", topup.binding.payPrice.getText().toString());

        topup.binding.pay.performClick();
        AppHarness.settle(200);
        PayDialog pay = (PayDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, pay.methodAdapter.getItemCount());
        pay.binding.payButton.performClick();
        assertTrue(AppHarness.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10_000));
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        String orderSn = api.lastOrderSn(me.uid);
        assertNotNull("the order was created", orderSn);
        assertEquals("Balance: 0 coins", topup.binding.balance.getText().toString());

        assertTrue(api.markOrderPaid(orderSn));
        MyWalletActivity again = (MyWalletActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class));
        assertTrue(AppHarness.waitUntil(() -> "300".contentEquals(again.binding.coinBalance.getText()), 5000));
    }
}
