/*
 * Drives MiHelper through GodotHost and checks what it leaves behind: emitted signals, permission
 * requests recorded by the shadow activity, shared preferences, log lines and UMConfigure's static
 * fields. setUp gives every test a freshly started host. expect() clears the recorded signals
 * first, so only the signals of its own calls are compared, in order. Outcomes are decided by the
 * SDK classes under stubs: an empty unit id or app id fails, and login needs stored consent.
 */
package com.example.mihelper;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MiHelperTest {
    private GodotHost host;

    @Before
    public void setUp() throws Exception {
        host = new GodotHost().start();
    }

    /**
     * With no expected signals this asserts that the calls emitted none at all.
     */
    private void expect(String calls, String... signals) throws Exception {
        host.signals.clear();
        host.call(calls);
        assertEquals(Arrays.asList(signals), host.signals);
    }

    /**
     * Moves the stored request time hoursAgo hours back at 3,600,000 ms per hour, e.g. 13 gives
     * now minus 46,800,000 ms, written under the preference file and key the plugin's 12-hour
     * check reads.
     */
    private void storeRequestTime(long hoursAgo) {
        host.activity.getSharedPreferences("USER_PREF_DATA", 0).edit()
                .putLong("lastRequestPermissionAt", System.currentTimeMillis() - hoursAgo * 3600000).apply();
    }

    /**
     * Null while no permission request has been made on the current host activity.
     */
    private ShadowActivity.PermissionsRequest requested() {
        return shadowOf(host.activity).getLastRequestedPermission();
    }

    @Test
    public void appStartPreInitialisesUMengWithTheManifestKeyAndChannel() {
        // Other tests' UMeng init sets the same statics.
        UMConfigure.sAppkey = UMConfigure.sChannel = null;
        // Robolectric already ran the application's onCreate once; running it again after the
        // statics were cleared lets the assertion see only this run's values.
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(RuntimeEnvironment.getApplication() instanceof Main);
        assertEquals("64a1b2c3d4e5f60718293a4b/xiaomi", UMConfigure.sAppkey + "/" + UMConfigure.sChannel);
    }

    @Test
    public void registrationOffersEightMethodsAndEightSignals() {
        // These counts pin the registered API, so adding or removing a method or signal in
        // MiHelper means changing them.
        assertEquals(8, host.plugin.getPluginSignals().size());
        assertEquals(8, host.plugin.getPluginMethods().size());
        assertTrue(host.plugin instanceof MiHelper);
    }

    @Test
    public void initUMengRunsOnce() throws Exception {
        // isInit is reset by hand each time; it staying false after the second call shows that
        // MiHelper itself skips a repeated init, not UMConfigure.
        UMConfigure.isInit = false;
        host.call("initUMeng");
        assertTrue(UMConfigure.isInit);
        UMConfigure.isInit = false;
        host.call("initUMeng");
        assertFalse(UMConfigure.isInit);
    }

    @Test
    public void initAdEmitsAdInitedAndAsksThePermissions() throws Exception {
        // Both permissions are requested in one request, in this order.
        expect("initAd false", "AdInited[]");
        assertArrayEquals(new String[] {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE}, requested().requestedPermissions);
    }

    @Test
    public void initAdInDebugTakesTheTestAppIdAndOnlyLogsAFailure() throws Exception {
        // Removing MI_appIdTest leaves the debug app id empty, so the ad init started by "initAd
        // true" fails. No signal is emitted for that, and the load that follows fails with -1
        // because init never succeeded.
        shadowOf(host.activity.getPackageManager()).getInternalMutablePackageInfo(host.activity.getPackageName())
                .applicationInfo.metaData.remove("MI_appIdTest");
        expect("initAd true; loadRewardAd r1", "RewardAdLoadFailed[r1, -1]");
        // A later non-debug init still succeeds, so the failed one left nothing blocking.
        expect("initAd false", "AdInited[]");
    }

    @Test
    public void permissionsAreAskedAtMostOncePer12HoursAndOncePerProcess() throws Exception {
        // Eleven hours is inside the 12-hour window, so no request is made.
        storeRequestTime(11);
        host.call("requestPermissions");
        assertNull(requested());
        storeRequestTime(13);
        // start() builds a new activity and plugin, while shared preferences persist, so this
        // request is judged by a plugin that has not asked before.
        host.start().call("requestPermissions");
        ShadowActivity.PermissionsRequest first = requested();
        // The stored time is old enough again, but this plugin already asked: requested() still
        // returns the very same request object.
        storeRequestTime(13);
        host.call("requestPermissions");
        assertSame(first, requested());
        assertTrue(first != null);
    }

    @Test
    public void grantedPermissionsAreNotAskedButTheTimeIsStored() throws Exception {
        // With both permissions granted nothing is requested, yet lastRequestPermissionAt is still
        // written, so the 12-hour window starts anyway.
        shadowOf(host.activity.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        host.call("requestPermissions");
        assertNull(requested());
        assertTrue(host.activity.getSharedPreferences("USER_PREF_DATA", 0).getLong("lastRequestPermissionAt", 0) > 0);
    }

    @Test
    public void loginNeedsConsentAndKeepsTheUid() throws Exception {
        // Without notifyUserAgreed the login is refused and no signal is emitted.
        expect("requestLogin");
        // After consent both logins emit identical LoginSuccess signals, because the uid stored by
        // the first login is reused.
        host.call("notifyUserAgreed; requestLogin; requestLogin");
        assertTrue(host.signals.get(0).startsWith("LoginSuccess["));
        assertEquals(host.signals.get(0), host.signals.get(1));
    }

    @Test
    public void quitGameLogsTheExitResult() throws Exception {
        host.call("requestQuitGame");
        // 10001 is the code the MiCommplatform used here reports from miAppExit; MiHelper logs it
        // under its own tag.
        assertTrue(ShadowLog.getLogsForTag("MiHelper").stream().anyMatch(l -> l.msg.equals("requestQuitGame finish: 10001")));
    }

    @Test
    public void rewardAdsLoadAndShowOnlyAfterInit() throws Exception {
        // Before initAd, show fails with -1 too, not with the SDK's "ad not loaded".
        expect("loadRewardAd r1; showRewardAd r1", "RewardAdLoadFailed[r1, -1]", "RewardAdShowFailed[r1, -1]");
        // After init, showing r1 before loading it still gives -1; the load then succeeds.
        expect("initAd false; showRewardAd r1; loadRewardAd r1", "AdInited[]", "RewardAdShowFailed[r1, -1]", "RewardAdLoaded[r1]");
        // The loaded ad runs its whole sequence, and the earned signal carries two empty strings
        // after the id.
        expect("showRewardAd r1", "RewardAdOpened[r1]", "RewardAdEarned[r1, , ]", "RewardAdClosed[r1]");
        // Here both errors come from RewardVideoAd itself: 2001 for the empty unit id, then its
        // "ad not loaded" message, so the plugin kept an ad object for "" after the failed load.
        expect("loadRewardAd; showRewardAd", "RewardAdLoadFailed[, 2001]", "RewardAdShowFailed[, ad not loaded]");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void reloadRecyclesThePreviousAd() throws Exception {
        // rewardAdMap is reached by reflection to plant an ad whose recycle() is recorded; loading
        // r1 again must call it exactly once.
        Field field = MiHelper.class.getDeclaredField("rewardAdMap");
        field.setAccessible(true);
        List<String> recycled = new ArrayList<>();
        ((Map<String, RewardVideoAd>) field.get(host.plugin)).put("r1", new RewardVideoAd() {
            @Override
            public void recycle() {
                recycled.add("r1");
            }
        });
        host.call("initAd false; loadRewardAd r1");
        assertEquals(Arrays.asList("r1"), recycled);
    }
}
