/*
 * Routes log lines to named LogWriter sinks held in a shared static map, and can also echo them to
 * logcat. init registers the "overlay" and "normal" writers and initialises the UploadManager;
 * until then, dispatch finds no writer and drops each message. applyConfig reads a JSON object and
 * sets LogConfig.enabled, which gates writing and flushing, then passes the upload settings on.
 * The helpers for markers, polygons and polylines turn their options into text and send it to the
 * overlay writer.
 */
package com.amap.api.col.cache;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * <pre>
 *    desc   : 日志调度器
 * </pre>
 */
public final class LinkLogger {

    /**
     * Passed as preLog with every message that the logOverlay, logError and logInfo helpers send.
     */
    public static String logPrefix = "";
    /**
     * A concurrent map, so flushAll can iterate it while another thread registers writers.
     */
    public static Map<String, LogWriter> writers = new ConcurrentHashMap<>();

    /**
     * The catch lies outside the loop, so one writer that throws stops the flushing of any writers
     * after it.
     */
    public static void flushAll() {
        try {
            if (!LogConfig.enabled) {
                return;
            }
            for (Map.Entry<String, LogWriter> entry : writers.entrySet()) {
                entry.getValue().flush();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * A null context returns before any writers are registered.
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        try {
            registerWriters();
            UploadManager.getInstance(BitmapUtil.getContext()).
                    init(context.getApplicationContext());
        } catch (Throwable e) {
        }
    }

    public static void logMarkers(String type, String mark, List<MarkerOptions> options) {
        if (options != null) {
            for (MarkerOptions opt : options) {
                logMarker(type, mark, opt);
            }
        }
    }

    /**
     * Priority 0 goes to logcat at info level; any other value goes at error level.
     */
    public static void writeLog(int priority, String type, String content) {
        if (priority == 0) {
            Log.i("linklog", type + " " + content);
        } else {
            Log.e("linklog", type + " " + content);
        }
    }

    /**
     * type and log are joined with no separator: logInfo("A", "b") ends as write(0, logPrefix,
     * "Ab") on the normal writer. The debug echo runs even while logging is disabled, and a
     * pattern with no writer is dropped.
     */
    public static void dispatchLog(int priority, String pattern, String preLog, String type,
            String log) {
        try {
            String logs = type + log;
            if (LogConfig.debug) {
                writeLog(priority, preLog, logs);
            }

            if (!LogConfig.enabled) {
                return;
            }

            if (writers == null) {
                return;
            }

            LogWriter writer = writers.get(pattern);
            if (writer != null) {
                writer.write(priority, preLog, logs);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * put replaces any existing writer, so a second call swaps in new instances.
     */
    public static void registerWriters() {
        try {
            writers.put("overlay", new OverlayLogWriter());
            writers.put("normal", new NormalLogWriter());
        } catch (Throwable e) {

        }
    }

    public static void logOverlay(String type, String log) {
        dispatchLog(1, "overlay", logPrefix, type, log);
    }

    public static void logError(String type, String log) {
        dispatchLog(1, "normal", logPrefix, type, log);
    }

    public static void logInfo(String type, String log) {
        dispatchLog(0, "normal", logPrefix, type, log);
    }

    /**
     * Sends "mark position icons", or just mark when opt is null.
     */
    public static void logMarker(String type, String mark, MarkerOptions opt) {
        if (opt != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(mark).append(" ").append(opt.getPosition()).append(" ")
                    .append(opt.getIcons());
            logOverlay(type, builder.toString());
        } else {
            logOverlay(type, mark);
        }
    }

    /**
     * Produces, for example, "mark points size =3;width=...;visible=true". When the point list is
     * null, the text after mark starts at ";width=".
     */
    public static void logPolygon(String type, String mark, PolygonOptions opt) {
        if (opt != null) {
            StringBuilder builder = new StringBuilder();
            final List<LatLng> latLngs = opt.getPoints();
            if (latLngs != null) {
                builder.append("points size =").append(latLngs.size());
            }
            builder.append(";width=").append(opt.getStrokeWidth()).append(";fillColor=")
                    .append(opt.getFillColor()).append(";strokeColor=").append(opt.getStrokeColor())
                    .append(";visible=").append(opt.isVisible());
            logOverlay(type, mark + " " + builder.toString());
        } else {
            logOverlay(type, mark);
        }
    }

    public static void logPolyline(String type, String mark, PolylineOptions opt) {
        if (opt != null) {
            StringBuilder builder = new StringBuilder();
            final List<LatLng> latLngs = opt.getPoints();
            if (latLngs != null) {
                builder.append("points size =").append(latLngs.size());
            }
            builder.append(";width=").append(opt.getWidth()).append(";color=")
                    .append(opt.getColor()).append(";visible=").append(opt.isVisible());
            logOverlay(type, mark + " " + builder.toString());
        } else {
            logOverlay(type, mark);
        }
    }

    /**
     * Any flag that is absent parses as false. LogConfig.enabled is set before the "di" check, so
     * when "dis" fails that check, logging still changes but the UploadManager keeps its old
     * settings. A filter of "a&b" gives [a, b]; an empty filter gives one empty entry.
     * forcedUpload is only ever set to true here.
     */
    public static void applyConfig(JSONObject object) {
        if (object == null) {
            return;
        }
        try {
            boolean isEnable = ParseUtil.parseBoolean(object.optString("able", ""), false);
            boolean is4g = ParseUtil.parseBoolean(object.optString("mobile", ""), false);
            boolean debugupload = ParseUtil.parseBoolean(object.optString("debugupload", ""), false);
            boolean debugWrite = ParseUtil.parseBoolean(object.optString("debugwrite", ""), false);
            boolean forcedUpload = ParseUtil.parseBoolean(object.optString("forcedUpload", ""), false);
            LogConfig.enabled = isEnable;
            boolean di = ParseUtil.parseBoolean(object.optString("di", ""), false);
            String dis = object.optString("dis", "");
            if (di) {
                if (!CryptoUtil.isValid(dis)) {
                    return;
                }
            }
            String filters = object.optString("filter", "");
            List<String> filterList = Arrays.asList(filters.split("&"));
            UploadManager.getInstance(BitmapUtil.getContext()).
                    updateConfig(isEnable, is4g, debugWrite,
                            debugupload, filterList);
            if (forcedUpload) {
                UploadManager.getInstance(BitmapUtil.getContext())
                        .setForcedUpload(forcedUpload);
            }
        } catch (Throwable e) {
        }
    }
}
