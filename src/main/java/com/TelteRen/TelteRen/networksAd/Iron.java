/*
 * Wraps the static IronSource SDK for interstitial, rewarded video and banner ads. Each load
 * method initialises IronSource for its own ad unit with the app key from URL_JSON.hostData, then
 * installs a listener that forwards closes, rewards and show failures to the one OnAdListener. The
 * show methods check the SDK's readiness and return whether a show was started, so callers can
 * fall back when nothing is ready. The listeners are set on the global IronSource object, so a
 * later load replaces the listener from an earlier load of the same type. setOnAdListener must run
 * before anything is shown.
 */
package com.TelteRen.TelteRen.networksAd;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.TelteRen.TelteRen.R;
import com.TelteRen.TelteRen.URL_JSON;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class Iron {

    /**
     * onAdClosed comes from closes and from failed interstitial shows, onAdCompleted only from a
     * granted reward, and onAdFailed only from a failed rewarded show.
     */
    public interface OnAdListener {
        public void onAdClosed();
        public void onAdCompleted();
        public void onAdFailed();
    }
    private Iron.OnAdListener mOnAdListener;


    /**
     * Returns false at once when no interstitial is ready. True means the show was started, and
     * its end arrives later through onAdClosed.
     */
    public boolean showInterstitial() {
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial(URL_JSON.hostData.ironsource_interstitial_id);
            return true;
        } else {
            return false;
        }
    }
    public void loadInterstitial(Activity activity) {
        // init runs on every load call, and the listener is installed before loadInterstitial so
        // that the events of this load reach it.
        IronSource.init(activity, URL_JSON.hostData.ironsource_app_key, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {}

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {}

            @Override
            public void onInterstitialAdOpened() {}

            @Override
            public void onInterstitialAdClosed() {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {}

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                // A failed show is reported as a close, so the caller carries on the same way as
                // after a dismissed ad.
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onInterstitialAdClicked() {}
        });

        IronSource.loadInterstitial();
    }

    public boolean showRewarded() {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo(URL_JSON.hostData.ironsource_rewarded_id);
            return true;
        } else {
            return false;
        }
    }
    public void loadRewarded(Activity activity) {
        // Unlike loadInterstitial, no load call follows init and the listener; availability is
        // read only through isRewardedVideoAvailable in showRewarded.
        IronSource.init(activity, URL_JSON.hostData.ironsource_app_key, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b) {}

            @Override
            public void onRewardedVideoAdOpened() {}

            @Override
            public void onRewardedVideoAdClosed() {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onRewardedVideoAdStarted() {}

            // Only closed calls onAdClosed, once the ad is off the screen.
            @Override
            public void onRewardedVideoAdEnded() {}

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // A reward and a close are separate events, so one view can produce both
                // onAdCompleted and onAdClosed.
                mOnAdListener.onAdCompleted();
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                mOnAdListener.onAdFailed();
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {}
        });
    }

    public void setOnAdListener(Iron.OnAdListener onAdListener) {
        mOnAdListener = onAdListener;
    }




    private IronSourceBannerLayout ironSourceBannerLayout;
    /**
     * Each call destroys the banner of the previous call, then creates and adds a new one.
     */
    public void loadIronSourceBanner(Activity activity) {
        if (ironSourceBannerLayout != null) IronSource.destroyBanner(ironSourceBannerLayout);
        RelativeLayout bannerAd = activity.findViewById(R.id.bannerAd);
        IronSource.init(activity, URL_JSON.hostData.ironsource_app_key, IronSource.AD_UNIT.BANNER);
        ironSourceBannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
        // The container is shown before loadBanner runs, so its space appears even if the banner
        // never fills.
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        bannerAd.addView(ironSourceBannerLayout);
        IronSource.loadBanner(ironSourceBannerLayout, URL_JSON.hostData.ironsource_banner_id);
    }

    /**
     * Destroys the banner from the most recent loadIronSourceBanner call.
     */
    public void destroyIronSource() {
        IronSource.destroyBanner(ironSourceBannerLayout);
    }
}
