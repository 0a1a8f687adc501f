package com.TelteRen.TelteRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
        assertEquals("Getting started\n", texts(row(list, 0)));
        assertEquals("Hidden tricks\nLocked\n", texts(row(list, 2)));
        assertTrue(texts(row(list, 3)).startsWith("MAX native ad\n"));
        assertEquals(7, ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        shadowOf(list).clickMenuItem(R.id.rate);
        assertEquals("market://details?id=com.TelteRen.TelteRen", shadowOf(list).getNextStartedActivity().getDataString());
        shadowOf(list).clickMenuItem(R.id.share);
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(context.getString(R.string.share_msg) + "\nhttps://play.google.com/store/apps/details?id=com.TelteRen.TelteRen",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nativeRowsFollowTheConfiguredNetwork() throws Exception {
        config.addProperty("Native", "admob");
        RecyclerListLayout list = openList();
        idle(0);
        assertEquals("AdMob native ad\nSponsored", ((TemplateView) row(list, 3).findViewById(R.id.admobNativeLayout)).getText().toString());

        config.addProperty("Native", "facebook");
        list = openList();
        idle(0);
        assertTrue(row(list, 3) instanceof NativeAdLayout);
        assertTrue(texts(row(list, 3)).contains("Facebook native ad\n"));

        config.addProperty("Native", "unknown");
        list = openList();
        idle(0);
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.native_ad_temp).getVisibility());
    }

    @Test
    public void tappingAGuideOpensItsPageWithTheInterstitialOnEveryNthTap() throws Exception {
        assertEquals("-I-I-I", interstitialsOverSixTaps(2));
        assertEquals("------", interstitialsOverSixTaps(0));
        assertEquals("IIIIII", interstitialsOverSixTaps(1));
    }

    /** Taps guides 0 and 1 in turn; each tap opens the page, I where an interstitial came first. */
    private String interstitialsOverSixTaps(int n) throws Exception {
        config = sampleConfig();
        config.addProperty("clicks_to_show_inter", n);
        RecyclerListLayout list = openList();
        StringBuilder shows = new StringBuilder();
        for (int tap = 0; tap < 6; tap++) {
            long before = shown("AdMob interstitial");
            row(list, tap % 2).performClick();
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
