/*
 * Holds the server base address, the object storage addresses, two numeric codes and the relative
 * path of each endpoint as string constants, plus two full document links built when the class
 * loads. Every field except userAgreementUrl and privacyPolicyUrl is a compile-time constant, so
 * reading one of those does not initialize the class. Reading either link does initialize it, and
 * that runs both link builders in declaration order. Both builders read the app name through
 * LocationCache, so that cache must already hold a context before the first such read.
 */
package app.constants;

import com.bm.library.R;

import account.LocationCache;

import app.util2.EncodeUtil;

/**
 * API接口路径常量
 */
public class ApiPaths {
    /**
     * The value equals httpsScheme followed by apiHost, but it is written out as its own literal,
     * so changing the host means editing both fields. It has no trailing slash and every path
     * begins with '/', so joining the base and a path gives exactly one slash.
     */
    public static final String apiBaseUrl="https://api.socialapp.example";
    public static final String ossBucket = "socialapp";
    public static final String ossEndpoint = "https://oss-cn-shenzhen.aliyuncs.com";
    public static final String apiHost="api.socialapp.example";
    public static final String httpsScheme="https://";
    /**
     * Made of ossBucket as the first host label in front of the ossEndpoint host, and it ends with
     * '/', unlike apiBaseUrl. An object key such as one from OssPaths can therefore be appended
     * directly.
     */
    public static final String ossBaseUrl="https://socialapp.oss-cn-shenzhen.aliyuncs.com/";
    /**
     * Both codes are kept as int values, so they compare with == against a numeric code rather
     * than against a string.
     */
    public static final int errorCode10002=10002;
    public static final int errorCode10000=10000;
    /**
     * Each path from here on begins with '/' and carries no host or query string. Most name the
     * resource before the action, as in /movie/love/add and /movie/love/delete.
     */
    public static final String activationAdd = "/activation/add";
    public static final String mobileIsExist = "/users/mobile_is_exist";
    public static final String smsVerify = "/sms/verify";
    public static final String sendSmsVerify = "/send/sms/verify";
    public static final String aliyunOssSts = "/aliyun/oss/sts";
    public static final String register = "/users/register";
    public static final String wechatUserInfo = "/other/account/wechat/userinfo";
    public static final String login = "/users/login";
    public static final String loginSession = "/users/login/session";
    public static final String wechatLogin = "/users/login/wechat";
    public static final String forgetPassword = "/users/pwd/forget";
    public static final String uploadContactPhones = "/contact/phone/upload";
    public static final String addTag = "/users/tag/add";
    public static final String recommendTags = "/users/tag/recommend";
    public static final String addDynamicImage = "/dynamic/add/img";
    public static final String logout = "/users/logout";
    public static final String allJobs = "/job/all";
    public static final String updateLocate = "/users/locate/update";
    public static final String allTags = "/users/tag/all";
    /**
     * Books, movies and music each get a search path and a love add/delete pair, but the segments
     * differ: books is plural, while movie and music are singular.
     */
    public static final String searchBooks = "/books/search";
    public static final String searchMovies = "/movie/search";
    public static final String searchMusic = "/music/search";
    public static final String addMovieLove = "/movie/love/add";
    public static final String modifyUser = "/users/modify";
    public static final String deleteMovieLove = "/movie/love/delete";
    public static final String addBooksLove = "/books/love/add";
    public static final String addMusicLove = "/music/love/add";
    public static final String deleteBooksLove = "/books/love/delete";
    public static final String deleteMusicLove = "/music/love/delete";
    public static final String allMyProblems = "/myproblem/all";
    public static final String deleteMyAnswer = "/myanswer/delete";
    public static final String addMyAnswer = "/myanswer/add";
    public static final String allEdus = "/edu/all";
    public static final String allEmotions = "/emotion/all";
    /**
     * Dynamics nest three levels deep: dynamic, comment and reply. Each level has its own delete
     * and praise path, and replies and comments also have add and list paths under their own
     * prefix.
     */
    public static final String deleteDynamicComment = "/dynamic/comment/delete";
    public static final String deleteDynamic = "/dynamic/delete";
    public static final String userDynamicList = "/users/dynamic/list";
    public static final String addDynamicComment = "/dynamic/comment/add";
    public static final String deleteDynamicCommentReply = "/dynamic/comment/reply/delete";
    public static final String addDynamicCommentReply = "/dynamic/comment/reply/add";
    public static final String dynamicCommentReplyList = "/dynamic/comment/reply/list";
    /**
     * The praise paths for a dynamic, a comment and a reply are separate strings, so each level is
     * praised through its own endpoint.
     */
    public static final String praiseDynamic = "/dynamic/praise";
    public static final String praiseDynamicComment = "/dynamic/comment/praise";
    public static final String praiseDynamicCommentReply = "/dynamic/comment/reply/praise";
    public static final String follow = "/users/follow";
    public static final String followList = "/users/follow/list";
    public static final String contactList = "/users/contact/list";
    public static final String allAppConfig = "/config/app/all";
    public static final String userInfo = "/users/info";
    public static final String reportList = "/report/list";
    public static final String basicInfo = "/users/basicinfo";
    public static final String reportUsers = "/report/users";
    public static final String reportDynamic = "/report/dynamic";
    public static final String walletBill="/users/wallet/bill";
    public static final String mainDynamicNewestList="/main/dynamic/newest/list";
    public static final String addVisitor="/users/visitors/add";
    public static final String deleteBlacklist="/users/blacklist/delete";
    public static final String idCardVerified="/users/idCard/verified";
    public static final String deleteVisitor="/users/visitors/delete";
    public static final String stickerPackDetail="/sticke/packs/detail";
    public static final String newStickerStore="/sticke/store/new";
    /**
     * Among these paths, only this one carries the version segment at the front; imTokenV2 carries
     * it at the end instead.
     */
    public static final String addStickerPackV2="/v2/sticke/packs/add";
    public static final String stickerStoreHome="/sticke/store/home";
    public static final String hotStickerStore="/sticke/store/hot";
    public static final String coinPriceList="/coin/price/list";
    public static final String coinPayInfo="/pay/coin/info";
    public static final String beBlacklistList="/users/beblacklist/list";
    /**
     * Coin and member purchases follow matching sets: a price list, an order create, an order
     * query and a balance pay path. Coins add a pay info path as well.
     */
    public static final String createCoinOrder="/coin/order/create";
    public static final String createMemberOrder="/member/order/create";
    public static final String queryCoinOrder="/coin/order/query";
    public static final String walletBalance="/users/wallet/balance";
    public static final String sendGift="/gift/send";
    public static final String payMemberBalance="/member/balance/pay";
    public static final String payCoinBalance="/coin/balance/pay";
    public static final String updateCoverGallery="/users/cover/gallery/update";
    public static final String coverList="/users/cover/list";
    public static final String uploadCover="/users/cover/upload";
    public static final String memberPriceList="/member/price/list";
    public static final String feedback="/users/feedback";
    public static final String helpHome="/users/help/home";
    public static final String helpProblems="/users/help/problems";
    public static final String feedbackCategory="/users/feedback/category";
    public static final String alipayAuth="/alipay/auth_v2";
    public static final String feedbackMessage="/users/feedback/message";
    public static final String feedbackList="/users/feedback/list";
    public static final String feedbackMessageList="/users/feedback/message/list";
    public static final String queryMemberOrder="/member/order/query";
    public static final String helpSearch="/users/help/search";
    public static final String coinBill="/users/coin/bill";
    public static final String syncServerTime="/server/time/syn";
    public static final String mainRecommendUsersList="/main/recommend/users/list";
    /**
     * The main feed paths (newest, follow, recommend, and the recommend and same-city user lists)
     * all share the /main prefix, unlike most user paths under /users.
     */
    public static final String mainDynamicFollowList="/main/dynamic/follow/list";
    public static final String giftReceiveList="/users/gift/receive/list";
    public static final String mainDynamicRecommendList="/main/dynamic/recommend/list";
    public static final String withdrawInfo="/users/wallet/withdraw/info";
    public static final String updatePushToken="/users/push/token/update";
    public static final String mainSameCityUsersList="/main/same/city/users/list";
    public static final String giftWithdraw="/users/gift/withdraw";
    /**
     * pushToken, updatePushToken and this path all begin with the same /users/push/token text.
     * They are still distinct endpoints, so matching on that prefix alone would treat all three as
     * one.
     */
    public static final String updatePushTokenNotifEnabled="/users/push/token/notif/enabled/update";
    public static final String checkin="/users/checkin";
    public static final String checkinTask="/users/checkin/task";
    public static final String blacklistList="/users/blacklist/list";
    /**
     * notifySetting and getNotifySetting differ only by the trailing /get, which gives reading the
     * settings a path of its own.
     */
    public static final String notifySetting="/users/notify/setting";
    public static final String pushToken="/users/push/token";
    public static final String imConversationLineInfo="/users/im/conversation/line/info";
    public static final String imContactList="/users/im/contact/list";
    public static final String loveBellReport="/users/loveBell/report";
    public static final String imessageSync="/users/imessage/sync";
    public static final String findDynamic="/users/dynamic/find";
    /**
     * Built once during class initialization. The app_name resource string is turned into bytes
     * with the platform default charset, passed through base64Encode, then through urlEncode so
     * the result can sit in a query value; companyId is a fixed literal. Because the field is
     * static final, the link keeps the name from first load and does not follow later resource
     * changes, such as a locale switch.
     */
    public static final String userAgreementUrl = apiBaseUrl + "/app/agreement?appName=" + EncodeUtil.urlEncode( EncodeUtil
                                                                                                                                        .base64Encode(
            LocationCache.getInstance()
                    .getContext().getResources()
                    .getString(
            R.string.app_name)
                    .getBytes())) + "&companyId=156";

