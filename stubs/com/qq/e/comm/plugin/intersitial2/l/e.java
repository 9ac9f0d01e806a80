/*
 * The close delay is fixed at 5; muted defaults to true.
 */
package com.qq.e.comm.plugin.intersitial2.l;

/** Stand-in for the ad SDK's interstitial settings: close delay, muted, skip delay. */
public class e {
    public static int b() {
        return 5;
    }

    public static boolean a(com.qq.e.comm.plugin.d0.e ad) {
        return ad.json.optBoolean("muted", true);
    }

    public static int b(String posId) {
        return com.qq.e.comm.plugin.a0.a_2.d().f().a("ifsks", posId, 0);
    }
}
