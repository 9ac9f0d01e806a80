/*
 * The builder ignores both flags.
 */
package com.xiaomi.ad.mediation.mimonew;

/** Stand-in for the Xiaomi ad mediation's settings; it has no debug or staging server. */
public class MIMOAdSdkConfig {
    public static class Builder {
        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setStaging(boolean staging) {
            return this;
        }

        public MIMOAdSdkConfig build() {
            return new MIMOAdSdkConfig();
        }
    }
}
