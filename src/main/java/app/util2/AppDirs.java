/*
 * Relative directory paths under one app root, plus a lookup that resolves such a path inside the
 * app's external files directory and creates it when missing.
 */
package app.util2;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.netc.ayhjy.R;

import account.LocationCache;

import java.io.File;
import util.ToastUtils2;

public class AppDirs {
    public static final String ROOT_DIR            = "/demoapp";
    public static final String IMAGE_DIR           = ROOT_DIR + "/.IMG";
    public static final String COMPRESS_DIR        = IMAGE_DIR + "/compress";
    public static final String CROP_DIR            = IMAGE_DIR + "/crop";
    public static final String VOICE_DIR           = ROOT_DIR + "/.voice";
    public static final String CAMERA_DIR          = IMAGE_DIR + "/camera";
    public static final String DOWNLOAD_IMG_DIR    = ROOT_DIR + "/download_img";

    /**
     * 获取外部私有文件目录下的子目录，不存在时创建
     */
    public static File getExternalDir(String appendPath) {
        try {
            if (SDCardUtils.isSDCardEnableByEnvironment()) {
                // Plain string concatenation, so appendPath must begin with a slash as the
                // constants do; e.g. COMPRESS_DIR gives <external files
                // dir>/demoapp/.IMG/compress. LocationCache must already hold a context.
                File file = FileUtils.getFileByPath(LocationCache.getInstance().getContext().getExternalFilesDir(null) + appendPath);
                if (FileUtils.createOrExistsDir(file)) {
                    return file;
                }
            } else {
                ToastUtils2.showToastResId(R.string.sdcard_can_not_be_used);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null means storage was unavailable, the directory could not be created, or an exception
        // occurred, so callers must check the result.
        return null;
    }
}
