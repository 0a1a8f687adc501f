/* Stand-in for the AppLovin SDK with MAX, which no registry here serves: only what this app calls (see README). */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/**
 * What the MAX interstitial and rewarded ads share: a load fills when the SDK is initialized and
 * the ad unit id is not empty; a loaded ad shows once, reporting it displayed, then what the
 * subclass adds, then hidden.
 */
abstract class MaxFullscreenAd<L extends MaxAdListener> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final Activity activity;
    L listener;
    private MaxAd ad;

    MaxFullscreenAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (!AppLovinSdk.getInstance(activity).isInitialized()) {
                listener.onAdLoadFailed(adUnitId, new MaxError("The SDK is not initialized."));
            } else if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdLoadFailed(adUnitId, new MaxError("No ad unit id."));
            } else {
                ad = new MaxAd(adUnitId);
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        mainHandler.post(() -> {
            if (shown == null) {
                listener.onAdDisplayFailed(null, new MaxError("No ad is ready."));
                return;
            }
            Log.i("AdStandIn", getClass().getSimpleName() + " shown");
            listener.onAdDisplayed(shown);
            whileShown(shown);
            listener.onAdHidden(shown);
        });
    }

    /** Drops the loaded ad; it no longer shows. */
    public void destroy() {
        ad = null;
    }

    void whileShown(MaxAd shown) {
    }
}
