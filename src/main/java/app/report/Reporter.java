package app.report;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger;

/**
 * Collects the app's event and error reports and sends the collected ones out (to the log) when
 * report(Context) runs.
 */
public class Reporter {

    public static final List<String> pending = new ArrayList<>();

    public static void report(ReportContext context, String category, String name, String detail) {
        synchronized (pending) {
            pending.add(context + "|" + category + "|" + name + "|" + detail);
        }
    }

    public static void reportError(ReportContext context, String category, String name, Throwable e) {
        report(context, category, name, String.valueOf(e));
    }

    /**
     * Sends every collected report and empties the list; returns how many were sent.
     */
    public static int report(Context context) {
        List<String> sent;
        synchronized (pending) {
            sent = new ArrayList<>(pending);
            pending.clear();
        }
        for (String line : sent) {
            Logger.log("report", line);
        }
        return sent.size();
    }
}
