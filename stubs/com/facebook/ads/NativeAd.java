/* Stand-in for the Facebook Audience Network SDK, which no registry here serves: only what this app calls (see README). */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A loaded native ad's texts are plain labels saying it is an ad; its clickable views report clicks. */
public class NativeAd extends StandInAd<NativeAdListener> {
    private List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public String getAdvertiserName() {
        return "Facebook native ad";
    }

    public String getAdBodyText() {
        return "An ad from the Audience Network stand-in";
    }

    public String getAdSocialContext() {
        return "Ad";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        this.clickableViews = clickableViews;
        for (View view : clickableViews) view.setOnClickListener(v -> listener.onAdClicked(this));
    }

    public void unregisterView() {
        for (View view : clickableViews) view.setOnClickListener(null);
        clickableViews = new ArrayList<>();
    }
}
