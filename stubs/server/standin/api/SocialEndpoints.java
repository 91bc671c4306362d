package standin.api;

import static standin.api.Catalog.m;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * People: home pages, follows, fans and friends, visitors, blacklists, recommendations, reports on
 * users, reading a phone number for coins, chat contacts and conversation terms, and covers.
 */
class SocialEndpoints {

    private final ApiServer server;
    private final Store store;

    SocialEndpoints(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/users/info", this::info);
        server.route("/users/read/phone", this::readPhone);
        server.route("/users/follow", this::follow);
        server.route("/users/follow/list", this::followList);
        server.route("/users/fans/list", this::fansList);
        server.route("/users/contact/list", this::friendList);
        server.route("/users/visitors/add", this::addVisit);
        server.route("/users/visitors/list", this::visitors);
        server.route("/users/visitors/delete", this::deleteVisit);
        server.route("/users/blacklist/add", this::addBlacklist);
        server.route("/users/blacklist/list", this::blacklist);
        server.route("/users/blacklist/delete", this::deleteBlacklist);
        server.route("/users/beblacklist/list", this::beBlacklisted);
        server.route("/main/recommend/users/list", this::recommendUsers);
        server.route("/main/same/city/users/list", this::sameCity);
        server.route("/users/recommend/follow/list", this::recommendFollow);
        server.route("/report/users", this::reportUser);
        server.route("/users/loveBell/report", this::loveBellAnswer);
        server.route("/users/im/contact/list", this::imContacts);
        server.route("/users/chat/conversation/info", this::conversationInfo);
        server.route("/users/im/conversation/line/info", this::conversationLine);
        server.route("/users/imessage/sync", this::syncMessages);
        server.route("/users/cover/list", this::coverList);
        server.route("/users/cover/upload", this::uploadCover);
        server.route("/users/cover/gallery/update", this::useCover);
    }

    /** A user other than the caller who still has an account. */
    private Store.User other(Store.User me, int uid) throws ApiError {
        Store.User user = store.users.get(uid);
        if (user == null || user.destroyStatus == 2) throw new ApiError(400, "用户不存在");
        if (user.uid == me.uid) throw new ApiError(400, "不能对自己操作");
        return user;
    }

    private Object info(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.User user = store.users.get(call.integer("uid"));
        if (user == null) throw new ApiError(400, "用户不存在");
        boolean read = user.uid == me.uid || store.phoneReads.getOrDefault(me.uid, java.util.Set.of()).contains(user.uid);
        return Views.home(store, me, user, read);
    }

    /** Pays the configured coins once to see a user's phone number: code 0 done, 1 not enough coins. */
    private Object readPhone(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.User user = other(me, call.integer("uid"));
        if (!user.enableReadPhone || user.phone.isEmpty()) throw new ApiError(400, "对方未公开手机号");
        int price = ((Number) store.catalog.config.get("read_phone_coin_num")).intValue();
        java.util.Set<Integer> read = store.phoneReads.computeIfAbsent(me.uid, k -> new java.util.LinkedHashSet<>());
        if (!read.contains(user.uid)) {
            if (me.coinNum < price) return m("code", 1, "phone", "", "balance", me.coinNum, "price", price);
            me.coinNum -= price;
            store.bill(store.coinBills, me, "查看手机号", 1, price);
            read.add(user.uid);
        }
        return m("code", 0, "phone", user.phone, "balance", me.coinNum, "price", price);
    }

    // ---------------------------------------------------------------- follows

    private Map<String, Object> followView(Store.User me, Store.User user, long time) {
        Map<String, Object> map = Views.listed(store, me, user);
        map.put("id", (long) me.uid << 32 | user.uid);
        map.put("UType", store.isFollowing(user.uid, me.uid) ? 1 : 0);
        map.put("loginTime", user.loginTime);
        map.put("createTime", time);
        return map;
    }

