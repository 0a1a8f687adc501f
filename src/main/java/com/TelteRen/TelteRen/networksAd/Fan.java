/*
 * Wraps the com.facebook.ads SDK for four formats: interstitial, rewarded video, banner and
 * native. Interstitial and rewarded loads keep the ad object in a public field with a loaded flag,
 * which the Ads* classes read before calling show. SDK events for both formats go to a single
 * OnAdListener, so whichever caller set it last receives them. Banner and native loads place views
 * straight into fixed views of the given activity layout. The native path rebuilds its layout in
 * inflateAd once the SDK reports a load.
 */
package com.TelteRen.TelteRen.networksAd;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.TelteRen.TelteRen.R;
import com.TelteRen.TelteRen.URL_JSON;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

public class Fan {

    /**
     * Public so AdsFulls can call show directly. On every loadInterstitial the old ad is destroyed
     * and this field is replaced.
     */
    public InterstitialAd interstitialAd;
    public RewardedVideoAd rewardedVideoAd;
    public boolean isInterLoaded;
    public boolean isRewardedLoaded;
    /**
     * A single listener slot shared by interstitial and rewarded events. SDK callbacks call it
     * without a null check, so it must be set before a load completes.
     */
    private OnAdListener mOnAdListener;
    /**
     * Kept so destroyFacebook can release the most recent banner; each loadFacebookBanner
     * overwrites it.
     */
    private AdView bannerAD_facebook;

    public interface OnAdListener {
        void onInterDone();

        void onAdClosed();

        void onAdComplete();
    }

    /**
     * Each call destroys and replaces the previous interstitial. isInterLoaded stays false until
     * this load succeeds, and the show code checks it before calling show.
     */
    public void loadInterstitial(Context context) {
        isInterLoaded = false;
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(context,
                URL_JSON.hostData.facebook_interstitial);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                isInterLoaded = false;
                mOnAdListener.onInterDone();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isInterLoaded = true;
                mOnAdListener.onInterDone();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Cleared on dismissal so the same ad is not shown twice before a reload.
                isInterLoaded = false;
                mOnAdListener.onAdClosed();
            }
        };

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build());
    }

    public void loadRewarded(Context context) {
        // Reset first so a show attempted before onAdLoaded sees nothing ready.
        isRewardedLoaded = false;
        if (rewardedVideoAd != null) rewardedVideoAd.destroy();
        rewardedVideoAd = new RewardedVideoAd(context,
                URL_JSON.hostData.facebook_rewarded);
        RewardedVideoAdListener rewardedVideoAdListener =
                new RewardedVideoAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Load errors only clear the flag and make no listener call, so
                        // showFacebookRewarded reports the failure when it finds the flag false.
                        isRewardedLoaded = false;
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        isRewardedLoaded = true;
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onRewardedVideoClosed() {
                        // The flag drops on close, and AdsRewardeds then reloads from its
                        // onAdClosed handler.
                        isRewardedLoaded = false;
                        mOnAdListener.onAdClosed();
                    }

                    @Override
                    public void onRewardedVideoCompleted() {
                        mOnAdListener.onAdComplete();
                    }
                };


        rewardedVideoAd.loadAd(
                rewardedVideoAd
                        .buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());
    }

    public void setOnAdListener(OnAdListener mOnAdListener) {
        this.mOnAdListener = mOnAdListener;
    }

    /**
     * Needs R.id.bannerAd and R.id.bannerContainer in the activity layout. The container is made
     * visible before the ad loads, and repeated calls add another AdView to the same layout.
     */
    public void loadFacebookBanner(Activity activity, Context context) {
        RelativeLayout bannerAd = activity.findViewById(R.id.bannerAd);
        bannerAD_facebook = new AdView(context, URL_JSON.hostData.facebook_banner,
                AdSize.BANNER_HEIGHT_50);
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        bannerAd.addView(bannerAD_facebook);
        bannerAD_facebook.loadAd();
    }

    public void destroyFacebook() {
        // Null when no banner was loaded, in which case nothing is destroyed.
        if (bannerAD_facebook != null)
            bannerAD_facebook.destroy();
    }

    public void loadFacebookNative(Activity activity, Context context) {
        NativeAd nativeAd = new NativeAd(context, URL_JSON.hostData.facebook_native);
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            // Errors are ignored, so a failed load leaves the placeholder and the native layout as
            // they were.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores a callback for any other ad object, so only the ad created by this call
                // is inflated.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd, activity, context);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        nativeAd.loadAd(
                nativeAd
                        .buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    public void inflateAd(NativeAd nativeAd, Activity activity, Context context) {
        // Clears any views registered earlier for this ad before new ones are registered below.
        nativeAd.unregisterView();
        // The placeholder is hidden and R.id.facebookNativeLayout is shown only once an ad has
        // actually loaded.
        activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);
        //Shared native ad container
        NativeAdLayout adContainer = activity.findViewById(R.id.facebookNativeLayout);
        adContainer.setVisibility(View.VISIBLE);
        // Inflate the ad layout into the container
        LayoutInflater inflater = LayoutInflater.from(context);
        View adView = inflater.inflate(R.layout.fan_ad_naitve_view, adContainer,
                false);
        // An earlier ad's layout is removed first, so the container holds only this one.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The AdChoices view is inserted at index 0 after its holder is emptied, so repeated loads
        // do not stack icons.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action are clickable; the body, social context and
        // sponsored label are not.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}
