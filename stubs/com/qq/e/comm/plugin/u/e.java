/*
 * o() must not return null, since its l() is read at once. The hook methods only append to calls,
 * and onPause, onResume and onDestroy do nothing.
 */
package com.qq.e.comm.plugin.u;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's screen base. onCreate builds the container i as content, f_3 from the
 * intent's "ad" JSON, j when the ad has a URL and e_3 = o(), then p() when e_3 gives a template,
 * else q(). o: "baseRender"; k: start time; r_2: float view gravity. Base steps go to calls.
 */
public abstract class e {
    public final Activity d_3;
    public d e_3;
    public com.qq.e.comm.plugin.d0.e f_3;
    public View g;
    public FrameLayout i;
    public j j;
    public long k;
    public boolean o;
    public int r_2 = Gravity.TOP | Gravity.END;
    public final List<String> calls = new ArrayList<>();

    public e(Activity activity) {
        d_3 = activity;
    }

    public void onCreate() {
        i = new FrameLayout(d_3);
        d_3.setContentView(i);
        f_3 = new com.qq.e.comm.plugin.d0.e(d_3.getIntent().getStringExtra("ad"));
        k = System.currentTimeMillis();
        o = f_3.json.optBoolean("baseRender");
        if (!TextUtils.isEmpty(f_3.f())) {
            j = new j(d_3);
        }
        e_3 = o();
        if (e_3.l() != null) {
            p();
        } else {
            q();
        }
    }

    public abstract long a(com.qq.e.comm.plugin.d0.e adData);

    public abstract void a(int errorCode, int videoDuration);

    public abstract int d();

    public abstract d o();

    public void c() {
        d_3.finish();
    }

    public void c(boolean z) {
        calls.add("c(" + z + ")");
    }

    public void d(boolean z) {
        calls.add("d(" + z + ")");
    }

    public void g() {
        calls.add("g");
    }

    public void j() {
        calls.add("j");
    }

    public void p() {
        calls.add("p");
    }

    public void q() {
        calls.add("q");
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
