/* Stand-in for the AppLovin SDK with MAX, which no registry here serves: only what this app calls (see README). */
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/** A direct AppLovin banner: a received ad shows a label saying it is an ad. */
public class AppLovinAdView extends FrameLayout {
    private final AppLovinAdSize adSize;

    public AppLovinAdView(AppLovinAdSize adSize, Context context) {
        super(context);
        this.adSize = adSize;
    }

    public void loadNextAd() {
        AppLovinSdk.getInstance(getContext()).getAdService().loadNextAd(adSize, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                TextView label = new TextView(getContext());
                label.setText(ad.toString());
                addView(label);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });
    }
}
