/*
 * Unset key/posId pairs give defaultValue; c() and f() return the same instance.
 */
package com.qq.e.comm.plugin.a0;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad SDK's manager: orientation q() and settings under "key/posId". */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    public final Map<String, Integer> settings = new HashMap<>();

    public static a_2 d() {
        return INSTANCE;
    }

    public a_2 c() {
        return this;
    }

    public a_2 f() {
        return this;
    }

    public String q() {
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "l" : "p";
    }

    public int a(String key, String posId, int defaultValue) {
        return settings.getOrDefault(key + "/" + posId, defaultValue);
    }
}
