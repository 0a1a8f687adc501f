/*
 * Loads and shows a full-screen interstitial from whichever network URL_JSON.hostData.Interstitial
 * names, behind one callback, onInterDismissed. Call setOnInterListener first, then loadInter, and
 * later showInterstitial. The load step installs a per-network listener whose close event forwards
 * to that callback. Every show method also calls the callback directly when no ad is ready, so the
 * caller resumes either way. The network string is read afresh on each call, so load and show use
 * the same network only while that value stays the same.
 */
package com.TelteRen.TelteRen.networksAd;

import android.app.Activity;
import android.content.Context;

import com.TelteRen.TelteRen.URL_JSON;

public class AdsFulls {

    private final Google google;
    private final Iron iron;
    private final Fan fan;
    private final Max max;

    private final Context context;
    private final Activity activity;
    /**
     * Set through setOnInterListener. Each close path and each not-ready path calls it without a
     * null check, so it must be set before any load or show.
     */
    private OnInterListener mOnInterListener;

    public interface OnInterListener {
        void onInterDismissed();

    }

    public AdsFulls(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;

        iron = new Iron();
        max = new Max();
        google = new Google();
        fan = new Fan();
    }

    /**
     * Only onAdClosed is forwarded. Load success and failure are ignored here because
     * showAdmobInter checks google.isInterLoaded instead.
     */
    public void loadAdmobInter() {
        google.setOnAdListener(new Google.OnAdListener() {
            @Override
            public void onInterDone() {

            }

            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }

            @Override
            public void onAdFailed() {

            }
        });
        google.loadInterstitial(context);
    }


    public void loadFacebookInter() {
        fan.setOnAdListener(new Fan.OnAdListener() {

            @Override
            public void onInterDone() {

            }

            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }

            @Override
            public void onAdComplete() {

            }
        });
        fan.loadInterstitial(context);
    }

    public void loadIronSourceInter() {
        iron.setOnAdListener(new Iron.OnAdListener() {
            @Override
            public void onAdCompleted() {

            }

            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }

            @Override
            public void onAdFailed() {

            }
        });
        iron.loadInterstitial(activity);
    }

    public void loadApplovinInter() {
        max.setOnAdListener(new Max.OnAdListener() {
            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }

            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdComplete() {

            }
        });
        // hostData.max chooses between two Max load paths. showApplovinInter reads the same flag,
        // so both must see the same value for the loaded ad to be the one shown.
        if (URL_JSON.hostData.max)
            max.loadInterstitial(activity);
        else
            max.loadDirectInterstitial(activity);
    }


    public void showIronSourceInter() {
        if (!iron.showInterstitial()) {
            mOnInterListener.onInterDismissed();
        }
    }


    public void showApplovinInter() {
        if (URL_JSON.hostData.max) {
            if (!max.showInterstitial())
                mOnInterListener.onInterDismissed();
        }else {
          if(!max.showDirectInterstitial())
              mOnInterListener.onInterDismissed();
        }
    }

    /**
     * When nothing is loaded, the dismiss callback fires at once, letting the caller continue as
     * if the ad had been closed.
     */
    public void showAdmobInter() {

        if (google.isInterLoaded) {
            google.interstitialAd.show(activity);
        } else {
            mOnInterListener.onInterDismissed();
        }

    }

    public void showFacebookInter() {

        if (fan.isInterLoaded) {
            fan.interstitialAd.show();
        } else {
            mOnInterListener.onInterDismissed();
        }
    }

    public void setOnInterListener(OnInterListener mOnInterListener) {
        this.mOnInterListener = mOnInterListener;
    }

    public void loadInter() {
        switch (URL_JSON.hostData.Interstitial) {
            case "facebook":
                loadFacebookInter();
                break;
            case "ironsource":
                loadIronSourceInter();
                break;
            case "applovin":
                loadApplovinInter();
                break;
            case "admob":
                loadAdmobInter();
                break;
        }
    }

    public void showInterstitial() {
        switch (URL_JSON.hostData.Interstitial) {
            case "facebook":
                showFacebookInter();
                break;
            case "ironsource":
                showIronSourceInter();
                break;
            case "applovin":
                showApplovinInter();
                break;
            case "admob":
                showAdmobInter();
                break;
            // An unknown network name still reports a dismissal, unlike loadInter, which does
            // nothing for it.
            default:
                mOnInterListener.onInterDismissed();
        }
    }
}
