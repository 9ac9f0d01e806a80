/*
 * Malformed JSON throws IllegalArgumentException; missing fields read as false or "".
 */
package com.qq.e.comm.plugin.d0;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the ad SDK's ad data, read from the ad's JSON. */
public class e {
    public final JSONObject json;
    public int renderType;

    public e(String json) {
        try {
            this.json = new JSONObject(json);
        } catch (JSONException exception) {
            throw new IllegalArgumentException(exception);
        }
    }

    public boolean X0() {
        return json.optBoolean("video");
    }

    public String f() {
        return json.optString("url");
    }

    public String e0() {
        return json.optString("posId");
    }

    public void b(int renderType) {
        this.renderType = renderType;
    }
}
