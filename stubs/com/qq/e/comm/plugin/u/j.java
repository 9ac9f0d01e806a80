/*
 * nativeLoaded stays true until a(false) is called.
 */
package com.qq.e.comm.plugin.u;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/** Stand-in for the ad SDK's web holder, told whether the native content loaded. */
public class j extends WebView {
    public boolean nativeLoaded = true;

    public j(Context context) {
        super(context);
    }

    public View a() {
        return this;
    }

    public void a(ViewGroup parent) {
        parent.addView(this);
    }

    public void a(boolean nativeLoaded) {
        this.nativeLoaded = nativeLoaded;
    }
}
