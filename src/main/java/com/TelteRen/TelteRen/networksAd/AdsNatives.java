/*
 * Loads a native ad into the current activity from the network named by URL_JSON.hostData.Native,
 * or hides the native placeholder when no supported network is named.
 */
package com.TelteRen.TelteRen.networksAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.TelteRen.TelteRen.R;
import com.TelteRen.TelteRen.URL_JSON;

public class AdsNatives {

    private final Fan fan;
    private final Google google;
    private final Max max;

    private final Context context;
    private final Activity activity;

    public AdsNatives(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;

        this.max = new Max();
        this.fan = new Fan();
        this.google = new Google();
    }

    /**
     * For an unmatched name, R.id.native_ad_temp must exist in the activity layout; otherwise
     * findViewById returns null and setVisibility throws.
     */
    public void loadNative() {
        if (URL_JSON.hostData.Native.equals("admob"))
            google.loadAdmobNative(activity, context);
        else if (URL_JSON.hostData.Native.equals("applovin"))
            max.loadApplovinNative(activity);
        else if (URL_JSON.hostData.Native.equals("facebook"))
            fan.loadFacebookNative(activity, context);
        else
            activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);
    }
}
