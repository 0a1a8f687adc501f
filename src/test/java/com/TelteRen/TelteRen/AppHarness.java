package com.TelteRen.TelteRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TelteRen.TelteRen.screensLayouts.RecyclerListLayout;
import com.TelteRen.TelteRen.utilApp.HostData;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as a user would: the config that a test makes is served on 127.0.0.1, the
 * config address points at it, and the launcher activity starts from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected ConfigServer server;
    /** The config that launch() serves; tests change it. */
    protected JsonObject config;
    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void serveConfig() throws Exception {
        server = new ConfigServer(folder.getRoot().toPath(), 0);
        File images = folder.newFolder("images");
        for (File image : new File("stubs/host/images").listFiles()) {
            Files.copy(image.toPath(), images.toPath().resolve(image.getName()));
        }
        config = sampleConfig();
        URL_JSON.hostData = null;
    }

    /** A fresh copy of the sample config of stubs/host, its images served by this test's server. */
    protected JsonObject sampleConfig() throws IOException {
        return JsonParser.parseString(Files.readString(Path.of("stubs/host/config.json"))
                .replace("http://127.0.0.1:8765/", server.url(""))).getAsJsonObject();
    }

    @After
    public void stopServer() {
        server.close();
        Glide.tearDown();
    }

    /** Keeps the first count guides of the sample config. */
    protected void keepGuides(int count) {
        JsonArray guides = config.getAsJsonArray("guides");
        while (guides.size() > count) guides.remove(guides.size() - 1);
    }

    protected void offline() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Starts the launcher activity and waits until the config has arrived or failed. */
    protected Activity launch() throws Exception {
        Files.writeString(folder.getRoot().toPath().resolve("config.json"), config.toString());
        return launch(server.url("config.json"));
    }

    protected Activity launch(String configUrl) throws Exception {
        URL_JSON.url = configUrl;
        HostData before = URL_JSON.hostData;
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        await(() -> URL_JSON.hostData != before || splash.findViewById(R.id.try_again_button).getVisibility() == View.VISIBLE);
        return splash;
    }

    /** Launches the app and follows the splash to the main screen. */
    protected <T extends Activity> T startMain(Class<T> main) throws Exception {
        Activity splash = launch();
        idle(700);
        return next(splash, main);
    }

    /** Starts the activity that from has just started, and checks that it is of the given type. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Loads the config through the splash, then opens the guide list. */
    protected RecyclerListLayout openList() throws Exception {
        launch();
        return Robolectric.buildActivity(RecyclerListLayout.class).setup().get();
    }

    /** The row at a position of the list, laid out as the screen shows it. */
    protected View row(Activity list, int position) {
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        recyclerView.layout(0, 0, 1080, 10000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** All texts shown under a view, one a line. */
    protected static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** How many times a stand-in has shown this full-screen ad, such as "AdMob interstitial". */
    protected static long shown(String ad) {
        return ShadowLog.getLogsForTag("AdStandIn").stream().filter(log -> log.msg.equals(ad + " shown")).count();
    }

    protected void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds; replies from other threads arrive meanwhile. */
    protected void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
