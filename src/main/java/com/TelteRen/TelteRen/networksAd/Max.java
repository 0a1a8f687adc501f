/*
 * Loads and shows AppLovin interstitial, rewarded, banner and native ads. Interstitial and
 * rewarded each have a MAX mediation form and a direct SDK form, and the banner chooses its form
 * from URL_JSON.hostData.max. Load methods create the ad object, attach a listener and start the
 * request. Show methods return false unless the ad is ready, so a caller can try another network.
 * Display results go to the single OnAdListener: onAdClosed when an ad is hidden or a MAX
 * interstitial fails to display, onAdComplete when a reward is granted, and onAdFailed when a
 * rewarded ad fails.
 */
package com.TelteRen.TelteRen.networksAd;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.TelteRen.TelteRen.R;
import com.TelteRen.TelteRen.URL_JSON;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.Map;

/**
 * Wraps AppLovin through two routes. The Max-prefixed classes use MAX mediation. The *Direct*
 * methods use the AppLovin SDK ads directly.
 */
public class Max {

    /**
     * onAdComplete and onAdFailed come only from the rewarded paths, so interstitial callers only
     * ever receive onAdClosed.
     */
    public interface OnAdListener {
        public void onAdClosed();
        public void onAdComplete();
        public void onAdFailed();
    }
    private Max.OnAdListener mOnAdListener;



