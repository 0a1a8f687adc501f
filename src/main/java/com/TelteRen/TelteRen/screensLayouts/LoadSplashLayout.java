/*
 * Splash screen that fetches the host JSON once the network is available and parses it into the
 * shared URL_JSON.hostData with Gson. On success it prepares the ad SDK, sets each guide's locked
 * flag from saved data, and inserts placeholder items for native ads. After a short delay it opens
 * MainLayout. On any failure it swaps the progress animation for a retry button and shows the
 * network error dialog; the button runs the same check again.
 */
package com.TelteRen.TelteRen.screensLayouts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.TelteRen.TelteRen.R;
import com.TelteRen.TelteRen.URL_JSON;
import com.TelteRen.TelteRen.rowItems.Item;
import com.TelteRen.TelteRen.utilApp.HostData;
import com.TelteRen.TelteRen.utilApp.SavedData;
import com.TelteRen.TelteRen.utilApp.WifiChecker;
import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.google.gson.Gson;

public class LoadSplashLayout extends AppCompatActivity {

    private Button tryAgainButton;
    private LottieAnimationView progressBar;

    private WifiChecker wifiChecker;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_load_splash);

        tryAgainButton = findViewById(R.id.try_again_button);
        progressBar = findViewById(R.id.animationView);

        wifiChecker = new WifiChecker(this);

        if(wifiChecker.isNetworkAvailable()) {
            loadData();
        } else {
            visibilityHandler(true);
            wifiChecker.showErrorDialog();
        }

        // The button hides itself and shows the progress animation before each new attempt.
        tryAgainButton.setOnClickListener(v -> {
            visibilityHandler(false);
            if(wifiChecker.isNetworkAvailable()) {
                loadData();
            } else {
                visibilityHandler(true);
                wifiChecker.showErrorDialog();
            }
        });

    }

    /**
     * The queue field is assigned after the request is built, but before either callback can run,
     * so both callbacks can stop it. Done is called before the list edits, yet its delayed launch
     * runs later on the main thread, after putLockedItems and putNativeItems finish.
     */
    private void loadData() {
        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                URL_JSON.url,
                null,
                response -> {
                    requestQueue.stop();
                    URL_JSON.hostData = new Gson().fromJson(String.valueOf(response), HostData.class);
                    Done();
                    putLockedItems();
                    putNativeItems();
                }, error -> {
                    requestQueue.stop();
                    visibilityHandler(true);
                    wifiChecker.showErrorDialog();
                });
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(objectRequest);
        // The cache is cleared so a later request will not be answered from a stored response.
        requestQueue.getCache().clear();
    }

    /**
     * Passing true shows the retry button and hides the progress animation; false does the
     * reverse.
     */
    private void visibilityHandler(boolean tryAgainState) {
        if(tryAgainState){
            tryAgainButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            tryAgainButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void Done(){
        // The AppLovin SDK is set up only when the host data does not mark the app as suspended.
        // MainLayout still opens in both cases.
        if(!URL_JSON.hostData.app_suspended) {
            AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk( this, configuration -> {
            } );
        }
        final Handler handler = new Handler();
        // The delay is 700 ms; after MainLayout starts, the splash is finished so back does not
        // return to it.
        handler.postDelayed(() -> {
            startActivity(new Intent(this, MainLayout.class));
            finish();
        }, 700);
    }

    private void putLockedItems() {
        SavedData savedData = new SavedData(this);
        for(int i = 0 ; i < URL_JSON.hostData.guides.size(); i++) {
            Item item = URL_JSON.hostData.guides.get(i);
            // When saved data reports the id as locked, the item keeps the flag it got from the
            // JSON; otherwise it is unlocked.
            if(savedData.getLocked(item.getId())) {
                item.setLocked(item.isLocked());
            } else {
                item.setLocked(false);
            }
        }
    }

    private void putNativeItems() {
        // Small lists get a single placeholder: appended at the end for 2 or 3 guides, and put at
        // index 2 for 4 guides. Lists of 0 or 1 guides fall to the loop below and get none.
        if(URL_JSON.hostData.guides.size() == 2) {
            URL_JSON.hostData.guides.add(new Item(-1, null, null, null,  null, false, true));
        } else if(URL_JSON.hostData.guides.size() == 3){
            URL_JSON.hostData.guides.add(new Item(-1, null, null, null,  null, false, true));
        } else if(URL_JSON.hostData.guides.size() == 4){
            URL_JSON.hostData.guides.add(2, new Item(-1, null, null, null,  null, false, true));
        } else {
            int rate = URL_JSON.hostData.native_rate;
            // The size is re-read on each pass, so the loop also walks the placeholders it
            // inserts. With 10 guides and rate 3, placeholders go in at index 3 (i=4) and index 7
            // (i=8), and the loop ends at size 12. A rate below 1 inserts none.
            for (int i = 0; i < URL_JSON.hostData.guides.size(); i++) {
                if (rate > 0 && i % (rate + 1) == 0 && i != 0) {
                    URL_JSON.hostData.guides.add(i - 1, new Item(-1, null, null, null, null, false, true));
                }
            }
        }
    }
}
