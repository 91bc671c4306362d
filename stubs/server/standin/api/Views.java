package standin.api;

import static standin.api.Catalog.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** How the stand-in's records look in the replies (the field names the app's models read). */
class Views {

    static Map<String, Object> wallet(Store.User user) {
        return m("coinNum", user.coinNum, "walletBalance", user.walletBalance, "giftIncome", user.giftIncome,
                "giftIncomeTotal", user.giftIncomeTotal, "isMember", user.isMember(), "memberDeadline", user.memberDeadline);
    }

    /** UsersBasicModel: the short form of a user inside posts, comments and records. */
    static Map<String, Object> basic(Store.User user) {
        if (user == null) return null;
        return m("uid", user.uid, "nickname", user.nickname, "avatarUrl", user.avatarUrl, "sex", user.sex,
                "birthday", user.birthday, "isMember", user.isMember());
    }

    /** BeBlacklistTable: suid blacklisted ruid (or no longer, isBlack false); one record, one id, per pair. */
    static Map<String, Object> beBlacklisted(int suid, int ruid, long time, boolean isBlack) {
        return m("id", (long) suid << 32 | ruid, "createTime", time, "mtime", time, "suid", suid, "ruid", ruid, "isBlack", isBlack);
    }

    /** The user fields that the list items (fans, follows, visitors, recommendations) share. */
    static Map<String, Object> listed(Store store, Store.User viewer, Store.User user) {
        Map<String, Object> map = basic(user);
        map.put("signature", user.signature);
        map.put("isFollow", viewer != null && store.isFollowing(viewer.uid, user.uid));
        return map;
    }

