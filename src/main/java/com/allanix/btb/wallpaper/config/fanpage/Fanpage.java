/*
 * Reads the fanpage entry of the config; a missing enable reads as false, and a missing link falls
 * back to optString's default.
 */
package com.allanix.btb.wallpaper.config.fanpage;

import org.json.JSONObject;

public class Fanpage {
    private final boolean enable;
    private final String link;

    public Fanpage(JSONObject json) {
        enable = json.optBoolean("enable");
        link = json.optString("link");
    }

    public boolean isEnable() {
        return enable;
    }

    public String getLink() {
        return link;
    }
}
