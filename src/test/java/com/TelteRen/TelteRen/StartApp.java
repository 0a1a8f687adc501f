package com.TelteRen.TelteRen;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.TelteRen.TelteRen.rowItems.Item;
import com.TelteRen.TelteRen.screensLayouts.MainLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Path;

/**
 * The README's start: serves stubs/host on 127.0.0.1:8765, starts the app from its launcher under
 * Robolectric, follows the splash to the main screen and prints what it shows. Not part of the
 * default test run (its name matches no test pattern).
 */
public class StartApp extends AppHarness {

    @Test
    public void start() throws Exception {
        try (ConfigServer stubsHost = new ConfigServer(Path.of("stubs/host"), 8765)) {
            Activity splash = launch(stubsHost.url("config.json"));
            idle(700);
            Activity main = next(splash, MainLayout.class);
            idle(2500);
            System.out.println("Screen: " + main.getClass().getSimpleName());
            System.out.println("Guides loaded:");
            for (Item item : URL_JSON.hostData.guides) {
                System.out.println(item.isNative() ? "  [native ad row]"
                        : "  " + item.getId() + ". " + item.getTitle() + (item.isLocked() ? " (locked)" : ""));
            }
            System.out.println("Visible texts:");
            printTexts(main.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                printTexts(dialog.getWindow().getDecorView());
            }
        }
    }

    private static void printTexts(View view) {
        for (String text : texts(view).split("\n")) {
            if (!text.isEmpty()) System.out.println("  " + text);
        }
    }
}