    /** Follows the user, or unfollows when followed already; returns the new state. */
    private Object follow(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.User user = other(me, call.integer("uid"));
        Map<Integer, Long> follows = store.followsOf(me.uid);
        long time = System.currentTimeMillis();
        if (follows.remove(user.uid) == null) {
            if (store.isBlacklisted(user.uid, me.uid)) throw new ApiError(400, "对方已将你拉黑");
            follows.put(user.uid, time);
            server.sendNotice(me, user.uid, 3, "关注了你", null, 0);
        }
        // The followed user's contacts (friends follow each other) and fan count change with it.
        Map<String, Object> contact = friendView(user, me, time, !store.areFriends(me.uid, user.uid));
        server.sendCommand(user.uid, "FOLLOW_USERS_CONTACTS", server.gson.toJson(contact));
        server.sendCommand(user.uid, "FANS_PRAISE_CHANGE", server.gson.toJson(m("followedNum", store.fansOf(user.uid).size())));
        return followView(me, user, time);
    }

    /** Newest first, as the list screens page through them. */
    private List<Map.Entry<Integer, Long>> newestFirst(Map<Integer, Long> map) {
        List<Map.Entry<Integer, Long>> list = new ArrayList<>(map.entrySet());
        list.sort(Map.Entry.<Integer, Long>comparingByValue(Comparator.reverseOrder()));
        return list;
    }

