/*
 * Tests the splash screen. It checks that the config download fills the shared guide list with
 * native-ad rows placed by native_rate, that AppLovin is initialized, and that MainLayout opens
 * 700 ms after the config arrives. It also covers the offline start and a failed download that try
 * again recovers from. rows writes the guide list as letters so that a whole layout fits in one
 * assertEquals.
 */
package com.TelteRen.TelteRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.TelteRen.TelteRen.rowItems.Item;
import com.TelteRen.TelteRen.screensLayouts.MainLayout;
import com.applovin.sdk.AppLovinSdk;

import org.junit.Test;

import java.nio.file.Files;

public class SplashTest extends AppHarness {

    @Test
    public void startLoadsTheConfigAndOpensTheMainScreen() throws Exception {
        long start = SystemClock.uptimeMillis();
        Activity splash = launch();
        long loaded = SystemClock.uptimeMillis();
        assertEquals("Getting started", URL_JSON.hostData.guides.get(0).getTitle());
        // Six guides with a native-ad row after the third.
        assertEquals("gggAggg", rows());
        assertTrue(URL_JSON.hostData.guides.get(2).isLocked());
        assertTrue(AppLovinSdk.getInstance(splash).isInitialized());
        // The config arrived between start and loaded; MainLayout opens 700 ms after that.
        idle(start + 699 - loaded);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // start + 699 falls before the earliest time the screen could open; loaded + 700 reaches
        // the latest.
        idle(loaded + 700 - SystemClock.uptimeMillis());
        next(splash, MainLayout.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void nativeAdRowsGoWhereTheGuideCountSays() throws Exception {
        int[] counts = {1, 2, 3, 4, 6};
        // With native_rate 2, one guide gets no ad row, two give ggA, three give gggA, four give
        // ggAgg and six give ggAggAgg.
        String[] expected = {"g", "ggA", "gggA", "ggAgg", "ggAggAgg"};
        for (int i = 0; i < counts.length; i++) {
            config = sampleConfig();
            config.addProperty("native_rate", 2);
            keepGuides(counts[i]);
            launch();
            assertEquals(expected[i], rows());
        }
        config = sampleConfig();
        // native_rate 0 adds no ad rows.
        config.addProperty("native_rate", 0);
        launch();
        assertEquals("gggggg", rows());
    }

    @Test
    public void withoutNetworkTheSplashOffersTryAgain() throws Exception {
        offline();
        Activity splash = launch();
        // With no network, hostData stays null, so launch returned once try again became visible.
        assertNull(URL_JSON.hostData);
        assertEquals(View.GONE, splash.findViewById(R.id.animationView).getVisibility());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void aFailedDownloadShowsTheErrorAndTryAgainLoadsAgain() throws Exception {
        // The server answers 404 for missing.json, so the download fails.
        Activity splash = launch(server.url("missing.json"));
        View tryAgain = splash.findViewById(R.id.try_again_button);
        assertEquals(View.VISIBLE, tryAgain.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.animationView).getVisibility());
        assertTrue(dialog().isShowing());

        Files.writeString(folder.getRoot().toPath().resolve("missing.json"), config.toString());
        tryAgain.performClick();
        assertEquals(View.GONE, tryAgain.getVisibility());
        // await instead of idle, because the download replies from another thread.
        await(() -> URL_JSON.hostData != null);
        idle(700);
        next(splash, MainLayout.class);
    }

    /** The guide list as letters: g for a guide, A for a native-ad row. */
    private static String rows() {
        StringBuilder rows = new StringBuilder();
        for (Item item : URL_JSON.hostData.guides) rows.append(item.isNative() ? 'A' : 'g');
        return rows.toString();
    }
}
