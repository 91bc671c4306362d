/*
 * Lists cache file names as string constants. All of them end in .json and no two are the same.
 * Each is a bare name with no directory, so the folder comes from whichever code opens the file.
 */
package app.constants;

/**
 * 缓存文件名常量
 */
public class CacheFileNames {
    public static final String memberPriceFile = "member_price.json";
    public static final String jobsFile = "jobs.json";
    public static final String cityFile = "city.json";
    public static final String tagsFile = "tags.json";
    public static final String allProblemFile = "allproblem.json";
    public static final String emotionsFile = "emotions.json";
    public static final String edusFile = "edus.json";
    public static final String configFile = "config.json";
    public static final String giftStoreFile = "gift_store.json";
    public static final String coinPriceFile = "coin_price.json";
    public static final String companyInfoFile = "company_info.json";
    public static final String walletHelpCategoryFile = "wallet_help_category.json";
    public static final String appConfigFile = "app_config.json";
    public static final String usersNotifySettingFile = "users_notify_setting.json";

    /**
     * Any name added here must differ from all the others, because two pieces of code given the
     * same name would read and write one file.
     */
    public static final String recommendConfigFile = "recommend_config.json";

}
