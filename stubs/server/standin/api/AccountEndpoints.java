package standin.api;

import static standin.api.Catalog.m;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Sign-in and account: SMS codes, the ways to sign in (password, SMS, session, WeChat, one-key),
 * registration, passwords, phone binding, sign-out and account destruction, the IM token and host,
 * OSS upload credentials, and the user's own settings.
 */
class AccountEndpoints {

    static final long SMS_CODE_LIFETIME = 10 * 60 * 1000L;
    static final long PHONE_CHANGE_INTERVAL = 30L * 24 * 3600 * 1000;

    private final ApiServer server;
    private final Store store;

    AccountEndpoints(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/send/sms/verify", this::sendSms);
        server.route("/sms/verify", this::verifySms);
        server.route("/login/register/way", this::registerWay);
        server.route("/users/login", this::passwordLogin);
        server.route("/users/login/sms", this::smsLogin);
        server.route("/users/login/session", this::sessionLogin);
        server.route("/users/logout", this::logout);
        server.route("/users/register", this::registerAccount);
        server.route("/users/recover/pwd", this::recoverPassword);
        server.route("/users/modifypwd", this::modifyPassword);
        server.route("/users/bind/phone/check", this::bindPhoneCheck);
        server.route("/users/bind/phone/is_allow", this::bindPhoneAllowed);
        server.route("/users/bind/phone", this::bindPhone);
        server.route("/other/account/wechat/userinfo", this::wechatUserInfo);
        server.route("/users/login/wechat", this::wechatLogin);
        server.route("/users/register/wechat/bind/login", this::wechatBindLogin);
        server.route("/bind/wechat", this::bindWechat);
        server.route("/alipay/auth_v2", this::alipayAuthInfo);
        server.route("/bind/alipay", this::bindAlipay);
        server.route("/unbind/account", this::unbindAccount);
        server.route("/mobile/auth", call -> {
            throw new ApiError(400, "本机号码一键登录不可用，请使用短信验证码登录");
        });
        server.route("/account/destroy", this::destroy);
        server.route("/account/destroy/cancel", this::cancelDestroy);
        server.route("/users/idCard/verified", this::verifyIdCard);
        server.route("/users/modify", this::modifyUser);
        server.route("/users/notify/setting/get", this::notifySetting);
        server.route("/users/notify/setting", this::saveNotifySetting);
        server.route("/users/push/token", this::pushTokens);
        server.route("/users/push/token/update", this::savePushTokens);
        server.route("/users/push/token/notif/enabled/update", this::notificationsEnabled);
        server.route("/users/app/heartbeat/send", this::heartbeat);
        server.route("/users/locate/update", this::updateLocation);
        server.route("/server/time/syn", call -> System.currentTimeMillis());
        server.route("/im/token/v2", this::imToken);
        server.route("/im/connect/host", this::imHost);
        server.route("/aliyun/oss/sts", this::ossCredentials);
    }

    // ---------------------------------------------------------------- SMS codes

    static String zone(ApiCall call) {
        String zone = call.str("zone");
        return zone.isEmpty() ? "86" : zone;
    }

    static String phone(ApiCall call) throws ApiError {
        String phone = call.required("phone");
        if (!phone.matches("\\d{5,20}")) throw new ApiError(400, "手机号格式不正确");
        return phone;
    }

    /** Logs a new code for the number instead of sending it; type tells what the code is for. */
    private Object sendSms(ApiCall call) throws ApiError {
        String zone = zone(call);
        String phone = phone(call);
        int type = call.integer("type");
        Store.User owner = store.userByPhone(phone);
        if (type == 0 && owner != null) throw new ApiError(400, "该手机号已注册");
        if ((type == 1 || type == 2) && owner == null) throw new ApiError(400, "该手机号未注册");
        if ((type == 3 || type == 4) && owner != null) throw new ApiError(400, "该手机号已被其它账号绑定");
        Store.SmsCode code = new Store.SmsCode();
        code.zone = zone;
        code.phone = phone;
        code.type = type;
        code.code = String.format("%06d", Store.RANDOM.nextInt(1_000_000));
        code.expires = System.currentTimeMillis() + SMS_CODE_LIFETIME;
        store.smsCodes.put(phone, code);
        ApiServer.LOG.info("SMS code for +" + zone + " " + phone + " (type " + type + "): " + code.code);
        return true;
    }

