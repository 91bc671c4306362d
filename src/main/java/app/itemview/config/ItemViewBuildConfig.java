/*
 * Compile-time constants giving the application id, a release build type and debug off.
 */
package app.itemview.config;

public final class ItemViewBuildConfig {
    public static final String APPLICATION_ID = "com.example.itemview";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
