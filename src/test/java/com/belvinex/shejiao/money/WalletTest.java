package com.belvinex.shejiao.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvinex.shejiao.activity.AccountBindStatusActivity;
import com.belvinex.shejiao.activity.BalanceWithdrawActivity;
import com.belvinex.shejiao.activity.CoinTopupActivity;
import com.belvinex.shejiao.activity.HelpCategoryProblemActivity;
import com.belvinex.shejiao.activity.MyBalanceActivity;
import com.belvinex.shejiao.activity.MyWalletActivity;
import com.belvinex.shejiao.activity.SendRedPacketActivity;
import com.belvinex.shejiao.activity.SuccessActivity;
import com.belvinex.shejiao.activity.TransactionHistoryActivity;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.fragment.CoinBillFragment;
import com.belvinex.shejiao.fragment.WalletBillFragment;
import com.belvinex.shejiao.model.WalletModel;
import com.belvinex.shejiao.net.UsersGiftWithdrawRequest;
import com.belvinex.shejiao.wxapi.WXPayEntryActivity;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.belvinex.shejiao.dialog.PayDialog;
import com.belvinex.shejiao.model.UsersLoginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import account.LoginManager;
import app.adapter.PagerFragmentAdapter;
import app.payment.PayManager;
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
        assertEquals(3, pay.methodAdapter.getItemCount());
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

    /**
     * WeChat Pay: the WeChat app's answer reaches the screen through WXPayEntryActivity. A cancel is a failure at
     * once; a success claim is checked with the server, and an order nobody paid grants no coins.
     */
    @Test
    public void wechatPayAnswers() throws Exception {
        ApiServer api = AppHarness.servers();
        UsersLoginModel me = AppHarness.signUp("13600000031", "Wechatter");
        CoinTopupActivity topup = (CoinTopupActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), CoinTopupActivity.class));
        AppHarness.waitUntil(() -> topup.binding.payPrice.length() > 0, 5000);

        String cancelled = payByWechat(api, me, topup, null, BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        String claimed = payByWechat(api, me, topup, cancelled, BaseResp.ErrCode.ERR_OK);
        assertTrue(AppHarness.waitUntil(() -> ShadowToast.showedToast("Payment failed"), 10_000));
        assertTrue("the order stays payable: nobody paid it", api.markOrderPaid(claimed));
        assertEquals("Balance: 0 coins", topup.binding.balance.getText().toString());
        assertEquals(0, LoginManager.getInstance().getLoginUser().wallet.coinNum);
    }

    /** Orders by WeChat Pay from the top-up screen and hands back WeChat's answer for that order; returns the order. */
    private static String payByWechat(ApiServer api, UsersLoginModel me, CoinTopupActivity topup, String previous, int errCode) throws Exception {
        topup.binding.pay.performClick();
        AppHarness.settle(200);
        PayDialog pay = (PayDialog) ShadowDialog.getLatestDialog();
        pay.binding.recyclerView.getChildAt(1).performClick();
        pay.binding.payButton.performClick();
        assertTrue(AppHarness.waitUntil(() -> api.lastOrderSn(me.uid) != null && !api.lastOrderSn(me.uid).equals(previous)
                && PayManager.getInstance().wxPrepayId != null, 5000));
        String orderSn = api.lastOrderSn(me.uid);
        WXPayEntryActivity entry = (WXPayEntryActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
        PayResp resp = new PayResp();
        resp.prepayId = orderSn;
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        AppHarness.settle(200);
        return orderSn;
    }

    /** A red packet over the total limit stays unsendable when a valid count follows it. */
    @Test
    public void redPacketOverTheLimitStaysUnsendableAfterAValidCount() throws Exception {
        AppHarness.signUp("13600000041", "Packeter");
        SendRedPacketActivity packet = (SendRedPacketActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), SendRedPacketActivity.class));
        packet.binding.etAmount.setText("300");
        assertEquals(View.VISIBLE, packet.binding.headTips.getVisibility());
        packet.binding.etCount.setText("5");
        assertFalse("over the limit", packet.binding.btnSend.isEnabled());
    }

    /** The coin bill lists the top-up and the gift paid for with coins, newest first; the wallet's help leads to its questions. */
    @Test
    public void coinBill() throws Exception {
        ApiServer api = AppHarness.servers();
        UsersLoginModel her = AppHarness.signUp("13600000012", "Billed");
        AppHarness.signUp("13600000011", "Spender");
        Payments.buyCoins(api);
        assertEquals(0, Payments.sendGift(her.uid, 4).code);

        MyWalletActivity wallet = (MyWalletActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class));
        assertTrue(AppHarness.waitUntil(() -> !SPUtils.getInstance().getString("wallet_help_category.json").isEmpty(), 5000));
        wallet.binding.sv03.performClick();
        HelpCategoryProblemActivity help = (HelpCategoryProblemActivity) AppHarness.next(wallet);
        assertEquals(2, help.getIntent().getIntExtra("id", 0));
        wallet.binding.sv02.performClick();
        TransactionHistoryActivity history = (TransactionHistoryActivity) AppHarness.next(wallet);
        RecyclerView coins = ((CoinBillFragment) ((PagerFragmentAdapter) history.binding.viewPager.getAdapter()).getItem(0)).binding.recyclerView;
        assertTrue(AppHarness.waitUntil(() -> GiftTest.texts(coins).contains("充值980金币|"), 5000));
        assertTrue(GiftTest.texts(coins), GiftTest.texts(coins).matches("赠送跑车\\|[^|]*\\|-520\\|充值980金币\\|[^|]*\\|\\+980\\|"));
    }

    /** Withdrawal needs a bound account and a balance, keeps within the balance and the minimum, and then shows in the cash bill. */
    @Test
    public void withdraw() throws Exception {
        ApiServer api = AppHarness.servers();
        UsersLoginModel me = AppHarness.signUp("13600000022", "Withdrawer");
        MyBalanceActivity empty = (MyBalanceActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), MyBalanceActivity.class));
        empty.binding.withdraw.performClick();
        assertEquals("No balance to withdraw", ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(empty).getNextStartedActivity());

        AppHarness.signUp("13600000021", "Patron");
        Payments.buyCoins(api);
        assertEquals(0, Payments.sendGift(me.uid, 4).code);
        AppHarness.signInBySms("13600000022");
        AtomicReference<WalletModel> moved = new AtomicReference<>();
        new UsersGiftWithdrawRequest() {
            @Override
            public void onPostExecute(WalletModel result) {
                moved.set(result);
            }
        }.request();
        assertTrue(AppHarness.waitUntil(() -> moved.get() != null, 5000));
        LoginManager.getInstance().updateWallet(moved.get());

        MyBalanceActivity balance = (MyBalanceActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), MyBalanceActivity.class));
        assertEquals("26.00", balance.binding.balance.getText().toString());
        balance.binding.withdraw.performClick();
        BalanceWithdrawActivity form = (BalanceWithdrawActivity) AppHarness.next(balance);
        assertTrue(AppHarness.waitUntil(() -> form.binding.contentLayout.getVisibility() == View.VISIBLE, 5000));
        form.binding.moneyText.setText("20");
        form.binding.withdraw.performClick();
        assertEquals("Bind an Alipay account first", ShadowToast.getTextOfLatestToast());
        form.binding.withdrawAccount.performClick();
        Intent bind = org.robolectric.Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals(AccountBindStatusActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(3, bind.getIntExtra("bind_social_type", 0));

        api.bindAlipay(me.uid, "2088000000000022");
        AppHarness.signInBySms("13600000022");
        LoginManager.getInstance().updateWallet(moved.get());
        BalanceWithdrawActivity bound = (BalanceWithdrawActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), BalanceWithdrawActivity.class));
        assertTrue(AppHarness.waitUntil(() -> bound.withdrawInfo != null, 5000));
        bound.binding.allWithdraw.performClick();
        assertEquals("26.0", bound.binding.moneyText.getText().toString());
        assertTrue(bound.binding.withdraw.isEnabled());
        bound.binding.moneyText.setText("30");
        assertFalse("over the balance", bound.binding.withdraw.isEnabled());
        assertEquals(View.VISIBLE, bound.binding.inputErrorTips.getVisibility());
        bound.binding.moneyText.setText("5");
        bound.binding.withdraw.performClick();
        AppHarness.settle(200);
        assertEquals("Minimum withdrawal: 10.0", ((OKBottomDialog) ShadowDialog.getLatestDialog()).binding.contentView.getText().toString());
        bound.binding.moneyText.setText("20");
        bound.binding.withdraw.performClick();
        assertTrue(AppHarness.waitUntil(bound::isFinishing, 5000));
        SuccessActivity done = (SuccessActivity) AppHarness.next(bound);
        assertEquals("Your withdrawal is being processed.", done.binding.message.getText().toString());
        assertEquals(6.0, LoginManager.getInstance().getLoginUser().wallet.walletBalance, 1e-9);

        TransactionHistoryActivity history = (TransactionHistoryActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), TransactionHistoryActivity.class));
        history.binding.viewPager.setCurrentItem(1);
        RecyclerView cash = ((WalletBillFragment) ((PagerFragmentAdapter) history.binding.viewPager.getAdapter()).getItem(1)).binding.recyclerView;
        assertTrue(AppHarness.waitUntil(() -> GiftTest.texts(cash).startsWith("提现|"), 5000));
        assertTrue(GiftTest.texts(cash), GiftTest.texts(cash).matches("提现\\|[^|]*\\|-20.00\\|礼物收益转入\\|[^|]*\\|\\+26.00\\|"));
    }
}
