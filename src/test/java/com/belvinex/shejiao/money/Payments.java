package com.belvinex.shejiao.money;

import static org.junit.Assert.assertTrue;

import com.belvinex.shejiao.model.PayOrderModel;
import com.belvinex.shejiao.model.SendGiftModel;
import com.belvinex.shejiao.net.PayOrderCreateRequest;
import com.belvinex.shejiao.net.SendGiftRequest;

import java.util.concurrent.atomic.AtomicReference;

import standin.api.ApiServer;
import testsupport.AppHarness;

/** The payment platform's side for the money tests, and setup through the app's own requests. */
public final class Payments {
    private Payments() {
    }

    /**
     * Waits (without running the main looper, so the app has not yet heard back) until the server
     * holds a new order of the user, and marks it paid, as the platform's notification would.
     */
    static String payNextOrder(ApiServer api, int uid, String previous) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            String sn = api.lastOrderSn(uid);
            if (sn != null && !sn.equals(previous)) {
                assertTrue("order payable: " + sn, api.markOrderPaid(sn));
                return sn;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no order was created");
    }

    /** The signed-in user orders coin price 3 (980 coins) through the app's request, and the platform pays it. */
    public static void buyCoins(ApiServer api) {
        AtomicReference<PayOrderModel> order = new AtomicReference<>();
        new PayOrderCreateRequest() {
            @Override
            public void onPostExecute(PayOrderModel result) {
                order.set(result);
            }
        }.request(3, "alipay", 1);
        AppHarness.waitUntil(() -> order.get() != null, 10_000);
        assertTrue(api.markOrderPaid(order.get().orderSn));
    }

    /** The signed-in user sends a gift through the app's request; returns the server's answer. */
    public static SendGiftModel sendGift(int toUid, int giftId) {
        AtomicReference<SendGiftModel> sent = new AtomicReference<>();
        new SendGiftRequest() {
            @Override
            public void onPostExecute(SendGiftModel result) {
                sent.set(result);
            }
        }.request(toUid, giftId);
        AppHarness.waitUntil(() -> sent.get() != null, 10_000);
        return sent.get();
    }
}
