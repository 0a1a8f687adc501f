/*
 * Drives rewarded video ads for the network named in URL_JSON.hostData.Rewarded and reports
 * results through a RewardedListener. loadRewarded marks the state as loading and starts that
 * network's load. showRewarded first checks connectivity with WifiChecker, then shows the ad and
 * installs a listener that maps completion, failure and close onto the three callbacks. Each close
 * reloads the same network, so an ad can be ready for the next show. rewardedState is public and
 * written from these paths: 1 after a load starts, 0 after a reward, and 2 after a failure.
 */
package com.TelteRen.TelteRen.networksAd;

import android.app.Activity;
import android.content.Context;

import com.TelteRen.TelteRen.URL_JSON;
import com.TelteRen.TelteRen.utilApp.WifiChecker;

public class AdsRewardeds {

    private final Google google;
    private final Fan fan;
    private final Iron iron;
    private final Max max;

    private final Context context;
    private final Activity activity;

    /**
     * Holds 1 while a load is pending, 0 once the reward callback ran, and 2 after a failure. No
     * onAdClosed handler here changes it.
     */
    public int rewardedState;
    /**
     * Must be set with setRewardedListener before showRewarded, since every show path calls it
     * without a null check.
     */
    private RewardedListener mRewardedListener;

    public interface RewardedListener {
        void onRewardedCompleted();

        void onRewardedFailed();

        void onAdClosed();
    }

    public AdsRewardeds(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        this.google = new Google();
        this.fan = new Fan();
        this.iron = new Iron();
        this.max = new Max();
    }

    public void loadIronSourceRewarded() {
        iron.loadRewarded(activity);
    }

    public void loadApplovinRewarded() {
        if (URL_JSON.hostData.max)
            max.loadRewarded(activity);
        else
            max.loadDirectRewarded(activity);
    }

    public void loadFacebookRewarded() {
        fan.loadRewarded(context);
    }

    public void loadAdmobRewarded() {
        google.loadRewarded(context);
    }

    /**
     * The reward lambda passed to show marks success directly. The network listener registered
     * after show handles close, which triggers a reload, and failure.
     */
    public void showAdmobRewarded() {
        if (google.isRewardedLoaded) {

            // rewardedState is set to 0 before the callback, so the caller can already read it
            // inside onRewardedCompleted.
            google.rewardedAd.show(activity, rewardedItem -> {
                rewardedState = 0;
                mRewardedListener.onRewardedCompleted();
            });
            google.setOnAdListener(new Google.OnAdListener() {

                @Override
                public void onAdClosed() {
                    loadAdmobRewarded();
                    mRewardedListener.onAdClosed();
                }

                @Override
                public void onAdFailed() {
                    rewardedState = 2;
                    mRewardedListener.onRewardedFailed();
                }

                @Override
                public void onInterDone() {

                }
            });
        } else {
            rewardedState = 2;
            mRewardedListener.onRewardedFailed();
        }
    }


    public void showFacebookRewarded() {

        if (fan.isRewardedLoaded) {
            fan.rewardedVideoAd.show();
            fan.setOnAdListener(new Fan.OnAdListener() {
                @Override
                public void onInterDone() {
                }

                @Override
                public void onAdClosed() {
                    loadFacebookRewarded();
                    mRewardedListener.onAdClosed();
                }

                @Override
                public void onAdComplete() {
                    rewardedState = 0;
                    mRewardedListener.onRewardedCompleted();
                }
            });
        } else {
            rewardedState = 2;
            mRewardedListener.onRewardedFailed();
        }
    }


    /**
     * If showRewarded returns false, the failure is reported at once, and the listener is still
     * registered afterwards.
     */
    public void showIronSourceRewarded() {

        if (!iron.showRewarded()) {
            rewardedState = 2;
            mRewardedListener.onRewardedFailed();
        }
        iron.setOnAdListener(new Iron.OnAdListener() {
            @Override
            public void onAdCompleted() {
                rewardedState = 0;
                mRewardedListener.onRewardedCompleted();
            }

            @Override
            public void onAdClosed() {
                loadIronSourceRewarded();
                mRewardedListener.onAdClosed();

            }

            @Override
            public void onAdFailed() {
                rewardedState = 2;
                mRewardedListener.onRewardedFailed();
            }
        });
    }

    /**
     * hostData.max selects the same Max path that loadApplovinRewarded used. The direct variant
     * also needs the activity at show time.
     */
    public void showApplovinRewarded() {
        if (URL_JSON.hostData.max) {
            if (!max.showRewarded()) {
                rewardedState = 2;
                mRewardedListener.onRewardedFailed();
            }
        }else {
            if (!max.showDirectRewarded(activity)) {
                rewardedState = 2;
                mRewardedListener.onRewardedFailed();
            }
        }
        max.setOnAdListener(new Max.OnAdListener() {
            @Override
            public void onAdClosed() {
                loadApplovinRewarded();
                mRewardedListener.onAdClosed();
            }

            @Override
            public void onAdFailed() {
                rewardedState = 2;
                mRewardedListener.onRewardedFailed();
            }

            @Override
            public void onAdComplete() {
                rewardedState = 0;
                mRewardedListener.onRewardedCompleted();
            }
        });
    }

    public void setRewardedListener(RewardedListener mRewardedListener) {
        this.mRewardedListener = mRewardedListener;
    }

    /**
     * The state becomes 1 even when the name matches no case and nothing loads.
     */
    public void loadRewarded() {
        rewardedState = 1;
        switch (URL_JSON.hostData.Rewarded) {
            case "facebook":
                loadFacebookRewarded();
                break;
            case "ironsource":
                loadIronSourceRewarded();
                break;
            case "applovin":
                loadApplovinRewarded();
                break;
            case "admob":
                loadAdmobRewarded();
                break;
        }
    }

    /**
     * Without a network, no listener callback fires and only the dialog is shown, so rewardedState
     * keeps its prior value.
     */
    public void showRewarded() {
        WifiChecker wifiChecker = new WifiChecker(context);
        if (wifiChecker.isNetworkAvailable()) {
            switch (URL_JSON.hostData.Rewarded) {
                case "facebook":
                    showFacebookRewarded();
                    break;
                case "ironsource":
                    showIronSourceRewarded();
                    break;
                case "applovin":
                    showApplovinRewarded();
                    break;
                case "admob":
                    showAdmobRewarded();
                    break;
                default:
                    // An unknown network reports failure but, unlike the other failure paths,
                    // leaves rewardedState unchanged.
                    mRewardedListener.onRewardedFailed();
                    break;
            }
        }else {
            wifiChecker.showNoInternetDialog();
        }
    }
}
