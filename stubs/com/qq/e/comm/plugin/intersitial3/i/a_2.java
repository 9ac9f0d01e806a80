/*
 * Nothing is fetched; a missing "image" posts failure code 404 to the main looper, so it arrives
 * only once the looper runs.
 */
package com.qq.e.comm.plugin.intersitial3.i;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.comm.plugin.d0.e;

/** Stand-in for the ad SDK's native image view; it fetches nothing, and fails without "image". */
public class a_2 extends ImageView {
    public a_2(Context context, e ad, d listener) {
        super(context);
        if (TextUtils.isEmpty(ad.json.optString("image"))) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(404, new IllegalStateException("ad has no image")));
        }
    }

    public static View b(Context context, e ad) {
        return a(context, ad.json.optString("title"));
    }

    public static View a(Context context, e ad) {
        return a(context, ad.json.optString("desc"));
    }

    private static View a(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }

    public interface d {
        void a(int code, Exception exception);
    }
}
