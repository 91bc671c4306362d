package app.util;

/**
 * {@code BuildInfo} 类保存有关此构建的信息。
 *
 */
public final class BuildInfo {
    /**
     * The package name of the library.
     */
    public static final String LIBRARY_PACKAGE = "com.example.library.picturecombine";

    /**
     * Set to false here, so branches guarded only by this flag never run.
     */
    public static final boolean DEBUG = false;
    
    public static final String BUILD_TYPE = "release";
}
