/*
 * Wraps one private preferences file named after the package. init must run first, as App does at
 * start, because getInstance returns null until then.
 */
package com.allanix.btb.wallpaper.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {
    private static SharedPreferenceUtil sInstance;
    private SharedPreferences mPreferences;

    public static void init(Context context) {
        sInstance = new SharedPreferenceUtil();
        sInstance.mPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SharedPreferenceUtil getInstance() {
        return sInstance;
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but getBoolean sees the new value at once.
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }
}
