/*
 * Picks one banner network from the string URL_JSON.hostData.Banner and hands the activity to the
 * matching helper; each helper is created once per instance in the constructor. Values other than
 * the four listed names load nothing.
 */
package com.TelteRen.TelteRen.networksAd;

import android.app.Activity;
import android.content.Context;

import com.TelteRen.TelteRen.URL_JSON;

public class AdsBanners {

    public final Iron iron;
    private final Max max;
    private final Fan fan;
    private final Google google;

    private final Context context;
    private final Activity activity;

    public AdsBanners(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        this.iron = new Iron();
        this.max = new Max();
        this.fan = new Fan();
        this.google = new Google();
    }

    /**
     * Matching is exact and case-sensitive, and a null Banner value would make the string switch
     * throw a NullPointerException.
     */
    public void loadBanner() {
        switch (URL_JSON.hostData.Banner) {
            case "facebook":
                fan.loadFacebookBanner(activity, context);
                break;
            case "ironsource":
                iron.loadIronSourceBanner(activity);
                break;
            case "applovin":
                max.loadApplovinBanner(activity);
                break;
            case "admob":
                google.loadAdmobBanner(activity,context);
                break;
        }
    }
}
