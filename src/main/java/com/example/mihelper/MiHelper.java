/*
 * Godot plugin that connects GDScript calls to the Xiaomi game platform (agreement, login, exit),
 * to MiMo ad mediation with reward video ads, and to Umeng analytics. Results go back to the
 * script as Godot signals, not as return values. The activity captured in onMainCreate is used by
 * every exported method. Reward ad calls do nothing but emit a failure with code "-1" until the
 * asynchronous initAd callback reports success. loadRewardAd caches one ad per unit id in a map,
 * and showRewardAd later plays that ad. Configuration comes from manifest meta-data keys that
 * start with MI_.
 */
package com.example.mihelper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.ArraySet;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.GodotPlugin;
import org.godotengine.godot.plugin.SignalInfo;

public class MiHelper extends GodotPlugin {
    /**
     * Captured in onMainCreate, and dereferenced by every plugin method below, so those methods
     * rely on it having run first.
     */
    private Activity context;
    /**
     * Holds the timestamp read from preferences on an earlier call. Once it is nonzero, later
     * calls in this process return at once without reading preferences.
     */
    private long lastRequestPermissionAt = 0;
    private boolean isUmengInited = false;
    /**
     * Set only by the mediation init success callback, and checked by both reward ad methods.
     */
    private boolean isAdInited = false;
    /**
     * Latest ad per unit id. loadRewardAd recycles and replaces the old entry, and nothing removes
     * an entry, so a shown ad stays mapped until the next load for that unit.
     */
    private final Map<String, RewardVideoAd> rewardAdMap = new HashMap<>();

    public MiHelper(Godot godot) {
        super(godot);
    }

    @Override
    public View onMainCreate(Activity activity) {
        context = activity;
        return super.onMainCreate(activity);
    }

    @Override
    public List<String> getPluginMethods() {
        // Only these names are exposed to GDScript, and each one matches a public method below.
        return Arrays.asList(
            "initAd",
            "initUMeng",
            "requestPermissions",
            "notifyUserAgreed",
            "requestLogin",
            "requestQuitGame",
            "loadRewardAd",
            "showRewardAd"
        );
    }

    @Override
    public Set<SignalInfo> getPluginSignals() {
        // emitSignal can raise only signals declared here. The extra classes give the argument
        // types, and all of them are String.
        Set<SignalInfo> signals = new ArraySet<>();
        signals.add(new SignalInfo("AdInited"));
        signals.add(new SignalInfo("RewardAdLoaded", String.class));
        signals.add(new SignalInfo("RewardAdEarned", String.class, String.class, String.class));
        signals.add(new SignalInfo("RewardAdLoadFailed", String.class, String.class));
        signals.add(new SignalInfo("RewardAdShowFailed", String.class, String.class));
        signals.add(new SignalInfo("RewardAdOpened", String.class));
        signals.add(new SignalInfo("RewardAdClosed", String.class));
        signals.add(new SignalInfo("LoginSuccess", String.class));
        return signals;
    }

