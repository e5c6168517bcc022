/*
 * Reads the shop entry of the config; a missing enable reads as false, and a missing link falls
 * back to optString's default.
 */
package com.allanix.btb.wallpaper.config.shopping;

import org.json.JSONObject;

public class ShopModel {
    private final boolean enable;
    private final String link;

    public ShopModel(JSONObject json) {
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
