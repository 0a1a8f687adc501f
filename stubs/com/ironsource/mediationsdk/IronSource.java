/* Stand-in for the ironSource mediation SDK, which no registry here serves: only what this app calls (see README). */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;

/**
 * One static SDK: ads fill when init was given a non-empty app key; init for rewarded video makes
 * a video available. A shown ad reports opened, (started, ended, rewarded,) closed, and must be
 * loaded again.
 */
public class IronSource {
    /**
     * Unlike the real SDK, nothing goes over the network: ads fill only when init got a non-empty
     * key.
     */
    public enum AD_UNIT {INTERSTITIAL, REWARDED_VIDEO, BANNER}

    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady, rewardedVideoAvailable;

    public static void init(Activity activity, String key, AD_UNIT... adUnits) {
        appKey = key;
        if (Arrays.asList(adUnits).contains(AD_UNIT.REWARDED_VIDEO)) {
            post(() -> {
                rewardedVideoAvailable = hasAppKey();
                if (rewardedVideoListener != null) rewardedVideoListener.onRewardedVideoAvailabilityChanged(rewardedVideoAvailable);
            });
        }
    }

    private static void post(Runnable callbacks) {
        new Handler(Looper.getMainLooper()).post(callbacks);
    }

    private static boolean hasAppKey() {
        return !TextUtils.isEmpty(appKey);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        post(() -> {
            interstitialReady = hasAppKey();
            if (interstitialReady) interstitialListener.onInterstitialAdReady();
            else interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(508, "Init failed: no app key"));
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        boolean ready = interstitialReady;
        interstitialReady = false;
        post(() -> {
            if (!ready) {
                interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
                return;
            }
            Log.i("AdStandIn", "ironSource interstitial shown");
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
            interstitialListener.onInterstitialAdClosed();
        });
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    /**
     * Unlike the real SDK, every callback fires at once in one post, with no video played.
     */
    public static void showRewardedVideo(String placementName) {
        boolean available = rewardedVideoAvailable;
        rewardedVideoAvailable = false;
        post(() -> {
            if (!available) {
                rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No ads to show"));
                return;
            }
            Log.i("AdStandIn", "ironSource rewarded shown");
            rewardedVideoListener.onRewardedVideoAdOpened();
            rewardedVideoListener.onRewardedVideoAdStarted();
            rewardedVideoListener.onRewardedVideoAdEnded();
            // Only the name is kept; the real Placement also carries a reward name and amount.
            rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(placementName));
            rewardedVideoListener.onRewardedVideoAdClosed();
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    /**
     * Unlike the real SDK, fill is only a text label, added while the key is non-empty and the
     * banner is not destroyed.
     */
    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        post(() -> {
            if (hasAppKey() && !banner.destroyed) {
                TextView label = new TextView(banner.getContext());
                label.setText("ironSource banner ad");
                banner.addView(label);
            }
        });
    }

    /** Empties the banner and takes it out of its container. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroyed = true;
        banner.removeAllViews();
        if (banner.getParent() != null) ((ViewGroup) banner.getParent()).removeView(banner);
    }
}
