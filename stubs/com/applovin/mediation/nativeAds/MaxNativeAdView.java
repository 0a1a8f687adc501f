/* Stand-in for the AppLovin SDK with MAX, which no registry here serves: only what this app calls (see README). */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Holds the binder's layout; a loaded ad writes plain labels saying it is an ad into it. */
public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    void fill() {
        setLabel(binder.titleTextViewId, "MAX native ad");
        setLabel(binder.bodyTextViewId, "An ad from the AppLovin stand-in");
        setLabel(binder.advertiserTextViewId, "Sponsored");
        setLabel(binder.callToActionButtonId, "Open");
    }

    private void setLabel(int id, String label) {
        TextView view = findViewById(id);
        if (view != null) view.setText(label);
    }
}
