/*
 * Builds storage object keys by joining a folder prefix, a file name and an extension.
 */
package app.constants;

/**
 * OSS路径常量
 */
public class OssPaths {
    public static final String avatarPathPrefix = "shejiao_v2/avatar/";
    public static final String dynamicImagePathPrefix = "shejiao_v2/dynamic/image/";
    public static final String imImagePathPrefix = "shejiao_v2/im/image/";
    public static final String imVoicePathPrefix = "shejiao_v2/im/voice/";
    public static final String feedbackImagePathPrefix = "shejiao_v2/feedback/image/";
    public static final String coverUploadPathPrefix = "shejiao_v2/cover/upload/";

    /**
     * The prefixes already end in '/' and the dot is added here, so extName is passed without one:
     * (avatarPathPrefix, "abc", "jpg") gives shejiao_v2/avatar/abc.jpg.
     */
    public static String buildFileName(String pathPrefix, String fileName, String extName) {
        return pathPrefix + fileName + "." + extName;
    }
}
