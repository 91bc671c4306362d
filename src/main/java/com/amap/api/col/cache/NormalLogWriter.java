package com.amap.api.col.cache;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the map's link-log lines and, on flush, appends them to a file of its own under the app's
 * files (once the upload manager has a context; until then the newest lines wait in memory).
 */
public class NormalLogWriter implements LogWriter {

    public static final int MAX_PENDING = 200;

    public final String fileName;
    public final List<String> pending = new ArrayList<String>();

    public NormalLogWriter() {
        this("linklog_normal.log");
    }

    public NormalLogWriter(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public synchronized void write(int priority, String type, String content) {
        if (pending.size() >= MAX_PENDING) {
            pending.remove(0);
        }
        pending.add(System.currentTimeMillis() + " " + priority + " " + type + " " + content);
    }

    @Override
    public synchronized void flush() {
        Context context = UploadManager.instance == null ? null : UploadManager.instance.context;
        if (context == null || pending.isEmpty()) {
            return;
        }
        try (FileWriter out = new FileWriter(new File(context.getFilesDir(), fileName), true)) {
            for (String line : pending) {
                out.write(line);
                out.write('\n');
            }
            pending.clear();
        } catch (Throwable th) {
            app.crash.ErrorReporter.report(th, "LinkLogger", "flush");
        }
    }
}
