/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app calls (see README). */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
