/*
 * Loads Google Mobile Ads formats and reports on them: interstitial and rewarded ads are fetched
 * into public fields with matching ready flags, a banner is placed in the activity's bannerAd
 * layout, and a native ad fills a template view. Each load callback stores the ad and attaches a
 * full-screen callback, and display events then go to the single OnAdListener given through
 * setOnAdListener. This class never shows interstitial or rewarded ads itself; callers read the
 * public fields and flags. setOnAdListener has to run before an interstitial load finishes, since
 * both of its load callbacks call the listener.
 */
package com.TelteRen.TelteRen.networksAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.TelteRen.TelteRen.R;
import com.TelteRen.TelteRen.URL_JSON;
import com.TelteRen.TelteRen.networksAd.nativeTemplate.NativeTemplateStyle;
import com.TelteRen.TelteRen.networksAd.nativeTemplate.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class Google {

    /**
     * onInterDone fires once per interstitial load, on success or failure. onAdClosed fires after
     * a dismissal or a failed interstitial show. onAdFailed fires only when a rewarded ad fails to
     * show.
     */
    public interface OnAdListener {
        public void onAdClosed();
        public void onAdFailed();
        public void onInterDone();
    }
    private Google.OnAdListener mOnAdListener;


    /**
     * Set only by a successful load, and cleared on load failure, on show and on failed show.
     */
    public InterstitialAd interstitialAd;
    public boolean isInterLoaded;
    /**
     * Both fields are reset before the request, so an earlier ad is not reported ready while the
     * new request is pending.
     */
    public void loadInterstitial(Context context) {
        isInterLoaded = false;
        interstitialAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, URL_JSON.hostData.admob_interstitial, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interAd) {
                interstitialAd = interAd;
                isInterLoaded = true;
                // Success and failure both report through onInterDone, and the listener tells them
                // apart by reading isInterLoaded.
                mOnAdListener.onInterDone();
                interstitialListener();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isInterLoaded = false;
                interstitialAd = null;
                mOnAdListener.onInterDone();
            }
        });
    }

    private void interstitialListener() {
        // Every outcome clears isInterLoaded, so a shown interstitial counts as ready again only
        // after another loadInterstitial.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The ad field was already cleared in onAdShowedFullScreenContent, so only the
                // flag and the listener remain to handle here.
                isInterLoaded = false;
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                isInterLoaded = false;
                interstitialAd = null;
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                isInterLoaded = false;
                interstitialAd = null;
            }
        });
    }

    public RewardedAd rewardedAd;
    public boolean isRewardedLoaded;
    /**
     * Unlike the interstitial path, load success and failure are not reported to the listener;
     * callers poll isRewardedLoaded.
     */
    public void loadRewarded(Context context) {
        isRewardedLoaded = false;
        rewardedAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(context, URL_JSON.hostData.admob_rewarded, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                isRewardedLoaded = true;
                rewardedListener();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isRewardedLoaded = false;
                rewardedAd = null;
            }
        });
    }

    private void rewardedListener() {
        // Showing and a failed show both drop the ad, and dismissal only reports the close because
        // the show callback has already cleared the field.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                isRewardedLoaded = false;
                rewardedAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                isRewardedLoaded = false;
                rewardedAd = null;
                // A failed rewarded show reports onAdFailed, whereas a failed interstitial show
                // reports onAdClosed.
                mOnAdListener.onAdFailed();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                isRewardedLoaded = false;
                mOnAdListener.onAdClosed();
            }
        });
    }

    public void setOnAdListener(Google.OnAdListener onAdListener) {
        mOnAdListener = onAdListener;
    }

    /**
     * Each call creates a new AdView and adds it to bannerAd. The container is made visible before
     * the request is sent, so its space appears while the banner loads.
     */
    public void loadAdmobBanner(Activity activity, Context context) {
        RelativeLayout bannerAd = activity.findViewById(R.id.bannerAd);
        AdView mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(URL_JSON.hostData.admob_banner);

        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        bannerAd.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Set when the first native ad is delivered, and never reset by this class.
     */
    public boolean isNativeLoaded = false;
    public void loadAdmobNative(Activity activity, Context context) {
        TemplateView nativeAdLoad =  activity.findViewById(R.id.admobNativeLayout);

        AdLoader adLoader = new AdLoader.Builder(context, URL_JSON.hostData.admob_native)
                .forNativeAd(nativeAd -> {
                    // Only a delivered ad changes the layout: the template gets default styles, is
                    // filled and shown, and native_ad_temp is hidden. No failure listener is set,
                    // so after a failed load both views stay as they were.
                    isNativeLoaded = true;

                    NativeTemplateStyle ns = new NativeTemplateStyle.Builder().build();
                    nativeAdLoad.setStyles(ns);
                    nativeAdLoad.setNativeAd(nativeAd);
                    nativeAdLoad.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