    /** Checks the last code sent to the number; a used code is removed. */
    void checkCode(String zone, String phone, String code, boolean use) throws ApiError {
        Store.SmsCode sms = store.smsCodes.get(phone);
        if (sms == null || !sms.zone.equals(zone) || !sms.code.equals(code)) throw new ApiError(400, "验证码错误");
        if (sms.expires < System.currentTimeMillis()) throw new ApiError(400, "验证码已过期，请重新获取");
        if (use) store.smsCodes.remove(phone);
    }

    private Object verifySms(ApiCall call) throws ApiError {
        String phone = phone(call);
        checkCode(zone(call), phone, call.required("code"), false);
        return phone;
    }

    // ---------------------------------------------------------------- signing in

    /** 0: no account yet (register by SMS); 1: account without password (SMS); 2: password. */
    private Object registerWay(ApiCall call) throws ApiError {
        Store.User user = store.userByPhone(phone(call));
        if (user == null) return 0;
        return user.passwordHash == null ? 1 : 2;
    }

    /** Opens a session for the user and returns the signed-in user, as every sign-in does. */
    Object signIn(Store.User user) throws ApiError {
        if (user.destroyStatus == 2) throw new ApiError(400, "该账户已被注销");
        return Views.login(store, user, store.openSession(user));
    }

    private Object passwordLogin(ApiCall call) throws ApiError {
        Store.User user = store.userByPhone(phone(call));
        String password = call.str("password");
        if (user == null || user.passwordHash == null || !user.passwordHash.equals(Store.hash(password))) {
            throw new ApiError(400, "手机号或密码错误");
        }
        return signIn(user);
    }

    private Object smsLogin(ApiCall call) throws ApiError {
        String phone = phone(call);
        Store.User user = store.userByPhone(phone);
        checkCode(zone(call), phone, call.required("code"), user != null);
        if (user == null) throw new ApiError(406, "该手机号未注册");
        return signIn(user);
    }

    private Object sessionLogin(ApiCall call) throws ApiError {
        Store.User user = call.user();
        if (user.destroyStatus == 2) throw new ApiError(400, "该账户已被注销");
        user.loginTime = System.currentTimeMillis();
        return Views.login(store, user, call.session);
    }

    private Object logout(ApiCall call) throws ApiError {
        call.user();
        store.sessions.remove(call.session);
        return true;
    }

    // ---------------------------------------------------------------- registering

    private Object registerAccount(ApiCall call) throws ApiError {
        String phone = call.str("phone");
        String openid = call.str("wxOpenid");
        Store.WechatAuth wechat = null;
        if (!openid.isEmpty()) {
            wechat = store.wechatTokens.get(call.str("accessToken"));
            if (wechat == null || !wechat.openid.equals(openid)) throw new ApiError(400, "微信授权已失效，请重新授权");
            if (store.userByOpenid(openid) != null) throw new ApiError(400, "该微信已绑定其它账号");
        }
        if (phone.isEmpty()) {
            // Registering with WeChat alone; the phone is bound later.
            if (wechat == null) throw new ApiError(400, "请输入手机号");
        } else {
            phone = phone(call);
            if (store.userByPhone(phone) != null) throw new ApiError(400, "该手机号已注册");
            checkCode(zone(call), phone, call.required("code"), true);
        }
        String nickname = call.required("nickname");
        int sex = call.integer("sex");
        if (sex != 0 && sex != 1) throw new ApiError(400, "请选择性别");
        Store.User user = store.newUser();
        user.phone = phone;
        user.zone = zone(call);
        user.nickname = nickname;
        user.sex = sex;
        user.birthday = Math.max(0, call.number("birthday"));
        String avatar = call.str("avatar");
        user.avatarUrl = avatar.isEmpty() ? "" : server.url() + "/" + avatar;
        if (wechat != null) {
            user.wechatOpenid = wechat.openid;
            user.unionid = wechat.unionid;
            if (user.avatarUrl.isEmpty() && wechat.headimgurl != null) user.avatarUrl = wechat.headimgurl;
        }
        return signIn(user);
    }

    private Object recoverPassword(ApiCall call) throws ApiError {
        String phone = phone(call);
        Store.User user = store.userByPhone(phone);
        if (user == null) throw new ApiError(400, "该手机号未注册");
        String password = password(call);
        checkCode(zone(call), phone, call.required("code"), true);
        user.passwordHash = Store.hash(password);
        user.pwdLevel = passwordLevel(password);
        return signIn(user);
    }

