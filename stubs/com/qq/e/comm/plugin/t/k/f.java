/*
 * Pause, resume and destroy only set flags, and nothing here calls the listener.
 */
package com.qq.e.comm.plugin.t.k;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Stand-in for the ad SDK's float view (close, skip) over a screen. */
public class f extends FrameLayout {
    public b_2 listener;
    public boolean paused;
    public boolean destroyed;

    public f(Context context, com.qq.e.comm.plugin.d0.e ad) {
        super(context);
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(ViewGroup parent, int gravity) {
        parent.addView(this, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    public void d() {
        paused = true;
    }

    public void g() {
        paused = false;
    }

    public void onDestroy() {
        destroyed = true;
    }

    /** a() closes, b() skips. */
    public interface b_2 {
        void a();

        void b();
    }
}
