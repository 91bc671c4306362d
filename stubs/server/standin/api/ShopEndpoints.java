package standin.api;

import static standin.api.Catalog.m;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Money and goods: the wallet and its bills, coin bills, gifts (sent for coins, received as income
 * that can be moved to the wallet and withdrawn), orders for coins and membership, and sticker
 * packs. Orders are created unpaid; only {@link ApiServer#markOrderPaid} pays one.
 */
class ShopEndpoints {

    /** The share of a gift's coin price that reaches the receiver, in yuan per coin. */
    static final double GIFT_INCOME_PER_COIN = 0.05;

    private final ApiServer server;
    private final Store store;

    ShopEndpoints(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/users/wallet/balance", call -> Views.wallet(call.user()));
        server.route("/users/wallet/bill", call -> bills(call, store.walletBills));
        server.route("/users/coin/bill", call -> bills(call, store.coinBills));
        server.route("/users/wallet/withdraw/info", call -> m("minWithdrawMoney", store.catalog.config.get("min_withdraw_money"),
                "maxWithdrawMoney", store.catalog.config.get("max_withdraw_money"), "withdrawTips", "提现将转入绑定的支付宝账户，1-3个工作日到账"));
        server.route("/users/wallet/withdraw", this::withdraw);
        server.route("/gift/send", this::sendGift);
        server.route("/users/gift/receive/list", this::receivedGifts);
        server.route("/users/gift/send/list", this::sentGifts);
        server.route("/users/gift/withdraw", this::giftToWallet);
        server.route("/coin/order/create", call -> createOrder(call, 1));
        server.route("/member/order/create", call -> createOrder(call, 0));
        server.route("/coin/order/query", call -> queryOrder(call, 1));
        server.route("/member/order/query", call -> queryOrder(call, 0));
        server.route("/sticke/store/home", this::stickerHome);
        server.route("/sticke/store/hot", call -> Store.page(stickerPacks(true), call.page(), call.pageSize()));
        server.route("/sticke/store/new", call -> Store.page(stickerPacks(false), call.page(), call.pageSize()));
        server.route("/sticke/packs/detail", call -> stickerPack(call.number("id")));
        server.route("/v2/sticke/packs/add", this::addStickerPack);
        server.route("/users/sticker", this::userStickerPacks);
    }

    // ---------------------------------------------------------------- wallet

    private Object bills(ApiCall call, List<Store.Bill> bills) throws ApiError {
        Store.User me = call.user();
        List<Store.Bill> own = new ArrayList<>();
        for (Store.Bill bill : bills) if (bill.uid == me.uid) own.add(0, bill);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Bill bill : Store.page(own, call.page(), call.pageSize())) {
            Map<String, Object> map = m("id", bill.id, "remark", bill.remark, "billType", bill.billType, "createTime", bill.createTime);
            if (bills == store.coinBills) {
                map.put("number", (int) bill.amount);
            } else {
                map.put("money", bill.amount);
            }
            list.add(map);
        }
        return list;
    }

    /** Withdraws from the wallet balance to the bound Alipay account, within the configured limits. */
    private Object withdraw(ApiCall call) throws ApiError {
        Store.User me = call.user();
        double money = call.decimal("money");
        double min = ((Number) store.catalog.config.get("min_withdraw_money")).doubleValue();
        double max = ((Number) store.catalog.config.get("max_withdraw_money")).doubleValue();
        if (me.alipayUserid == null || me.alipayUserid.isEmpty()) throw new ApiError(400, "请先绑定支付宝账户");
        if (money < min) throw new ApiError(400, "最少提现" + min + "元");
        if (money > max) throw new ApiError(400, "最多提现" + max + "元");
        if (money > me.walletBalance) throw new ApiError(400, "余额不足");
        me.walletBalance -= money;
        store.bill(store.walletBills, me, "提现", 1, money);
        return Views.wallet(me);
    }

    // ---------------------------------------------------------------- gifts

    /**
     * Sends a gift for coins: code 0 sent (the gift message reaches both chats over IM), 1 not enough
     * coins (with the price to top up for).
     */
    private Object sendGift(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.User to = store.users.get(call.integer("toUid"));
        if (to == null || to.destroyStatus == 2 || to.uid == me.uid) throw new ApiError(400, "用户不存在");
        if (store.isBlacklisted(to.uid, me.uid)) throw new ApiError(400, "对方已将你拉黑");
        Map<String, Object> gift = Catalog.find(store.catalog.gifts, call.integer("giftId"));
        if (gift == null) throw new ApiError(400, "礼物不存在");
        int price = ((Number) gift.get("price")).intValue();
        if (me.coinNum < price) return m("code", 1, "balance", me.coinNum, "price", price);
        me.coinNum -= price;
        store.bill(store.coinBills, me, "赠送" + gift.get("name"), 1, price);
        Store.GiftRecord record = new Store.GiftRecord();
        record.id = store.nextId();
        record.fromUid = me.uid;
        record.toUid = to.uid;
        record.giftId = ((Number) gift.get("id")).intValue();
        record.price = price;
        record.income = price * GIFT_INCOME_PER_COIN;
        record.createTime = System.currentTimeMillis();
        store.giftRecords.add(record);
        to.giftIncome += record.income;
        to.giftIncomeTotal += record.income;
        server.sendChat(me, to, m("msgId", UUID.randomUUID().toString(), "msgType", 5, "sendUid", me.uid,
                "toAccount", to.uid, "content", gift.get("name"), "giftTitle", "礼物", "giftUrl", gift.get("img"),
                "giftPrice", price));
        return m("code", 0, "balance", me.coinNum, "price", price);
    }

    private List<Store.GiftRecord> records(boolean received, int uid) {
        List<Store.GiftRecord> list = new ArrayList<>();
        for (Store.GiftRecord record : store.giftRecords) if ((received ? record.toUid : record.fromUid) == uid) list.add(record);
        Collections.reverse(list);
        return list;
    }

    private Object receivedGifts(ApiCall call) throws ApiError {
        Store.User me = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.GiftRecord record : Store.page(records(true, me.uid), call.page(), call.pageSize())) {
            Map<String, Object> gift = Catalog.find(store.catalog.gifts, record.giftId);
            list.add(m("id", record.id, "remark", "收到" + gift.get("name"), "money", record.income, "createTime", record.createTime,
                    "users", Views.basic(store.users.get(record.fromUid))));
        }
        return list;
    }

    private Object sentGifts(ApiCall call) throws ApiError {
        Store.User me = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.GiftRecord record : Store.page(records(false, me.uid), call.page(), call.pageSize())) {
            Map<String, Object> gift = Catalog.find(store.catalog.gifts, record.giftId);
            list.add(m("id", record.id, "giftName", gift.get("name"), "giftImg", gift.get("img"), "price", record.price,
                    "createTime", record.createTime, "users", Views.basic(store.users.get(record.toUid))));
        }
        return list;
    }

    /** Moves all gift income into the wallet balance. */
    private Object giftToWallet(ApiCall call) throws ApiError {
        Store.User me = call.user();
        if (me.giftIncome <= 0) throw new ApiError(400, "暂无可提现的礼物收益");
        store.bill(store.walletBills, me, "礼物收益转入", 0, me.giftIncome);
        me.walletBalance += me.giftIncome;
        me.giftIncome = 0;
        return Views.wallet(me);
    }

    // ---------------------------------------------------------------- orders

    /** Creates an unpaid order for a coin price (payType 1) or membership price (payType 0). */
    private Object createOrder(ApiCall call, int payType) throws ApiError {
        Store.User me = call.user();
        List<Map<String, Object>> prices = payType == 0 ? store.catalog.memberPrices : store.catalog.coinPrices;
        Map<String, Object> price = Catalog.find(prices, call.integer("productId"));
        if (price == null) throw new ApiError(400, "商品不存在");
        String payCode = call.required("payCode");
        boolean known = false;
        for (Map<String, Object> method : store.catalog.payMethods) known |= payCode.equals(method.get("payCode"));
        if (!known) throw new ApiError(400, "不支持的支付方式");
        Store.Order order = new Store.Order();
        order.orderSn = "SN" + System.currentTimeMillis() + store.nextId();
        order.uid = me.uid;
        order.payType = payType;
        order.productId = ((Number) price.get("id")).intValue();
        order.payCode = payCode;
        order.price = ((Number) price.get("price")).doubleValue();
        order.productName = payType == 0 ? "会员" + price.get("title") : price.get("number") + "金币";
        order.createTime = System.currentTimeMillis();
        store.orders.put(order.orderSn, order);
        String payInfo;
        String platform;
        if ("qrcode".equals(payCode)) {
            platform = "qrcode";
            payInfo = server.gson.toJson(m("url", server.url() + "/qrcode/" + order.orderSn + ".png",
                    "pay_descr", String.format("请用支付宝扫码支付 <b>¥%.2f</b>", order.price), "button_text", "保存二维码"));
        } else if ("wechat".equals(payCode)) {
            platform = "wxpay";
            payInfo = server.gson.toJson(m("appid", "", "partnerid", "", "prepayid", order.orderSn, "package", "Sign=WXPay",
                    "noncestr", Store.token(), "timestamp", String.valueOf(order.createTime / 1000), "sign", ""));
        } else {
            platform = "alipay";
            payInfo = "out_trade_no=" + order.orderSn + "&total_amount=" + order.price + "&subject=" + order.productName;
        }
        return m("price", order.price, "productName", order.productName, "orderSn", order.orderSn, "payInfo", payInfo,
                "payPlatform", platform, "payCode", payCode, "payType", payType, "isCheckAlipayInstall", false,
                "isCheckWechatInstall", false, "deeplinkPrefix", "", "isWebViewLoadPay", false, "isWebLaunchPay", false,
                "isClientCallback", true, "isDeeplinkPay", false, "isQrcode", "qrcode".equals(platform));
    }

    private Object queryOrder(ApiCall call, int payType) throws ApiError {
        Store.User me = call.user();
        Store.Order order = store.orders.get(call.required("orderSn"));
        if (order == null || order.uid != me.uid || order.payType != payType) throw new ApiError(400, "订单不存在");
        return m("orderSn", order.orderSn, "orderStatus", order.paid ? 1 : 0);
    }

    /** Pays an order once: coins are added, or the membership is extended. */
    static boolean pay(Store store, String orderSn) {
        Store.Order order = store.orders.get(orderSn);
        if (order == null || order.paid) return false;
        Store.User user = store.users.get(order.uid);
        order.paid = true;
        if (order.payType == 1) {
            int coins = ((Number) Catalog.find(store.catalog.coinPrices, order.productId).get("number")).intValue();
            user.coinNum += coins;
            store.bill(store.coinBills, user, "充值" + coins + "金币", 0, coins);
        } else {
            int days = ((Number) Catalog.find(store.catalog.memberPrices, order.productId).get("days")).intValue();
            long from = Math.max(System.currentTimeMillis(), user.memberDeadline);
            user.memberDeadline = from + days * 24L * 3600 * 1000;
        }
        return true;
    }

    // ---------------------------------------------------------------- stickers

    /** All packs, the most added first (hot) or the newest first. */
    private List<Map<String, Object>> stickerPacks(boolean hot) {
        List<Map<String, Object>> list = new ArrayList<>(store.catalog.stickerPacks);
        if (hot) {
            list.sort((a, b) -> addedCount(((Number) b.get("id")).longValue()) - addedCount(((Number) a.get("id")).longValue()));
        } else {
            list.sort((a, b) -> Long.compare(((Number) b.get("mtime")).longValue(), ((Number) a.get("mtime")).longValue()));
        }
        return list;
    }

    private int addedCount(long packId) {
        int count = 0;
        for (Store.User user : store.users.values()) if (user.stickerPacks.contains(packId)) count++;
        return count;
    }

    private Object stickerHome(ApiCall call) throws ApiError {
        int size = call.integer("pageSize") <= 0 ? 10 : call.integer("pageSize");
        List<Map<String, Object>> newest = stickerPacks(false);
        return m("toptic", Store.page(newest, 0, size), "hot", Store.page(stickerPacks(true), 0, size));
    }

    private Map<String, Object> stickerPack(long id) throws ApiError {
        Map<String, Object> pack = Catalog.find(store.catalog.stickerPacks, id);
        if (pack == null) throw new ApiError(400, "表情包不存在");
        return pack;
    }

    /** Adds a pack to the user's packs; member packs need a membership. */
    private Object addStickerPack(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Map<String, Object> pack = stickerPack(call.number("id"));
        if (Boolean.TRUE.equals(pack.get("isMember")) && !me.isMember()) throw new ApiError(400, "该表情包仅限会员使用");
        long id = ((Number) pack.get("id")).longValue();
        if (!me.stickerPacks.contains(id)) me.stickerPacks.add(id);
        return pack;
    }

    /** The user's packs: the default ones, then those added. */
    private Object userStickerPacks(ApiCall call) throws ApiError {
        Store.User me = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> pack : store.catalog.stickerPacks) if (Boolean.TRUE.equals(pack.get("isDefault"))) list.add(pack);
        for (long id : me.stickerPacks) {
            Map<String, Object> pack = Catalog.find(store.catalog.stickerPacks, id);
            if (!list.contains(pack)) list.add(pack);
        }
        return list;
    }
}
