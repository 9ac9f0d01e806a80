/*
 * Only a() acts: with a web holder set, it hides the content.
 */
package com.qq.e.comm.plugin.intersitial3.i;

import android.content.Context;
import android.view.View;

import com.qq.e.comm.plugin.u.j;

/** Stand-in for the ad SDK's interstitial controller; a() uncovers the web holder. */
public class b_2 {
    public View content;
    public j web;
    public a_2 listener;

    public b_2(Context context) {
    }

    public void a(View content, j web, boolean isNative, boolean muted) {
        this.content = content;
        this.web = web;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a() {
        if (web != null) {
            content.setVisibility(View.GONE);
        }
    }

    public interface a_2 {
        void a(com.qq.e.comm.plugin.g.f event);
    }
}
