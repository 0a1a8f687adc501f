/*
 * Runs the entry screen, which either blocks the app behind a suspension popup or sets up ads and
 * a start flow. The choice depends on the remote config flag hostData.app_suspended. When the app
 * is not suspended, it loads native, interstitial and banner ads and covers the screen with a
 * waiting dialog for 2.5 seconds. It then reveals the content and offers a rating dialog unless
 * SavedData says the user already rated. The start button shows a loading dialog, checks the
 * network two seconds later and shows an interstitial. The interstitial listener calls navigate(),
 * which opens RecyclerListLayout. The rated flag in SavedData is also read on back press, where an
 * exit rating dialog can replace leaving.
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.TelteRen.TelteRen.R;
import com.TelteRen.TelteRen.networksAd.AdsBanners;
import com.TelteRen.TelteRen.networksAd.AdsFulls;
import com.TelteRen.TelteRen.networksAd.AdsNativeTwos;
import com.TelteRen.TelteRen.utilApp.SavedData;
import com.TelteRen.TelteRen.utilApp.WifiChecker;

public class MainLayout extends AppCompatActivity {

    private CardView startBtn, rateBtn;
    private AdsBanners adsBanners;
    private AdsFulls adsFulls;
    /**
     * Created only in initialize(), before startViewDialog() schedules its delayed rated check, so
     * that check always sees a non-null instance.
     */
    SavedData shared;

    /**
     * Built once in initialize() and reused for every start tap. showInter() shows it; navigate()
     * or the offline branch dismisses it.
     */
    private Dialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main);
        // A suspended app never reaches initialize(), so no ads load and the start and rate
        // buttons get no listeners.
        if (hostData.app_suspended) {
            suspendedDialog();
        } else {
            initialize();
        }
    }


    /**
     * Order matters: shared must exist before startViewDialog() posts its callback, and
     * loadingDialog must exist before the button listeners can call showInter().
     */
    private void initialize() {
        shared = new SavedData(this);
        loadNative();
        loadInter();
        loadBanner();

        startViewDialog();
        loadingDialog();

        startBtn = findViewById(R.id.start);
        rateBtn = findViewById(R.id.rateBtn);

        initializeButtons();
    }


    private void loadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.waiting_popup);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the dialog window's current attributes first, so only width, height and gravity
        // change. The transparent background lets the layout's own shape show instead of the
        // default dialog frame.
        layoutParams.copyFrom(loadingDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().setAttributes(layoutParams);
    }

    private void startViewDialog() {
        Dialog startViewDialog = new Dialog(this);
        startViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        startViewDialog.setCancelable(false);
        startViewDialog.setContentView(R.layout.wait_for_main);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(startViewDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        startViewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        startViewDialog.getWindow().setAttributes(layoutParams);
        // After 2500 ms the full-screen waiting dialog is replaced by the main content view
        // R.id.scv. The rating dialog follows only for users not yet marked as rated.
        new Handler().postDelayed(() -> {
            // If the activity was closed during the 2.5 s wait, the callback stops before touching
            // views or opening another dialog on a dead window.
            if (isDestroyed()) return;
            findViewById(R.id.scv).setVisibility(View.VISIBLE);
            startViewDialog.findViewById(R.id.animationView).setVisibility(View.GONE);
            startViewDialog.dismiss();

            if (!shared.getIsRated(MainLayout.this)) {
                ratingDialog();
            }

        }, 2500);
        startViewDialog.show();
    }


    private void initializeButtons() {

        startBtn.setOnClickListener(view -> showInter());

        rateBtn.setOnClickListener(view -> rate());

    }


    private void rate() {
        try {
            // Opens the store app through the market: scheme. If no activity handles that scheme,
            // ActivityNotFoundException triggers the web store page as a fallback.
            startActivity(rateIntentForUrl("market://details"));
        } catch (ActivityNotFoundException e) {
            startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"));
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        // NO_HISTORY keeps the store screen out of the back stack. NEW_DOCUMENT with MULTIPLE_TASK
        // opens it as a separate task, so pressing back returns to this app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }


    private void showInter() {
        // The dialog stays up through the 2000 ms wait and, when online, through the interstitial.
        // navigate() dismisses it.
        loadingDialog.show();
        new Handler().postDelayed(() -> {
            WifiChecker wifiChecker = new WifiChecker(this);
            if (wifiChecker.isNetworkAvailable()) {
                adsFulls.showInterstitial();
            } else {
                wifiChecker.showNoInternetDialog();
                // Only the offline branch dismisses here, because no ad will follow to trigger
                // navigate().
                loadingDialog.dismiss();
            }
        }, 2000);
    }

    private void suspendedDialog() {
        Dialog suspendedDialog = new Dialog(this);
        suspendedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        suspendedDialog.setCancelable(false);
        suspendedDialog.setContentView(R.layout.suspand_popup);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(suspendedDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        suspendedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        suspendedDialog.getWindow().setAttributes(layoutParams);
        ((TextView) suspendedDialog.findViewById(R.id.title)).setText(hostData.suspended_title);
        ((TextView) suspendedDialog.findViewById(R.id.msg)).setText(hostData.suspended_message);
        // The dialog is not cancelable and offers only this button, so the user cannot dismiss it
        // and continue into the app.
        suspendedDialog.findViewById(R.id.btn_update).setOnClickListener(v -> update());
        suspendedDialog.show();
    }

    private void update() {
        String location = hostData.suspended_URL;
        if (location.contains("https://")) {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(location)));
        } else {
            try {
                // Same store fallback as rate(): if no app handles market:, the web store URL with
                // the same id is opened.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + location)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + location)));
            }
        }
    }

    private void navigate() {
        startActivity(new Intent(MainLayout.this, RecyclerListLayout.class));
        destroyBanner();
        // The 1000 ms delay keeps the loading dialog over this screen while the next activity
        // comes up.
        new Handler().postDelayed(() -> loadingDialog.dismiss(), 1000);
    }


    private void ratingDialog() {
        Dialog rateDialog = new Dialog(this);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setCancelable(true);
        rateDialog.setContentView(R.layout.rate);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(rateDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateDialog.getWindow().setAttributes(layoutParams);

        RatingBar mRatingBar = rateDialog.findViewById(R.id.ratingBar);
        // The preset 4 stars is set before the listener is attached, so it does not trigger a
        // rating callback.
        mRatingBar.setRating(4f);
        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Any change from the user closes the dialog and stores rated = true, so the dialog is
            // never offered again. For example, 3 or more stars opens the store, while 2 stars
            // only shows a toast.
            if (rating >= 3) {
                rate();
                rateDialog.dismiss();
                shared.setIsRated(true, MainLayout.this);
            } else {
                Toast.makeText(MainLayout.this, "Thanks for rating our app", Toast.LENGTH_SHORT).show();
                rateDialog.dismiss();
                shared.setIsRated(true, MainLayout.this);
            }
        });

        // Closing without rating leaves the rated flag unset, so the dialog appears again on the
        // next launch.
        rateDialog.findViewById(R.id.close).setOnClickListener(v -> rateDialog.dismiss());
        rateDialog.show();

    }

    private void ratingDialogExit() {
        Dialog rateDialog = new Dialog(this);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setCancelable(true);
        rateDialog.setContentView(R.layout.rate);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(rateDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateDialog.getWindow().setAttributes(layoutParams);

        RatingBar mRatingBar = rateDialog.findViewById(R.id.ratingBar);
        mRatingBar.setRating(4f);
        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating >= 3) {
                rate();
                rateDialog.dismiss();
                shared.setIsRated(true, MainLayout.this);
            } else {
                Toast.makeText(MainLayout.this, "Thanks for rating our app", Toast.LENGTH_SHORT).show();
                rateDialog.dismiss();
                shared.setIsRated(true, MainLayout.this);
            }
        });

        // Calls super.onBackPressed() directly, which skips this class's override so the exit
        // dialog is not shown a second time. The activity then leaves.
        rateDialog.findViewById(R.id.close).setOnClickListener(v -> {
            rateDialog.dismiss();
            super.onBackPressed();
        });
        // Overrides the earlier setCancelable(true), so back and outside taps cannot dismiss it.
        // The user must either rate or press close.
        rateDialog.setCancelable(false);
        rateDialog.show();

    }


    private void loadInter() {
        // For the "ironsource" network this is skipped; onResume() creates the interstitial
        // instead, on every resume.
        if (!hostData.Interstitial.equals("ironsource")) {
            adsFulls = new AdsFulls(this, this);

            // The listener opens the list screen. When it fires depends on AdsFulls.
            adsFulls.setOnInterListener(() -> navigate());

            adsFulls.loadInter();
        }
    }

    private void loadNative() {
        AdsNativeTwos adsNativeTwos = new AdsNativeTwos(this, this);
        adsNativeTwos.loadNative();
    }

    private void loadBanner() {
        adsBanners = new AdsBanners(this, this);
        adsBanners.loadBanner();
    }

    private void destroyBanner() {
        // Only the ironsource banner is explicitly destroyed before leaving this screen.
        if (hostData.Banner.equals("ironsource")) {
            adsBanners.iron.destroyIronSource();
        }
    }

    @Override
    public void onBackPressed() {
        // With the exit popup enabled, an unrated user sees ratingDialogExit() instead of leaving.
        // Once rated, back behaves normally.
        if (hostData.rating_exit_popup) {
            if (!shared.getIsRated(this))
                ratingDialogExit();
            else super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An ironsource interstitial gets a fresh AdsFulls and listener each time the screen
        // resumes, replacing the one from the previous resume.
        if (hostData.Interstitial.equals("ironsource")) {
            adsFulls = new AdsFulls(this, this);
            adsFulls.setOnInterListener(() -> navigate());
            adsFulls.loadInter();
        }
    }
}
