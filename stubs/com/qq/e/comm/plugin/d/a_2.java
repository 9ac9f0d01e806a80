/*
 * Entries stay in the shared map until b() removes them.
 */
package com.qq.e.comm.plugin.d;

import android.view.View;

import com.qq.e.comm.plugin.d0.e;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad SDK's view tracker: the ad data each view shows. */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final Map<View, e> views = new HashMap<>();

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(View view, e ad) {
        views.put(view, ad);
    }

    public e a(View view) {
        return views.get(view);
    }

    public void b(View view) {
        views.remove(view);
    }
}
