/*
 * Sends one HTTP GET or POST for a BaseRequest and records timing and error metrics about it.
 * prepareRequest copies the request's settings into this client's fields, openConnection rewrites
 * the URL (configured DNS host or a resolved IP) and builds the connection with headers, TLS and
 * timeouts, and readResponse checks the response headers and reads the body, un-gzipping it when
 * needed. execute and executePost chain these steps around a ResponseCache lookup and map every
 * exception to a numeric error code. The steps pass state through instance fields such as url,
 * requestHost and verifierPool, and an inner RequestTracker builds one RequestInfo across all
 * phases and reports it to SdkState on success, failure and in each finally block.
 */
package app.crash;

import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.lang.ref.SoftReference;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSession;

import org.apache.http.conn.ConnectTimeoutException;

public final class HttpClient {

    /**
     * Copied from request.getCancelled() in prepareRequest; fail reads it to decide whether to
     * call SdkState.refreshHost.
     */
    public boolean locEnabled;
    public String url;
    public String requestType;
    /**
     * Set from ConfigManager per request; when true, openConnection passes the URL through
     * ConfigManager.rewriteUrl, casts the connection to HttpsURLConnection and installs the pooled
     * HostVerifier.
     */
    public boolean httpDnsEnabled;
    /**
     * Set to true by addHeaders when it sends the lct headers; readResponse then requires only an
     * sc header (check mode 1) instead of also checking lct (mode 2).
     */
    public boolean hasFallbackHost;
    /**
     * Starts as request.getCharset() and is replaced by the original host name when openConnection
     * swaps the URL host for a resolved IP; canUseHttpDns and the verifier lookup both read it.
     */
    public String requestHost;
    /**
     * Random UUID with dashes removed and lower-cased, giving 32 hex characters; sent as the csid
     * header and attached to results and exceptions. It stays null if generation throws.
     */
    public String csid;
    /**
     * From request.getUsePlatInfo(); when true canUseHttpDns returns true for every host, so the
     * tracker reports every request and addHeaders sends sip, nls and nlf.
     */
    public boolean forceDegrade;
    /**
     * Only for "loc" requests: the host of the request's full URL.
     */
    public String redirectHost;
    /**
     * The URL's original host when dnsMode 1 replaced the authority; readResponse prefers it over
     * the connection's host when reporting a "loc" result.
     */
    public String targetHost;
    public Proxy proxy;
    public SSLContext sslContext;
    /**
     * When it returns a connection, openConnection uses that connection and ignores both the URL
     * and the proxy.
     */
    public HttpConfig.CachePolicy connectionProvider;
    /**
     * Only for "loc" requests: requestHost if set, otherwise the host of the request's alternate
     * URL.
     */
    public String localHost;
    public volatile boolean cancelled;
    public long deadline;
    public long startElapsed;
    /**
     * Replaced with a new pool by every prepareRequest, so verifiers and their host settings last
     * for one request.
     */
    public VerifierPool verifierPool;
    public RequestTracker tracker;
    /**
     * Static soft references shared by all instances; the garbage collector may clear them, and
     * the code recreates the object whenever get() returns null.
     */
    public static SoftReference<SslSocketFactory> socketFactoryRef;
    public static SoftReference<SSLContext> sslContextRef;

    public HttpClient() {
        cancelled = false;
        deadline = -1L;
        startElapsed = 0L;
        requestType = "";
        hasFallbackHost = false;
        locEnabled = false;
        localHost = "";
        redirectHost = "";
        targetHost = "";
        tracker = new RequestTracker();
        // Runs before anything else so the SDK state the tracker reports to is started.
        SdkState.ensureStarted();
        try {
            // A failure here is only reported; the constructor still completes with csid left
            // null.
            csid = UUID.randomUUID().toString().replaceAll("-", "").toLowerCase();
        } catch (Throwable e) {
            ErrorReporter.report(e, "ht", "ic");
        }
    }

    /**
     * Carries the connection built by openConnection to the connect call and to readResponse.
     */
    public static final class ConnectionWrapper {
        public HttpURLConnection connection;
        public int code;

        public ConnectionWrapper(HttpURLConnection connection) {
            this.connection = connection;
            this.code = code;
        }
    }

    /**
     * Hostname check for HTTPS connections whose URL host may be an IP: host is the name the
     * connection must be made to, and fallbackHost is the name the certificate is checked against
     * when it does not match the connection name.
     */
    public static final class HostVerifier implements HostnameVerifier {
        public String host;
        public String fallbackHost;

        public final String getFallbackHost() {
            return fallbackHost;
        }

        public final void setHost(String host) {
            // 去掉端口部分
            if (!TextUtils.isEmpty(host) && host.contains(":")) {
                String[] split = host.split(":");
                if (split != null && split.length > 0) {
                    this.host = split[0];
                    return;
                }
            }
            this.host = host;
        }

        public final void setFallbackHost(String fallbackHost) {
            this.fallbackHost = fallbackHost;
        }

        @Override
        public final boolean verify(String hostname, SSLSession session) {
            HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            if (!TextUtils.isEmpty(host)) {
                if (!host.equals(hostname)) {
                    return false;
                }
                if (defaultVerifier.verify(hostname, session)) {
                    return true;
                }
                return !TextUtils.isEmpty(fallbackHost) && defaultVerifier.verify(fallbackHost, session);
            }
            return !TextUtils.isEmpty(fallbackHost) ? defaultVerifier.verify(fallbackHost, session) : defaultVerifier.verify(hostname, session);
        }

        public HostVerifier() {
        }

        /**
         * The byte argument is ignored; this only delegates to the no-argument constructor.
         */
        public HostVerifier(byte b) {
            this();
        }

    }

    /**
     * Per-request cache of HostVerifiers keyed by fallbackHost, with one shared verifier for the
     * empty key.
     */
    public static final class VerifierPool {
        public Vector<HostVerifier> verifiers;
        public volatile HostVerifier defaultVerifier;

        /**
         * An empty host returns the shared default verifier; otherwise the first verifier whose
         * fallbackHost equals host is reused, and only when none matches is a new one created with
         * that fallbackHost and added. Returned verifiers are mutated later by openConnection, so
         * repeated lookups in one pool see those changes.
         */
        public final HostVerifier getVerifier(String host) {
            if (TextUtils.isEmpty(host))
                return defaultVerifier;
            for (int i = 0; i < verifiers.size(); i++) {
                HostVerifier v = verifiers.get(i);
                if (v != null && v.getFallbackHost().equals(host)) {
                    return v;
                }
            }
            HostVerifier verifier = new HostVerifier((byte) 0);
            verifier.setFallbackHost(host);
            verifiers.add(verifier);
            return verifier;
        }

        public VerifierPool() {
            verifiers = new Vector<HostVerifier>();
            defaultVerifier = new HostVerifier((byte) 0);
        }

        public VerifierPool(byte b) {
            this();
        }

    }

