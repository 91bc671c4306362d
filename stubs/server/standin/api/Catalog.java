package standin.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The fixed lists the API serves and the app syncs: places, jobs, schooling, relationship states,
 * tags, profile questions, gifts, prices, report reasons, help, feedback categories, sticker packs,
 * the book/movie/music catalog that searches run over, and the app configuration.
 */
class Catalog {

    static Map<String, Object> m(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    static Map<String, Object> named(int id, String name) {
        return m("id", id, "name", name);
    }

    final List<Map<String, Object>> provinces = new ArrayList<>();
    final List<Map<String, Object>> jobCategories = new ArrayList<>();
    final List<Map<String, Object>> edus = new ArrayList<>();
    final List<Map<String, Object>> emotions = new ArrayList<>();
    final List<Map<String, Object>> tagCategories = new ArrayList<>();
    final List<Map<String, Object>> problems = new ArrayList<>();
    final List<Map<String, Object>> gifts = new ArrayList<>();
    final List<Map<String, Object>> coinPrices = new ArrayList<>();
    final List<Map<String, Object>> memberPrices = new ArrayList<>();
    final Map<Integer, List<Map<String, Object>>> reports = new LinkedHashMap<>();
    final List<Map<String, Object>> helpCategories = new ArrayList<>();
    final List<Map<String, Object>> helpProblems = new ArrayList<>();
    final List<Map<String, Object>> feedbackCategories = new ArrayList<>();
    final List<Map<String, Object>> stickerPacks = new ArrayList<>();
    final List<Map<String, Object>> books = new ArrayList<>();
    final List<Map<String, Object>> movies = new ArrayList<>();
    final List<Map<String, Object>> music = new ArrayList<>();
    final Map<String, Object> config;
    final Map<String, Object> appInfo;
    final Map<String, Object> company;
    final List<Map<String, Object>> payMethods = new ArrayList<>();

    Catalog() {
        provinces.add(m("id", 11, "name", "北京", "cities", List.of(named(1101, "北京"))));
        provinces.add(m("id", 31, "name", "上海", "cities", List.of(named(3101, "上海"))));
        provinces.add(m("id", 44, "name", "广东", "cities", List.of(named(4401, "广州"), named(4403, "深圳"))));
        provinces.add(m("id", 33, "name", "浙江", "cities", List.of(named(3301, "杭州"), named(3302, "宁波"))));

        jobCategories.add(m("id", 1, "name", "信息技术", "jobs", List.of(named(101, "程序员"), named(102, "产品经理"), named(103, "设计师"))));
        jobCategories.add(m("id", 2, "name", "教育", "jobs", List.of(named(201, "教师"), named(202, "学生"))));
        jobCategories.add(m("id", 3, "name", "医疗", "jobs", List.of(named(301, "医生"), named(302, "护士"))));

        edus.add(named(1, "高中"));
        edus.add(named(2, "大专"));
        edus.add(named(3, "本科"));
        edus.add(named(4, "硕士"));
        edus.add(named(5, "博士"));

        emotions.add(named(1, "单身"));
        emotions.add(named(2, "恋爱中"));
        emotions.add(named(3, "已婚"));
        emotions.add(named(4, "保密"));

        tagCategories.add(m("id", 1, "name", "运动", "tags", List.of(named(11, "跑步"), named(12, "游泳"), named(13, "健身"))));
        tagCategories.add(m("id", 2, "name", "兴趣", "tags", List.of(named(21, "旅行"), named(22, "摄影"), named(23, "美食"))));

        problems.add(m("id", 1, "content", "你理想的周末是怎样的？"));
        problems.add(m("id", 2, "content", "最近让你开心的一件事？"));
        problems.add(m("id", 3, "content", "你最想去的地方是哪里？"));

        gifts.add(m("id", 1, "name", "玫瑰", "img", "gift/rose.webp", "price", 10, "tag", ""));
        gifts.add(m("id", 2, "name", "咖啡", "img", "gift/coffee.webp", "price", 30, "tag", ""));
        gifts.add(m("id", 3, "name", "蛋糕", "img", "gift/cake.webp", "price", 66, "tag", "热门"));
        gifts.add(m("id", 4, "name", "跑车", "img", "gift/car.webp", "price", 520, "tag", "豪华"));

        payMethods.add(m("payCode", "alipay", "name", "支付宝", "icon", "", "defaultSelect", true));
        payMethods.add(m("payCode", "wechat", "name", "微信支付", "icon", "", "defaultSelect", false));
        payMethods.add(m("payCode", "qrcode", "name", "扫码支付", "icon", "", "defaultSelect", false));
        coinPrices.add(m("id", 1, "number", 60, "price", 6.0, "tagDesc", "", "defaultSel", false));
        coinPrices.add(m("id", 2, "number", 300, "price", 30.0, "tagDesc", "", "defaultSel", true));
        coinPrices.add(m("id", 3, "number", 980, "price", 98.0, "tagDesc", "超值", "defaultSel", false));
        memberPrices.add(m("id", 1, "title", "1个月", "days", 30, "price", 30.0, "originalPrice", 38.0, "tagDesc", "", "defaultSel", false));
        memberPrices.add(m("id", 2, "title", "3个月", "days", 90, "price", 78.0, "originalPrice", 114.0, "tagDesc", "推荐", "defaultSel", true));
        memberPrices.add(m("id", 3, "title", "12个月", "days", 365, "price", 258.0, "originalPrice", 456.0, "tagDesc", "", "defaultSel", false));

        List<Map<String, Object>> spam = List.of(named(101, "广告推销"), named(102, "虚假信息"));
        reports.put(1, List.of(m("id", 1, "name", "骚扰谩骂", "childAsk", "", "reports", List.of()),
                m("id", 2, "name", "诈骗", "childAsk", "请选择具体原因", "reports", spam),
                m("id", 3, "name", "冒充他人", "childAsk", "", "reports", List.of())));
        reports.put(2, List.of(m("id", 4, "name", "色情低俗", "childAsk", "", "reports", List.of()),
                m("id", 5, "name", "垃圾广告", "childAsk", "请选择具体原因", "reports", spam)));
        reports.put(3, List.of(m("id", 6, "name", "不友善言论", "childAsk", "", "reports", List.of()),
                m("id", 7, "name", "垃圾广告", "childAsk", "", "reports", List.of())));
        reports.put(4, List.of(m("id", 8, "name", "骚扰", "childAsk", "", "reports", List.of()),
                m("id", 9, "name", "诈骗", "childAsk", "", "reports", List.of())));

        helpCategories.add(m("id", 1, "name", "账号问题", "description", "登录、注册与账号安全"));
        helpCategories.add(m("id", 2, "name", "钱包问题", "description", "充值、提现与账单"));
        helpProblems.add(m("id", 1, "categoryId", 1, "title", "收不到验证码怎么办？", "answer", "请确认手机号正确，稍后重新获取。"));
        helpProblems.add(m("id", 2, "categoryId", 1, "title", "如何修改密码？", "answer", "在设置-账号与安全中修改密码。"));
        helpProblems.add(m("id", 3, "categoryId", 2, "title", "提现多久到账？", "answer", "提现申请审核后1-3个工作日到账。"));
        helpProblems.add(m("id", 4, "categoryId", 2, "title", "金币可以退款吗？", "answer", "已充值的金币不支持退款。"));

        feedbackCategories.add(named(1, "功能建议"));
        feedbackCategories.add(named(2, "问题反馈"));
        feedbackCategories.add(named(3, "其它"));

        for (int i = 1; i <= 3; i++) {
            List<Map<String, Object>> stickers = new ArrayList<>();
            for (int j = 1; j <= 4; j++) {
                long id = i * 100L + j;
                stickers.add(m("id", id, "uri", "sticker/" + id + ".webp", "animatedUri", "sticker/" + id + ".gif", "title", "表情" + id));
            }
            stickerPacks.add(m("id", (long) i, "name", "表情包" + i, "artist", "画师" + i, "description", "第" + i + "套表情",
                    "iconUrl", "sticker/pack" + i + ".webp", "coverUrl", "sticker/cover" + i + ".webp", "isDefault", i == 1,
                    "isMember", i == 3, "mtime", 1700000000000L + i, "isAnim", i == 2, "stickers", stickers, "downloadStatus", 0));
        }

        books.add(m("id", 1, "booksId", 9787020002207L, "title", "红楼梦", "image", "books/1.webp", "author", "[\"曹雪芹\"]", "publisher", "人民文学出版社", "pubdate", "1996-12", "rating", 9.6));
        books.add(m("id", 2, "booksId", 9787544253994L, "title", "百年孤独", "image", "books/2.webp", "author", "[\"加西亚·马尔克斯\"]", "publisher", "南海出版公司", "pubdate", "2011-6", "rating", 9.2));
        books.add(m("id", 3, "booksId", 9787536692930L, "title", "三体", "image", "books/3.webp", "author", "[\"刘慈欣\"]", "publisher", "重庆出版社", "pubdate", "2008-1", "rating", 8.9));
        movies.add(m("id", 1, "movieId", 1292052L, "title", "肖申克的救赎", "image", "movie/1.webp", "genres", "剧情/犯罪", "pubdatesDescr", "1994"));
        movies.add(m("id", 2, "movieId", 1291546L, "title", "霸王别姬", "image", "movie/2.webp", "genres", "剧情/爱情", "pubdatesDescr", "1993"));
        movies.add(m("id", 3, "movieId", 1292720L, "title", "阿甘正传", "image", "movie/3.webp", "genres", "剧情/爱情", "pubdatesDescr", "1994"));
        music.add(m("id", 1, "musicId", 186016L, "songName", "晴天", "singers", "[\"周杰伦\"]", "image", "music/1.webp"));
        music.add(m("id", 2, "musicId", 185811L, "songName", "稻香", "singers", "[\"周杰伦\"]", "image", "music/2.webp"));
        music.add(m("id", 3, "musicId", 5257138L, "songName", "平凡之路", "singers", "[\"朴树\"]", "image", "music/3.webp"));

        config = m("app_heartbeat_interval_time", 60, "users_contact_sync_time", 3600, "follow_sync_time", 3600,
                "gift_store_sync_time", 86400, "enable_online_kefu", "false", "kefu_contact_01", "kefu@example.com",
                "kefu_contact_02", "", "min_withdraw_money", 10.0, "max_withdraw_money", 5000.0,
                "be_blacklist_sync_time", 3600, "im_appid", "standin", "amap_web_api_key", "", "baidu_map_web_api_ak", "",
                "users_notify_setting_sync_time", 86400, "im_conversation_line_sync_time", 3600,
                "coin_price_sync_time", 86400, "member_price_sync_time", 86400, "min_pwd_length", 6, "max_pwd_length", 20,
                "day_max_greet_msg_num", 20, "max_tag_sel", 5, "users_sticke_packs_sync_time", 86400,
                "comment_reply_show_max_num", 3, "is_open_distance", "true", "msg_coin_price", 10, "sole_default_pay", "",
                "enable_identity_verified", "true", "read_phone_coin_num", 100, "is_enable_love_music", "true",
                "is_enable_love_books", "true", "is_enable_love_movie", "true", "poi_code_01", "", "sms_code_num", "6",
                "is_close_checkin", "false");
        appInfo = m("id", 1, "packageName", "com.netc.ayhjy", "amapAppkey", "", "aliyunPhoneAuthSecretkey", "",
                "wxAppid", "", "umengAppkey", "", "vpushAppid", "", "vpushAppkey", "", "miAppid", "", "miAppkey", "",
                "huaweiAppid", "", "oppoAppkey", "", "oppoAppsecret", "");
        company = m("name", "示例科技有限公司", "phone", "400-000-0000", "email", "service@example.com");
    }

    static Map<String, Object> find(List<Map<String, Object>> list, Object id) {
        for (Map<String, Object> item : list) {
            if (String.valueOf(item.get("id")).equals(String.valueOf(id))) return item;
        }
        return null;
    }

    Map<String, Object> province(int id) {
        return find(provinces, id);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> city(int id) {
        for (Map<String, Object> province : provinces) {
            Map<String, Object> city = find((List<Map<String, Object>>) province.get("cities"), id);
            if (city != null) return city;
        }
        return null;
    }

    /** The id of the province a city lies in, or 0. */
    @SuppressWarnings("unchecked")
    int provinceOf(int cityId) {
        for (Map<String, Object> province : provinces) {
            if (find((List<Map<String, Object>>) province.get("cities"), cityId) != null) return ((Number) province.get("id")).intValue();
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> job(int id) {
        for (Map<String, Object> category : jobCategories) {
            Map<String, Object> job = find((List<Map<String, Object>>) category.get("jobs"), id);
            if (job != null) return job;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> tag(int id) {
        for (Map<String, Object> category : tagCategories) {
            Map<String, Object> tag = find((List<Map<String, Object>>) category.get("tags"), id);
            if (tag != null) return tag;
        }
        return null;
    }
}
