/*
 * Logs at error level under GDTLogger.
 */
package com.qq.e.comm.util;

import android.util.Log;

/** Stand-in for the ad SDK's logger. */
public class GDTLogger {
    public static void e(String message) {
        Log.e("GDTLogger", message);
    }
}
