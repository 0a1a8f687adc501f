/* Stand-in for the AppLovin SDK with MAX, which no registry here serves: only what this app calls (see README). */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdk;

/** A MAX banner: a loaded one shows a label saying it is an ad. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AppLovinSdk.getInstance(getContext()).isInitialized() && !TextUtils.isEmpty(adUnitId)) {
                TextView label = new TextView(getContext());
                label.setText("MAX banner ad");
                addView(label);
            }
        });
    }
}
