package com.amap.api.col.cache;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * Holds how the map's link log is uploaded, as the remote config sets it: on or off, also over
 * mobile data, whether uploads and writes are debugged, which log types pass the filter, and
 * whether upload is forced.
 */
public final class UploadManager {

    public static UploadManager instance;

    public Context context;
    public boolean enabled;
    public boolean mobile;
    public boolean debugWrite;
    public boolean debugUpload;
    public List<String> filters = Collections.emptyList();
    public boolean forcedUpload;

    public static synchronized UploadManager getInstance(Context context) {
        if (instance == null) {
            instance = new UploadManager();
        }
        if (context != null && instance.context == null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public void init(Context context) {
        if (context != null) {
            this.context = context;
        }
    }

    public synchronized void updateConfig(boolean enabled, boolean mobile, boolean debugWrite,
            boolean debugUpload, List<String> filters) {
        this.enabled = enabled;
        this.mobile = mobile;
        this.debugWrite = debugWrite;
        this.debugUpload = debugUpload;
        this.filters = filters == null ? Collections.<String>emptyList() : filters;
    }

    public void setForcedUpload(boolean forcedUpload) {
        this.forcedUpload = forcedUpload;
    }
}
