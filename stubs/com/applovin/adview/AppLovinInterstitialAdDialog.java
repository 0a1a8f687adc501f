/* Stand-in for the AppLovin SDK with MAX, which no registry here serves: only what this app calls (see README). */
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/** Shows a received ad: reports it displayed, then hidden. Without an ad nothing shows. */
public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener displayListener;

    public void setAdDisplayListener(AppLovinAdDisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    public void showAndRender(AppLovinAd ad) {
        if (ad == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("AdStandIn", "AppLovin interstitial shown");
            if (displayListener == null) return;
            displayListener.adDisplayed(ad);
            displayListener.adHidden(ad);
        });
    }
}
