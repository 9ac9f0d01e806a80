/*
 * A template view is built only when the JSON has "template"; startedAt, closeDelay, muted and
 * skipDelay are ignored, and a() only records.
 */
package com.qq.e.comm.plugin.u;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.plugin.d0.e;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK's interstitial controller; its template view shows "template". */
public class i implements d {
    public final e ad;
    public final boolean landscape;
    public final long videoDuration;
    public final int minPlayTime;
    public final List<e> events = new ArrayList<>();
    private FrameLayout template;

    public i(Context context, e ad, long startedAt, boolean landscape, long videoDuration, int closeDelay, boolean muted, int skipDelay, int minPlayTime) {
        this.ad = ad;
        this.landscape = landscape;
        this.videoDuration = videoDuration;
        this.minPlayTime = minPlayTime;
        if (ad.json.has("template")) {
            TextView text = new TextView(context);
            text.setText(ad.json.optString("template"));
            template = new FrameLayout(context);
            template.addView(text);
        }
    }

    @Override
    public boolean y() {
        return ad.X0();
    }

    @Override
    public boolean u() {
        return landscape;
    }

    @Override
    public View l() {
        return template;
    }

    @Override
    public void a(e ad) {
        events.add(ad);
    }
}
