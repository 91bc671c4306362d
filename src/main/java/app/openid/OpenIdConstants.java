package app.openid;

public final class OpenIdConstants {
    /**
     * Compile-time constants, so other classes inline these values when compiled.
     */
    public static final String OPENID_PACKAGE = "com.alibaba.openid";
    public static final boolean DEBUG_MODE = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
}