    static String password(ApiCall call) throws ApiError {
        String password = call.str("password");
        if (password.length() < 8 || password.length() > 20) throw new ApiError(400, "密码长度为8-20位");
        return password;
    }

    /** 1 weak, 2 medium, 3 strong: how many kinds of characters (lower, upper, digits, others) it mixes. */
    static int passwordLevel(String password) {
        boolean lower = password.matches(".*[a-z].*");
        boolean upper = password.matches(".*[A-Z].*");
        boolean digit = password.matches(".*\\d.*");
        boolean other = password.matches(".*[^a-zA-Z\\d].*");
        int kinds = (lower ? 1 : 0) + (upper ? 1 : 0) + (digit ? 1 : 0) + (other ? 1 : 0);
        return Math.max(1, Math.min(3, kinds));
    }

    private Object modifyPassword(ApiCall call) throws ApiError {
        Store.User user = call.user();
        String password = password(call);
        user.passwordHash = Store.hash(password);
        user.pwdLevel = passwordLevel(password);
        return true;
    }

    // ---------------------------------------------------------------- phone binding

    private Object bindPhoneCheck(ApiCall call) throws ApiError {
        if (store.userByPhone(phone(call)) != null) throw new ApiError(400, "该手机号已被其它账号绑定");
        return true;
    }

    /** A bound number may be changed once in 30 days; the refusal asks for a dialog (type 1). */
    private Object bindPhoneAllowed(ApiCall call) throws ApiError {
        Store.User user = call.user();
        if (!user.phone.isEmpty() && System.currentTimeMillis() - user.phoneChangedTime < PHONE_CHANGE_INTERVAL) {
            throw new ApiError(400, "30天内只能更换一次手机号", 1);
        }
        return true;
    }

    private Object bindPhone(ApiCall call) throws ApiError {
        Store.User user = call.user();
        String phone = phone(call);
        Store.User owner = store.userByPhone(phone);
        if (owner != null && owner != user) throw new ApiError(400, "该手机号已被其它账号绑定");
        checkCode(zone(call), phone, call.required("code"), true);
        user.phone = phone;
        user.zone = zone(call);
        user.phoneChangedTime = System.currentTimeMillis();
        return phone;
    }

    // ---------------------------------------------------------------- WeChat

    /** Exchanges a WeChat authorization code (once) for the WeChat user, as WeChat's server would. */
    private Object wechatUserInfo(ApiCall call) throws ApiError {
        Store.WechatAuth auth = store.wechatCodes.remove(call.required("code"));
        if (auth == null) throw new ApiError(400, "微信授权失败，请重试");
        auth.accessToken = Store.token();
        auth.refreshToken = Store.token();
        store.wechatTokens.put(auth.accessToken, auth);
        return m("openid", auth.openid, "unionid", auth.unionid, "nickname", auth.nickname, "sex", auth.sex,
                "headimgurl", auth.headimgurl, "access_token", auth.accessToken, "refresh_token", auth.refreshToken);
    }

    private Object wechatLogin(ApiCall call) throws ApiError {
        Store.User user = store.userByOpenid(call.required("wxOpenid"));
        if (user == null) throw new ApiError(404, "该微信未注册");
        return signIn(user);
    }

    /** Binds the checked phone number to the account that registered with this WeChat, and signs in. */
    private Object wechatBindLogin(ApiCall call) throws ApiError {
        String phone = phone(call);
        Store.WechatAuth wechat = store.wechatTokens.get(call.str("accessToken"));
        String openid = call.required("wxOpenid");
        if (wechat == null || !wechat.openid.equals(openid)) throw new ApiError(400, "微信授权已失效，请重新授权");
        Store.User user = store.userByOpenid(openid);
        if (user == null) throw new ApiError(404, "该微信未注册");
        if (!user.phone.isEmpty()) throw new ApiError(400, "该微信已绑定其它手机号");
        if (store.userByPhone(phone) != null) throw new ApiError(400, "该手机号已注册");
        checkCode(zone(call), phone, call.required("code"), true);
        user.phone = phone;
        user.zone = zone(call);
        user.phoneChangedTime = System.currentTimeMillis();
        return signIn(user);
    }

    /** Binds WeChat (by authorization code) to the signed-in account. */
    private Object bindWechat(ApiCall call) throws ApiError {
        Store.User user = call.user();
        Store.WechatAuth auth = store.wechatCodes.remove(call.required("code"));
        if (auth == null) throw new ApiError(400, "微信授权失败，请重试");
        Store.User owner = store.userByOpenid(auth.openid);
        if (owner != null && owner != user) throw new ApiError(400, "该微信已绑定其它账号");
        user.wechatOpenid = auth.openid;
        user.unionid = auth.unionid;
        return m("wechatOpenid", user.wechatOpenid, "alipayUserid", user.alipayUserid);
    }