    private Object followList(ApiCall call) throws ApiError {
        Store.User me = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> entry : Store.page(newestFirst(store.followsOf(me.uid)), call.page(), call.pageSize())) {
            list.add(followView(me, store.users.get(entry.getKey()), entry.getValue()));
        }
        return list;
    }

    private Object fansList(ApiCall call) throws ApiError {
        Store.User me = call.user();
        int uid = call.integer("uid") == 0 ? me.uid : call.integer("uid");
        Map<Integer, Long> fans = new LinkedHashMap<>();
        for (int fan : store.fansOf(uid)) fans.put(fan, store.follows.get(fan).get(uid));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> entry : Store.page(newestFirst(fans), call.page(), call.pageSize())) {
            Map<String, Object> map = Views.listed(store, me, store.users.get(entry.getKey()));
            map.put("createTime", entry.getValue());
            list.add(map);
        }
        return list;
    }

    /** Friends are users who follow each other. */
    private Object friendList(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Map<Integer, Long> friends = new LinkedHashMap<>();
        for (Map.Entry<Integer, Long> entry : store.followsOf(me.uid).entrySet()) {
            if (store.isFollowing(entry.getKey(), me.uid)) {
                friends.put(entry.getKey(), Math.max(entry.getValue(), store.follows.get(entry.getKey()).get(me.uid)));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> entry : Store.page(newestFirst(friends), call.page(), call.pageSize())) {
            list.add(friendView(me, store.users.get(entry.getKey()), entry.getValue(), false));
        }
        return list;
    }

    /** FriendModel: the user in the caller's contacts (deleted once they are no friends), one record (one id) per pair. */
    private Map<String, Object> friendView(Store.User me, Store.User user, long time, boolean isDelete) {
        Map<String, Object> map = Views.listed(store, me, user);
        map.put("id", (long) me.uid << 32 | user.uid);
        map.put("UType", 1);
        map.put("remark", "");
        map.put("friendFrom", 0);
        map.put("isDelete", isDelete);
        map.put("createTime", time);
        return map;
    }

    // ---------------------------------------------------------------- visitors

    private Object addVisit(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.User user = other(me, call.integer("uid"));
        store.visits.computeIfAbsent(user.uid, k -> new LinkedHashMap<>()).put(me.uid, System.currentTimeMillis());
        return true;
    }

    /** Everyone gets the visitors; the app shows a non-member only their count and first three avatars. */
    private Object visitors(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Map<Integer, Long> visits = store.visits.getOrDefault(me.uid, Map.of());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> entry : Store.page(newestFirst(visits), call.page(), call.pageSize())) {
            Map<String, Object> map = Views.listed(store, me, store.users.get(entry.getKey()));
            map.put("createTime", entry.getValue());
            list.add(map);
        }
        return m("isMember", me.isMember(), "visitorsNum", visits.size(), "visitors", list);
    }

    /** Removes the caller's visit from that user's visitors. */
    private Object deleteVisit(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.User user = other(me, call.integer("uid"));
        Map<Integer, Long> visits = store.visits.get(user.uid);
        if (visits != null) visits.remove(me.uid);
        return true;
    }

    // ---------------------------------------------------------------- blacklists

    private Map<String, Object> blacklistView(Store.User user, long time) {
        return m("uid", user.uid, "nickname", user.nickname, "avatarUrl", user.avatarUrl, "mtime", time);
    }

    private Object addBlacklist(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.User user = other(me, call.integer("uid"));
        long time = System.currentTimeMillis();
        store.blacklists.computeIfAbsent(me.uid, k -> new LinkedHashMap<>()).put(user.uid, time);
        server.sendCommand(user.uid, "BE_BLACKLIST", server.gson.toJson(Views.beBlacklisted(me.uid, user.uid, time, true)));
        return blacklistView(user, time);
    }

    private Object blacklist(ApiCall call) throws ApiError {
        Store.User me = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> entry : Store.page(newestFirst(store.blacklists.getOrDefault(me.uid, Map.of())), call.page(), call.pageSize())) {
            list.add(blacklistView(store.users.get(entry.getKey()), entry.getValue()));
        }
        return list;
    }

    private Object deleteBlacklist(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Map<Integer, Long> list = store.blacklists.get(me.uid);
        int uid = call.integer("uid");
        if (list == null || list.remove(uid) == null) throw new ApiError(400, "该用户不在黑名单中");
        server.sendCommand(uid, "BE_BLACKLIST", server.gson.toJson(Views.beBlacklisted(me.uid, uid, System.currentTimeMillis(), false)));
        return true;
    }

    /** Who blacklisted the caller. */
    private Object beBlacklisted(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Map<Integer, Long> by = new LinkedHashMap<>();
        for (Map.Entry<Integer, Map<Integer, Long>> entry : store.blacklists.entrySet()) {
            Long time = entry.getValue().get(me.uid);
            if (time != null) by.put(entry.getKey(), time);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> entry : Store.page(newestFirst(by), call.page(), call.pageSize())) {
            list.add(Views.beBlacklisted(entry.getKey(), me.uid, entry.getValue(), true));
        }
        return list;
    }

    // ---------------------------------------------------------------- recommendations

    /** Users the caller may be shown: not the caller, not destroyed, no blacklist either way. */
    private List<Store.User> candidates(Store.User me) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User user : store.users.values()) {
            if (user.uid == me.uid || user.destroyStatus != 0 || user.isFreeze) continue;
            if (store.isBlacklisted(me.uid, user.uid) || store.isBlacklisted(user.uid, me.uid)) continue;
            list.add(user);
        }
        return list;
    }

    private Map<String, Object> recommendView(Store.User me, Store.User user) {
        Map<String, Object> map = Views.listed(store, me, user);
        map.remove("isFollow");
        return map;
    }

    /** Users with a uid below lastId (0 for the start), highest uid first, 20 at a time. */
    private Object recommendUsers(ApiCall call) throws ApiError {
        Store.User me = call.user();
        int lastId = call.integer("lastId");
        List<Map<String, Object>> list = new ArrayList<>();
        List<Store.User> users = candidates(me);
        users.sort((a, b) -> b.uid - a.uid);
        for (Store.User user : users) {
            if (lastId > 0 && user.uid >= lastId) continue;
            list.add(recommendView(me, user));
            if (list.size() == 20) break;
        }
        return list;
    }

    private Object sameCity(ApiCall call) throws ApiError {
        Store.User me = call.user();
        String city = call.str("city").isEmpty() ? me.city : call.str("city");
        List<Store.User> users = new ArrayList<>();
        for (Store.User user : candidates(me)) {
            if (!city.isEmpty() && city.equals(user.city)) users.add(user);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User user : Store.page(users, call.page(), call.pageSize())) list.add(recommendView(me, user));
        return list;
    }

    /** Users the caller does not follow yet, newest first, each with the pictures of their latest posts. */
    private Object recommendFollow(ApiCall call) throws ApiError {
        Store.User me = call.user();
        List<Store.User> users = new ArrayList<>();
        for (Store.User user : candidates(me)) if (!store.isFollowing(me.uid, user.uid)) users.add(user);
        users.sort((a, b) -> b.uid - a.uid);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User user : Store.page(users, call.page(), 20)) list.add(FeedEndpoints.recommendFollowView(store, me, user));
        return list;
    }

    /**
     * Records a report (kind 1 user, 2 post, 3 comment) whose reason is one of the report reasons
     * of the given lists (or one of their sub-reasons).
     */
    static Object report(Store store, Store.User me, int reason, int kind, int target, int reply, int... reasonLists) throws ApiError {
        boolean known = false;
        for (int list : reasonLists) {
            for (Map<String, Object> item : store.catalog.reports.get(list)) {
                if (((Number) item.get("id")).intValue() == reason) known = true;
                for (Object child : (List<?>) item.get("reports")) {
                    if (((Number) ((Map<?, ?>) child).get("id")).intValue() == reason) known = true;
                }
            }
        }
        if (!known) throw new ApiError(400, "请选择举报原因");
        store.reports.add(new int[]{kind, me.uid, reason, target, reply});
        return true;
    }

    /** Records how the caller answered a love bell from a user (the dialog's answer type). */
    private Object loveBellAnswer(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.User user = other(me, call.integer("uid"));
        store.loveBellAnswers.add(new int[]{me.uid, user.uid, call.integer("type")});
        return true;
    }

    private Object reportUser(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.User user = other(me, call.integer("uid"));
        return report(store, me, call.integer("reportId"), 1, user.uid, 0, 1, 4);
    }

    // ---------------------------------------------------------------- chat

    private Object imContacts(ApiCall call) throws ApiError {
        Store.User me = call.user();
        List<Integer> uids = call.json("uids", new TypeToken<List<Integer>>() {
        }.getType());
        List<Map<String, Object>> list = new ArrayList<>();
        for (int uid : uids) {
            Store.User user = store.users.get(uid);
            if (user == null) continue;
            Map<String, Object> map = Views.listed(store, me, user);
            int relation = store.isFollowing(me.uid, uid) ? (store.isFollowing(uid, me.uid) ? 3 : 1) : (store.isFollowing(uid, me.uid) ? 2 : 0);
            map.put("UType", relation);
            list.add(map);
        }
        return list;
    }

    /** What chatting with a user costs the caller: free for members and between friends. */
    private Object conversationInfo(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.User user = other(me, call.integer("uid"));
        boolean friends = store.areFriends(me.uid, user.uid);
        return m("isFree", me.isMember() || friends, "toUsersFreeze", user.isFreeze, "freeCount", 0, "toUid", user.uid,
                "coinNum", me.coinNum, "isMember", me.isMember(), "msgCoinPrice", store.catalog.config.get("msg_coin_price"),
                "frequentThawTime", 0, "frequentSendMsgTips", "", "toUsersFreezeTips", user.isFreeze ? "对方账户已被冻结" : "");
    }

    /** The chat history with one user kept after createTime, oldest first, pageSize at the most. */
    private Object syncMessages(ApiCall call) throws ApiError {
        int me = call.user().uid;
        int uid = call.integer("uid");
        long after = call.number("createTime");
        List<Object> page = new ArrayList<>();
        for (JsonObject message : store.chat) {
            int from = message.get("fromUid").getAsInt(), to = message.get("toUid").getAsInt();
            boolean between = from == me && to == uid || from == uid && to == me;
            if (between && message.get("createTime").getAsLong() > after && page.size() < call.pageSize()) page.add(message);
        }
        return page;
    }

    private Object conversationLine(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.User user = other(me, call.integer("toUid"));
        return m("sendUid", me.uid, "receiveUid", user.uid, "mtime", System.currentTimeMillis());
    }

    // ---------------------------------------------------------------- covers

    private Object coverList(ApiCall call) throws ApiError {
        Store.User me = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, String> cover : store.covers.getOrDefault(me.uid, Map.of()).entrySet()) {
            list.add(0, m("id", cover.getKey(), "url", cover.getValue()));
        }
        return Store.page(list, call.page(), call.pageSize());
    }

    /** Adds the uploaded image to the gallery and makes it the cover. */
    private Object uploadCover(ApiCall call) throws ApiError {
        Store.User me = call.user();
        String url = server.url() + "/" + call.required("key");
        store.covers.computeIfAbsent(me.uid, k -> new LinkedHashMap<>()).put(store.nextId(), url);
        me.frontCover = url;
        return url;
    }

    private Object useCover(ApiCall call) throws ApiError {
        Store.User me = call.user();
        String url = store.covers.getOrDefault(me.uid, Map.of()).get(call.integer("id"));
        if (url == null) throw new ApiError(400, "封面不存在");
        me.frontCover = url;
        return url;
    }
}
