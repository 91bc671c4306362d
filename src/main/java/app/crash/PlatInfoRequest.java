package app.crash;

import java.nio.charset.StandardCharsets;

/**
 * A request that names its product and SDK version in plat info ("platform=Android&sdkversion=..&
 * product=.."), and runs through the SDK's HTTP client.
 */
public abstract class PlatInfoRequest extends BaseRequest {

    public final String product;
    public final String sdkVersion;

    public PlatInfoRequest(String product, String sdkVersion) {
        this.product = product;
        this.sdkVersion = sdkVersion;
        enablePlatInfo();
    }

    public String getPlatInfo() {
        return HttpClient.buildPlatformQuery(sdkVersion, product);
    }

    /** Sends the request as a GET and returns the answer's body as text. */
    public String fetch() throws SdkException {
        UploadCallback answer = new HttpClient().execute(this);
        return answer == null || answer.data == null ? "" : new String(answer.data, StandardCharsets.UTF_8);
    }
}
