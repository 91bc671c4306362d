package standin.api;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The API stand-in's data, all in memory: accounts and sessions, SMS codes, the catalogs the app
 * syncs, follows, visits, blacklists, posts with comments and likes, gifts, coins, orders and
 * sticker packs. Every endpoint reads and changes it under the store's lock.
 */
class Store {

    static final SecureRandom RANDOM = new SecureRandom();

    // ---------------------------------------------------------------- records

    static class User {
        int uid;
        String phone = "";
        String zone = "86";
        String passwordHash;
        /** Strength of the password: 1 weak, 2 medium, 3 strong. */
        int pwdLevel;
        String nickname = "";
        String avatarUrl = "";
        String frontCover = "";
        String signature = "";
        int sex;
        long birthday;
        String wechatOpenid;
        String unionid;
        String alipayUserid;
        long memberDeadline;
        int coinNum;
        double walletBalance;
        double giftIncome;
        double giftIncomeTotal;
        /** 0 active, 1 waiting to be destroyed (can be reactivated), 2 destroyed. */
        int destroyStatus;
        boolean isFreeze;
        long createTime;
        long loginTime;
        long phoneChangedTime;
        int identityVerifiedStatus;
        /** 1 while the account is under the app store's review: the app then shows its review-mode home. */
        int reviewStatus;
        String realName;
        String idCard;
        int provinceId;
        int cityId;
        int jobId;
        int eduId;
        int emotionId;
        List<Integer> tagIds = new ArrayList<>();
        /** Loved books, movies and songs: record id -> catalog item id. */
        Map<Integer, Integer> booksLoves = new LinkedHashMap<>();
        Map<Integer, Integer> movieLoves = new LinkedHashMap<>();
        Map<Integer, Integer> musicLoves = new LinkedHashMap<>();
        /** Answers: answer id -> answer. */
        Map<Integer, Answer> answers = new LinkedHashMap<>();
        boolean enableReadPhone = true;
        Map<String, Object> notifySetting;
        Map<String, Object> pushTokens;
        boolean notificationsEnabled;
        double latitude;
        double longitude;
        String city = "";
        long lastActive;
        List<Long> stickerPacks = new ArrayList<>();

        boolean isMember() {
            return memberDeadline > System.currentTimeMillis();
        }
    }

    static class Answer {
        int id;
        int problemId;
        String content;
    }

    static class SmsCode {
        String zone;
        String phone;
        String code;
        int type;
        long expires;
    }

    static class WechatAuth {
        String openid;
        String unionid;
        String nickname;
        int sex;
        String headimgurl;
        String accessToken;
        String refreshToken;
    }

    static class Post {
        int id;
        int uid;
        String content = "";
        long createTime;
        int type;
        List<Picture> pictures = new ArrayList<>();
        String releaseAddressTitle = "";
        String releaseAddress = "";
        String releaseCity = "";
        double latitude;
        double longitude;
        int publicLocation;
        String publishId = "";
        Set<Integer> praises = new LinkedHashSet<>();
        boolean deleted;
    }

    static class Picture {
        int id;
        String path;
        int width;
        int height;
    }

    static class Comment {
        int id;
        int postId;
        int uid;
        String content;
        long createTime;
        Set<Integer> praises = new LinkedHashSet<>();
        boolean deleted;
    }

    static class Reply {
        int id;
        int commentId;
        int uid;
        int replyToUid;
        /** 0 a reply to the comment, 1 a reply to another reply's author. */
        int replyType;
        String content;
        long createTime;
        Set<Integer> praises = new LinkedHashSet<>();
        boolean deleted;
    }

    static class Order {
        String orderSn;
        int uid;
        /** 0 membership, 1 coins. */
        int payType;
        int productId;
        String payCode;
        double price;
        String productName;
        boolean paid;
        long createTime;
    }

    static class Bill {
        int id;
        int uid;
        String remark;
        /** 0 income, 1 expense. */
        int billType;
        double amount;
        long createTime;
    }

    static class GiftRecord {
        int id;
        int fromUid;
        int toUid;
        int giftId;
        int price;
        double income;
        long createTime;
    }

    static class Feedback {
        int id;
        int uid;
        int categoryId;
        String content;
        String contact;
        long createTime;
        List<Map<String, Object>> pictures = new ArrayList<>();
        List<Map<String, Object>> messages = new ArrayList<>();
    }

    // ---------------------------------------------------------------- data

