/*
 * Only logs the report at warn level.
 */
package com.qq.e.comm.plugin.i0;

import android.util.Log;

/** Stand-in for the ad SDK's error reporter: logs under "report". */
public class v {
    public static void b(int errorCode, d params, Integer value) {
        Log.w("report", "error " + errorCode + " type " + params.type + " value " + value);
    }
}
