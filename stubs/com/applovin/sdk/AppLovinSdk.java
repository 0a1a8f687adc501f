/* Stand-in for the AppLovin SDK with MAX, which no registry here serves: only what this app calls (see README). */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

/** One SDK for each application; no ad of it loads before initializeSdk has run. */
public class AppLovinSdk {
    private static final Map<Context, AppLovinSdk> instances = new WeakHashMap<>();
    private boolean initialized;
    private String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdk sdk);
    }

    public static AppLovinSdk getInstance(Context context) {
        return instances.computeIfAbsent(context.getApplicationContext(), application -> new AppLovinSdk());
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        AppLovinSdk sdk = getInstance(context);
        sdk.initialized = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(sdk));
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public AppLovinAdService getAdService() {
        return new AppLovinAdService(this);
    }
}
