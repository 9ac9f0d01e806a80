/*
 * Checks the ad screen a_2 against the stub SDK classes. Each test starts a screen from an ad JSON
 * through AdScreenHost.start and inspects the container i, the web holder j, the content view g,
 * the float view v_3, the controller e_3 and the ad data f_3. TEMPLATE has a template and a URL,
 * NO_IMAGE only a URL, and "{}" neither; the stub image view fails when "image" is missing.
 * TRACKER is a shared singleton, so its map lasts across tests.
 */
package com.qq.e.comm.plugin.intersitial3;

import static com.qq.e.comm.plugin.intersitial3.AdScreenHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.plugin.g.f;
import com.qq.e.comm.plugin.u.i;
import com.syvora.game.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdScreenTest {
    private static final String TEMPLATE = "{\"template\":\"T\",\"url\":\"https://e.com/ad\"}";
    private static final String NO_IMAGE = "{\"url\":\"https://e.com/ad\"}";
    private static final com.qq.e.comm.plugin.d.a_2 TRACKER = com.qq.e.comm.plugin.d.a_2.a();

    /**
     * Compares count and order by identity, so a re-created view with the same content would fail.
     */
    private static void assertChildren(ViewGroup parent, View... children) {
        assertEquals(children.length, parent.getChildCount());
        for (int n = 0; n < children.length; n++) assertSame(children[n], parent.getChildAt(n));
    }

    @Test
    public void renderSuccessBuildsTheTemplateLayoutAndEventsCarryItsView() {
        a_2 screen = start(TEMPLATE);
        assertEquals("https://e.com/ad", shadowOf(screen.j).getLastLoadedUrl());
        ViewGroup layout = (ViewGroup) screen.g.getParent();
        // Template layout order: web holder first, then the layout holding g, then the float view
        // on top.
        assertChildren(screen.i, screen.j, layout, screen.v_3);
        assertEquals(3, layout.getChildCount());
        assertEquals(R.xml.anythink_bk_tt_file_path, screen.w.getId());
        // 2 is the render type set on template success; the image fallback below sets 10.
        assertEquals(2, screen.f_3.renderType);
        screen.a(new f());
        // The event is passed to the controller as the screen's ad data f_3.
        assertEquals(Arrays.asList(screen.f_3), ((i) screen.e_3).events);
        // With a controller whose l() is null, p() builds the layout without the template view: 2
        // children instead of 3.
        screen.e_3 = start("{}").e_3;
        screen.p();
        assertEquals(2, ((ViewGroup) screen.i.getChildAt(1)).getChildCount());
    }

    @Test
    public void renderFailureSwitchesOnceToTheNativeImage() {
        a_2 screen = start(TEMPLATE);
        // q() replaces the template with the native image view, registers it with TRACKER and sets
        // render type 10.
        screen.q();
        View image = screen.g;
        assertEquals(10, screen.f_3.renderType);
        assertSame(screen.f_3, TRACKER.a(image));
        assertChildren(screen.i, screen.j, image, screen.v_3);
        // A second q() keeps the same image, so the switch happens only once.
        screen.q();
        assertSame(image, screen.g);
    }

    @Test
    public void imageFailureGoesToTheWebHolderOrClosesTheScreenAndStopsEvents() {
        a_2 screen = start(NO_IMAGE);
        // The image failure, posted and then run by the idle in start, tells the web holder the
        // native content did not load and hides g.
        assertFalse(screen.j.nativeLoaded);
        assertEquals(View.GONE, screen.g.getVisibility());
        // The activity stays open because a web holder exists to take over.
        assertFalse(screen.d_3.isFinishing());
        screen.a(new f());
        // After the failure, events are no longer passed to the controller.
        assertTrue(((i) screen.e_3).events.isEmpty());
        // Without a URL there is no web holder, so the same failure finishes the activity.
        assertTrue(start("{}").d_3.isFinishing());
    }

    @Test
    public void lifecycleReachesTheFloatViewAndDestroyUnregisters() {
        a_2 screen = start(TEMPLATE);
        // Pause and resume reach the float view, which only flips its paused flag.
        screen.onPause();
        assertTrue(screen.v_3.paused);
        screen.onResume();
        assertFalse(screen.v_3.paused);
        // Destroy removes w (template case) or g (image case) from TRACKER and destroys the float
        // view; a baseRender screen must also destroy without throwing.
        screen.onDestroy();
        assertNull(TRACKER.a(screen.w));
        assertTrue(screen.v_3.destroyed);
        screen = start("{\"image\":\"a.png\"}");
        screen.onDestroy();
        assertNull(TRACKER.a(screen.g));
        start("{\"baseRender\":true}").onDestroy();
    }

    @Test
    public void hooksActOnlyWhenTheBaseRendersOrTheAdHasAUrl() {
        a_2 screen = start("{}");
        // For "{}" only "q" is recorded: c(true), g() and j() add nothing without baseRender or a
        // URL, and d() returns 4.
        screen.c(true);
        screen.g();
        screen.j();
        assertEquals(Arrays.asList("q"), screen.calls);
        assertEquals(4, screen.d());
        screen = start(NO_IMAGE);
        // With a URL, j() reaches the base and is recorded.
        screen.j();
        assertEquals(Arrays.asList("q", "j"), screen.calls);
        // With baseRender, onCreate ends in the base p() since a template exists; c(false) records
        // d(false) before itself, g() is recorded, and i stays empty.
        screen = start("{\"baseRender\":true,\"video\":true,\"template\":\"T\",\"url\":\"https://e.com\"}");
        screen.c(false);
        screen.g();
        assertEquals(Arrays.asList("p", "d(false)", "c(false)", "g"), screen.calls);
        assertEquals(0, screen.i.getChildCount());
    }

    @Test
    public void controllerAndVideoErrorsComeFromTheAdAndSettings() {
        // The ifsvmpt setting stored for posId p1 becomes the controller's minimum play time, and
        // the duration comes from the ad JSON.
        com.qq.e.comm.plugin.a0.a_2.d().settings.put("ifsvmpt/p1", 3000);
        a_2 screen = start("{\"video\":true,\"duration\":15000,\"posId\":\"p1\",\"image\":\"a.png\"}");
        assertEquals(15000, ((i) screen.e_3).videoDuration);
        assertEquals(3000, ((i) screen.e_3).minPlayTime);
        assertEquals(-1, screen.a(new com.qq.e.comm.plugin.d0.e("{\"duration\":15000}")));
        screen.a(5003, 15000);
        // The error is reported with the ad type INTERSTITIAL3_FULL and is read back from the
        // report log.
        assertEquals("error 5003 type INTERSTITIAL3_FULL value 15000", ShadowLog.getLogsForTag("report").get(0).msg);
    }
}
