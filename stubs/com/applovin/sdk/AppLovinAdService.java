/* Stand-in for the AppLovin SDK with MAX, which no registry here serves: only what this app calls (see README). */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {
    /** The error code of a load made before the SDK was initialized. */
    public static final int NOT_INITIALIZED = -1;
    private final AppLovinSdk sdk;

    AppLovinAdService(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public void loadNextAd(AppLovinAdSize adSize, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sdk.isInitialized()) listener.adReceived(new AppLovinAd(adSize));
            else listener.failedToReceiveAd(NOT_INITIALIZED);
        });
    }
}
