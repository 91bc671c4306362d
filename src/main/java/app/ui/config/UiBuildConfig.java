/*
 * Compile-time constants for this library's application id, release build type and debug flag.
 */
package app.ui.config;

public final class UiBuildConfig {
    public static final String APPLICATION_ID = "com.example.library.ui";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
