/* Stand-in for the ironSource mediation SDK, which no registry here serves: only what this app calls (see README). */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

public class IronSourceBannerLayout extends FrameLayout {
    boolean destroyed;

    IronSourceBannerLayout(Activity activity) {
        super(activity);
    }
}
