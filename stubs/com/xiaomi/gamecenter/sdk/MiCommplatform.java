/*
 * Consent and uid are kept in the mi_game_center preferences, so they outlast the plugin instance;
 * miAppExit confirms at once.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Stand-in for the Xiaomi game center sign-in service: login needs consent; the uid is kept. */
public class MiCommplatform {
    public static final int ERROR_NO_CONSENT = -18006;
    public static final int EXIT_CONFIRMED = 10001;
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Context context) {
        context.getSharedPreferences("mi_game_center", 0).edit().putBoolean("agreed", true).apply();
    }

    public void miLogin(Activity activity, LoginListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("mi_game_center", 0);
        if (!prefs.getBoolean("agreed", false)) {
            listener.onLogin(ERROR_NO_CONSENT, null);
            return;
        }
        if (!prefs.contains("uid")) {
            prefs.edit().putString("uid", UUID.randomUUID().toString()).apply();
        }
        listener.onLogin(0, new Account(prefs.getString("uid", "")));
    }

    public void miAppExit(Activity activity, ExitListener listener) {
        listener.onExit(EXIT_CONFIRMED);
    }

    public interface LoginListener {
        void onLogin(int code, Account account);
    }

    public interface ExitListener {
        void onExit(int code);
    }

    public static class Account {
        private final String uid;

        Account(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }
    }
}
