// Stand-in for the Huawei Mobile Services SDK (com.huawei.hms), which no registry here serves:
// the result codes of the availability check.
package com.huawei.hms.api;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
