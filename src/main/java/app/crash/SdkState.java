package app.crash;

import android.content.Context;
import android.util.Log;

import java.math.BigInteger;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * State the SDK's HTTP client shares between requests: the hosts marked for the degraded route,
 * the request reports to send with the next request (nls: the last request's timing, nlf: the
 * last failure), and the license check (lct) each product has passed.
 */
public final class SdkState {

    public static final String TAG = "SdkState";

    public static Context context;
    /** Non-degrade requests look host addresses up themselves. */
    public static boolean httpDnsEnabled = false;
    /** The last request's timing goes out with the next request. */
    public static boolean nlsEnabled = false;
    /** A request slower than this (ms) is reported as slow. */
    public static long slowThreshold = 10000L;
    public static boolean preferIpv6 = false;

    public static final Set<String> degradedHosts = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    public static final Map<String, LocInfo> locInfos = new ConcurrentHashMap<String, LocInfo>();
    public static final Map<String, Long> checkedLcts = new ConcurrentHashMap<String, Long>();
    public static volatile HttpClient.RequestInfo pendingNls;
    public static volatile HttpClient.CachedRequest pendingNlf;

    public static final class SslSettings {
        public static boolean useCustomFactory = false;
    }

    /** The license check a product passed: its time and the host it was made with. */
    public static final class LocInfo {
        public final long lct;
        public final String lctInfo;

        public LocInfo(long lct, String lctInfo) {
            this.lct = lct;
            this.lctInfo = lctInfo;
        }
    }

    /** A product's request session: its arguments are the SDK version it reported. */
    public static final class Session {
        public final String product;

        public Session(String product) {
            this.product = product;
        }

        public String getArgs() {
            return SdkInfoStore.getSdkVersion(product);
        }
    }

    /** Takes the context the crash handler was given, when none is set. */
    public static void ensureStarted() {
        if (context == null && CrashHandler.contextRef != null) {
            context = CrashHandler.contextRef.get();
        }
    }

    public static void markDegrade(boolean degrade, String host) {
        if (host == null) {
            return;
        }
        if (degrade) {
            degradedHosts.add(host);
        } else {
            degradedHosts.remove(host);
        }
    }

    /** A host marked for the degraded route has its address looked up by the client. */
    public static boolean isHttpDnsHost(String host) {
        return host != null && degradedHosts.contains(host);
    }

    /** A request to a looked-up address failed: later requests go by host name again. */
    public static void refreshHost() {
        httpDnsEnabled = false;
    }

    public static boolean isIpv6Supported() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet6Address && !address.isLoopbackAddress()
                            && !address.isLinkLocalAddress()) {
                        return true;
                    }
                }
            }
        } catch (Throwable th) {
            ErrorReporter.report(th, TAG, "ipv6");
        }
        return false;
    }

    public static boolean isIpv6Preferred() {
        return preferIpv6;
    }

    public static void logRequest(HttpClient.RequestInfo info) {
        if (info != null) {
            Log.d(TAG, "request " + info);
        }
    }

    public static void logFinish(String url, boolean degraded, boolean failed, boolean reported) {
        Log.d(TAG, (failed ? "failed " : "done ") + url + (degraded ? " (degraded)" : ""));
    }

    /** Keeps a request's timing to go out with the next request. */
    public static void logResponse(HttpClient.RequestInfo info) {
        if (info != null) {
            pendingNls = info;
        }
    }

    public static HttpClient.RequestInfo getNlsInfo() {
        HttpClient.RequestInfo info = pendingNls;
        pendingNls = null;
        return info;
    }

    public static void recordFailure(HttpClient.RequestInfo info) {
        if (info != null) {
            pendingNlf = new HttpClient.CachedRequest(info);
        }
    }

    public static HttpClient.CachedRequest getNlfInfo() {
        HttpClient.CachedRequest failure = pendingNlf;
        pendingNlf = null;
        return failure;
    }

    /** A failure report that did not get through is sent again, counting the attempt. */
    public static void markCached(boolean delivered, HttpClient.CachedRequest failure) {
        if (!delivered && failure != null && pendingNlf == null) {
            failure.refCount.incrementAndGet();
            pendingNlf = failure;
        }
    }

    public static long parseLct(List<String> values) {
        try {
            return Long.parseLong(values.get(0).trim());
        } catch (Throwable th) {
            return 0L;
        }
    }

    /** A check time is valid when positive; it is kept until the answer is accepted. */
    public static boolean isLctValid(String type, long lct) {
        if (type == null || lct <= 0) {
            return false;
        }
        checkedLcts.put(type, lct);
        return true;
    }

    public static void reportDone(String type, boolean checked) {
        reportLoc(type, checked, "", "", "");
    }

    public static void reportLoc(String type, boolean checked, String host, String targetHost, String requestHost) {
        Long lct = checked && type != null ? checkedLcts.remove(type) : null;
        if (lct != null) {
            locInfos.put(type, new LocInfo(lct, host == null ? "" : host));
        }
    }

    public static boolean hasLocInfo(String type) {
        return type != null && locInfos.containsKey(type);
    }

    public static LocInfo getLocInfo(String type) {
        return locInfos.get(type);
    }

    public static void dropLocInfo(String type) {
        if (type != null) {
            locInfos.remove(type);
        }
    }

    public static Session getSession(String type) {
        return type == null || SdkInfoStore.getSdkVersion(type).isEmpty() ? null : new Session(type);
    }

    public static String buildAksKey(String type) {
        LocInfo info = locInfos.get(type);
        return type + "#" + (info == null ? "" : info.lct + "#" + info.lctInfo);
    }

    /** The MD5 of the key, as 32 hex digits. */
    public static String sign(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Throwable th) {
            ErrorReporter.report(th, TAG, "sign");
            return "";
        }
    }
}
