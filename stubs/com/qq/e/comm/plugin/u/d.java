package com.qq.e.comm.plugin.u;

import android.view.View;

/** Stand-in for the ad SDK's screen controller: y() video, u() landscape, l() template. */
public interface d {
    boolean y();

    boolean u();

    View l();

    void a(com.qq.e.comm.plugin.d0.e ad);
}
