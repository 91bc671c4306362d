/*
 * Keeps, as string constants, the keys used for request parameters. Renaming a constant only
 * affects Java code, but changing its value changes the key that whatever reads it must match.
 * Most values are snake_case; a few, such as faceurl and unionid, are written without underscores
 * and have to stay that way.
 */
package app.constants;

/**
 * 接口请求参数key常量
 */
public class RequestParamKeys {
    public static final String phone = "phone";
    public static final String password = "password";
    public static final String smsCode = "sms_code";
    public static final String phoneZone = "phone_zone";
    public static final String faceUrl = "faceurl";

    /**
     * captchaType and captchaTypeParam hold the same text, so within one map they address the same
     * entry.
     */
    public static final String captchaType = "captcha_type";
    public static final String captchaTypeParam = "captcha_type";

    public static final String nickname = "nickname";
    public static final String gender = "gender";
    public static final String wxOpenId = "wx_openid";
    public static final String unionId = "unionid";
    public static final String accessToken = "access_token";

    public static final String type = "type";
    public static final String refreshToken = "refresh_token";

    public static final String tags = "tags";
    /**
     * tags and selectedTags are separate keys, so selected tags never overwrite the full tag list
     * in the same map.
     */
    public static final String selectedTags = "tags_sel";
    /**
     * poi and pois differ by one letter and are separate keys, one for a single value and one for
     * a plural value.
     */
    public static final String poi = "poi";
    public static final String pois = "pois";
    public static final String pictureUrls = "picture_urls";

    /**
     * uid and idKey are different keys: one is the text "uid" and the other is "id".
     */
    public static final String uid = "uid";
    public static final String fromType = "from_type";
    public static final String position = "position";

    public static final String url = "url";

    public static final String user = "user";
    public static final String myProblem = "my_problem";
    public static final String signature = "signature";
    public static final String answerContent = "answer_content";
    public static final String problem = "problem";
    public static final String province = "province";
    public static final String city = "city";
    public static final String job = "job";
    public static final String dynamic = "dynamic";
    public static final String conversationId = "conversation_id";
    public static final String sheetItem = "sheet_item";
    public static final String dynamicId = "dynamic_id";
    public static final String dynamicComment = "dynamic_comment";
    public static final String reports = "reports";

    /**
     * From here on, some keys hold flags or UI state rather than server fields. They are still
     * plain strings, and any code that reads them must use the same text.
     */
    public static final String tabPosition = "tab_position";
    public static final String bindSocialType = "bind_social_type";
    public static final String sessionId = "session_id";
    public static final String openCommentInput = "open_comment_input";

    public static final String location = "location";
    public static final String idKey = "id";
    /**
     * memberPrice matches the member price list path in ApiPaths only by theme; the key text here
     * is independent of any path or file name.
     */
    public static final String memberPrice = "member_price";

    public static final String giftStore = "gift_store";
    public static final String toAccount = "to_account";
    public static final String stickerPacksId = "sticker_packs_id";
    public static final String payInfo = "pay_info";
    public static final String payOrder = "pay_order";
    public static final String payType = "pay_type";


    public static final String message = "message";

    public static final String photo = "photo";
    public static final String original = "original";
    public static final String price = "price";
    public static final String cover = "cover";
    public static final String title = "title";
    public static final String showBackground = "show_background";
    public static final String toTopImessageId = "to_top_imessage_id";
    public static final String keywords = "keywords";


    /**
     * This value is a whole phrase rather than a short field name. Shortening it changes the key,
     * so a value stored under the old text would no longer be found.
     */
    public static final String neverAskAgainSlogin = "is_slogin_activity_never_ask_again";

    public static final String tipsContent = "tips_content";

    /**
     * The last key; like every value here, it is compared as exact text, so case and underscores
     * matter.
     */
    public static final String isFromLauncher = "is_from_launcher";
}
