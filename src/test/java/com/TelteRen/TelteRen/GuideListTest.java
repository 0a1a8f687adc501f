/*
 * Drives the guide list screen from a served config. It checks the rows, the locked and native-ad
 * rows, the rate and share menu, the interstitial on every nth tap, unlocking a guide with a
 * rewarded ad and failing to, and the guide page with its return. Each test edits config, reopens
 * the list through openList, which serves the config again, and then advances the main looper by
 * fixed delays. Two helpers turn a repeated flow into a short string that one assertEquals can
 * check.
 */
package com.TelteRen.TelteRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TelteRen.TelteRen.networksAd.AdsRewardeds;
import com.TelteRen.TelteRen.networksAd.nativeTemplate.TemplateView;
import com.TelteRen.TelteRen.screensLayouts.ImageTextLayout;
import com.TelteRen.TelteRen.screensLayouts.RecyclerListLayout;
import com.facebook.ads.NativeAdLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GuideListTest extends AppHarness {

    @Test
    public void theListShowsGuidesLockedRowsAndAnAdRowAndItsMenuRatesAndShares() throws Exception {
        RecyclerListLayout list = openList();
        idle(0);
        // A plain guide shows only its title, and a locked guide adds Locked. Row 3 is the
        // native-ad row that the sample config places after the third guide (gggAggg in
        // SplashTest).
        assertEquals("Getting started\n", texts(row(list, 0)));
        assertEquals("Hidden tricks\nLocked\n", texts(row(list, 2)));
        assertTrue(texts(row(list, 3)).startsWith("MAX native ad\n"));
        // Seven rows: six guides plus one native-ad row.
        assertEquals(7, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        shadowOf(list).clickMenuItem(R.id.rate);
        assertEquals("market://details?id=com.TelteRen.TelteRen", shadowOf(list).getNextStartedActivity().getDataString());
        shadowOf(list).clickMenuItem(R.id.share);
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the share_msg string, then the store link on its own line.
        assertEquals(context.getString(R.string.share_msg) + "\nhttps://play.google.com/store/apps/details?id=com.TelteRen.TelteRen",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nativeRowsFollowTheConfiguredNetwork() throws Exception {
        // The same config object is edited between cases, because each openList writes it to the
        // served file again.
        config.addProperty("Native", "admob");
        RecyclerListLayout list = openList();
        idle(0);
        // The AdMob row's TemplateView joins the ad's headline and body with a newline.
        assertEquals("AdMob native ad\nSponsored", ((TemplateView) row(list, 3).findViewById(R.id.admobNativeLayout)).getText().toString());

        config.addProperty("Native", "facebook");
        list = openList();
        idle(0);
        assertTrue(row(list, 3) instanceof NativeAdLayout);
        assertTrue(texts(row(list, 3)).contains("Facebook native ad\n"));

        // An unknown network name leaves the row's placeholder hidden.
        config.addProperty("Native", "unknown");
        list = openList();
        idle(0);
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.native_ad_temp).getVisibility());

        // Starts from a fresh sample, so that only the isNative flag differs; marking guide 2
        // native turns its row into an ad row.
        config = sampleConfig();
        config.getAsJsonArray("guides").get(2).getAsJsonObject().addProperty("isNative", true);
        list = openList();
        idle(0);
        assertTrue(texts(row(list, 2)).startsWith("MAX native ad\n"));
    }

    @Test
    public void tappingAGuideOpensItsPageWithTheInterstitialOnEveryNthTap() throws Exception {
        // n = 2 gives an interstitial on every second tap, 0 gives none, and 1 gives one on every
        // tap.
        assertEquals("-I-I-I", interstitialsOverSixTaps(2));
        assertEquals("------", interstitialsOverSixTaps(0));
        assertEquals("IIIIII", interstitialsOverSixTaps(1));
    }

    @Test
    public void watchingTheAdUnlocksTheGuideForGood() throws Exception {
        RecyclerListLayout list = openList();
        // A locked guide first shows a loading dialog; 1700 ms later it has closed and the reward
        // dialog is the latest.
        row(list, 2).performClick();
        Dialog loading = dialog();
        assertTrue(loading.isShowing());
        idle(1700);
        assertFalse(loading.isShowing());
        Dialog reward = dialog();
        View watch = reward.findViewById(R.id.watchAdButton);
        watch.performClick();
        // The watch button hides itself while the loadingRewarded progress shows.
        assertEquals(View.GONE, watch.getVisibility());
        assertEquals(View.VISIBLE, reward.findViewById(R.id.loadingRewarded).getVisibility());
        idle(2000);
        assertEquals(1, shown("Facebook rewarded"));
        assertFalse(reward.isShowing());
        assertEquals("Hidden tricks\n", texts(row(list, 2)));

        // After a fresh download of the config, guide 2 stays unlocked while guide 5 is still
        // locked.
        launch();
        assertFalse(URL_JSON.hostData.guides.get(2).isLocked());
        assertTrue(URL_JSON.hostData.guides.get(5).isLocked());
    }

    @Test
    public void withoutAnAdOrANetworkTheGuideStaysLocked() throws Exception {
        // An empty Facebook rewarded id leaves no ad, so the dialog reports it and hides the watch
        // button.
        config.addProperty("facebook_rewarded", "");
        RecyclerListLayout list = openList();
        row(list, 2).performClick();
        idle(1700);
        Dialog reward = dialog();
        reward.findViewById(R.id.watchAdButton).performClick();
        idle(2000);
        assertEquals(context.getString(R.string.ad_is_not_available),
                ((TextView) reward.findViewById(R.id.rewardedTitle)).getText().toString());
        assertEquals(View.GONE, reward.findViewById(R.id.watchAdButton).getVisibility());
        reward.findViewById(R.id.closeRewarded).performClick();
        assertFalse(reward.isShowing());
        assertEquals("Hidden tricks\nLocked\n", texts(row(list, 2)));

        // Offline, the same tap ends in an alert titled no_internet_connection.
        offline();
        row(list, 2).performClick();
        idle(1700);
        assertEquals(context.getString(R.string.no_internet_connection), MainScreenTest.title(dialog()));
    }

    @Test
    public void aGuidePageShowsTheGuideAndBackReloadsTheRewardedAd() throws Exception {
        // The rewarded ad fails at once, and clicks_to_show_inter 0 keeps interstitials out of the
        // taps that follow.
        config.addProperty("facebook_rewarded", "");
        config.addProperty("clicks_to_show_inter", 0);
        RecyclerListLayout list = openList();
        row(list, 2).performClick();
        idle(1700);
        dialog().findViewById(R.id.watchAdButton).performClick();
        idle(2000);
        dialog().dismiss();

        row(list, 0).performClick();
        idle(3000);
        Intent opened = shadowOf(list).getNextStartedActivity();
        // The first page opens with result 2; after back and a delivered result, the next tap
        // opens with result 1.
        assertEquals(2, opened.getIntExtra("result", -1));
        ImageTextLayout page = Robolectric.buildActivity(ImageTextLayout.class, opened).setup().get();
        assertEquals("Getting started", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("Welcome. This guide shows the first steps.", ((TextView) page.findViewById(R.id.text)).getText().toString());
        assertEquals("Read the next guide when you are ready.", ((TextView) page.findViewById(R.id.textTwo)).getText().toString());
        // Waits for the page's animation view to hide before checking its banner and native ad.
        await(() -> page.findViewById(R.id.animationView).getVisibility() == View.GONE);
        assertEquals("AdMob banner ad\n", texts(page.findViewById(R.id.bannerContainer)));
        assertTrue(texts(page.findViewById(R.id.applovin_native_layout)).startsWith("MAX native ad\n"));

        page.onBackPressed();
        assertTrue(page.isFinishing());
        // Robolectric does not route activity results on its own, so the page's code and intent
        // are handed to the list here.
        shadowOf(list).receiveResult(opened, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        row(list, 0).performClick();
        idle(3000);
        assertEquals(1, shadowOf(list).getNextStartedActivity().getIntExtra("result", -1));
    }

    @Test
    public void aRewardedAdClosesOnceAndOneNotReadyFailsAtOnce() throws Exception {
        // Ironsource, and applovin with max, report one reward and one close once loaded. Applovin
        // without max, shown before its load ends, reports only a failure. Each addProperty keeps
        // the earlier edits.
        config.addProperty("Rewarded", "ironsource");
        assertEquals("rewarded 1, closed 1, failed 0", rewardedOutcome(true));
        config.addProperty("Rewarded", "applovin");
        assertEquals("rewarded 1, closed 1, failed 0", rewardedOutcome(true));
        config.addProperty("max", false);
        assertEquals("rewarded 0, closed 0, failed 1", rewardedOutcome(false));
    }

    /** Loads a rewarded ad, shows it when loaded or at once, and counts what it reports. */
    private String rewardedOutcome(boolean waitForTheLoad) throws Exception {
        RecyclerListLayout list = openList();
        AdsRewardeds rewardeds = new AdsRewardeds(list, list);
        // Counts of completed, closed and failed callbacks, in that order.
        int[] calls = new int[3];
        rewardeds.setRewardedListener(new AdsRewardeds.RewardedListener() {
            public void onRewardedCompleted() { calls[0]++; }
            public void onAdClosed() { calls[1]++; }
            public void onRewardedFailed() { calls[2]++; }
        });
        rewardeds.loadRewarded();
        // idle(0) lets the load finish before showing; skipping it shows the ad at once.
        if (waitForTheLoad) idle(0);
        rewardeds.showRewarded();
        idle(0);
        return "rewarded " + calls[0] + ", closed " + calls[1] + ", failed " + calls[2];
    }

    /** Taps guides 0 and 1 in turn; each tap opens the page, I where an interstitial came first. */
    private String interstitialsOverSixTaps(int n) throws Exception {
        // Each call starts from a fresh sample so that earlier edits do not carry over.
        config = sampleConfig();
        config.addProperty("clicks_to_show_inter", n);
        RecyclerListLayout list = openList();
        StringBuilder shows = new StringBuilder();
        for (int tap = 0; tap < 6; tap++) {
            long before = shown("AdMob interstitial");
            row(list, tap % 2).performClick();
            // 2000 ms covers the delay before an interstitial is logged.
            idle(2000);
            shows.append(shown("AdMob interstitial") > before ? 'I' : '-');
            Intent page = shadowOf(list).getNextStartedActivity();
            assertEquals(ImageTextLayout.class.getName(), page.getComponent().getClassName());
            assertEquals(tap % 2, page.getIntExtra("position", -1));
            idle(1000);
        }
        return shows.toString();
    }
}
