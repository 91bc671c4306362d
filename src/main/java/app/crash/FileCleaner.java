package app.crash;

import android.content.Context;

import java.io.File;

/**
 * Deletes files in the crash directory that the sender does not use (left by older versions).
 */
public class FileCleaner {

    public static void clean(Context context) {
        File[] files = new File(CrashUtils.getFilePath(context, "")).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName();
            if (!name.equals(ReportSender.CRASHES) && !name.equals(ReportSender.ERRORS) && !name.equals(ReportSender.INFOS)) {
                f.delete();
            }
        }
    }
}
