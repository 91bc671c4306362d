package app.crash;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.util.Logger;

/**
 * Keeps crash, error and info records in files under the crash directory until they are sent;
 * sending hands each file's records to the app's log and deletes the file.
 */
public class ReportSender {

    public static final String CRASHES = "crashes";
    public static final String ERRORS = "errors";
    public static final String INFOS = "infos";

    /** Type 0 is an uncaught crash, any other type a reported error. */
    public static void saveError(Context context, Throwable th, int type, String tag, String method) {
        append(context, type == 0 ? CRASHES : ERRORS, tag + "|" + method + "|" + Log.getStackTraceString(th));
    }

    public static void saveInfo(SdkInfo sdkInfo, Context context, String tag, String info) {
        append(context, INFOS, (sdkInfo == null ? "" : sdkInfo.getName()) + "|" + tag + "|" + info);
    }

    public static void checkPendingCrashes(Context context) {
        sendStoredCrashes(context);
    }

    public static void sendStoredCrashes(Context context) {
        send(context, CRASHES);
    }

    public static void sendStoredInfos(Context context) {
        send(context, INFOS);
    }

    public static void sendStoredErrors(Context context) {
        send(context, ERRORS);
    }

    public static synchronized void append(Context context, String kind, String record) {
        File file = new File(CrashUtils.getFilePath(context, kind));
        file.getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(new FileWriter(file, true))) {
            out.println(record.replace("\n", "\\n"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized void send(Context context, String kind) {
        File file = new File(CrashUtils.getFilePath(context, kind));
        if (!file.exists()) {
            return;
        }
        try {
            for (String record : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                Logger.log(kind, record);
            }
            file.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
