/*
 * Shows one guide from the shared host data, chosen by the "position" extra, and loads the banner
 * and native ads beneath it. The title is set directly, the two body texts are parsed as HTML, and
 * the image goes through Glide while a Lottie animation shows until the image is ready. The
 * "result" extra is kept only so it can be returned unchanged when the user presses back.
 */
package com.TelteRen.TelteRen.screensLayouts;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.TelteRen.TelteRen.R;
import com.TelteRen.TelteRen.URL_JSON;
import com.TelteRen.TelteRen.networksAd.AdsBanners;
import com.TelteRen.TelteRen.networksAd.AdsNatives;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageTextLayout extends AppCompatActivity {
    private int result;
    private AdsBanners adsBanners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_text_image);

        TextView title = findViewById(R.id.title);
        ImageView image = findViewById(R.id.image);
        TextView text = findViewById(R.id.text);
        TextView textTwo = findViewById(R.id.textTwo);

        Bundle bundle = this.getIntent().getExtras();

        LottieAnimationView animationView = findViewById(R.id.animationView);

        // Without extras no guide is shown, but the banner and native ads below still load.
        if (bundle != null) {
            // The position indexes straight into the shared guide list, so it must be a valid
            // index into that list.
            int i = bundle.getInt("position");
            result = bundle.getInt("result");
            title.setText(URL_JSON.hostData.guides.get(i).getTitle());

            // API 24 and above take the flags overload of fromHtml; older devices fall back to the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text.setText(Html.fromHtml(URL_JSON.hostData.guides.get(i).getText(), Html.FROM_HTML_MODE_LEGACY));
                textTwo.setText(Html.fromHtml(URL_JSON.hostData.guides.get(i).getText_two(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                text.setText(Html.fromHtml(URL_JSON.hostData.guides.get(i).getText()));
                textTwo.setText(Html.fromHtml(URL_JSON.hostData.guides.get(i).getText_two()));
            }


            // Returning false from both callbacks leaves Glide to put the drawable or error into
            // the view itself. The animation is hidden only once a resource is ready, so it stays
            // visible after a failed load.
            Glide.with(this)
                    .load(URL_JSON.hostData.guides.get(i).getImage())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            animationView.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .thumbnail(0.25f)
                    .into(image);

        }
        loadBanner();
        loadNative();
    }

    private void loadNative() {
        AdsNatives nativeAds = new AdsNatives(this, this);
        nativeAds.loadNative();
    }
    /**
     * This sets the adsBanners field that destroyBanner reads, so it has to run in onCreate first.
     */
    private void loadBanner(){
        adsBanners = new AdsBanners(this, this);
        adsBanners.loadBanner();
    }
    private void destroyBanner(){
        // The IronSource banner is destroyed only when the host data names it as the banner
        // network.
        if(URL_JSON.hostData.Banner.equals("ironsource")){
            adsBanners.iron.destroyIronSource();
        }
    }

    @Override
    public void onBackPressed() {
        // The stored result goes back to the caller before finish, so setResult must come first.
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(RESULT_OK, intent);
        destroyBanner();
        finish();
    }
}
