/*
 * Lists guides from hostData.guides and decides, on each tap, how the user reaches
 * ImageTextLayout. Offline taps only show a no-internet dialog. Locked guides open a rewarded-ad
 * popup, and completing the ad unlocks the guide in memory, in the list and in SavedData. Unlocked
 * taps are counted, and every clicks_to_show_inter-th tap shows an interstitial whose listener
 * navigates; other taps navigate after a two-second loading dialog. The position field, set on
 * each tap, is shared by the reward callbacks and navigate(). The opened screen receives that
 * position and the rewarded state, and returning from it reloads the rewarded ad.
 */
package com.TelteRen.TelteRen.screensLayouts;

import static com.TelteRen.TelteRen.URL_JSON.hostData;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TelteRen.TelteRen.R;
import com.TelteRen.TelteRen.listAdapter.appAdapter;
import com.TelteRen.TelteRen.networksAd.AdsBanners;
import com.TelteRen.TelteRen.networksAd.AdsFulls;
import com.TelteRen.TelteRen.networksAd.AdsRewardeds;
import com.TelteRen.TelteRen.utilApp.SavedData;
import com.TelteRen.TelteRen.utilApp.WifiChecker;
import com.airbnb.lottie.LottieAnimationView;

public class RecyclerListLayout extends AppCompatActivity implements appAdapter.ItemClickListener {

    private appAdapter appAdapter;
    private AdsBanners adsBanners;
    /**
     * position is the last tapped row. clicks counts taps on unlocked rows only. clicksToShowInter
     * is the click count at which the next interstitial is due.
     */
    private int clicks = 0, position, clicksToShowInter;
    private AdsFulls adsFulls;
    private Dialog loadingDialog;
    private Dialog rewardedDialog;
    private AdsRewardeds adsRewardeds;
    private SavedData savedData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_receycler_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setElevation(0);

        // The threshold starts at the configured interval and grows by that interval after each
        // interstitial.
        clicksToShowInter = hostData.clicks_to_show_inter;

        savedData = new SavedData(this);

