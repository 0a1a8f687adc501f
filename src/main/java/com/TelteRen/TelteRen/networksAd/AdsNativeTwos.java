/*
 * Loads a native ad from the network named by URL_JSON.hostData.Native, checking admob, facebook,
 * then applovin in turn. Any other value loads nothing and, unlike AdsNatives, leaves the layout
 * untouched.
 */
package com.TelteRen.TelteRen.networksAd;

import android.app.Activity;
import android.content.Context;

import com.TelteRen.TelteRen.URL_JSON;

public class AdsNativeTwos {

    private final Google google;
    private final Fan fan;
    private final Max max;

    private final Context context;
    private final Activity activity;

    public AdsNativeTwos(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;

        this.google = new Google();
        this.fan = new Fan();
        this.max = new Max();
    }

    /**
     * equals is called on the Native value itself, so that field must be non-null here.
     */
    public void loadNative() {
        if (URL_JSON.hostData.Native.equals("admob"))
            google.loadAdmobNative(activity, context);
        else if (URL_JSON.hostData.Native.equals("facebook"))
            fan.loadFacebookNative(activity, context);
        else if (URL_JSON.hostData.Native.equals("applovin"))
            max.loadApplovinNative(activity);
    }
}
