package app.crash;

import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

/**
 * Settings every SDK request shares: parameters and headers added to each request, and how host
 * names are looked up (dnsMode 1: through dnsHost, 2: the address dnsHostMap gives for the host,
 * otherwise by the system).
 */
public final class HttpConfig {

    public static Map<String, String> commonParams;
    public static Map<String, String> extraParams;
    public static Map<String, String> extraHeaders;
    public static int dnsMode;
    public static String dnsHost;
    public static Map<String, String> dnsHostMap;

    /** Hands out a ready connection for a request, in place of opening one to its URL. */
    public interface CachePolicy {
        URLConnection openConnection() throws IOException;
    }
}
