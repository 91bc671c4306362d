/*
 * Compile-time constants that mark a release, non-debug build and name the library.
 */
package oss.sdkinfo;

public final class SdkConstants {
    public static final boolean DEBUG = false;

    public static final String LIBRARY_ID = "com.alibaba.sdk.android.oss_android_sdk";

    public static final String BUILD_TYPE = "release";
}
