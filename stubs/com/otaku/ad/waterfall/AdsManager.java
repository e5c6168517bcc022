/* Stand-in for the ad library: no ads here; it logs the mute. */
package com.otaku.ad.waterfall;

import android.util.Log;

public class AdsManager {
    private static final AdsManager sInstance = new AdsManager();

    public static AdsManager getInstance() {
        return sInstance;
    }

    public void muteAdsForever() {
        Log.i("AdsManager", "ads muted forever");
    }
}
