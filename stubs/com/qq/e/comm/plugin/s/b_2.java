/*
 * A missing duration gives 0.
 */
package com.qq.e.comm.plugin.s;

/** Stand-in for the ad SDK's video helper: the duration in ms. */
public class b_2 {
    public static long c(com.qq.e.comm.plugin.d0.e ad) {
        return ad.json.optLong("duration");
    }
}
