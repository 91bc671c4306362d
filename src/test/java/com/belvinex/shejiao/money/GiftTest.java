package com.belvinex.shejiao.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvinex.shejiao.activity.ChatActivity;
import com.belvinex.shejiao.activity.GiftIncomeWithdrawActivity;
import com.belvinex.shejiao.activity.MyGiftActivity;
import com.belvinex.shejiao.activity.MyWalletActivity;
import com.belvinex.shejiao.dialog.CoinTopupBottomSheetDialog;
import com.belvinex.shejiao.dialog.GiftStoreBottomSheetDialog;
import com.belvinex.shejiao.dialog.PayDialog;
import com.belvinex.shejiao.fragment.ReceiveGiftFragment;
import com.belvinex.shejiao.fragment.SendGiftFragment;
import com.belvinex.shejiao.model.UsersLoginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.LoginManager;
import app.adapter.PagerFragmentAdapter;
import standin.api.ApiServer;
import testsupport.AppHarness;

/** Gifts: sent from the chat's gift store for coins, listed as received and sent, their income moved to the wallet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GiftTest {

    /** Without enough coins a gift is refused and the top-up sheet offers coins; once paid, the gift goes and costs its price. */
    @Test
    public void giftStoreInChat() throws Exception {
        ApiServer api = AppHarness.servers();
        UsersLoginModel her = AppHarness.signUp("13600000202", "Receiver");
        UsersLoginModel me = AppHarness.signUp("13600000201", "Sender");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("to_account", her.uid);
        ChatActivity chat = (ChatActivity) AppHarness.open(intent);

        clickGift(chat, 3);
        CoinTopupBottomSheetDialog topup = (CoinTopupBottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("Not enough coins. Please top up.", topup.binding.coinBalanceTips.getText().toString());
        topup.priceAdapter.setSelectedPosition(2);
        topup.binding.pay.performClick();
        AppHarness.settle(200);
        ((PayDialog) ShadowDialog.getLatestDialog()).binding.payButton.performClick();
        Payments.payNextOrder(api, me.uid, null);
        assertTrue(AppHarness.waitUntil(() -> ShadowToast.showedToast("Payment successful"), 10_000));
        assertTrue(AppHarness.waitUntil(() -> LoginManager.getInstance().getLoginUser().wallet.coinNum == 980, 5000));

        GiftStoreBottomSheetDialog store = clickGift(chat, 3);
        assertEquals("980", store.binding.coinBalance.getText().toString());
        assertTrue(AppHarness.waitUntil(() -> LoginManager.getInstance().getLoginUser().wallet.coinNum == 460, 5000));
    }

    /** A message sent without coins opens the top-up sheet; paying there before its prices arrive neither crashes nor pays. */
    @Test
    public void topupPayTappedBeforePricesArriveDoesNothing() throws Exception {
        UsersLoginModel her = AppHarness.signUp("13600000232", "Listener");
        AppHarness.signUp("13600000231", "Broke");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("to_account", her.uid);
        ChatActivity chat = (ChatActivity) AppHarness.open(intent);
        assertTrue(AppHarness.waitUntil(() -> chat.conversationInfo != null, 5000));

        chat.binding.toolbar.getEditText().setText("Hello");
        chat.binding.toolbar.findViewById(com.belvinex.library.chattoolbar.R.id.send).performClick();
        CoinTopupBottomSheetDialog topup = (CoinTopupBottomSheetDialog) ShadowDialog.getLatestDialog();
        topup.binding.pay.performClick();
        AppHarness.settle(200);
        assertTrue(topup.isShowing());
        assertSame(topup, ShadowDialog.getLatestDialog());
    }

    /** Opens the chat's gift store and taps the gift at that place on its first page. */
    private static GiftStoreBottomSheetDialog clickGift(ChatActivity chat, int index) {
        chat.findViewById(com.netc.ayhjy.R.id.menu_gift).performClick();
        AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftStoreBottomSheetDialog
                && ((GiftStoreBottomSheetDialog) ShadowDialog.getLatestDialog()).binding.viewPager.getChildCount() > 0, 5000);
        GiftStoreBottomSheetDialog store = (GiftStoreBottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView page = store.binding.viewPager.getChildAt(0).findViewById(com.netc.ayhjy.R.id.recycler_view);
        AppHarness.waitUntil(() -> page.getChildCount() > index, 5000);
        page.getChildAt(index).performClick();
        AppHarness.settle(500);
        return store;
    }

    /** A sent gift shows in the sender's sent list and in the receiver's received list with its income. */
    @Test
    public void giftRecords() throws Exception {
        ApiServer api = AppHarness.servers();
        UsersLoginModel her = AppHarness.signUp("13600000212", "Rose");
        AppHarness.signUp("13600000211", "Giver");
        Payments.buyCoins(api);
        assertEquals(0, Payments.sendGift(her.uid, 2).code);

        MyGiftActivity mine = (MyGiftActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), MyGiftActivity.class));
        PagerFragmentAdapter pages = (PagerFragmentAdapter) mine.binding.viewPager.getAdapter();
        mine.binding.viewPager.setCurrentItem(1);
        RecyclerView sent = ((SendGiftFragment) pages.getItem(1)).binding.recyclerView;
        assertTrue(AppHarness.waitUntil(() -> texts(sent).contains("Rose|"), 5000));
        assertTrue(texts(sent), texts(sent).contains("咖啡 (30 coins)|"));

        AppHarness.signInBySms("13600000212");
        MyGiftActivity hers = (MyGiftActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), MyGiftActivity.class));
        RecyclerView received = ((ReceiveGiftFragment) ((PagerFragmentAdapter) hers.binding.viewPager.getAdapter()).getItem(0)).binding.recyclerView;
        assertTrue(AppHarness.waitUntil(() -> texts(received).contains("Giver|"), 5000));
        assertTrue(texts(received), texts(received).startsWith("+1.50|Giver|") && texts(received).contains("收到咖啡|"));
    }

    /** The receiver moves all gift income into the wallet balance. */
    @Test
    public void giftIncomeToWallet() throws Exception {
        ApiServer api = AppHarness.servers();
        UsersLoginModel her = AppHarness.signUp("13600000222", "Earner");
        AppHarness.signUp("13600000221", "Fan");
        Payments.buyCoins(api);
        assertEquals(0, Payments.sendGift(her.uid, 4).code);
        AppHarness.signInBySms("13600000222");

        MyWalletActivity wallet = (MyWalletActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class));
        assertTrue(AppHarness.waitUntil(() -> "26.00".contentEquals(wallet.binding.giftIncome.getText()), 5000));
        wallet.binding.giftIncomeLay.performClick();
        GiftIncomeWithdrawActivity income = (GiftIncomeWithdrawActivity) AppHarness.next(wallet);
        assertEquals("26.00", income.binding.giftIncome.getText().toString());
        income.binding.allWithdraw.performClick();
        assertTrue(AppHarness.waitUntil(income::isFinishing, 5000));
        assertEquals("Withdrawal submitted", ShadowToast.getTextOfLatestToast());
        assertEquals("26.00", wallet.binding.walletBalance.getText().toString());
        assertEquals("0.00", wallet.binding.giftIncome.getText().toString());
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
