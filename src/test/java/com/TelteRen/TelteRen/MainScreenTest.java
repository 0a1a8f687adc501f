/*
 * Tests the main screen reached from the splash. It covers the suspended-app dialog, the overlay
 * and ads that come before the content, the rating dialog and its outcomes, the start button with
 * its interstitial and offline warning, an AppLovin interstitial that is not ready, and the exit
 * rating on back. The rated flag kept by SavedData outlasts a relaunch within a test, so the tests
 * set it back before going on.
 */
package com.TelteRen.TelteRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.TelteRen.TelteRen.networksAd.AdsFulls;
import com.TelteRen.TelteRen.screensLayouts.MainLayout;
import com.TelteRen.TelteRen.screensLayouts.RecyclerListLayout;
import com.TelteRen.TelteRen.utilApp.SavedData;
import com.applovin.sdk.AppLovinSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppHarness {
    /**
     * The store page that both the rating dialog and rateBtn open.
     */
    private static final String STORE_PAGE = "market://details?id=com.TelteRen.TelteRen";

    @Test
    public void aSuspendedAppShowsOnlyTheUpdateDialog() throws Exception {
        // A suspended app shows only a non-cancelable dialog and never initializes AppLovin,
        // unlike a normal start.
        config.addProperty("app_suspended", true);
        config.addProperty("suspended_URL", "https://example.org/new-app");
        MainLayout main = startMain(MainLayout.class);
        Dialog suspended = dialog();
        assertTrue(texts(suspended.getWindow().getDecorView()).startsWith(
                "This app has moved\nInstall the new version to keep reading the guides.\n"));
        assertFalse(shadowOf(suspended).isCancelable());
        assertFalse(AppLovinSdk.getInstance(main).isInitialized());
        suspended.findViewById(R.id.btn_update).performClick();
        assertEquals("https://example.org/new-app", shadowOf(main).getNextStartedActivity().getDataString());
        idle(2500);
        assertEquals(suspended, dialog());
        // After 2500 ms the suspended dialog is still the latest, and the content stays invisible.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.scv).getVisibility());

        // A bare package name is opened as its store details page instead of as a web address.
        config.addProperty("suspended_URL", "com.example.newapp");
        main = startMain(MainLayout.class);
        dialog().findViewById(R.id.btn_update).performClick();
        assertEquals("market://details?id=com.example.newapp", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void theMainScreenShowsAdsThenTheContentAndTheRatingDialog() throws Exception {
        MainLayout main = startMain(MainLayout.class);
        // At first an overlay dialog covers the screen and scv stays invisible while the banner
        // and the AppLovin native ad load.
        assertTrue(dialog().isShowing());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.scv).getVisibility());
        assertEquals("AdMob banner ad\n", texts(main.findViewById(R.id.bannerContainer)));
        assertEquals(View.GONE, main.findViewById(R.id.native_ad_temp).getVisibility());
        assertTrue(texts(main.findViewById(R.id.applovin_native_layout)).startsWith("MAX native ad\n"));
        // At 2500 ms the content shows and the rating dialog opens.
        idle(2500);
        assertEquals(View.VISIBLE, main.findViewById(R.id.scv).getVisibility());
        assertTrue(dialog().findViewById(R.id.ratingBar).isShown());

        // Once rated, no rating dialog follows, and the overlay is closed by 2500 ms.
        new SavedData(main).setIsRated(true, main);
        main = startMain(MainLayout.class);
        Dialog overlay = dialog();
        idle(2500);
        assertEquals(overlay, dialog());
        assertFalse(overlay.isShowing());

        new SavedData(main).setIsRated(false, main);
        int shown = ShadowDialog.getShownDialogs().size();
        // Three dialogs: the first instance's overlay, then the recreated screen's overlay and its
        // rating dialog.
        Robolectric.buildActivity(MainLayout.class).setup().recreate();
        idle(2500);
        // The recreated screen's overlay and rating dialog; the destroyed one shows no more.
        assertEquals(shown + 3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void threeStarsOrMoreOpenTheStoreFewerThankTheUser() throws Exception {
        MainLayout main = startMain(MainLayout.class);
        idle(2500);
        Dialog rating = dialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(3);
        // Three stars opens the store, closes the dialog and saves the rated flag.
        assertEquals(STORE_PAGE, shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(rating.isShowing());
        assertTrue(new SavedData(main).getIsRated(main));

        new SavedData(main).setIsRated(false, main);
        main = startMain(MainLayout.class);
        idle(2500);
        rating = dialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(2);
        // Two stars only thanks the user, yet still marks the app as rated.
        assertEquals("Thanks for rating our app", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(rating.isShowing());
        assertTrue(new SavedData(main).getIsRated(main));
    }

    @Test
    public void xOnlyClosesTheRatingAndRateOpensTheStore() throws Exception {
        MainLayout main = startMain(MainLayout.class);
        idle(2500);
        Dialog rating = dialog();
        // The X closes the dialog without marking the app as rated and without opening anything.
        rating.findViewById(R.id.close).performClick();
        assertFalse(rating.isShowing());
        assertFalse(new SavedData(main).getIsRated(main));
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.rateBtn).performClick();
        assertEquals(STORE_PAGE, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void startShowsTheInterstitialThenTheGuideList() throws Exception {
        MainLayout main = startMain(MainLayout.class);
        idle(2500);
        main.findViewById(R.id.start).performClick();
        Dialog loading = dialog();
        assertTrue(loading.isShowing());
        // The interstitial is logged exactly 2000 ms after the tap, not at 1999 ms.
        idle(1999);
        assertEquals(0, shown("AdMob interstitial"));
        idle(1);
        assertEquals(1, shown("AdMob interstitial"));
        next(main, RecyclerListLayout.class);
        idle(1000);
        assertFalse(loading.isShowing());
    }

    @Test
    public void withoutAnInterstitialStartOpensTheListAndOfflineItWarns() throws Exception {
        // An empty AdMob interstitial id makes start open the list after the same delay, with no
        // ad.
        config.addProperty("admob_interstitial", "");
        MainLayout main = startMain(MainLayout.class);
        idle(2500);
        main.findViewById(R.id.start).performClick();
        idle(2000);
        assertEquals(0, shown("AdMob interstitial"));
        next(main, RecyclerListLayout.class);

        main.findViewById(R.id.start).performClick();
        Dialog loading = dialog();
        // Going offline after the tap still ends in the warning, so connectivity is read after the
        // tap.
        offline();
        idle(2000);
        assertFalse(loading.isShowing());
        assertEquals(context.getString(R.string.no_internet_connection), title(dialog()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anAppLovinInterstitialNotLoadedYetLetsTheCallerGoOn() throws Exception {
        // AppLovin without max, shown right after loadInter, calls the dismiss listener once and
        // shows nothing.
        config.addProperty("Interstitial", "applovin");
        config.addProperty("max", false);
        MainLayout main = startMain(MainLayout.class);
        AdsFulls fulls = new AdsFulls(main, main);
        int[] dismissed = new int[1];
        fulls.setOnInterListener(() -> dismissed[0]++);
        fulls.loadInter();
        fulls.showInterstitial();
        idle(0);
        assertEquals(1, dismissed[0]);
        assertEquals(0, shown("AppLovin interstitial"));
    }

    @Test
    public void backOffersTheExitRatingUntilRated() throws Exception {
        MainLayout main = startMain(MainLayout.class);
        idle(2500);
        // Back first shows a non-cancelable exit rating dialog, and its X finishes the screen.
        main.onBackPressed();
        Dialog exit = dialog();
        assertFalse(main.isFinishing());
        assertFalse(shadowOf(exit).isCancelable());
        exit.findViewById(R.id.close).performClick();
        assertTrue(main.isFinishing());

        // If the app is rated, or rating_exit_popup is false, back finishes the screen at once.
        new SavedData(main).setIsRated(true, main);
        main = startMain(MainLayout.class);
        main.onBackPressed();
        assertTrue(main.isFinishing());

        new SavedData(main).setIsRated(false, main);
        config.addProperty("rating_exit_popup", false);
        main = startMain(MainLayout.class);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Reads the title of an AppCompat alert dialog; GuideListTest uses it too.
     */
    static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }
}