    /** The authorization request that the app hands the Alipay SDK (unsigned: no Alipay key is here). */
    private Object alipayAuthInfo(ApiCall call) throws ApiError {
        return "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&target_id="
                + call.user().uid + "-" + store.nextId();
    }

    /** Binds Alipay (by the auth code the SDK returned) to the signed-in account, for withdrawals. */
    private Object bindAlipay(ApiCall call) throws ApiError {
        Store.User user = call.user();
        String alipayUserid = store.alipayCodes.remove(call.required("auth_code"));
        if (alipayUserid == null) throw new ApiError(400, "支付宝授权失败，请重试");
        user.alipayUserid = alipayUserid;
        return m("wechatOpenid", user.wechatOpenid, "alipayUserid", user.alipayUserid);
    }

    /** Unbinds a social account from the signed-in account: type 1 WeChat, 3 Alipay. */
    private Object unbindAccount(ApiCall call) throws ApiError {
        Store.User user = call.user();
        int type = call.integer("type");
        if (type == 1) {
            user.wechatOpenid = null;
            user.unionid = null;
        } else if (type == 3) {
            user.alipayUserid = null;
        } else {
            throw new ApiError(400, "不支持的账号类型");
        }
        return m("wechatOpenid", user.wechatOpenid, "alipayUserid", user.alipayUserid);
    }

    // ---------------------------------------------------------------- account state

    /**
     * Starts destroying the account, confirmed by its password (accounts without one need none):
     * its sessions end, and it can still sign in and reactivate until it is gone.
     */
    private Object destroy(ApiCall call) throws ApiError {
        Store.User user = call.user();
        if (user.passwordHash != null && !user.passwordHash.equals(Store.hash(call.str("password")))) {
            throw new ApiError(400, "密码错误");
        }
        user.destroyStatus = 1;
        store.sessions.values().removeIf(uid -> uid == user.uid);
        return true;
    }

    private Object cancelDestroy(ApiCall call) throws ApiError {
        Integer uid = store.sessions.get(call.required("session"));
        Store.User user = uid == null ? null : store.users.get(uid);
        if (user == null) throw new ApiError(ApiServer.CODE_SESSION_INVALID, "登录已失效，请重新登录");
        if (user.destroyStatus != 1) throw new ApiError(400, "该账户无需激活");
        user.destroyStatus = 0;
        return Views.login(store, user, call.required("session"));
    }

    private Object verifyIdCard(ApiCall call) throws ApiError {
        Store.User user = call.user();
        String name = call.required("name");
        String idCard = call.required("idCard").toUpperCase();
        if (!idCard.matches("\\d{17}[\\dX]") || !idCardChecksumOk(idCard)) throw new ApiError(400, "身份证号码不正确");
        user.realName = name;
        user.idCard = idCard;
        user.identityVerifiedStatus = 1;
        return true;
    }

