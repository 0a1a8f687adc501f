/*
 * Runs one full pass through the app for each ad network the config can name, with all four ad
 * formats set to that network. Each pass opens the main screen and checks the banner and native
 * slots. It then taps start and expects exactly one interstitial logged under the case's name,
 * opens the list, watches the rewarded ad on the third guide, and expects one rewarded show and
 * that guide unlocked. Each parameter row pairs a network and the max flag with the names its ads
 * log when shown.
 */
package com.TelteRen.TelteRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.TelteRen.TelteRen.screensLayouts.MainLayout;
import com.TelteRen.TelteRen.screensLayouts.RecyclerListLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

/** Every ad format through each network that the config can name. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AdNetworksTest extends AppHarness {
    /**
     * The names that shown counts: for example, MaxInterstitialAd when applovin runs with max on,
     * and AppLovin interstitial when max is off.
     */
    private final String network, interstitial, rewarded;
    private final boolean max;

    public AdNetworksTest(String network, boolean max, String interstitial, String rewarded) {
        this.network = network;
        this.max = max;
        this.interstitial = interstitial;
        this.rewarded = rewarded;
    }

    @Parameters(name = "{0} max={1}")
    public static List<Object[]> networks() {
        return Arrays.asList(new Object[][]{
                {"admob", true, "AdMob interstitial", "AdMob rewarded"},
                {"facebook", true, "Facebook interstitial", "Facebook rewarded"},
                {"applovin", true, "MaxInterstitialAd", "MaxRewardedAd"},
                {"applovin", false, "AppLovin interstitial", "AppLovin rewarded"},
                {"ironsource", true, "ironSource interstitial", "ironSource rewarded"}});
    }

    @Test
    public void everyFormatLoadsAndShows() throws Exception {
        // Every format key gets the same network name.
        for (String format : new String[]{"Banner", "Interstitial", "Native", "Rewarded"}) {
            config.addProperty(format, network);
        }
        config.addProperty("max", max);
        MainLayout main = startMain(MainLayout.class);
        assertTrue(texts(main.findViewById(R.id.bannerContainer)).contains("banner ad\n"));
        // Native text is checked for every network except ironsource.
        if (!network.equals("ironsource")) {
            assertEquals(View.GONE, main.findViewById(R.id.native_ad_temp).getVisibility());
            assertTrue(texts((View) main.findViewById(R.id.native_ad_temp).getParent()).contains("native ad\n"));
        }

        // Waits out the main screen's opening delay before tapping start; 2000 ms after the tap
        // the interstitial has been logged.
        idle(2500);
        main.findViewById(R.id.start).performClick();
        idle(2000);
        assertEquals(1, shown(interstitial));
        RecyclerListLayout list = next(main, RecyclerListLayout.class);
        if (network.equals("ironsource")) {
            assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerAd)).getChildCount());
        }
        assertTrue(texts(list.findViewById(R.id.bannerContainer)).contains("banner ad\n"));

        // Row 2 is a locked guide in the sample config; after 1700 ms the reward dialog is the
        // latest dialog.
        row(list, 2).performClick();
        idle(1700);
        dialog().findViewById(R.id.watchAdButton).performClick();
        idle(2000);
        assertEquals(1, shown(rewarded));
        assertFalse(URL_JSON.hostData.guides.get(2).isLocked());
        assertFalse(dialog().isShowing());
    }
}