    static List<Map<String, Object>> tags(Store store, Store.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : user.tagIds) {
            Map<String, Object> tag = store.catalog.tag(id);
            if (tag != null) list.add(tag);
        }
        return list;
    }

    static List<Map<String, Object>> loves(Store store, Map<Integer, Integer> loves, List<Map<String, Object>> items, String key) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> love : loves.entrySet()) {
            list.add(m("id", love.getKey(), key, Catalog.find(items, love.getValue())));
        }
        return list;
    }

    static List<Map<String, Object>> answers(Store store, Store.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Answer answer : user.answers.values()) {
            list.add(m("id", answer.id, "content", answer.content, "myProblem", Catalog.find(store.catalog.problems, answer.problemId)));
        }
        return list;
    }

    /** GiftRecordModel: gifts the user received, newest first, with the sender. */
    static List<Map<String, Object>> receivedGifts(Store store, int uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = store.giftRecords.size() - 1; i >= 0; i--) {
            Store.GiftRecord record = store.giftRecords.get(i);
            if (record.toUid != uid) continue;
            Map<String, Object> gift = Catalog.find(store.catalog.gifts, record.giftId);
            list.add(m("id", record.id, "giftName", gift.get("name"), "giftImg", gift.get("img"), "price", record.price,
                    "createTime", record.createTime, "users", basic(store.users.get(record.fromUid))));
        }
        return list;
    }

    static int postCount(Store store, int uid) {
        int count = 0;
        for (Store.Post post : store.posts.values()) if (post.uid == uid && !post.deleted) count++;
        return count;
    }

    static int friendCount(Store store, int uid) {
        int count = 0;
        for (int fan : store.fansOf(uid)) if (store.isFollowing(uid, fan)) count++;
        return count;
    }

    /** UsersLoginModel: everything the app keeps about the signed-in user, with the session. */
    static Map<String, Object> login(Store store, Store.User user, String session) {
        Map<String, Object> map = basic(user);
        map.put("sessionId", session);
        map.put("phone", user.phone);
        map.put("isToBindPhone", user.phone.isEmpty());
        map.put("isToSettingPwd", user.passwordHash == null);
        map.put("isForciblySettingPwd", false);
        map.put("forciblyIdentityVerified", false);
        map.put("identityVerifiedStatus", user.identityVerifiedStatus);
        map.put("UType", 0);
        map.put("reviewStatus", user.reviewStatus);
        map.put("banSpeakDeadline", 0);
        map.put("usersInfoReview", null);
        map.put("frontCover", user.frontCover);
        Map<String, Object> province = store.catalog.province(user.provinceId);
        map.put("hometownProvince", province == null ? none() : m("id", province.get("id"), "name", province.get("name")));
        map.put("hometownCity", orNone(store.catalog.city(user.cityId)));
        map.put("memberDeadline", user.memberDeadline);
        map.put("followedNum", store.fansOf(user.uid).size());
        map.put("followNum", store.followsOf(user.uid).size());
        map.put("friendNum", friendCount(store, user.uid));
        map.put("dynamicNum", postCount(store, user.uid));
        Map<Integer, Long> visits = store.visits.get(user.uid);
        map.put("visitorsNum", visits == null ? 0 : visits.size());
        map.put("visitorsUnreadNum", 0);
        map.put("signature", user.signature);
        map.put("isFreeze", user.isFreeze);
        map.put("freezeTips", user.isFreeze ? "该账户已被冻结" : "");
        map.put("destroyStatus", user.destroyStatus);
        map.put("chatPayModel", 0);
        map.put("wallet", wallet(user));
        map.put("usersTags", tags(store, user));
        map.put("pwdLevel", user.passwordHash == null ? 0 : user.pwdLevel);
        map.put("sso", m("wechatOpenid", user.wechatOpenid, "alipayUserid", user.alipayUserid));
        map.put("edu", orNone(Catalog.find(store.catalog.edus, user.eduId)));
        map.put("job", orNone(store.catalog.job(user.jobId)));
        map.put("emotion", orNone(Catalog.find(store.catalog.emotions, user.emotionId)));
        map.put("musicLoves", loves(store, user.musicLoves, store.catalog.music, "music"));
        map.put("booksLoves", loves(store, user.booksLoves, store.catalog.books, "books"));
        map.put("movieLoves", loves(store, user.movieLoves, store.catalog.movies, "movie"));
        map.put("giftRecords", receivedGifts(store, user.uid));
        map.put("myAnswers", answers(store, user));
        return map;
    }

    /** An unset hometown, job, education or emotion: the app reads these as objects, never null. */
    static Map<String, Object> none() {
        return m("id", 0, "name", "");
    }

    static Map<String, Object> orNone(Map<String, Object> item) {
        return item == null ? none() : item;
    }

    static String nameOf(Map<String, Object> item) {
        return item == null ? "" : String.valueOf(item.get("name"));
    }

    /** UsersModel: another user's home page as the viewer sees it. */
    static Map<String, Object> home(Store store, Store.User viewer, Store.User user, boolean phoneRead) {
        Map<String, Object> map = basic(user);
        map.put("signature", user.signature);
        map.put("frontCover", user.frontCover);
        map.put("followNum", store.followsOf(user.uid).size());
        map.put("followedNum", store.fansOf(user.uid).size());
        double distance = 0;
        if (viewer != null && (viewer.latitude != 0 || viewer.longitude != 0) && (user.latitude != 0 || user.longitude != 0)) {
            distance = distanceMeters(viewer.latitude, viewer.longitude, user.latitude, user.longitude);
        }
        map.put("distance", distance);
        map.put("destroyStatus", user.destroyStatus);
        map.put("isFreeze", user.isFreeze);
        map.put("isEnableReadPhone", user.enableReadPhone && !user.phone.isEmpty());
        map.put("isHaveReadPhone", phoneRead);
        map.put("phone", phoneRead ? user.phone : masked(user.phone));
        map.put("hometownProvince", nameOf(store.catalog.province(user.provinceId)));
        map.put("hometownCity", nameOf(store.catalog.city(user.cityId)));
        map.put("job", nameOf(store.catalog.job(user.jobId)));
        map.put("edu", nameOf(Catalog.find(store.catalog.edus, user.eduId)));
        map.put("emotion", nameOf(Catalog.find(store.catalog.emotions, user.emotionId)));
        map.put("usersTags", tags(store, user));
        map.put("booksLoves", loves(store, user.booksLoves, store.catalog.books, "books"));
        map.put("movieLoves", loves(store, user.movieLoves, store.catalog.movies, "movie"));
        map.put("musicLoves", loves(store, user.musicLoves, store.catalog.music, "music"));
        map.put("giftRecords", receivedGifts(store, user.uid));
        map.put("myAnswers", answers(store, user));
        return map;
    }

    /** The number as another user sees it before buying it: the first three and last four digits. */
    static String masked(String phone) {
        return phone.length() < 8 ? phone.replaceAll(".", "*") : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
