/*
 * Runs the ad screen a_2 without the ad SDK's activity. start() puts the ad JSON in the intent
 * under "ad", wraps the activity in a_2 and calls onCreate. It then idles the main looper so that
 * posted callbacks, such as the image view's failure, have run before it returns. run() takes the
 * JSON from the ad system property, prints the view tree and drives an event, pause, resume and
 * destroy. It then prints the loaded URL, the render type and whether the activity is finishing.
 */
package com.qq.e.comm.plugin.intersitial3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Start for the ad screen, doing the ad SDK activity's part (see README). */
@RunWith(RobolectricTestRunner.class)
public class AdScreenHost {
    public static a_2 start(String ad) {
        a_2 screen = new a_2(Robolectric.buildActivity(Activity.class, new Intent().putExtra("ad", ad)).setup().get());
        screen.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void run() {
        a_2 screen = start(System.getProperty("ad", "{}"));
        print(screen.i, "");
        screen.a(new com.qq.e.comm.plugin.g.f());
        screen.onPause();
        screen.onResume();
        screen.onDestroy();
        System.out.println("url loaded: " + (screen.j == null ? null : shadowOf(screen.j).getLastLoadedUrl()));
        System.out.println("render type: " + screen.f_3.renderType + "\nclosed: " + screen.d_3.isFinishing());
    }

    private static void print(View view, String indent) {
        // Prints one line per view, indented two spaces per level, with the view's resource name
        // if it has an id.
        String id = view.getId() == View.NO_ID ? "" : " id=" + view.getResources().getResourceName(view.getId());
        System.out.println(indent + view.getClass().getName() + id + (view.getVisibility() == View.GONE ? " (gone)" : ""));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
