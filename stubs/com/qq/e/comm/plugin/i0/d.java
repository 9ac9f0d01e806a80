/*
 * Holds only the ad type.
 */
package com.qq.e.comm.plugin.i0;

/** Stand-in for the ad SDK's report parameters. */
public class d {
    public com.qq.e.comm.plugin.b.f type;

    public d a(com.qq.e.comm.plugin.b.f type) {
        this.type = type;
        return this;
    }
}