    int nextId = 1000;
    /** People's uids start above 10000000, as the app expects (below it are the system's senders). */
    int nextUid = 10000000;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    final Map<String, WechatAuth> wechatCodes = new HashMap<>();
    final Map<String, WechatAuth> wechatTokens = new HashMap<>();
    /** Alipay authorization codes: code -> the Alipay user id it stands for. */
    final Map<String, String> alipayCodes = new HashMap<>();
    final Map<Integer, String> imTokens = new HashMap<>();
    /** Follows: uid -> (followed uid -> time). */
    final Map<Integer, Map<Integer, Long>> follows = new HashMap<>();
    /** Blacklists: uid -> (blacklisted uid -> time). */
    final Map<Integer, Map<Integer, Long>> blacklists = new HashMap<>();
    /** Visits: visited uid -> (visitor uid -> last time). */
    final Map<Integer, Map<Integer, Long>> visits = new HashMap<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Reply> replies = new LinkedHashMap<>();
    /** Collects: uid -> collected post ids, in the order collected. */
    final Map<Integer, Set<Integer>> collects = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Bill> coinBills = new ArrayList<>();
    final List<Bill> walletBills = new ArrayList<>();
    final List<GiftRecord> giftRecords = new ArrayList<>();
    final Map<Integer, Feedback> feedbacks = new LinkedHashMap<>();
    /** Reports received: {kind (1 user, 2 post, 3 comment), reporter, reason, target, reply}. */
    final List<int[]> reports = new ArrayList<>();
    /** Love bell answers: {answering uid, ringing uid, answer type}. */
    final List<int[]> loveBellAnswers = new ArrayList<>();
    /** Phone numbers read: reader uid -> uids whose phone the reader paid for. */
    final Map<Integer, Set<Integer>> phoneReads = new HashMap<>();
    /** Cover gallery: uid -> (cover id -> image address). */
    final Map<Integer, Map<Integer, String>> covers = new HashMap<>();
    /** OSS credentials handed out: security token -> expiry (ms). */
    final Map<String, Long> ossTokens = new HashMap<>();
    /** Chat history, oldest first: the messages in the form /users/imessage/sync hands them out. */
    final List<JsonObject> chat = new ArrayList<>();

    final Catalog catalog = new Catalog();

    int nextId() {
        return ++nextId;
    }

    // ---------------------------------------------------------------- helpers

    User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.phone) && user.destroyStatus != 2) return user;
        }
        return null;
    }

    User userByOpenid(String openid) {
        for (User user : users.values()) {
            if (openid.equals(user.wechatOpenid) && user.destroyStatus != 2) return user;
        }
        return null;
    }

    User newUser() {
        User user = new User();
        user.uid = ++nextUid;
        user.createTime = System.currentTimeMillis();
        users.put(user.uid, user);
        return user;
    }

    /** A new session for the user; earlier sessions of the user stay valid until logout. */
    String openSession(User user) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, user.uid);
        user.loginTime = System.currentTimeMillis();
        user.lastActive = user.loginTime;
        return session;
    }

    Map<Integer, Long> followsOf(int uid) {
        return follows.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    boolean isFollowing(int uid, int toUid) {
        Map<Integer, Long> map = follows.get(uid);
        return map != null && map.containsKey(toUid);
    }

    /** Friends follow each other. */
    boolean areFriends(int uid, int toUid) {
        return isFollowing(uid, toUid) && isFollowing(toUid, uid);
    }

    boolean isBlacklisted(int uid, int toUid) {
        Map<Integer, Long> map = blacklists.get(uid);
        return map != null && map.containsKey(toUid);
    }

    List<Integer> fansOf(int uid) {
        List<Integer> fans = new ArrayList<>();
        for (Map.Entry<Integer, Map<Integer, Long>> entry : follows.entrySet()) {
            if (entry.getValue().containsKey(uid)) fans.add(entry.getKey());
        }
        return fans;
    }

    /** Records a coin or wallet movement of the user (billType 0 income, 1 expense). */
    void bill(List<Bill> bills, User user, String remark, int billType, double amount) {
        Bill bill = new Bill();
        bill.id = nextId();
        bill.uid = user.uid;
        bill.remark = remark;
        bill.billType = billType;
        bill.amount = amount;
        bill.createTime = System.currentTimeMillis();
        bills.add(bill);
    }

    static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String token() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), page * size);
        int to = Math.min(all.size(), from + size);
        return new ArrayList<>(all.subList(from, to));
    }
}
