/*
 * Sets up the preference store and then loads the bundled config when the process starts, before
 * any activity is created.
 */
package com.allanix.btb.wallpaper;

import android.app.Application;

import com.allanix.btb.wallpaper.config.ConfigManager;
import com.allanix.btb.wallpaper.util.SharedPreferenceUtil;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferenceUtil.init(this);
        ConfigManager.getInstance().init(this);
    }
}