    /**
     * Metrics for one request; times are milliseconds from SystemClock.elapsedRealtime, and "-" in
     * serverTime or dataSize means no value was recorded.
     */
    public static final class RequestInfo implements Cloneable {
        public String csid;
        public BaseRequest.DegradeStrategy degradeType;
        public String serverIp;
        public String path;
        public String hostname;
        public long totalTime;
        public long dnsTime;
        public long connectTime;
        public long writeTime;
        public long readTime;
        public String serverTime;
        public String dataSize;
        public int errorCode;
        public int errorCodeSub;

        public RequestInfo() {
            csid = "";
            degradeType = BaseRequest.DegradeStrategy.FIRST_NONDEGRADE;
            serverIp = "";
            path = "";
            hostname = "";
            totalTime = 0L;
            dnsTime = 0L;
            connectTime = 0L;
            writeTime = 0L;
            readTime = 0L;
            serverTime = "-";
            dataSize = "-";
            errorCode = 0;
            errorCodeSub = 0;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("RequestInfo{");
            builder.append("csid=\'").append(csid).append('\'');
            builder.append(", degradeType=").append(degradeType);
            builder.append(", serverIp=\'").append(serverIp).append('\'');
            builder.append(", path=\'").append(path).append('\'');
            builder.append(", hostname=\'").append(hostname).append('\'');
            builder.append(", totalTime=").append(totalTime);
            builder.append(", DNSTime=").append(dnsTime);
            builder.append(", connectionTime=").append(connectTime);
            builder.append(", writeTime=").append(writeTime);
            builder.append(", readTime=").append(readTime);
            builder.append(", serverTime=\'").append(serverTime).append('\'');
            builder.append(", datasize=\'").append(dataSize).append('\'');
            builder.append(", errorcode=").append(errorCode);
            builder.append(", errorcodeSub=").append(errorCodeSub);
            builder.append('}');
            return builder.toString();
        }

        /**
         * Shallow clone, so the copy shares the String and enum references; null is returned only
         * if clone throws, which Cloneable normally prevents.
         */
        public final RequestInfo copy() {
            try {
                return (RequestInfo) super.clone();
            } catch (CloneNotSupportedException e) {
                return null;
            }
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }

        /**
         * Joins serverIp, path, degrade value, connect, read and total times with "#", using "-"
         * for an empty ip or path. Example: serverIp "", path "/v3/x", degrade value 1, connect
         * 120, read 30, total 200 gives "-#/v3/x#1#120#30#200". addHeaders sends the result as the
         * nls header.
         */
        public final String buildSignature() {
            String params = "";
            String en;
            if (!TextUtils.isEmpty(serverIp)) {
                params = params + serverIp + "#";
            } else {
                params = params + "-#";
            }
            if (!TextUtils.isEmpty(path)) {
                params = params + path + "#";
            } else {
                params = params + "-#";
            }
            params = params + degradeType.getValue() + "#";
            params = params + connectTime + "#";
            params = params + readTime + "#";
            params = params + totalTime;
            // The joined text is encrypted by Cipher with the bytes of a fixed string literal as
            // key, then encoded by Encoder so it fits in a header.
            en = Encoder.encode(Cipher.encrypt(params.getBytes(), "YXBtX25ldHdvcmtf".getBytes()));
            logTrace();
            return en;
        }


    }

    /**
     * Inner class so it can read the enclosing client's requestHost and locEnabled. dnsStartTime
     * is reused as the start mark of each phase: it is set before the DNS lookup, before connect,
     * before the body write and before the body read, so connectTime, writeTime and readTime each
     * measure from the latest mark, while totalTime measures from startTime.
     */
    public final class RequestTracker {
        public RequestInfo requestInfo;
        public RequestInfo responseInfo;
        public CachedRequest cached;
        public String lastHost;
        public long startTime;
        public URL url;
        public long dnsStartTime;

        public RequestTracker() {
            startTime = 0L;
            dnsStartTime = 0L;
            requestInfo = new RequestInfo();
        }

        public final void setErrorSub(int code) {
            requestInfo.errorCodeSub = code;
        }

        /**
         * Records the size in kilobytes with two decimals, e.g. 1536 bytes gives 1536/1024 = 1.5,
         * formatted "1.50"; DecimalFormat uses the default locale, so the decimal mark may differ.
         */
        public final void recordSize(long size) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            requestInfo.dataSize = decimalFormat.format((float) size / 1024);//format 返回的是字符串
        }

        /**
         * Saves the URL's path and host. If requestHost is set and the request is non-degrade, the
         * URL host is taken to be the server IP (IPv6 brackets removed) and the hostname shown
         * becomes requestHost.
         */
        public final void recordUrl(BaseRequest request, URL url) {
            this.url = url;
            requestInfo.path = url.getPath();
            requestInfo.hostname = url.getHost();
            if (!TextUtils.isEmpty(getHost2(HttpClient.this)) && request.getDegradeStrategy().isNonDegrade()) {
                requestInfo.serverIp = (requestInfo.hostname).replace("[", "").replace("]", "");
                requestInfo.hostname = getHost2(HttpClient.this);
            }
            // Non-degrade requests get their url set to the host name; degrade-on-error requests
            // keep their current url as lastHost so succeed can clear the degrade mark for it.
            if (request.getDegradeStrategy().isNonDegrade())
                request.setUrl(requestInfo.hostname);
            if (request.getDegradeStrategy().isDegradeOnError()) {
                lastHost = request.getUrl();
            }
        }

        /**
         * These three store the time since dnsStartTime, so each must be called after the mark for
         * its own phase was set.
         */
        public final void recordRead() {
            requestInfo.readTime = SystemClock.elapsedRealtime() - dnsStartTime;
        }

        public final void recordWrite() {
            requestInfo.writeTime = SystemClock.elapsedRealtime() - dnsStartTime;
        }

        public final void recordConnect() {
            requestInfo.connectTime = SystemClock.elapsedRealtime() - dnsStartTime;
        }

        /**
         * Runs in the finally of execute and executePost, including when a ResponseCache hit
         * returns early with totalTime still 0. Only the copy gets errorCode 1 for a slow request,
         * so the tracker's own errorCode is unchanged.
         */
        public final void finish() {
            RequestInfo copy = requestInfo.copy();
            if (requestInfo.totalTime > SdkState.slowThreshold) {
                copy.errorCode = 1;
            }
            SdkState.logRequest(copy);
        }

        /**
         * All reporting is inside a catch-all, so a failure while reporting can never turn a
         * successful response into an exception.
         */
        public final void succeed(UploadCallback result) {
            try {
                requestInfo.totalTime = SystemClock.elapsedRealtime() - startTime;
                if (result != null) {
                    result.degraded = requestInfo.degradeType.isDegrade();
                }
                if (requestInfo.degradeType.isNonDegrade()) {
                    // A non-degrade request that took over 10000 ms still clears the degrade mark
                    // for its host; degrade-on-error requests clear it for lastHost.
                    if (requestInfo.totalTime > 10000L) {
                        SdkState.markDegrade(false, requestInfo.hostname);
                    }
                }
                if (requestInfo.degradeType.isDegradeOnError()) {
                    SdkState.markDegrade(false, lastHost);
                }
                // The remaining reporting runs only for hosts that canUseHttpDns accepts. A slow
                // request is logged as a failure copy with errorCode 1 even though it succeeded.
                boolean s = shouldDegrade(HttpClient.this, requestInfo.hostname);
                if (s) {
                    SdkState.logResponse(requestInfo);
                    SdkState.markCached(true, cached);
                    if (requestInfo.totalTime > SdkState.slowThreshold) {
                        RequestInfo info = requestInfo.copy();
                        if (info != null) {
                            info.errorCode = 1;
                            SdkState.recordFailure(info);
                            info.toString();
                            logTrace();
                        }
                    }
                }
                SdkState.logFinish(url.toString(), requestInfo.degradeType.isDegrade(), false, s);
                requestInfo.toString();
                logTrace();
            } catch (Throwable e) {
            }
        }

