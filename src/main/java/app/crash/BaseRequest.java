/*
 * Holds the settings that request subclasses share and derives URLs and a product name from them.
 * Subclasses supply the request URL and the parameter maps, setters fill public fields, and the
 * getters read them back. appendQuery adds the subclass parameters, merged with
 * HttpConfig.commonParams, as a query string, but only when the body bytes are non-empty.
 * getProductInfo takes the product from the body, the platform info or the extra params.
 * parseProduct also records an sdk version in SdkInfoStore for a product that has none stored yet.
 */
package app.crash;

import android.text.TextUtils;

import java.net.Proxy;
import java.util.Map;

public abstract class BaseRequest {
    public HttpConfig.CachePolicy cachePolicy;
    public boolean cancelled;
    public String url;
    public boolean https;
    /**
     * Connect, read and write timeouts each default to 20 * 1000 = 20000 and can be changed
     * through their setters.
     */
    public int connectTimeout = 20 * 1000;
    public int readTimeout = 20 * 1000;
    /**
     * Has no setter here, so a non-null proxy can only be set by assigning this public field
     * directly.
     */
    public Proxy proxy = null;
    public boolean usePlatInfo = false;
    public int writeTimeout = 20 * 1000;
    public boolean retryEnabled = true;

    public BaseRequest.RequestMode requestMode = BaseRequest.RequestMode.NORMAL;
    public BaseRequest.DegradeStrategy degradeStrategy;

    public enum Protocol {
        HTTP(0),
        HTTPS(1),;

        public int value = 0;

        private Protocol(int value) {
            this.value = value;
        }
    }

    public BaseRequest() {
        this.cancelled = false;
        // The default strategy FIRST_NONDEGRADE counts as non-degrading in isNonDegrade.
        // cachePolicy stays null unless it is assigned.
        this.degradeStrategy = DegradeStrategy.FIRST_NONDEGRADE;
    }

    public final void setReadTimeout(int timeout) {
        this.readTimeout = timeout;
    }

    public final void setConnectTimeout(int timeout) {
        this.connectTimeout = timeout;
    }

