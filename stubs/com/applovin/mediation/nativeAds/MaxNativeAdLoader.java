/* Stand-in for the AppLovin SDK with MAX, which no registry here serves: only what this app calls (see README). */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** Fills the view when the SDK is initialized and the ad unit id is not empty. */
    public void loadAd(MaxNativeAdView nativeAdView) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AppLovinSdk.getInstance(context).isInitialized() && !TextUtils.isEmpty(adUnitId)) {
                nativeAdView.fill();
                listener.onNativeAdLoaded(nativeAdView, new MaxAd(adUnitId));
            } else {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError("No fill."));
            }
        });
    }

    public void destroy(MaxAd ad) {
        // The stand-in's ads hold nothing to release.
    }
}