        /**
         * Stores the failure code and reports it, again inside a catch-all. Codes used by callers:
         * 2 timeout, 4 SSL, 5 unknown host, 6 connect/socket, 7 I/O, 8 bad URL, 9 other, 10
         * non-200 status.
         */
        public final void fail(int code) {

            "----errorcode-----".concat(String.valueOf(code));
            logTrace();


            try {
                requestInfo.totalTime = SystemClock.elapsedRealtime() - startTime;
                requestInfo.errorCode = code;
                // Never-degrade requests clear the degrade mark for their host even on failure.
                if (requestInfo.degradeType.isNeverDegrade()) {
                    SdkState.markDegrade(false, requestInfo.hostname);
                }
                boolean s = shouldDegrade(HttpClient.this, requestInfo.hostname);
                if (s) {
                    // With locEnabled and a requestHost set, a failed non-degrade request asks
                    // SdkState to refresh its host.
                    if (isLocEnabled(HttpClient.this) && !TextUtils.isEmpty(getHost2(HttpClient.this)) && requestInfo.degradeType.isNonDegrade()) {
                        SdkState.refreshHost();
                    }
                    if (requestInfo.degradeType.isDegrade()) {
                        SdkState.markDegrade(requestInfo.degradeType.isDegrade(), requestInfo.hostname);
                    }
                    // responseInfo and cached are what addHeaders attached as the nls and nlf
                    // headers; they stay null when those headers were not sent.
                    SdkState.logResponse(responseInfo);
                    SdkState.markCached(false, cached);
                    SdkState.recordFailure(requestInfo);
                }
                SdkState.logFinish(url.toString(), requestInfo.degradeType.isDegrade(), true, s);

                requestInfo.toString();
                logTrace();
            } catch (Throwable e) {

            }
        }
    }

    /**
     * Compact copy of a RequestInfo whose fields are remapped: degradeType holds errorCode,
     * dnsTime holds errorCodeSub, connectTime holds the degrade value, pathValue holds csid and
     * readTime holds totalTime.
     */
    public static final class CachedRequest implements Cloneable, Comparable {
        public String serverIp;
        public String hostname;
        public String path;
        public int degradeType;
        public int dnsTime;
        public int connectTime;
        public String pathValue;
        public volatile AtomicInteger refCount;
        public long readTime;

        /**
         * Orders by ordinal ascending; any argument that is not a CachedRequest throws
         * ClassCastException.
         */
        @Override
        public final int compareTo(Object another) {
            CachedRequest  obj= (CachedRequest) another;
            int i = ordinal - obj.ordinal;
            return i;
        }

        public int ordinal;

        public CachedRequest(RequestInfo info) {
            serverIp = info.serverIp;
            hostname = info.hostname;
            path = info.path;
            degradeType = info.errorCode;
            dnsTime = info.errorCodeSub;
            connectTime = info.degradeType.getValue();
            pathValue = info.csid;
            readTime = info.totalTime;
            // refCount starts at 1 and buildSignature writes its current value into the signature.
            refCount = new AtomicInteger(1);
            if (degradeType == 10) {
                ordinal = 0;
            }
        }

        /**
         * Shallow clone, so the copy shares the same AtomicInteger as the original.
         */
        public final CachedRequest copy() {
            try {
                return (CachedRequest) super.clone();
            } catch (CloneNotSupportedException e) {
                return null;
            }
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }

        /**
         * Joins fields with "#"; pathValue and readTime are written only when degradeType (the
         * copied errorCode) is 1, else "-". Example: degradeType 6, path "/p", connectTime 1,
         * refCount 1, serverIp "", hostname "h", dnsTime 6101 gives "6#/p#1#1#-#-#-#h#6101".
         * Encrypted and encoded like RequestInfo's; any exception returns null.
         */
        public final String buildSignature() {
            String params = "";
            String en;
            try {
                params = params + degradeType + "#";
                if (!TextUtils.isEmpty(path)) {
                    params = params + path + "#";
                } else {
                    params = params + "-#";
                }
                params = params + connectTime + "#";
                params = params + refCount + "#";
                if (!TextUtils.isEmpty(serverIp)) {
                    params = params + serverIp + "#";
                } else {
                    params = params + "-#";
                }
                if (degradeType == 1) {
                    params = params + pathValue + "#";
                } else {
                    params = params + "-#";
                }
                if (degradeType == 1) {
                    params = params + readTime + "#";
                } else {
                    params = params + "-#";
                }
                params = params + hostname + "#";
                params = params + dnsTime;
                en = Encoder.encode(Cipher.encrypt(params.getBytes(), "YXBtX25ldHdvcmtf".getBytes()));
                logTrace();
                return en;
            } catch (Exception e) {
                return null;
            }
        }


    }

    /**
     * Maps an exception to a sub-code for setErrorSub; unmatched types, including a plain
     * SSLException, give 0. Order matters for subclasses: the SSL subtypes are tested first.
     */
    public static int errorCodeOf(Exception e) {
        if (e instanceof SSLKeyException) {
            return 4102;
        }
        if (e instanceof SSLHandshakeException) {
            return 4101;
        }
        if (e instanceof SSLProtocolException) {
            return 4103;
        }
        if (e instanceof SSLPeerUnverifiedException) {
            return 4104;
        }
        // ConnectException is a SocketException, so it must be tested first to get 6101 rather
        // than 6102.
        if (e instanceof ConnectException) {
            return 6101;
        }
        if (e instanceof SocketException) {
            return 6102;
        }
        // Both timeout types are InterruptedIOExceptions, not SocketExceptions, so they reach
        // these checks: connect timeout 2101, socket timeout 2102.
        if (e instanceof ConnectTimeoutException) {
            return 2101;
        }
        if (e instanceof SocketTimeoutException) {
            return 2102;
        }
        return 0;
    }

    /**
     * Builds the query-style string sent as the lct-args header; abitype is empty when SdkState
     * has no context.
     */
    public static String buildPlatformQuery(String sdkversion, String product) {
        String s1 = Build.MANUFACTURER;
        return String.format("platform=Android&sdkversion=%s&product=%s&manufacture=%s&abitype=%s", new Object[]{sdkversion, product, s1, SdkState.context != null ? DeviceUtils.getAbiType(SdkState.context) : ""});
    }

    /**
     * Appends the request parameters plus HttpConfig.extraParams to the URL query. The extra
     * params are put into the caller's map itself, overriding equal keys, so that map keeps them
     * afterwards; with no caller map the extra map is used directly.
     */
    public static String appendParams(String url, Map<String, String> params) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Map<String, String> externalParams = HttpConfig.extraParams;
        Map<String, String> params2 = params;
        if (externalParams != null) {
            if (params2 != null) {
                params2.putAll(externalParams);
            } else {
                params2 = externalParams;
            }
        }
        if (params2 != null && params2.size() > 0) {
            int index = url.indexOf("?");
            Map<String, String> map;
            if (index >= 0) {
                String key;
                String value;
                String params_query = url.substring(index);
                Map<String, String> map_result = new HashMap<String, String>();
                for (Map.Entry<String, String> e : params2.entrySet()) {
                    key = e.getKey();
                    value = e.getValue();
                    if (value == null) {
                        value = "";
                    }
                    // 已在 url 中出现的参数不再追加
                    String encodedKey = URLEncoder.encode(key);
                    if (!params_query.matches(".*[\\?\\&]" + encodedKey + "=.*")) {
                        map_result.put(key, value);
                    }
                }
                map = map_result;
            } else {
                map = params2;
            }
            if (map.size() == 0) {
                return url;
            }

            String params_string = encodeParams(map);
            StringBuffer sb = new StringBuffer();
            sb.append(url);
            // Adds "&" only when the URL does not already end with "?" or "&", and "?" when it had
            // no query.
            if (index >= 0) {
                if (!(url.endsWith("?") || url.endsWith("&"))) {
                    sb.append("&");
                }
            } else {
                sb.append("?");
            }
            if (params_string != null) {
                sb.append(params_string);
            }
            return sb.toString();
        }
        return url;
    }

    /**
     * Joins entries as key=value with "&" using the single-argument URLEncoder.encode, which uses
     * the platform default charset; null values become "", a null map gives null and an empty map
     * gives "". Entry order follows the map's iteration order.
     */
    public static String encodeParams(Map<String, String> params) {
        if (params != null) {
            String key;
            String value;
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                key = e.getKey();
                value = e.getValue();
                if (value == null) {
                    value = "";
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("&");
                }
                stringBuilder.append(URLEncoder.encode(key));
                stringBuilder.append("=");
                stringBuilder.append(URLEncoder.encode(value));
            }

            return stringBuilder.toString();

        } else {
            return null;
        }
    }

    /**
     * Builds, but does not connect, the connection for the current url. ischeck true makes a POST
     * with output enabled, false a GET. The URL may be rewritten twice: first to a configured DNS
     * host, then to an IP resolved with InetAddress, and each rewrite adjusts the HostVerifier so
     * the certificate is checked against the original name.
     */
    public final ConnectionWrapper openConnection(BaseRequest request, boolean ischeck) throws IOException, SdkException {
        String str;
        HttpURLConnection connection;
        URLConnection root;
        // Seeds the tracker; startTime is the base for totalTime in succeed and fail.
        tracker.requestInfo.csid = csid;
        tracker.requestInfo.degradeType = request.getDegradeStrategy();
        tracker.startTime = SystemClock.elapsedRealtime();
        // These params become request headers in addHeaders, not query parameters; when the
        // request supplies a map, the targetHost and host entries below are added to that map.
        Map<String, String> extraParams = request.getExtraParams();
        Map<String, String> params = extraParams;
        if (extraParams == null) {
            params = new HashMap<String, String>();
        }
        // The verifier is chosen by requestHost as it stands before this call rewrites anything.
        HostVerifier verifier = verifierPool.getVerifier(requestHost);

        //dnsMode 1为HTTpDNS解析  2为用户指定ip  其他为系统解析

        String path = url;
        String dnsHost = null;
        boolean headAddFlag = true;
        int dnsType = HttpConfig.dnsMode;
        Uri uri = Uri.parse(path);
        String host = uri.getHost();
        // Mode 1 uses the single HttpConfig.dnsHost for every host and adds the targetHost header;
        // mode 2 looks the host up in dnsHostMap and adds no header and no verifier change. A
        // missing map or entry leaves dnsHost empty, so the URL is not rewritten.
        if (dnsType == 1) {
            dnsHost = HttpConfig.dnsHost;
            headAddFlag = true;
        } else if (dnsType == 2) {
            headAddFlag = false;
            if (HttpConfig.dnsHostMap != null) {
                dnsHost = HttpConfig.dnsHostMap.get(host);
            } else {
                dnsHost = "";
            }
        } else {
            headAddFlag = true;
        }
        // Retries are disabled, which also skips the IP resolution step below because it requires
        // getRetryEnabled.
        if (!TextUtils.isEmpty(dnsHost)) {
            request.disableRetry();
            path = uri.buildUpon().encodedAuthority(dnsHost).build().toString();
            if (headAddFlag) {
                params.put("targetHost", host);
                targetHost = host;
            }
            // The connection must then be made to the DNS host, and the certificate is checked
            // against the original host unless a fallback was already set.
            if (headAddFlag && httpDnsEnabled) {
                verifier.setHost(dnsHost);
                if (TextUtils.isEmpty(verifier.getFallbackHost())) {
                    verifier.setFallbackHost(host);
                }
            }
        }
        url = path;

        // This local url shadows the field; the field keeps the rewritten string that later steps
        // read.
        URL url = new URL(this.url);
        tracker.recordUrl(request, url);
        // Resolution is attempted only for hosts containing "rest" or "apilocate" and requests
        // whose retry is still enabled.
        if (isApiPath(url.getHost()) && request.getRetryEnabled()) {
            BaseRequest.DegradeStrategy degradeStrategy = request.getDegradeStrategy();
            String str2 = tracker.requestInfo.hostname;
            // Non-degrade requests need HttpDNS enabled in SdkState; degrade requests need
            // SdkState to list the host; both also need canUseHttpDns.
            boolean useDns = canUseHttpDns(str2)
                    && ((degradeStrategy.isNonDegrade() && SdkState.httpDnsEnabled) || (degradeStrategy.isDegrade() && SdkState.isHttpDnsHost(str2)));
            if (useDns) {
                try {
                    tracker.dnsStartTime = SystemClock.elapsedRealtime();
                    // Blocking lookup through the system resolver; dnsStartTime marks its start so
                    // dnsTime covers only this lookup.
                    InetAddress[] byName = InetAddress.getAllByName(tracker.requestInfo.hostname);
                    if (byName == null || byName.length <= 0 || byName[0] == null) {
                        str = "";
                    } else {
                        String ip = "";
                        // Takes the first IPv6 address when IPv6 is both supported and preferred,
                        // otherwise the first IPv4 address, and if none of that family exists
                        // falls back to the first address. IPv6 addresses are bracketed so they
                        // can stand in a URL authority, e.g. "[2001:db8::1]".
                        boolean ipv6 = SdkState.isIpv6Supported() && SdkState.isIpv6Preferred();
                        (new StringBuilder()).append("---canUseIpv6---").append(ipv6).toString();
                        if (ipv6) {
                            for (int i = 0; i < byName.length; i++) {
                                if (byName[i] instanceof Inet6Address) {
                                    ip = "[" + byName[i].getHostAddress() + "]";
                                    break;
                                }
                            }
                        } else {
                            for (int i = 0; i < byName.length; i++) {
                                if (byName[i] instanceof Inet4Address) {
                                    ip = byName[i].getHostAddress();
                                    break;
                                }
                            }
                        }
                        if (TextUtils.isEmpty(ip)) {
                            ip = byName[0].getHostAddress();
                            if (byName[0] instanceof Inet6Address) {
                                ip = "[" + ip + "]";
                            }
                        }
                        str = ip;
                    }
                    String str4 = str;
                    (new StringBuilder()).append("---onDNSEnd---ip=").append(str4).toString();
                    // serverIp is stored without brackets, e.g. "2001:db8::1", and is later sent
                    // encrypted as the sip header.
                    tracker.requestInfo.serverIp = (str4).replace("[", "").replace("]", "");
                    tracker.requestInfo.dnsTime = SystemClock.elapsedRealtime() - tracker.dnsStartTime;
                    // With an IP found, the URL host (and port) become that IP, requestHost
                    // becomes the original host, a host header carries it, and with HttpDNS the
                    // verifier checks the certificate against it. Any resolution error is
                    // swallowed and the URL stays as it was.
                    if (!TextUtils.isEmpty(str4)) {
                        Uri ipUri = Uri.parse(this.url);
                        String originalHost = ipUri.getHost();
                        Uri build = ipUri.buildUpon().encodedAuthority(str4).build();
                        requestHost = originalHost;
                        params.put("host", originalHost);
                        if (httpDnsEnabled) {
                            verifier.setFallbackHost(originalHost);
                        }
                        this.url = build.toString();
                    }
                } catch (Throwable th) {
                }
            }
        }
        // ConfigManager may replace the URL again; this runs whether or not an IP rewrite
        // happened.
        if (httpDnsEnabled) {
            this.url = ConfigManager.rewriteUrl(this.url);
        }
        Objects.toString(request.getDegradeStrategy());

        URL url2 = new URL(this.url);
        // A provider connection wins; otherwise the URL's own connection is opened, through the
        // request proxy when one is set.
        root = connectionProvider != null ? connectionProvider.openConnection() : null;
        if (root == null) {
            if (proxy != null) {
                root = url2.openConnection(proxy);
            } else {
                root = url2.openConnection();
            }
        }
        if (httpDnsEnabled) {
            SSLContext sslContext;
            try {
                // The static soft-cached TLS context is reused when still present; if that fails a
                // fresh one is made, and either way it is initialised with default key and trust
                // managers on every call.
                if (sslContextRef == null || sslContextRef.get() == null) {
                    sslContextRef = new SoftReference<SSLContext>(SSLContext.getInstance("TLS"));
                }
                sslContext = sslContextRef != null ? sslContextRef.get() : null;
            } catch (Throwable th) {
                sslContext = null;
            }
            try {
                if (sslContext == null) {
                    sslContext = SSLContext.getInstance("TLS");
                }
                sslContext.init(null, null, null);
                this.sslContext = sslContext;
            } catch (Throwable th) {
                ErrorReporter.report(th, "ht", "ne");
            }
            // With HttpDNS enabled the connection is assumed to be HTTPS; an http URL would throw
            // ClassCastException here, which execute reports as code 9.
            HttpsURLConnection httpsConnection = (HttpsURLConnection) root;
            connection = httpsConnection;
            // When the custom factory cannot be built, getSslFactory returns null and the
            // context's default factory is used instead.
            if (SdkState.SslSettings.useCustomFactory) {
                SslSocketFactory sslFactory = getSslFactory();
                if (sslFactory != null) {
                    httpsConnection.setSSLSocketFactory(sslFactory);
                    sslFactory.prepare();
                } else {
                    httpsConnection.setSSLSocketFactory(this.sslContext.getSocketFactory());
                }
            } else {
                httpsConnection.setSSLSocketFactory(this.sslContext.getSocketFactory());
            }
            httpsConnection.setHostnameVerifier(verifier);
        } else {
            connection = (HttpURLConnection) root;
        }
        // Asks the server to close the connection after this response, so it is not reused for
        // keep-alive.
        if (Build.VERSION.SDK != null) {
            connection.setRequestProperty("Connection", "close");
        }
        // dnsTime is in ms and divided by 1000 with integer division: write timeout 20000 and
        // dnsTime 1500 give 20000 - 1 = 19999, used as both the connect and read timeout.
        int writetimeout = (int) (request.getWriteTimeout() - tracker.requestInfo.dnsTime / 1000);
        addHeaders(params, connection);
        connection.setConnectTimeout(writetimeout);
        connection.setReadTimeout(writetimeout);
        if (ischeck) {
            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
        } else {
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
        }
        return new ConnectionWrapper(connection);
    }

    public static boolean isApiPath(String host) {
        return host.contains("rest") || host.contains("apilocate");
    }

    public static boolean shouldDegrade(HttpClient client, String host) {
        return client.canUseHttpDns(host);
    }

    public static boolean isLocEnabled(HttpClient client) {
        return client.locEnabled;
    }

    /**
     * Checks the sc and lct headers, then reads the body of a 200 response into an UploadCallback
     * and stores it in ResponseCache. Any other status is recorded with fail(10) and thrown as an
     * SdkException marked as reported, so the caller does not record it again.
     */
    public final UploadCallback readResponse(ConnectionWrapper connectionWrapper) throws SdkException, IOException {
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        PushbackInputStream pushbackInputStream = null;
        FilterInputStream gzipInputStream = null;
        UploadCallback uploadCallback;
        String gsid = "";

        boolean isParsed = false;

        try {
            // ResponseCache must be initialised before its invalidate and put calls below.
            ResponseCache.init();

            HttpURLConnection connection = connectionWrapper.connection;
            // Reading headers or the status code sends the request if it was not sent yet, so
            // connect and write errors can surface here.
            Map<String, List<String>> headers = connection.getHeaderFields();

            int responseCode = connection.getResponseCode();

            if (headers != null) {

                List<String> msgs = headers.get("gsid");
                if (msgs != null && msgs.size() > 0) {
                    gsid = msgs.get(0);
                }
                String serverTimeNow = parseScValue(headers);
                tracker.requestInfo.serverTime = serverTimeNow;
                try {
                    if (!TextUtils.isEmpty(requestType)) {
                        // 1: 不校验 lct, 2: 校验 lct
                        int checkMode;
                        // With the lct headers sent, an sc header is enough; without one, the
                        // stored loc info for this type is dropped. Without lct headers, both sc
                        // and a valid lct are required.
                        if (hasFallbackHost) {
                            if (headers.containsKey("sc")) {
                                isParsed = validateResponse(headers, false);
                                checkMode = 1;
                            } else {
                                SdkState.dropLocInfo(requestType);
                                isParsed = false;
                                checkMode = 0;
                            }
                        } else {
                            isParsed = validateResponse(headers, true);
                            checkMode = 2;
                        }

                        // On a valid response, "loc" requests report the host, preferring
                        // targetHost over the connection's URL host; other types report only
                        // whether lct was checked.
                        if (isParsed) {
                            try {
                                if (requestType.equals("loc")) {
                                    String host = targetHost;
                                    if (TextUtils.isEmpty(host)) {
                                        host = (connection.getURL()).getHost();
                                    }

                                    SdkState.reportLoc(requestType, checkMode == 2, host, host, requestHost);
                                } else {
                                    SdkState.reportDone(requestType, checkMode == 2);
                                }
                            } catch (Throwable th) {
                            }
                        } else if (checkMode == 1) {
                            // A response that failed the sc-only check invalidates the cache for
                            // this request type.
                            try {
                                ResponseCache.invalidate(false, requestType);
                            } catch (Throwable th) {
                            }
                        }
                    }
                } catch (Throwable th) {
                    // A header check that throws only marks the result invalid; the body is still
                    // read.
                    isParsed = false;
                }
            }

            // Only status 200 returns data; every other code becomes an SdkException below.
            if (responseCode == 200) {
                byteArrayOutputStream = new ByteArrayOutputStream();
                // Marks the start of the body read so recordRead measures just the read.
                tracker.dnsStartTime = SystemClock.elapsedRealtime();
                inputStream = connection.getInputStream();
                // Peeks two bytes and pushes them back so the body stream still starts at its
                // first byte. The gzip magic bytes 0x1f 0x8b read as signed bytes are 31 and -117;
                // a body shorter than two bytes leaves zeros in the array and is read as plain.
                pushbackInputStream = new PushbackInputStream(inputStream, 2);
                byte[] array = new byte[2];
                int peeked = pushbackInputStream.read(array);
                if (peeked > 0) {
                    pushbackInputStream.unread(array, 0, peeked);
                }
                byte[] buffer;
                int length;

                // 检查 gzip 魔数
                if (array[0] == 31 && array[1] == -117) {
                    gzipInputStream = new GZIPInputStream(pushbackInputStream);
                } else {
                    gzipInputStream = pushbackInputStream;
                }
                // Copies the whole body in 1024-byte chunks until end of stream.
                buffer = new byte[1024];
                while (true) {
                    length = gzipInputStream.read(buffer);
                    if (length == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, length);
                }
                tracker.recordRead();
                CrashHandler.runCleanup();
                uploadCallback = new UploadCallback();
                uploadCallback.data = byteArrayOutputStream.toByteArray();
                uploadCallback.headers = headers;
                uploadCallback.csid = csid;
                uploadCallback.gsid = gsid;
                uploadCallback.valid = isParsed;
                // The result is cached under the connection's final URL, and its size is recorded
                // in kilobytes.
                ResponseCache.put(connection.getURL(), uploadCallback);
                tracker.recordSize(uploadCallback.data.length);
            } else {
                SdkException sdkException = new SdkException("网络异常原因：" + connection.getResponseMessage() + " 网络异常状态码：" + responseCode + "  " + gsid + " " + csid, gsid, csid);
                sdkException.setResponseMessage(connection.getResponseMessage());
                sdkException.setHeaders(headers);
                // The HTTP status becomes the error sub-code, e.g. 404 gives errorCodeSub 404 with
                // errorCode 10.
                tracker.setErrorSub(responseCode);
                tracker.fail(10);
                sdkException.markReported();
                throw sdkException;
            }
        } catch (ConnectTimeoutException cto) {

            // Timeouts are rethrown unchanged so execute can map them to code 2.
            throw cto;
        } catch (SocketTimeoutException sto) {

            throw sto;
        } catch (IOException e1) {
            // Other IOExceptions go back to the caller unchanged; only an InterruptedIOException
            // that is not a socket timeout is wrapped in an SdkException here.
            if (!(e1 instanceof InterruptedIOException)) {
                throw e1;
            }
            SdkException sdkException = new SdkException("IO 操作异常 - IOException", gsid, csid);

            // The exact message "thread interrupted" marks the exception as interrupted.
            if (!TextUtils.isEmpty(e1.getMessage()) && e1.getMessage().equals("thread interrupted")) {
                sdkException.markInterrupted();
            }
            throw sdkException;

        } finally {
            // Each stream is closed in its own try so one failure does not stop the others from
            // closing.
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Throwable th) {
                    ErrorReporter.report(th, "ht", "par");
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th2) {
                    ErrorReporter.report(th2, "ht", "par");
                }
            }
            if (pushbackInputStream != null) {
                try {
                    pushbackInputStream.close();
                } catch (Throwable th) {
                    ErrorReporter.report(th, "ht", "par");
                }
            }
            if (gzipInputStream != null) {
                try {
                    gzipInputStream.close();
                } catch (Throwable th) {
                    ErrorReporter.report(th, "ht", "par");
                }
            }
        }
        return uploadCallback;
    }

    /**
     * Runs a GET: prepare, add the query parameters, try the cache, then open, connect and read.
     * Each exception type is mapped to a tracker failure code and rethrown as an SdkException; the
     * finally block always disconnects and calls tracker.finish.
     */
    public final UploadCallback execute(BaseRequest request) throws SdkException {
        UploadCallback result;
        ConnectionWrapper connectionWrapper;
        HttpURLConnection httpURLConnection = null;
        try {
            // prepareRequest must run first, because it sets url, requestType and the fields
            // openConnection reads.
            prepareRequest(request);
            url = appendParams(url, request.getParams());
            // A cache hit returns without any network traffic, keyed by the full URL with query
            // and the request type.
            result = ResponseCache.get(url, requestType);
            if (result != null) {
                return result;
            }
            // dnsStartTime is reset just before connect so recordConnect measures only the
            // connect.
            connectionWrapper = openConnection(request, false);
            httpURLConnection = connectionWrapper.connection;
            tracker.dnsStartTime = SystemClock.elapsedRealtime();
            httpURLConnection.connect();
            tracker.recordConnect();
            result = readResponse(connectionWrapper);
            tracker.succeed(result);
            return result;
        } catch (ConnectException e) {
            // ConnectException is caught before SocketException because it is a subclass; the same
            // holds for the timeout types before InterruptedIOException and IOException.
            tracker.setErrorSub(errorCodeOf(e));
            tracker.fail(6);
            throw new SdkException("http连接失败 - ConnectionException");
        } catch (SSLException e2) {
            e2.printStackTrace();
            tracker.setErrorSub(errorCodeOf(e2));
            tracker.fail(4);
            throw new SdkException("IO 操作异常 - IOException");
        } catch (ConnectTimeoutException e3) {
            e3.printStackTrace();
            tracker.setErrorSub(errorCodeOf(e3));
            tracker.fail(2);
            throw new SdkException("IO 操作异常 - IOException");
        } catch (MalformedURLException e4) {
            tracker.fail(8);
            throw new SdkException("url异常 - MalformedURLException");
        } catch (UnknownHostException e5) {
            tracker.fail(5);
            throw new SdkException("未知主机 - UnKnowHostException");
        } catch (SocketException e6) {
            tracker.setErrorSub(errorCodeOf(e6));
            tracker.fail(6);
            throw new SdkException("socket 连接异常 - SocketException");
        } catch (SocketTimeoutException e7) {
            tracker.setErrorSub(errorCodeOf(e7));
            tracker.fail(2);
            throw new SdkException("socket 连接超时 - SocketTimeoutException");
        } catch (InterruptedIOException e8) {
            tracker.setErrorSub(7101);
            tracker.fail(7);
            throw new SdkException("未知的错误");
        } catch (IOException e9) {
            tracker.fail(7);
            throw new SdkException("IO 操作异常 - IOException");
        } catch (SdkException e10) {
            // SdkExceptions already recorded (marked reported or code 10) are not recorded a
            // second time.
            if (!(e10.isReported() || e10.getCode() == 10)) {
                tracker.fail(e10.getCode());
            }
            throw e10;
        } catch (Throwable th2) {
            th2.printStackTrace();
            tracker.fail(9);
            throw new SdkException("未知的错误");
        } finally {
            // Disconnect errors are only reported so they never replace the exception or result
            // being returned.
            if (httpURLConnection != null) {
                try {
                    httpURLConnection.disconnect();
                } catch (Throwable th) {
                    ErrorReporter.report(th, "ht", "mgr");
                }
            }
            tracker.finish();
        }
    }

    /**
     * Runs a POST. Unlike execute, the parameters are not added to the URL, so the cache is looked
     * up by the prepared URL alone, and the parameters are sent as the body when the request has
     * no body bytes.
     */
    public final UploadCallback executePost(BaseRequest request) throws SdkException {
        UploadCallback result;
        ConnectionWrapper connectionWrapper;
        HttpURLConnection httpURLConnection = null;
        try {
            prepareRequest(request);
            result = ResponseCache.get(url, requestType);
            if (result != null) {
                return result;
            }
            connectionWrapper = openConnection(request, true);
            httpURLConnection = connectionWrapper.connection;
            tracker.dnsStartTime = SystemClock.elapsedRealtime();
            httpURLConnection.connect();
            tracker.recordConnect();
            // Without body bytes, the request params merged with HttpConfig.extraParams become a
            // form body, e.g. {b:"x y"} gives "b=x+y"; an empty result sends no body at all.
            byte[] bodyBytes = request.getBodyBytes();
            if (bodyBytes == null || bodyBytes.length == 0) {
                Map params = request.getParams();
                Map<String, String> map = HttpConfig.extraParams;
                if (map != null) {
                    if (params != null) {
                        params.putAll(map);
                    } else {
                        params = map;
                    }
                }
                String encodeParams = encodeParams(params);
                if (!TextUtils.isEmpty(encodeParams)) {
                    bodyBytes = DeviceUtils.toBytes(encodeParams);
                }
            }
            if (bodyBytes != null && bodyBytes.length > 0) {
                OutputStream outputStream = null;
                DataOutputStream dataOutputStream = null;
                try {
                    // Marks the write start; recordWrite runs in finally, so a failed write still
                    // records its time before the exception is mapped.
                    tracker.dnsStartTime = SystemClock.elapsedRealtime();
                    outputStream = httpURLConnection.getOutputStream();
                    dataOutputStream = new DataOutputStream(outputStream);
                    dataOutputStream.write(bodyBytes);
                } finally {
                    if (dataOutputStream != null) {
                        dataOutputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    tracker.recordWrite();
                }
            }
            // readResponse resets dnsStartTime again, so readTime excludes the write.
            result = readResponse(connectionWrapper);
            tracker.succeed(result);
            return result;
        } catch (SSLException e) {
            e.printStackTrace();
            tracker.setErrorSub(errorCodeOf(e));
            tracker.fail(4);
            throw new SdkException("IO 操作异常 - IOException");
        } catch (ConnectException e2) {
            e2.printStackTrace();
            tracker.setErrorSub(errorCodeOf(e2));
            tracker.fail(6);
            throw new SdkException("http连接失败 - ConnectionException");
        } catch (ConnectTimeoutException e3) {
            e3.printStackTrace();
            tracker.setErrorSub(errorCodeOf(e3));
            tracker.fail(2);
            throw new SdkException("IO 操作异常 - IOException");
        } catch (MalformedURLException e4) {
            e4.printStackTrace();
            tracker.fail(8);
            throw new SdkException("url异常 - MalformedURLException");
        } catch (UnknownHostException e5) {
            e5.printStackTrace();
            tracker.fail(5);
            throw new SdkException("未知主机 - UnKnowHostException");
        } catch (SocketException e6) {
            e6.printStackTrace();
            tracker.setErrorSub(errorCodeOf(e6));
            tracker.fail(6);
            throw new SdkException("socket 连接异常 - SocketException");
        } catch (SocketTimeoutException e7) {
            e7.printStackTrace();
            tracker.setErrorSub(errorCodeOf(e7));
            tracker.fail(2);
            throw new SdkException("socket 连接超时 - SocketTimeoutException");
        } catch (InterruptedIOException e8) {
            tracker.setErrorSub(7101);
            tracker.fail(7);
            throw new SdkException("未知的错误");
        } catch (IOException e9) {
            e9.printStackTrace();
            tracker.fail(7);
            throw new SdkException("IO 操作异常 - IOException");
        } catch (SdkException e10) {
            SdkException e11 = e10;
            if (!(e11.isReported() || e11.getCode() == 10)) {
                tracker.fail(e11.getCode());
            }
            // Unlike execute, SdkExceptions and unexpected errors are also sent to ErrorReporter
            // before being rethrown.
            ErrorReporter.report(e11, "ht", "mPt");
            throw e11;
        } catch (Throwable th4) {
            ErrorReporter.report(th4, "ht", "mPt");
            tracker.fail(9);
            throw new SdkException("未知的错误");
        } finally {
            if (httpURLConnection != null) {
                try {
                    httpURLConnection.disconnect();
                } catch (Throwable th) {
                    ErrorReporter.report(th, "ht", "mPt");
                }
            }
            tracker.finish();
        }
    }

    public static String getHost2(HttpClient client) {
        return client.requestHost;
    }

    /**
     * Returns the first sc header value, or its part before "#" when it splits into at least two
     * parts. Examples: "x#1" gives "x", "x" gives "x", and "x#" gives "" because split drops the
     * trailing empty part. Missing headers or any error give "".
     */
    public static String parseScValue(Map<String, List<String>> headers) {
        String t1 = "";
        try {
            List<String> s = headers.get("sc");
            if (s != null && s.size() > 0) {
                String s3 = s.get(0);
                if (!TextUtils.isEmpty(s3)) {
                    if (s3.contains("#")) {
                        String[] s1 = s3.split("#");
                        if (s1.length > 1) {
                            s3 = s1[0];
                        } else {
                            return t1;
                        }
                    }
                    t1 = s3;
                }
            }
        } catch (Throwable th) {

        }
        return t1;

    }

    /**
     * Resets the per-request state: a new verifier pool, then settings copied from the request,
     * the starting URL and requestHost.
     */
    public final void prepareRequest(BaseRequest request) throws SdkException {
        String url2;
        verifierPool = new VerifierPool((byte) 0);
        locEnabled = request.getCancelled();

        proxy = request.getProxy();
        connectionProvider = request.getCachePolicy();
        forceDegrade = request.getUsePlatInfo();
        requestType = request.getProductInfo();
        httpDnsEnabled = ConfigManager.getInstance().isHttpDnsEnabled(request.getHttps());
        // Non-degrade requests start from the alternate URL, the others from the full URL;
        // ResponseCache may then replace the chosen URL.
        if (request.getDegradeStrategy().isNonDegrade()) {
            url2 = request.getAltFullUrl();
        } else {
            url2 = request.getFullUrl();
        }
        url = url2;
        url = ResponseCache.resolve(url, requestType);
        requestHost = request.getCharset();
        // Only "loc" requests record redirectHost and localHost; a malformed URL is ignored and
        // leaves the previous value in place.
        if ("loc".equals(requestType)) {
            String argUrl = request.getFullUrl();
            String backUrl = request.getAltFullUrl();
            if (!TextUtils.isEmpty(argUrl)) {
                try {
                    redirectHost = (new URL(argUrl)).getHost();
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(backUrl)) {
                try {
                    if (!TextUtils.isEmpty(requestHost)) {
                        localHost = requestHost;
                    } else {
                        localHost = (new URL(backUrl)).getHost();
                    }
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * True when forceDegrade is set, or requestHost or the given host contains "rest" or
     * "apilocate"; the tracker reports and addHeaders sends metrics only for such hosts.
     */
    public final boolean canUseHttpDns(String host) {
        return this.forceDegrade || (!TextUtils.isEmpty(this.requestHost) && (this.requestHost.contains("rest") || this.requestHost.contains("apilocate"))) || isApiPath(host);
    }

    /**
     * The first sc value passes when it has no "#", or when the part after the first "#" is
     * exactly "1": "x#1" passes, "x#0" fails. With checkLct, a present lct header must also be
     * valid for this request type. Any exception gives false.
     */
    public final boolean validateResponse(Map<String, List<String>> headers, boolean checkLct) {
        int checkSc = 0;
        boolean result = false;
        try {
            List<String> list = (List) headers.get("sc");
            if (list != null && list.size() > 0) {
                String str = list.get(0);
                if (!TextUtils.isEmpty(str)) {
                    if (str.contains("#")) {
                        String[] split = str.split("#");
                        if (split.length > 1 && "1".equals(split[1])) {
                            checkSc = 1;
                        }
                    } else {
                        checkSc = 1;
                    }
                }
            }

            if (checkSc == 0) {
                return false;
            } else if (checkLct) {
                if (headers.containsKey("lct")) {
                    list = (List) headers.get("lct");
                    if (list != null && list.size() > 0) {
                        result = SdkState.isLctValid(this.requestType, SdkState.parseLct(list));
                    }
                }
                return result;
            } else {
                return true;
            }

        } catch (Throwable th) {
        }
        result = false;
        return result;
    }

    /**
     * Returns the soft-cached custom factory only while sslContextRef is set; otherwise, or when
     * it was cleared, a new factory is built with the current sslContext. A cached factory keeps
     * the context it was built with. Errors are reported and give null.
     */
    public final SslSocketFactory getSslFactory() {
        SslSocketFactory sslSocketFactory;
        boolean hasContextRef = true;
        try {
            if (socketFactoryRef == null || socketFactoryRef.get() == null) {
                socketFactoryRef = new SoftReference<SslSocketFactory>(new SslSocketFactory(SdkState.context, sslContext));
            }
            if (sslContextRef == null) {
                hasContextRef = false;
            }
            if (hasContextRef) {
                sslSocketFactory = socketFactoryRef.get();
            } else {
                sslSocketFactory = null;
            }
            if (sslSocketFactory == null) {
                sslSocketFactory = new SslSocketFactory(SdkState.context, sslContext);
            }
            return sslSocketFactory;
        } catch (Throwable e) {
            CrashHandler.report(e, "ht", "gsf");
            return null;
        }
    }

    /**
     * Request params are added first, then HttpConfig.extraHeaders; addRequestProperty appends, so
     * a key present in both is sent with two values.
     */
    public final void addHeaders(Map<String, String> headers, HttpURLConnection connection) {
        String toJsonString = "";

        try {
            if (headers != null) {

                for (String key : headers.keySet()) {
                    connection.addRequestProperty(key, headers.get(key));
                }
            }

            if (HttpConfig.extraHeaders != null) {
                for (String key : HttpConfig.extraHeaders.keySet()) {
                    connection.addRequestProperty(key, HttpConfig.extraHeaders.get(key));
                }
            }

            // Loc headers are skipped for the auth URL and sent only when SdkState holds loc info
            // for this request type; sending them sets hasFallbackHost, which changes how
            // readResponse checks the response.
            if (!(url.contains("/v3/iasdkauth"))) {
                if (!(TextUtils.isEmpty(requestType)) && SdkState.hasLocInfo(requestType)) {
                    hasFallbackHost = true;
                    SdkState.LocInfo locinfoo = SdkState.getLocInfo(requestType);
                    connection.addRequestProperty("lct", String.valueOf(locinfoo.lct));
                    connection.addRequestProperty("lct-info", locinfoo.lctInfo);
                    connection.addRequestProperty("aks", SdkState.sign(SdkState.buildAksKey(requestType)));
                    connection.addRequestProperty("lct-args", buildPlatformQuery(SdkState.getSession(requestType) != null ? SdkState.getSession(requestType).getArgs()
                            : "",
                            requestType));
                }
            }
            // The csid header is added only if nothing before it in this try threw.
            connection.addRequestProperty("csid", csid);
            if (canUseHttpDns(tracker.requestInfo.hostname)) {
                if (!TextUtils.isEmpty(tracker.requestInfo.serverIp)) {
                    // The server IP is encrypted with the same fixed key as the signatures and
                    // sent as sip; an empty IP sends no sip header.
                    toJsonString = Encoder.encode(Cipher.encrypt(tracker.requestInfo.serverIp.getBytes(), "YXBtX25ldHdvcmtf".getBytes()));
                    String s = tracker.requestInfo.serverIp;
                }
                if (!TextUtils.isEmpty(toJsonString)) {
                    connection.addRequestProperty("sip", toJsonString);
                }
                // The nls and nlf objects are kept in the tracker so fail and succeed can report
                // the same data that was sent.
                if (SdkState.nlsEnabled) {
                    RequestInfo res = SdkState.getNlsInfo();
                    if (res != null) {
                        connection.addRequestProperty("nls", res.buildSignature());
                        tracker.responseInfo = res;
                    }
                }
                CachedRequest obj = SdkState.getNlfInfo();
                if (obj != null) {
                    connection.addRequestProperty("nlf", (obj).buildSignature());
                    tracker.cached = obj;
                }
            }
        } catch (Throwable throwable1) {
            // Any error is reported and the remaining headers are skipped, but the request still
            // goes ahead.
            ErrorReporter.report(throwable1, "ht", "adh");
        }
    }

    /**
     * Has an empty body, so every call to it does nothing.
     */
    public static void logTrace() {
    }
}
