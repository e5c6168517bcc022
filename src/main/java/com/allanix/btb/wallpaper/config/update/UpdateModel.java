/*
 * Reads only the enable flag of the config's update entry; a missing flag reads as false.
 */
package com.allanix.btb.wallpaper.config.update;

import org.json.JSONObject;

public class UpdateModel {
    private final boolean enable;

    public UpdateModel(JSONObject json) {
        enable = json.optBoolean("enable");
    }

    public boolean isEnable() {
        return enable;
    }
}
