/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app calls (see README). */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * What InterstitialAd and RewardedAd share: a loaded ad shows once, reporting that it was shown,
 * then what the caller adds (the reward), then that it was closed; a second show fails.
 */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present(String name, Runnable whileShown) {
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again) {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
                return;
            }
            Log.i("AdStandIn", name + " shown");
            if (callback != null) callback.onAdShowedFullScreenContent();
            whileShown.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
