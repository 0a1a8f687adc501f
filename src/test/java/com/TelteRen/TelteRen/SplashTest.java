package com.TelteRen.TelteRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.TelteRen.TelteRen.screensLayouts.MainLayout;

import org.junit.Test;

public class SplashTest extends AppHarness {

    @Test
    public void startLoadsTheConfigAndOpensTheMainScreen() throws Exception {
        MainLayout main = startMain(MainLayout.class);
        assertEquals(7, URL_JSON.hostData.guides.size());
        assertTrue(main != null);
    }
}
