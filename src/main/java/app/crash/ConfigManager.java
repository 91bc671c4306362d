package app.crash;

/**
 * Whether SDK requests look up host addresses themselves. That route needs HTTPS, so it applies
 * only to HTTPS requests, and their URLs are kept on https.
 */
public final class ConfigManager {

    public static final ConfigManager INSTANCE = new ConfigManager();

    public volatile boolean httpDnsEnabled = false;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isHttpDnsEnabled(boolean https) {
        return https && httpDnsEnabled;
    }

    /** "http://..." becomes "https://..."; anything else is returned as it is. */
    public static String rewriteUrl(String url) {
        if (url != null && url.regionMatches(true, 0, "http://", 0, 7)) {
            return "https://" + url.substring(7);
        }
        return url;
    }
}