    private String getConfigString(String key) {
        try {
            // A missing key yields "". Any exception, such as a null metaData bundle, is also
            // turned into "".
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key, "");
        } catch (Exception exception) {
            return "";
        }
    }

    public void requestPermissions() {
        // Skips as soon as a stored timestamp has been seen in this process.
        if (lastRequestPermissionAt > 0) {
            Log.i("MiHelper", "requestPermissions skip");
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("USER_PREF_DATA", Context.MODE_PRIVATE);
        lastRequestPermissionAt = prefs.getLong("lastRequestPermissionAt", 0);
        long now = System.currentTimeMillis();

        // Prompts at most once per 12 hours, which is 43,200,000 ms. A stored value of 0 (never
        // asked) always passes. A prompt stored 1 hour ago gives a difference of 3,600,000, which
        // is not greater, so the call skips.
        if (now - lastRequestPermissionAt > 12 * 60 * 60 * 1000L) {
            // The timestamp is saved before any prompt, so the 12-hour window starts even when
            // nothing needs asking or the user dismisses the dialog.
            prefs.edit().putLong("lastRequestPermissionAt", now).apply();

            List<String> list = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // Asks only for permissions that are not yet granted, using request code 0.
            if (!list.isEmpty()) {
                Log.i("MiHelper", "requestPermissions go");
                ActivityCompat.requestPermissions(context, list.toArray(new String[0]), 0);
            } else {
                Log.i("MiHelper", "requestPermissions done");
            }
        } else {
            Log.i("MiHelper", "requestPermissions skip");
        }
    }

    public void initUMeng() {
        // The flag makes repeat calls on this instance no-ops.
        if (isUmengInited) return;

        String appKey = getConfigString("MI_umengAppKey");
        String appChannel = getConfigString("MI_umengAppChannel");
        // Reports the privacy-policy result as granted before init, so callers should invoke this
        // only after the user has consented.
        UMConfigure.submitPolicyGrantResult(context, true);
        UMConfigure.init(context, appKey, appChannel, UMConfigure.DEVICE_TYPE_PHONE, "");

        isUmengInited = true;
    }

    public void initAd(boolean debug) {
        // debug selects the test app id and also turns on the SDK's debug and staging modes.
        String appId = getConfigString(debug ? "MI_appIdTest" : "MI_appId");
        String appName = getConfigString("MI_appName");
        // Init is asynchronous. isAdInited is set and AdInited is emitted only inside this
        // callback, so reward ad calls made before it report failure.
        MiMoNewSdk.init(context, appId, appName, new MIMOAdSdkConfig.Builder().setDebug(debug).setStaging(debug).build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                Log.d("MiHelper", "mediation config init success");
                isAdInited = true;
                emitSignal("AdInited");
            }

            @Override
            public void onFailed(int code) {
                Log.d("MiHelper", "mediation config init failed: " + code);
                // Failure emits no signal. The script sees it only through later load or show
                // failures with code "-1".
                isAdInited = false;
            }
        });

        // The permission prompt runs right after the init request and does not wait for its
        // result.
        requestPermissions();
    }

    public void notifyUserAgreed() {
        MiCommplatform.getInstance().onUserAgreed(context);
    }

    public void requestLogin() {
        MiCommplatform.getInstance().miLogin(context, (statusCode, info) -> {
            // Status 0 counts as success and emits the account uid. Any other code is only logged,
            // with no signal.
            if (statusCode == 0) {
                Log.i("MiHelper", "登录成功: " + info.toString());
                emitSignal("LoginSuccess", info.getUid());
            } else {
                Log.i("MiHelper", "登录失败: " + statusCode);
            }
        });
    }

    public void requestQuitGame() {
        Log.i("MiHelper", "requestQuitGame start");
        // The exit result code is only logged. This method neither closes the app nor emits a
        // signal.
        MiCommplatform.getInstance().miAppExit(context, code -> {
            Log.i("MiHelper", "requestQuitGame finish: " + code);
        });
    }

    public void loadRewardAd(String unitId) {
        // Without a successful initAd, the load fails at once with code "-1" and the SDK is never
        // touched.
        if (!isAdInited) {
            emitSignal("RewardAdLoadFailed", unitId, "-1");
            return;
        }
        RewardVideoAd rewardVideoAd = rewardAdMap.get(unitId);
        // Recycling the earlier ad means a second load throws away an ad that was loaded but not
        // yet shown.
        if (rewardVideoAd != null) {
            rewardVideoAd.recycle();
        }
        rewardVideoAd = new RewardVideoAd();
        // Loading is asynchronous. The callbacks capture unitId so each signal names its unit, and
        // the int error code is sent as a string.
        rewardVideoAd.loadAd(unitId, new RewardVideoAd.RewardVideoLoadListener() {
            @Override
            public void onAdRequestSuccess() {
            }

            @Override
            public void onAdLoadSuccess() {
                emitSignal("RewardAdLoaded", unitId);
            }

            @Override
            public void onAdLoadFailed(int errorCode, String msg) {
                emitSignal("RewardAdLoadFailed", unitId, Integer.toString(errorCode));
            }
        });
        // The ad is stored as soon as loading starts, so showRewardAd may find an entry whose load
        // is unfinished or has failed.
        rewardAdMap.put(unitId, rewardVideoAd);
    }

    public void showRewardAd(String unitId) {
        // Both guards use "-1", the same code loadRewardAd emits when ads are not initialized.
        if (!isAdInited) {
            emitSignal("RewardAdShowFailed", unitId, "-1");
            return;
        }
        RewardVideoAd rewardVideoAd = rewardAdMap.get(unitId);
        if (rewardVideoAd == null) {
            emitSignal("RewardAdShowFailed", unitId, "-1");
            return;
        }
        // Only the present, failure, dismissal and reward callbacks become signals. The other
        // callbacks are left empty.
        rewardVideoAd.showAd(context, new RewardVideoAd.RewardVideoInteractionListener() {
            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdPresent() {
                emitSignal("RewardAdOpened", unitId);
            }

            @Override
            public void onAdFailed(String msg) {
                emitSignal("RewardAdShowFailed", unitId, msg);
            }

            @Override
            public void onPicAdEnd() {
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoSkip() {
            }

            @Override
            public void onAdDismissed() {
                emitSignal("RewardAdClosed", unitId);
            }

            @Override
            public void onReward() {
                // The last two RewardAdEarned arguments are always sent as empty strings.
                emitSignal("RewardAdEarned", unitId, "", "");
            }
        });
    }

    @Override
    public String getPluginName() {
        // Godot exposes the plugin to scripts under this name, so it must match the name the game
        // code looks up.
        return "MiHelper";
    }
}