    /**
     * These are static, so they are shared by all instances, and a later loadDirectInterstitial or
     * loadDirectRewarded overwrites them.
     */
    private static AppLovinInterstitialAdDialog applovinFull;
    public static AppLovinIncentivizedInterstitial applovinFullReward;
    public static AppLovinAd applovinFullAd;
    /**
     * applovinFull is set right away in loadDirectInterstitial, while applovinFullAd arrives later
     * through adReceived. A true result means that ad has arrived. The listener set here replaces
     * the one from loadDirectInterstitial, and both call onAdClosed.
     */
    public boolean showDirectInterstitial() {
        if (applovinFull!=null && applovinFullAd!=null) {
            AppLovinAdDisplayListener listener = new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {

                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    mOnAdListener.onAdClosed();
                }
            };
            applovinFull.setAdDisplayListener(listener);
            applovinFull.showAndRender(applovinFullAd);
            return true;
        } else {
            return false;
        }
    }
    public void loadDirectInterstitial(Activity activity) {
        // The ad request starts before the dialog exists. The received ad goes into static
        // applovinFullAd, which is cleared first, so a pending or failed request leaves none.
        applovinFullAd = null;
        AppLovinSdk.getInstance(activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL,
                new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        applovinFullAd = ad;
                    }

                    @Override
                    public void failedToReceiveAd(int i) {

                    }
                });


        // The dialog only renders; it gets its ad from applovinFullAd when showDirectInterstitial
        // calls showAndRender.
        applovinFull= AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
        applovinFull.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {

            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                mOnAdListener.onAdClosed();
            }
        });

    }

    private MaxInterstitialAd maxInterstitialAd;
    /**
     * loadInterstitial must have run first, because maxInterstitialAd is null until then.
     */
    public boolean showInterstitial() {
        if (maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd();
            return true;
        } else {
            return false;
        }
    }
    public void loadInterstitial(Activity activity) {
        // The previous ad is destroyed before the field is replaced, so only the newest instance
        // is kept and listened to.
        if (maxInterstitialAd != null) maxInterstitialAd.destroy();
        maxInterstitialAd = new MaxInterstitialAd(URL_JSON.hostData.applovin_interstitial_id, activity);


        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {}

            @Override
            public void onAdDisplayed(MaxAd maxAd) {}

            @Override
            public void onAdHidden(MaxAd maxAd) {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {}

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {}

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                // A failed display is reported as a close, so the caller moves on as it would
                // after a dismissed ad.
                mOnAdListener.onAdClosed();
            }
        });
        maxInterstitialAd.loadAd();
    }

    public boolean showDirectRewarded(Activity activity) {
        // Shown only once the preload has delivered an ad. A rejected reward, a quota limit or a
        // failed validation reaches the listener as a failure.
        if (applovinFullReward!=null && applovinFullReward.isAdReadyToDisplay()) {
            applovinFullReward.show(activity, new AppLovinAdRewardListener() {
                @Override
                public void userRewardVerified(AppLovinAd ad, Map<String, String> headers) {
                    mOnAdListener.onAdComplete();
                }

                @Override
                public void userOverQuota(AppLovinAd ad, Map<String, String> headers) {
                    mOnAdListener.onAdFailed();
                }

                @Override
                public void userRewardRejected(AppLovinAd ad, Map<String, String> headers) {
                    mOnAdListener.onAdFailed();
                }

                @Override
                public void validationRequestFailed(AppLovinAd ad, int code) {
                    mOnAdListener.onAdFailed();
                }
            });
            return true;
        } else {
            return false;
        }
    }
    public void loadDirectRewarded(Activity activity) {
        // Every call puts a new object in the static field, so any ad preloaded by an earlier call
        // is no longer reachable from here.
        applovinFullReward = AppLovinIncentivizedInterstitial.create(activity);
        applovinFullReward.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {

            }

            @Override
            public void failedToReceiveAd(int code) {
                // On failure it preloads once more with a null listener, so the outcome of that
                // second attempt is only seen through isAdReadyToDisplay in showDirectRewarded.
                applovinFullReward.preload(null);
            }
        });
    }

    private MaxRewardedAd maxRewardedAd;
    public boolean showRewarded() {
        // loadRewarded must have run first, because maxRewardedAd is null until then.
        if (maxRewardedAd.isReady()) {
            maxRewardedAd.showAd();
            return true;
        } else {
            return false;
        }
    }
    public void loadRewarded(Activity activity) {
        // Each call fetches the ad through getInstance for the configured unit, sets the listener
        // on it again and starts another load.
        maxRewardedAd = MaxRewardedAd.getInstance(URL_JSON.hostData.applovin_rewarded_id, activity);
        maxRewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {}

            @Override
            public void onAdDisplayed(MaxAd maxAd) {}

            @Override
            public void onAdHidden(MaxAd maxAd) {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {}

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {}

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                // A failed rewarded display is reported as onAdFailed, whereas a failed MAX
                // interstitial display is reported as a close.
                mOnAdListener.onAdFailed();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd maxAd) {}

            // Only hide calls onAdClosed, once the ad is off the screen. onAdComplete comes only
            // from onUserRewarded.
            @Override
            public void onRewardedVideoCompleted(MaxAd maxAd) {}

            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                mOnAdListener.onAdComplete();
            }
        });

        maxRewardedAd.loadAd();
    }

    public void setOnAdListener(Max.OnAdListener onAdListener) {
        mOnAdListener = onAdListener;
    }

    public void loadApplovinBanner(Activity activity) {
        RelativeLayout bannerAd = activity.findViewById(R.id.bannerAd);
        // When the max flag is true, a MAX banner with a fixed height is used; otherwise a direct
        // SDK banner sized by device type is used.
        if (URL_JSON.hostData.max) {
            MaxAdView adView = new MaxAdView(URL_JSON.hostData.applovin_banner_id, activity);

            // The height comes from R.dimen.banner_height and the width fills the parent.
            int heightPx = activity.getResources().getDimensionPixelSize( R.dimen.banner_height );
            adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));

            activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
            bannerAd.addView(adView);
            adView.loadAd();
        } else {
            AppLovinAdSize adSize = AppLovinAdSize.BANNER;
            // Tablets get the LEADER size, and all other devices get BANNER.
            if(AppLovinSdkUtils.isTablet(activity)){
                adSize = AppLovinAdSize.LEADER;
            }

            // No ad unit id is passed here; the direct banner asks the SDK for its next ad of the
            // chosen size.
            AppLovinAdView loadView = new AppLovinAdView(adSize, activity);

            activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
            bannerAd.addView(loadView);
            loadView.loadNextAd();
        }


    }

    /**
     * Holds the last native ad delivered, so it can be destroyed when the next one arrives.
     */
    private MaxAd nativeAdApplovin;
    public void loadApplovinNative(Activity activity) {
        FrameLayout nativeAdLayout = activity.findViewById(R.id.applovin_native_layout);


        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_native_view)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button)
                .build();

        // The view is inflated from max_native_view through the binder once per call, and the load
        // callback below reuses this same view.
        MaxNativeAdView nativeAdView = new MaxNativeAdView(binder, activity);



        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(URL_JSON.hostData.applovin_native_id, activity);
        nativeAdLoader.loadAd(nativeAdView);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView view, final MaxAd ad) {
                super.onNativeAdLoaded(view, ad);
                // The previous native ad is destroyed before the new one is kept, so this class
                // holds only one MaxAd at a time.
                if (nativeAdApplovin != null) nativeAdLoader.destroy(nativeAdApplovin);
                nativeAdApplovin = ad;
                // Clearing the layout first removes the view added by an earlier call.
                // native_ad_temp is then hidden because a real ad now fills the layout.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(nativeAdView);
                nativeAdLayout.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {}

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {}
        });
    }
}
