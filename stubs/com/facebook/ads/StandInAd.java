/* Stand-in for the Facebook Audience Network SDK, which no registry here serves: only what this app calls (see README). */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

/**
 * What the interstitial, rewarded and native ads share: a load with a placement id fills, an
 * empty one reports an error; a loaded full-screen ad shows once.
 */
abstract class StandInAd<L extends AdListener> implements Ad {
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    L listener;
    private boolean loaded;

    StandInAd(String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<L> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        mainHandler.post(() -> {
            loaded = !TextUtils.isEmpty(placementId);
            if (loaded) listener.onAdLoaded(this);
            else listener.onError(this, new AdError("No fill: empty placement id."));
        });
    }

    /** Drops the loaded ad; it no longer shows. */
    public void destroy() {
        loaded = false;
    }

    /** Posts the show's callbacks when the ad is loaded and not shown yet; false otherwise. */
    boolean present(String name, Runnable callbacks) {
        if (!loaded) return false;
        loaded = false;
        mainHandler.post(() -> {
            Log.i("AdStandIn", name + " shown");
            callbacks.run();
        });
        return true;
    }
}