    /** The ISO 7064 check digit of an 18-digit ID card number. */
    static boolean idCardChecksumOk(String id) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return checks.charAt(sum % 11) == id.charAt(17);
    }

    /** Saves the edited profile (the fields the edit screen changes) and returns the user. */
    private Object modifyUser(ApiCall call) throws ApiError {
        Store.User user = call.user();
        Map<String, Object> edit = call.json("user", new TypeToken<Map<String, Object>>() {
        }.getType());
        if (edit.get("nickname") instanceof String && !((String) edit.get("nickname")).trim().isEmpty()) {
            user.nickname = ((String) edit.get("nickname")).trim();
        }
        if (edit.get("avatarUrl") instanceof String) user.avatarUrl = (String) edit.get("avatarUrl");
        if (edit.get("signature") instanceof String) user.signature = (String) edit.get("signature");
        if (edit.get("birthday") instanceof Number) user.birthday = ((Number) edit.get("birthday")).longValue();
        if (edit.get("sex") instanceof Number) user.sex = ((Number) edit.get("sex")).intValue();
        user.provinceId = idOf(edit.get("hometownProvince"), user.provinceId);
        user.cityId = idOf(edit.get("hometownCity"), user.cityId);
        if (user.cityId != 0 && !(edit.get("hometownProvince") instanceof Map)) user.provinceId = store.catalog.provinceOf(user.cityId);
        user.jobId = idOf(edit.get("job"), user.jobId);
        user.eduId = idOf(edit.get("edu"), user.eduId);
        user.emotionId = idOf(edit.get("emotion"), user.emotionId);
        if (edit.get("usersTags") instanceof List) {
            user.tagIds.clear();
            for (Object tag : (List<?>) edit.get("usersTags")) {
                int id = idOf(tag, 0);
                if (id != 0 && store.catalog.tag(id) != null && !user.tagIds.contains(id)) user.tagIds.add(id);
            }
        }
        return Views.login(store, user, call.session);
    }

    static int idOf(Object item, int otherwise) {
        if (item instanceof Map && ((Map<?, ?>) item).get("id") instanceof Number) {
            return ((Number) ((Map<?, ?>) item).get("id")).intValue();
        }
        return otherwise;
    }

    // ---------------------------------------------------------------- settings kept for the user

    static final String[] NOTIFY_KEYS = {"isNewMessageNotify", "isNotifyShowDetails", "isNotifySound", "isNotifyShock",
            "isPraiseNotify", "isCommentNotify", "isDynamicUpdateNotify", "isForwardCollectionNotify"};

    private Object notifySetting(ApiCall call) throws ApiError {
        Store.User user = call.user();
        if (user.notifySetting == null) {
            user.notifySetting = m();
            for (String key : NOTIFY_KEYS) user.notifySetting.put(key, true);
        }
        return user.notifySetting;
    }

    private Object saveNotifySetting(ApiCall call) throws ApiError {
        Store.User user = call.user();
        Map<String, Object> setting = call.json("setting", new TypeToken<Map<String, Object>>() {
        }.getType());
        user.notifySetting = m();
        for (String key : NOTIFY_KEYS) user.notifySetting.put(key, Boolean.TRUE.equals(setting.get(key)));
        return user.notifySetting;
    }

    private Object pushTokens(ApiCall call) throws ApiError {
        Store.User user = call.user();
        if (user.pushTokens == null) user.pushTokens = m();
        return user.pushTokens;
    }

    private Object savePushTokens(ApiCall call) throws ApiError {
        Store.User user = call.user();
        user.pushTokens = call.json("tokens", new TypeToken<Map<String, Object>>() {
        }.getType());
        return user.pushTokens;
    }

    private Object notificationsEnabled(ApiCall call) throws ApiError {
        call.user().notificationsEnabled = call.bool("enabled");
        return true;
    }

    private Object heartbeat(ApiCall call) throws ApiError {
        call.user().lastActive = System.currentTimeMillis();
        return true;
    }

    private Object updateLocation(ApiCall call) throws ApiError {
        Store.User user = call.user();
        Map<String, Object> location = call.json("location", new TypeToken<Map<String, Object>>() {
        }.getType());
        if (location.get("latitude") instanceof Number) user.latitude = ((Number) location.get("latitude")).doubleValue();
        if (location.get("longitude") instanceof Number) user.longitude = ((Number) location.get("longitude")).doubleValue();
        if (location.get("city") instanceof String) user.city = (String) location.get("city");
        return true;
    }

    // ---------------------------------------------------------------- IM and OSS

    /** A new IM token for the signed-in user; it replaces the one issued before. */
    private Object imToken(ApiCall call) throws ApiError {
        Store.User user = call.user();
        String token = Store.token();
        store.imTokens.put(user.uid, token);
        // data is a JSON document of its own, whose "data" the IM client binds with (TIMToken)
        String account = String.valueOf(user.uid);
        return server.gson.toJson(m("data", m("appAccount", account, "imUserId", account, "token", token,
                "expTime", System.currentTimeMillis() / 1000 + 86400)));
    }

    private Object imHost(ApiCall call) throws ApiError {
        call.user();
        if (server.imPort() == 0) throw new ApiError(503, "IM 服务不可用");
        return m("host", server.imHost(), "port", server.imPort());
    }

    /** Temporary upload credentials for an hour; the object store accepts only tokens issued here. */
    private Object ossCredentials(ApiCall call) {
        String token = Store.token();
        long expires = System.currentTimeMillis() + 3600_000L;
        store.ossTokens.put(token, expires);
        return m("accessKeyId", "STS." + Store.token().substring(0, 16), "accessKeySecret", Store.token(),
                "securityToken", token, "expiration", expires / 1000);
    }
}