    public final void setProtocol(BaseRequest.Protocol protocol) {
        // Any protocol other than HTTPS, including null, clears the https flag.
        this.https = (protocol == BaseRequest.Protocol.HTTPS);
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void enablePlatInfo() {
        this.usePlatInfo = true;
    }

    public final void setWriteTimeout(int timeout) {
        this.writeTimeout = timeout;
    }

    public final void disableRetry() {
        this.retryEnabled = false;
    }

    public final void setRequestMode(RequestMode mode) {
        this.requestMode = mode;
    }

    public final void setDegradeStrategy(DegradeStrategy strategy) {
        this.degradeStrategy = strategy;
    }

    public String getBody() {
        return "";
    }

    /**
     * A null or empty result here makes appendQuery return the URL unchanged.
     */
    public byte[] getBodyBytes() {
        return null;
    }

    public String getCharset() {
        return "";
    }

    public abstract String getRequestUrl();

    /**
     * Unless a subclass overrides this, getAltFullUrl produces the same string as getFullUrl.
     */
    public String getAltUrl() {
        return this.getRequestUrl();
    }

    public final String getUrl() {
        return this.url;
    }

    public abstract Map<String, String> getParams();

    public abstract Map<String, String> getExtraParams();

    public final boolean getUsePlatInfo() {
        return this.usePlatInfo;
    }

    public final int getConnectTimeout() {
        return this.connectTimeout;
    }

    public final String getFullUrl() {
        return this.appendQuery(this.getRequestUrl());
    }

    public final String getAltFullUrl() {
        return this.appendQuery(this.getAltUrl());
    }

    // Appends the request and common parameters as a query string when the request has a body
    public final String appendQuery(String url) {
        byte[] body = this.getBodyBytes();
        // The query is added only when the body has at least one byte, so a request with no body
        // keeps its URL exactly as given.
        if (body != null && body.length != 0) {
            Map params = this.getParams();
            Map commonParams = HttpConfig.commonParams;
            if (commonParams != null) {
                if (params != null) {
                    // putAll writes into the map that getParams returned, so common values replace
                    // same-named request keys and stay in that map afterwards.
                    params.putAll(commonParams);
                } else {
                    // With no request params, the shared common map is used as is and is not
                    // modified.
                    params = commonParams;
                }
            }

            if (params == null) {
                return url;
            } else {
                String query = HttpClient.encodeParams(params);
                // The result is the URL, then '?', then whatever HttpClient.encodeParams builds
                // from the merged map.
                return (new StringBuffer()).append(url).append("?").append(query).toString();
            }
        } else {
            return url;
        }
    }

    public final Proxy getProxy() {
        return this.proxy;
    }

    public final BaseRequest.RequestMode getRequestMode() {
        return this.requestMode;
    }

    public final boolean getHttps() {
        return this.https;
    }

    public final HttpConfig.CachePolicy getCachePolicy() {
        return this.cachePolicy;
    }

    public final BaseRequest.DegradeStrategy getDegradeStrategy() {
        return this.degradeStrategy;
    }

    public boolean getRetryEnabled() {
        return this.retryEnabled;
    }

    public final int getWriteTimeout() {
        return this.writeTimeout;
    }

    public final boolean getCancelled() {
        return this.cancelled;
    }

    public final String getProductInfo() {
        String product = "";
        try {
            // A non-empty body takes priority. The usePlatInfo branch casts to PlatInfoRequest,
            // and if that cast throws, the catch reports it and the body value is returned.
            product = this.getBody();
            if (TextUtils.isEmpty(product)) {
                if (this.usePlatInfo) {
                    product = parseProduct(((PlatInfoRequest) this).getPlatInfo());
                } else {
                    // parseProductFromMap can return null, so this method may return null as well
                    // as "".
                    product = parseProductFromMap(this.getExtraParams());
                }
            }
        } catch (Throwable t) {
            ErrorReporter.report(t, "ht", "pnfr");
        }
        return product;
    }

    public static String parseProduct(String body) {
        String product = "";
        String productElement = "";
        String sdkVersion = "";
        try {
            if (!TextUtils.isEmpty(body)) {
                // Example: "sdkversion=3.1&product=abc" splits in two. The first element sets
                // sdkVersion, and the second sets productElement and ends the loop. A body without
                // '&' yields "".
                String[] elements = body.split("&");
                if (elements.length > 1) {
                    for (String element : elements) {
                        // Matching is by substring and the loop stops at the first product
                        // element, so an sdkversion entry placed after it is never seen.
                        if (element.contains("sdkversion")) {
                            sdkVersion = element;
                        }
                        if (element.contains("product")) {
                            productElement = element;
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(productElement)) {
                        // "product=" splits into a single element because trailing empty strings
                        // are dropped, so an empty value returns "".
                        String[] productElements = productElement.split("=");
                        if (productElements.length > 1) {
                            product = productElements[1].trim();
                        } else {
                            return product;
                        }

                        // 该产品尚未记录 sdkVersion 时，记录 platInfo 中的 sdkVersion
                        if (!TextUtils.isEmpty(sdkVersion) &&
                                TextUtils.isEmpty(SdkInfoStore.getSdkVersion(product))) {
                            // Continuing the example, "sdkversion=3.1" stores "3.1" for product
                            // "abc" if SdkInfoStore has no version for it.
                            String[] sdkVerElements = sdkVersion.split("=");
                            if (sdkVerElements.length > 1) {
                                SdkInfoStore.putSdkVersion(product, sdkVerElements[1].trim());
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            ErrorReporter.report(t, "ht", "pnfp");
        }

        return product;
    }

    public static String parseProductFromMap(Map<String, String> extraParams) {
        // Both a null map and a map without a "platinfo" key give null.
        if (extraParams == null) {
            return null;
        }
        try {
            if (extraParams.containsKey("platinfo")) {
                return parseProduct(extraParams.get("platinfo"));
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "ht", "pnfh");
        }

        return null;
    }

    public enum RequestMode {
        NORMAL(0),
        INTERRUPT_IO(1),
        NEVER(2),
        FIX(3),
        SINGLE(4);

        public int value = 0;

        private RequestMode(int value) {
            this.value = value;
        }
    }

    public enum DegradeStrategy {
        FIRST_NONDEGRADE(0),
        NEVER_GRADE(1),
        DEGRADE_BYERROR(2),
        DEGRADE_ONLY(3),
        FIX_NONDEGRADE(4),
        FIX_DEGRADE_BYERROR(5),
        FIX_DEGRADE_ONLY(6),
        ;

        public int value = 0;

        private DegradeStrategy(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }

        /**
         * isNonDegrade (values 0, 1, 4) and isDegrade (values 2, 3, 5, 6) together cover all seven
         * strategies with no overlap.
         */
        public final boolean isNonDegrade() {
            return this.value == FIRST_NONDEGRADE.value
                    || this.value == NEVER_GRADE.value
                    || this.value == FIX_NONDEGRADE.value;
        }

        public final boolean isDegrade() {
            return this.value == DEGRADE_BYERROR.value
                    || this.value == DEGRADE_ONLY.value
                    || this.value == FIX_DEGRADE_BYERROR.value
                    || this.value == FIX_DEGRADE_ONLY.value;
        }

        /**
         * A subset of isDegrade that is limited to the two strategies which degrade on error.
         */
        public final boolean isDegradeOnError() {
            return this.value == DEGRADE_BYERROR.value
                    || this.value == FIX_DEGRADE_BYERROR.value;
        }

        public final boolean isNeverDegrade() {
            return this.value == NEVER_GRADE.value;
        }
    }
}
