/*
 * Loading succeeds synchronously, a shown ad always runs through reward to dismissal, and
 * recycle() only clears the loaded flag.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.text.TextUtils;

/** Stand-in for the MiMo reward ad service: a non-empty unit id loads; a loaded ad shows. */
public class RewardVideoAd {
    public static final int ERROR_NO_UNIT_ID = 2001;
    private boolean loaded;

    public void loadAd(String unitId, RewardVideoLoadListener listener) {
        if (TextUtils.isEmpty(unitId)) {
            listener.onAdLoadFailed(ERROR_NO_UNIT_ID, "empty unit id");
            return;
        }
        listener.onAdRequestSuccess();
        loaded = true;
        listener.onAdLoadSuccess();
    }

    public void showAd(Activity activity, RewardVideoInteractionListener listener) {
        if (!loaded) {
            listener.onAdFailed("ad not loaded");
            return;
        }
        listener.onAdPresent();
        listener.onVideoStart();
        listener.onVideoComplete();
        listener.onReward();
        listener.onAdDismissed();
    }

    public void recycle() {
        loaded = false;
    }

    public interface RewardVideoLoadListener {
        void onAdRequestSuccess();
        void onAdLoadSuccess();
        void onAdLoadFailed(int errorCode, String msg);
    }

    public interface RewardVideoInteractionListener {
        void onAdClick();
        void onAdPresent();
        void onAdFailed(String msg);
        void onPicAdEnd();
        void onVideoStart();
        void onVideoPause();
        void onVideoComplete();
        void onVideoSkip();
        void onAdDismissed();
        void onReward();
    }
}
