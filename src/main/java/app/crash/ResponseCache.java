package app.crash;

import android.os.SystemClock;

import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers that passed the server's check, kept by URL for a short time so that the same request
 * made again soon is answered without a connection.
 */
public final class ResponseCache {

    public static final long TTL_MS = 30 * 1000;

    public static final Map<String, Entry> entries = new ConcurrentHashMap<String, Entry>();

    public static final class Entry {
        public final UploadCallback answer;
        public final long time;

        public Entry(UploadCallback answer, long time) {
            this.answer = answer;
            this.time = time;
        }
    }

    /** Drops the answers that have expired. */
    public static void init() {
        long now = SystemClock.elapsedRealtime();
        for (Iterator<Entry> it = entries.values().iterator(); it.hasNext(); ) {
            if (now - it.next().time > TTL_MS) {
                it.remove();
            }
        }
    }

    /** The URL a request goes to; the cache sends every request to the URL it names. */
    public static String resolve(String url, String type) {
        return url;
    }

    public static UploadCallback get(String url, String type) {
        Entry entry = url == null ? null : entries.get(url);
        if (entry == null || SystemClock.elapsedRealtime() - entry.time > TTL_MS) {
            return null;
        }
        return entry.answer;
    }

    public static void put(URL url, UploadCallback answer) {
        if (url != null && answer != null && answer.valid) {
            entries.put(url.toString(), new Entry(answer, SystemClock.elapsedRealtime()));
        }
    }

    /** An answer failed the server's check: the kept answers are no longer to be trusted. */
    public static void invalidate(boolean all, String type) {
        entries.clear();
    }
}
