package com.qq.e.comm.plugin.g;

/** Stand-in for the ad SDK's ad event. */
public class f {
}