    /**
     * walletWithdraw, withdrawInfo and giftWithdraw are three separate paths: the first two are
     * under /users/wallet and the last is under /users/gift.
     */
    public static final String walletWithdraw="/users/wallet/withdraw";
    public static final String readPhone="/users/read/phone";
    public static final String chatConversationInfo="/users/chat/conversation/info";
    public static final String recommendFollowList="/users/recommend/follow/list";
    public static final String giftSendList="/users/gift/send/list";
    /**
     * Uses the same encoding steps as userAgreementUrl, with recommend=true placed before appName.
     * Both links are computed in the same static initialization, so if reading the resource throws
     * for either one, the whole class fails to initialize and no field can be read afterwards.
     */
    public static final String privacyPolicyUrl = apiBaseUrl + "/app/privacy_policy?recommend=true&appName=" + EncodeUtil.urlEncode( EncodeUtil
                                                                                                                                               .base64Encode(
                                                                                                                                                       LocationCache.getInstance()
                                                                                                                                                               .getContext().getResources()
                                                                                                                                                               .getString(
                                                                                                                                                                       R.string.app_name)
                                                                                                                                                               .getBytes())) + "&companyId=156";
    public static final String appConfigInfo="/app/config/info";
    public static final String walletHelp="/users/wallet/help";
    public static final String sendHeartbeat="/users/app/heartbeat/send";
    /**
     * Login is spread over several paths: password (login), session (loginSession), third-party
     * (wechatLogin, wechatBindLogin) and SMS (this one). Each is a separate constant, so adding a
     * login way means adding a new path.
     */
    public static final String smsLogin="/users/login/sms";
    public static final String registerWay="/login/register/way";
    public static final String wechatBindLogin="/users/register/wechat/bind/login";
    public static final String recoverPassword="/users/recover/pwd";
    public static final String bindPhoneCheck="/users/bind/phone/check";
    public static final String mobileAuth="/mobile/auth";
    public static final String appCompanyInfo="/app/company/info";
    public static final String dynamicCommentList="/dynamic/comment/list";
    public static final String modifyPassword="/users/modifypwd";
    public static final String bindPhone="/users/bind/phone";
    public static final String bindPhoneIsAllow="/users/bind/phone/is_allow";
    /**
     * Binding has one path per account kind (bindPhone, bindWechat, bindAlipay). Unbinding goes
     * through the single unbindAccount path.
     */
    public static final String bindWechat="/bind/wechat";
    public static final String collectList="/dynamic/collect/list";
    public static final String collect="/dynamic/collect";
    public static final String bindAlipay="/bind/alipay";
    public static final String allCities="/city/all";
    public static final String allGiftStores="/gift/store/all";
    public static final String imTokenV2="/im/token/v2";
    public static final String defaultStickerPacks="/sticke/packs/default";
    public static final String getNotifySetting="/users/notify/setting/get";
    public static final String reportDynamicComment="/report/dynamic/comment";
    /**
     * destroyAccount and cancelDestroyAccount form a pair; the cancel path is the destroy path
     * with /cancel appended.
     */
    public static final String destroyAccount="/account/destroy";
    public static final String cancelDestroyAccount="/account/destroy/cancel";
    /**
     * Visitors have add, delete and list paths, all under /users/visitors.
     */
    public static final String visitorList="/users/visitors/list";
    public static final String unbindAccount="/unbind/account";
    public static final String addBlacklist="/users/blacklist/add";
    public static final String fansList="/users/fans/list";
    /**
     * The last path, like the others, holds no host, so the connection host it names comes from
     * the server's response and not from this class.
     */
    public static final String imConnectHost="/im/connect/host";
}
