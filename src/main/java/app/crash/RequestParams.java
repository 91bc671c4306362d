package app.crash;

/**
 * What an SDK tells the key check about itself: its product name and whether it talks HTTPS.
 */
public final class RequestParams {

    public static final String PRODUCT = "sea";

    public final String product;
    public final boolean https;

    public RequestParams(String product, boolean https) {
        this.product = product;
        this.https = https;
    }

    public static RequestParams build(boolean https) {
        return new RequestParams(PRODUCT, https);
    }
}