        loadInter();
        loadBanner();
        loadRewarded();
        loadingDialog();
        recyclerView();

    }


    private void loadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.waiting_popup);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(loadingDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().setAttributes(layoutParams);
    }


    @Override
    public void onItemClick(View view, int position) {
        // Stored in a field because the delayed reward callbacks and navigate() read the row index
        // later.
        this.position = position;
        WifiChecker wifiChecker = new WifiChecker(this);
        if (wifiChecker.isNetworkAvailable()) {
            // Locked rows never increase clicks, so rewarded unlocks do not advance the
            // interstitial schedule.
            if (hostData.guides.get(RecyclerListLayout.this.position).isLocked()) {
                loadingDialog.show();
                // Shows the loading dialog for 1700 ms before the reward popup appears.
                new Handler().postDelayed(() -> {
                    loadingDialog.dismiss();
                    rewardedDialog();
                }, 1700);
            } else {
                clicks++;
                checkToShowInter();
            }
        } else {
            wifiChecker.showNoInternetDialog();
            // Dismissing here has no effect unless the dialog is showing; on this path it was not
            // shown.
            loadingDialog.dismiss();
        }

    }

    private void rewardedDialog() {
        rewardedDialog = new Dialog(RecyclerListLayout.this);
        rewardedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardedDialog.setCancelable(true);
        rewardedDialog.setContentView(R.layout.reward_popup);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(rewardedDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        rewardedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rewardedDialog.getWindow().setAttributes(layoutParams);
        rewardedDialog.show();

        TextView rewardedTitle = rewardedDialog.findViewById(R.id.rewardedTitle);
        LottieAnimationView loadingRewarded = rewardedDialog.findViewById(R.id.loadingRewarded);
        Button watchAdButton = rewardedDialog.findViewById(R.id.watchAdButton);

        // The close button restores the watch button before dismissing.
        rewardedDialog.findViewById(R.id.closeRewarded).setOnClickListener(view -> {
            watchAdButton.setVisibility(View.VISIBLE);
            rewardedDialog.dismiss();
        });

        // Restores the watch button however the dialog closes, including back and outside taps,
        // since the dialog is cancelable.
        rewardedDialog.setOnDismissListener(dialogInterface ->
                watchAdButton.setVisibility(View.VISIBLE));

        // Hides the button and plays the loading animation for 2000 ms before asking the ad to
        // show.
        watchAdButton.setOnClickListener(view -> {
            watchAdButton.setVisibility(View.GONE);
            loadingRewarded.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> {
                showRewarded(watchAdButton, rewardedTitle);
                loadingRewarded.setVisibility(View.GONE);
            }, 2000);
        });

        rewardedDialog.show();
    }

    private void showRewarded(Button watchAdButton, TextView rewardedTitle) {
        // The listener is registered before showRewarded(), so callbacks for this show reach the
        // current dialog and the row in position.
        adsRewardeds.setRewardedListener(new AdsRewardeds.RewardedListener() {

            @Override
            public void onRewardedCompleted() {
                // Loads the next rewarded ad, then unlocks the row in memory, redraws that row,
                // and saves the unlock by guide id so it survives restarts.
                adsRewardeds.loadRewarded();
                rewardedDialog.dismiss();
                hostData.guides.get(position).setLocked(false);
                appAdapter.notifyItemChanged(position);
                adsRewardeds.rewardedState = 0;
                savedData.setLocked(hostData.guides.get(position).getId(), false);
            }

            @Override
            public void onRewardedFailed() {
                watchAdButton.setVisibility(View.GONE);
                rewardedTitle.setText(getString(R.string.ad_is_not_available));
                // rewardedState 2 is later passed to ImageTextLayout as the "result" extra by
                // navigate().
                adsRewardeds.rewardedState = 2;
            }

            @Override
            public void onAdClosed() {
                rewardedDialog.dismiss();
            }
        });


        // If rewardedState is still 1 one second after showing starts, the popup switches to the
        // "ad not available" text and hides the button.
        new Handler().postDelayed(() -> {
            if (adsRewardeds.rewardedState == 1) {
                watchAdButton.setVisibility(View.GONE);
                rewardedTitle.setText(getString(R.string.ad_is_not_available));
            }
        }, 1000);

        adsRewardeds.showRewarded();
    }


    private void checkToShowInter() {

        // Worked case with interval 3: clicks 1 and 2 navigate directly. Click 3 shows the
        // interstitial and raises the threshold to 6. Interval 0 never shows one, and interval 1
        // shows one on every tap.
        if (clicksToShowInter == 0) {
            callNavigate();
        } else if (clicksToShowInter == 1) {
            showInter();
        } else {
            if (clicksToShowInter == clicks) {
                showInter();
                clicksToShowInter += hostData.clicks_to_show_inter;
            } else callNavigate();
        }

    }


    private void callNavigate() {
        loadingDialog.show();
        // The loading dialog covers the 2000 ms wait. navigate() dismisses it one second after
        // starting the next screen.
        new Handler().postDelayed(this::navigate, 2000);
    }

    private void showInter() {
        loadingDialog.show();
        // The loading dialog stays up until the interstitial listener calls navigate().
        new Handler().postDelayed(() -> adsFulls.showInterstitial(), 2000);
    }

    private void recyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        appAdapter = new appAdapter(this, this);
        appAdapter.setClickListener(this);
        recyclerView.setAdapter(appAdapter);
    }


    private void navigate() {
        Intent imageTxtLayout = new Intent(this, ImageTextLayout.class);
        // Request code 2 matches the check in onActivityResult. "result" carries the current
        // rewardedState.
        imageTxtLayout.putExtra("position", position);
        imageTxtLayout.putExtra("result", adsRewardeds.rewardedState);
        startActivityForResult(imageTxtLayout, 2);
        destroyBanner();
        new Handler().postDelayed(() -> loadingDialog.dismiss(), 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from ImageTextLayout (request code 2) reloads the rewarded ad.
        if (requestCode == 2) {
            adsRewardeds.loadRewarded();
        }
    }


    private void loadInter() {
        if (!hostData.Interstitial.equals("ironsource")) {
            adsFulls = new AdsFulls(this, this);

            // Each listener call reloads the next interstitial before navigating, so a later
            // threshold has an ad to show.
            adsFulls.setOnInterListener(() -> {
                adsFulls.loadInter();
                navigate();
            });

            adsFulls.loadInter();
        }
    }

    private void loadBanner() {
        // The ironsource banner is created in onResume() instead, so it is rebuilt after returning
        // from ImageTextLayout, where navigate() destroyed it.
        if (!hostData.Banner.equals("ironsource")) {
            adsBanners = new AdsBanners(this, this);
            adsBanners.loadBanner();
        }
    }


    private void loadRewarded() {
        adsRewardeds = new AdsRewardeds(this, this);
        adsRewardeds.loadRewarded();
    }

    private void destroyBanner() {
        if (hostData.Banner.equals("ironsource")) {
            adsBanners.iron.destroyIronSource();
        }
    }

    @Override
    public void onBackPressed() {
        // Resets the interstitial threshold, then finishes without calling super.
        clicksToShowInter = hostData.clicks_to_show_inter;
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hostData.Interstitial.equals("ironsource")) {
            adsFulls = new AdsFulls(this, this);
            // Unlike loadInter(), this listener goes through callNavigate(), which adds another
            // loading dialog and a 2000 ms delay before navigating.
            adsFulls.setOnInterListener(() -> {
                adsFulls.loadInter();
                callNavigate();
            });
            adsFulls.loadInter();
        }

        if (hostData.Banner.equals("ironsource")) {
            adsBanners = new AdsBanners(this, this);
            adsBanners.loadBanner();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_app, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // The rate menu item uses the same market-then-web fallback as giveStars(). The share item
        // sends plain text.
        if (itemId == R.id.rate) {
            giveStars();
            return true;
        } else if (itemId == R.id.share) {
            share();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void giveStars() {
        // If no app handles the market: scheme, the web store page is opened instead.
        try {
            startActivity(rateIntentForUrl("market://details"));
        } catch (ActivityNotFoundException e) {
            startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"));
        }

    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    private void share() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The shared text is the share message, a newline, and the web store link for this
        // package.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_msg) + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.setType("text/plain");
        startActivity(intent);
    }
}
