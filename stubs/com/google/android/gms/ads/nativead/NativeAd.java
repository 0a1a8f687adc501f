/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app calls (see README). */
package com.google.android.gms.ads.nativead;

public class NativeAd {

    public String getHeadline() {
        return "AdMob native ad";
    }

    public String getBody() {
        return "Sponsored";
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
