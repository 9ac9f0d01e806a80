/*
 * Application subclass that, when the process starts, pre-initializes the Umeng SDK. It reads the
 * app key and channel from the app's manifest meta-data and falls back to empty strings when a key
 * is absent or the lookup throws.
 */
package com.example.mihelper;

import android.app.Application;
import android.content.pm.PackageManager;

import com.umeng.commonsdk.UMConfigure;

public class Main extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // 预初始化友盟 SDK
        UMConfigure.preInit(this, getConfigString("MI_umengAppKey"), getConfigString("MI_umengAppChannel"));
    }

    private String getConfigString(String key) {
        try {
            return getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key, "");
        } catch (Exception exception) {
            return "";
        }
    }
}
