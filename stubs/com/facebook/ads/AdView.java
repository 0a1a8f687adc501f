/* Stand-in for the Facebook Audience Network SDK, which no registry here serves: only what this app calls (see README). */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner: a loaded one shows a label saying it is an ad; an empty placement id loads nothing. */
public class AdView extends FrameLayout {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight((int) (adSize.heightDp * getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TextUtils.isEmpty(placementId)) {
                TextView label = new TextView(getContext());
                label.setText("Facebook banner ad");
                addView(label);
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
