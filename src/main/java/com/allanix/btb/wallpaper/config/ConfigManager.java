/*
 * Keeps one process-wide copy of the app config. init reads the raw resource whole and hands it to
 * load. load parses the JSON into optional update, fanpage and shop models and an ordered map from
 * app name to package id. Callers read these through the getters, and any later load replaces all
 * of them.
 */
package com.allanix.btb.wallpaper.config;

import android.content.Context;

import com.allanix.btb.wallpaper.R;
import com.allanix.btb.wallpaper.config.fanpage.Fanpage;
import com.allanix.btb.wallpaper.config.shopping.ShopModel;
import com.allanix.btb.wallpaper.config.update.UpdateModel;
import com.allanix.btb.wallpaper.util.LogDebug;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

/* The app's config, read at start from res/raw/config.json */
public class ConfigManager {
    private static final ConfigManager sInstance = new ConfigManager();
    private UpdateModel mUpdate;
    private Fanpage mFanpage;
    private ShopModel mShopModel;
    private final Map<String, String> mMoreApp = new LinkedHashMap<>();

    public static ConfigManager getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        try {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // resource as one string; a JSONException from load is only logged, and init returns
            // normally.
            load(new Scanner(context.getResources().openRawResource(R.raw.config)).useDelimiter("\\A").next());
        } catch (JSONException ex) {
            LogDebug.e("ConfigManager", ex.getMessage());
        }
    }

    public void load(String json) throws JSONException {
        JSONObject config = new JSONObject(json);
        // A missing key leaves the model null, so callers of these getters must expect null.
        mUpdate = config.has("update") ? new UpdateModel(config.getJSONObject("update")) : null;
        mFanpage = config.has("fanpage") ? new Fanpage(config.getJSONObject("fanpage")) : null;
        mShopModel = config.has("shop") ? new ShopModel(config.getJSONObject("shop")) : null;
        // A missing more_apps key gives an empty object, so the loop runs zero times; clearing
        // first drops apps left by an earlier load.
        JSONObject moreApps = config.has("more_apps") ? config.getJSONObject("more_apps") : new JSONObject();
        mMoreApp.clear();
        for (Iterator<String> names = moreApps.keys(); names.hasNext(); ) {
            String name = names.next();
            mMoreApp.put(name, moreApps.getString(name));
        }
    }

    public UpdateModel getUpdate() {
        return mUpdate;
    }

    public Fanpage getFanpage() {
        return mFanpage;
    }

    public ShopModel getShopModel() {
        return mShopModel;
    }

    /**
     * Returns the live map, which load clears and refills in place, in the config's key order.
     */
    public Map<String, String> getMoreApp() {
        return mMoreApp;
    }
}
