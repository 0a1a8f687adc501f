/* Stand-in for the ironSource mediation SDK, which no registry here serves: only what this app calls (see README). */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
