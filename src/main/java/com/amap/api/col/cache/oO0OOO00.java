/*
 * Holds shared state and helpers for the reporting code. This covers a list of registered sdk
 * infos guarded by the main Looper's monitor, a private SharedPreferences file for string settings
 * and file paths under an "a" folder in the app's files directory. It also has checks that decide
 * whether a stack trace belongs to given package prefixes. OooO0OO runs a fixed sequence of
 * processing steps on a background executor, at most once per minute, using a shared timestamp.
 */
package com.amap.api.col.cache;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.RejectedExecutionException;

public final class oO0OOO00 {
    public static final String OooO0O0 = "b";
    public static final String OooO0OO = "c";
    public static final String OooO0Oo = "d";
    public static final String OooO0oo = "e";
    public static final String OooO = "f";
    public static final String OooO0o = "g";
    public static final String OooO0oO = "h";
    public static final String OooOO0;
    public static final String OooOO0O = "k";
    public static String OooO0o0;
    public static final String OooO00o = "/a/";
    /**
     * Time in milliseconds of the last accepted OooO0OO call; the starting value of 0 lets the
     * first call run.
     */
    public static long OooOO0o = 0;
    /**
     * Registered sdk infos, added only through OooO0o0, which skips any entry equal to one already
     * in the list.
     */
    public static Vector<oO0000Oo> OooOOO0 = new Vector<>();

    public static String OooO(Context context, String name) {
        // Builds the files directory path, then "/a/", then the name; for example, name "x" gives
        // <filesDir>/a/x.
        StringBuilder sb = new StringBuilder();
        sb.append(context.getFilesDir().getAbsolutePath());
        sb.append(OooO00o);
        sb.append(name);
        return sb.toString();
    }

    @TargetApi(9)
    public static void OooO0Oo(Context context, String key, String value) {
        // Mode 0 is MODE_PRIVATE; apply writes to disk in the background, while readers in the
        // same process see the new value at once.
        SharedPreferences.Editor edit = context.getSharedPreferences("AMSKLG_CFG", 0).edit();
        edit.putString(key, value);
        edit.apply();
    }

    public static void OooO0oO(Context context, String key) {
        SharedPreferences.Editor edit = context.getSharedPreferences("AMSKLG_CFG", 0).edit();
        edit.remove(key);
        edit.apply();
    }

    public static String OooO00o(Context context, String key) {
        // Returns an empty string when the key is absent.
        return context.getSharedPreferences("AMSKLG_CFG", 0).getString(key, "");
    }

    public static List<oO0000Oo> OooO0O0() {
        try {
            // Returns the live Vector itself, so callers see later additions; the lock covers only
            // fetching the reference.
            synchronized (Looper.getMainLooper()) {
                Vector<oO0000Oo> entries = OooOOO0;
                return entries;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Vector<oO0000Oo> entries = OooOOO0;
            return entries;
        }
    }

    public static boolean OooO0oo(String[] prefixes, String line) {
        if (prefixes == null || line == null) {
            return false;
        }
        try {
            // Example: prefix "com.x" matches "at com.x.A.b(A.java:1)" but not "at
            // com.xy.A.b(A.java:1)", because the prefix must be followed by a dot; the line must
            // also end with ')' and must not name uncaughtException.
            for (String prefix : prefixes) {
                String trimmed = line.trim();
                if (trimmed.startsWith("at ")) {
                    if (trimmed.contains(new StringBuilder().append(prefix).append(".").toString())) {
                        if (trimmed.endsWith(")") && !trimmed.contains("uncaughtException")) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean OooO0o(String[] prefixes, String trace) {
        if (prefixes == null) {
            return false;
        }
        if (trace == null) {
            return false;
        }
        try {
            // Null inputs or an empty trace give false. A first pass rejects the whole trace if
            // any frame line names uncaughtException, and only then does the second pass look for
            // a matching frame.
            String[] lines = trace.split("\n");
            // Traces that pass through an uncaughtException frame are skipped.
            for (String line : lines) {
                String trimmed = line.trim();
                boolean inHandler = true;
                if (TextUtils.isEmpty(trimmed) || !trimmed.startsWith("at ") || !trimmed.contains("uncaughtException")) {
                    inHandler = false;
                }
                if (inHandler) {
                    return false;
                }
            }
            for (String line : lines) {
                if (OooO0oo(prefixes, line.trim())) {
                    return true;
                }
            }
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void OooO0OO(final Context context) {
        try {
            // Runs at most once per minute.
            if (System.currentTimeMillis() - OooOO0o >= 60000) {
                // The timestamp is updated before the task is submitted, so even a rejected
                // submission blocks further runs for a minute.
                OooOO0o = System.currentTimeMillis();
                oOOo0000.OooO0oo().OooO0O0(new oOOo0O00() {
                    @Override
                    public final void runTask() {
                        try {
                            // The five steps run in this order within one task; an exception stops
                            // the remaining steps and is reported through oO00o0.OooOOOo, except
                            // RejectedExecutionException, which is dropped.
                            oOo00o0o.OooOOOO(context);
                            oOo00o0o.OooOOo0(context);
                            oOo00o0o.OooOOOo(context);
                            oOO0O0O0.OooO0O0(context);
                            oOO0O00O.OooO0Oo(context);
                        } catch (RejectedExecutionException ignored) {
                        } catch (Throwable e) {
                            oO00o0.OooOOOo(e, "Lg", "proL");
                        }
                    }
                });
            }
        } catch (Throwable e) {
            oO00o0.OooOOOo(e, "Lg", "proL");
        }
    }

    public static void OooO0o0(oO0000Oo sdkInfo) {
        try {
            // Uses the same monitor as OooO0O0 and the registration task in oO00o0; a null info is
            // ignored.
            synchronized (Looper.getMainLooper()) {
                if (sdkInfo != null) {
                    if (!OooOOO0.contains(sdkInfo)) {
                        OooOOO0.add(sdkInfo);
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    static {
        OooOO0 = "j";
        OooO0o0 = "s";
    }
}
