/*
 * Shows the shared list URL_JSON.hostData.guides as a RecyclerView, mixing normal rows, locked
 * rows and native ad rows. getItemViewType picks one of four view types from each item's native
 * and locked flags and the hostData.Native network string. onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder runs the same tests again to cast the holder
 * back. Each bind of an ad row starts a fresh AdMob, AppLovin MAX or Facebook Audience Network
 * request, and the load callback reveals the ad views and hides the placeholder. Clicks on normal
 * and locked rows go to an optional ItemClickListener with the adapter position.
 */
package com.TelteRen.TelteRen.listAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.TelteRen.TelteRen.R;
import com.TelteRen.TelteRen.URL_JSON;
import com.TelteRen.TelteRen.networksAd.nativeTemplate.NativeTemplateStyle;
import com.TelteRen.TelteRen.networksAd.nativeTemplate.TemplateView;
import com.TelteRen.TelteRen.rowItems.Item;
import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class appAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final Activity activity;
    private final Context context;
    private ItemClickListener clickListener;
    /**
     * Keeps the most recently loaded AppLovin native ad so the next load can destroy it. It is one
     * field shared by every AppLovin row, so only the latest ad is held.
     */
    private MaxAd nativeAdApplovin;

    public appAdapter(Context context,Activity activity) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // The native flag is tested before the locked flag, so an item that is both native and
        // locked becomes an ad row. For example, native with Native "facebook" gives 4, native
        // with "admob" gives 3, not native but locked gives 2, and anything else gives 1. Type 3
        // is returned for every non-facebook network string, including unknown ones, which
        // onBindViewHolder then hides.
        if (URL_JSON.hostData.guides.get(position).isNative() && URL_JSON.hostData.Native.equals("facebook")) return 4;
        else if (URL_JSON.hostData.guides.get(position).isNative()) return 3;
        else if (URL_JSON.hostData.guides.get(position).isLocked()) return 2;
        else return 1;
    }

    // inflate the item Layout
    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // These numbers must match getItemViewType. The type 4 layout's root must be a
        // NativeAdLayout, because the cast below throws a ClassCastException for any other root
        // view.
        if (viewType == 4) {
            //Facebook item
            v = inflater.inflate(R.layout.fan_row_native, parent, false);
            return new FacebookNativeAdViewHolder((NativeAdLayout) v);
        } else if (viewType == 3) {
            //Admob / AppLovin item
            v = inflater.inflate(R.layout.row_ads_native, parent, false);
            return new NativeAdViewHolder(v);
        } else if (viewType == 2) {
            v = inflater.inflate(R.layout.row_closed, parent, false);
            return new LockedItemViewHolder(v);
        } else {
            // Normal Item
            v = inflater.inflate(R.layout.row_main_model, parent, false);
            return new ItemViewHolder(v);
        }
    }

    @Override
    // Bind the data of the item at this position
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The casts below depend on guides and hostData.Native being unchanged since
        // getItemViewType ran for this position. Otherwise the holder's type may not match the
        // branch taken here.
        Item model = URL_JSON.hostData.guides.get(position);
        if (model.isNative() || model.isLocked()) {
            if (!model.isNative()) {
                LockedItemViewHolder lockedItemViewHolder = (LockedItemViewHolder) holder;
                lockedItemViewHolder.itemTitle.setText(model.getTitle());
                // Locked rows load their image with no listener. thumbnail(0.25f) first shows a
                // quarter-size preview while the full image loads.
                Glide.with(context)
                        .load(model.getImage())
                        .thumbnail(0.25f)
                        .into(lockedItemViewHolder.itemImage);
            } else if (URL_JSON.hostData.Native.equals("facebook")) {
                FacebookNativeAdViewHolder nativeFacebookHolder = (FacebookNativeAdViewHolder) holder;
                loadFacebookNative(nativeFacebookHolder);
            } else {
                NativeAdViewHolder nativeHolder = (NativeAdViewHolder) holder;
                if (URL_JSON.hostData.Native.equals("admob")) {
                    loadAdmobNative(nativeHolder);
                } else if (URL_JSON.hostData.Native.equals("applovin")) {
                    loadApplovinNative(nativeHolder);
                } else {
                    // For a network string other than admob or applovin, the placeholder container
                    // is hidden, so the row shows no ad content.
                    nativeHolder.nativeTempView.setVisibility(View.GONE);
                }
            }
        } else {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.itemTitle.setText(model.getTitle());
            // The listener hides the Lottie loading animation once the image is ready. Returning
            // false from both callbacks lets Glide still apply the result to the target. On
            // failure the animation stays visible.
            Glide.with(context)
                    .load(model.getImage())
                    .thumbnail(0.25f)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            itemViewHolder.animationView.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(itemViewHolder.itemImage);
        }
    }

    @Override
    //give Size of Array
    public int getItemCount() {
        // The count is read straight from the shared static list, and the adapter keeps no copy.
        // Any change to that list needs the matching RecyclerView notify call before the next
        // layout.
        return URL_JSON.hostData.guides.size();
    }

    /**
     * Used by both AdMob and AppLovin rows. nativeTempView is the placeholder shown until an ad
     * arrives, adBackground is revealed on load, nativeTemplate holds the AdMob ad, and
     * nativeAdLayout is the frame the AppLovin view is added to.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        TemplateView nativeTemplate;
        RelativeLayout nativeTempView, adBackground;
        FrameLayout nativeAdLayout;

        NativeAdViewHolder(View itemView) {
            super(itemView);
            nativeTempView = itemView.findViewById(R.id.native_ad_temp);
            nativeTemplate = itemView.findViewById(R.id.admobNativeLayout);
            adBackground = itemView.findViewById(R.id.adBackground);
            nativeAdLayout = itemView.findViewById(R.id.applovin_native_layout);
        }
    }

    /**
     * The row's root view is itself the NativeAdLayout. The Facebook SDK registers that root for
     * interaction and anchors the AdChoices view to it.
     */
    public class FacebookNativeAdViewHolder extends RecyclerView.ViewHolder{
        NativeAdLayout nativeAdLayout;
        MediaView mvAdMedia, ivAdIcon;
        TextView tvAdTitle, tvAdBody, tvAdSocialContext, tvAdSponsoredLabel;
        Button btnAdCallToAction;
        LinearLayout adChoicesContainer;
        CardView adBackground;
        RelativeLayout nativeTempView;

        FacebookNativeAdViewHolder(NativeAdLayout itemView) {
            super(itemView);
            nativeAdLayout = itemView;
            mvAdMedia = itemView.findViewById(R.id.native_ad_media);
            tvAdTitle = itemView.findViewById(R.id.native_ad_title);
            tvAdBody = itemView.findViewById(R.id.native_ad_body);
            tvAdSocialContext = itemView.findViewById(R.id.native_ad_social_context);
            tvAdSponsoredLabel = itemView.findViewById(R.id.native_ad_sponsored_label);
            btnAdCallToAction = itemView.findViewById(R.id.native_ad_call_to_action);
            ivAdIcon = itemView.findViewById(R.id.native_ad_icon);
            adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
            adBackground = itemView.findViewById(R.id.adBackground);
            nativeTempView = itemView.findViewById(R.id.native_ad_temp);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView itemImage;
        TextView itemTitle;
        LottieAnimationView animationView;
        ItemViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.mainImage);
            itemTitle = itemView.findViewById(R.id.mainText);
            animationView = itemView.findViewById(R.id.animationView);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the item is being
            // removed. That value is passed to the listener unchanged.
            if (clickListener != null) clickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public class LockedItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView itemImage;
        TextView itemTitle;
        LockedItemViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.mainImage);
            itemTitle = itemView.findViewById(R.id.mainText);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // Locked rows report clicks the same way as normal rows. The listener must use the
            // position to tell them apart.
            if (clickListener != null) clickListener.onItemClick(view, getAdapterPosition());
        }
    }

    //callback for item clicks with the clicked position
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    //clicklistener
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * The lambda runs only when an ad loads. It applies a default NativeTemplateStyle, binds the
     * ad, shows the template and background, and hides the placeholder. No failure callback is
     * set, so if the load fails the placeholder stays.
     */
    public void loadAdmobNative(@NonNull NativeAdViewHolder holder) {
        AdLoader adLoader = new AdLoader.Builder(context, URL_JSON.hostData.admob_native)
                .forNativeAd(nativeAd -> {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    holder.nativeTemplate.setStyles(styles);
                    holder.nativeTemplate.setNativeAd(nativeAd);
                    holder.nativeTemplate.setVisibility(View.VISIBLE);
                    holder.adBackground.setVisibility(View.VISIBLE);
                    holder.nativeTempView.setVisibility(View.GONE);
                }).build();
        // A new request is sent on every bind, so a row scrolled back into view asks for a new ad.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void loadApplovinNative(@NonNull NativeAdViewHolder nativeAdViewHolder){
        FrameLayout nativeAdLayout = nativeAdViewHolder.nativeAdLayout;
        // The binder maps view ids in R.layout.max_native_view to ad asset slots. MaxNativeAdView
        // inflates that layout with the activity.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_native_view)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button).build();
        MaxNativeAdView nativeAdView = new MaxNativeAdView( binder, activity );
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader( URL_JSON.hostData.applovin_native_id, activity );
        nativeAdLoader.loadAd( nativeAdView );
        nativeAdLoader.setNativeAdListener( new MaxNativeAdListener() {

            @Override // override the MaxNativeAdListener method for nativeAdLoaded method
            public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd maxAd) {
                super.onNativeAdLoaded(maxNativeAdView, maxAd);
                // Use the nativeAdView and the nativeAd.
                if ( nativeAdApplovin != null ) {
                    nativeAdLoader.destroy( nativeAdApplovin );
                }
                // Save ad for clean up.
                nativeAdApplovin = maxAd;
                // Add ad view to view.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView( nativeAdView );
                // The frame, background and placeholder are switched only on success.
                // onNativeAdLoadFailed does nothing, so a failed row keeps its placeholder.
                nativeAdLayout.setVisibility(View.VISIBLE);
                nativeAdViewHolder.adBackground.setVisibility(View.VISIBLE);
                nativeAdViewHolder.nativeTempView.setVisibility(View.GONE);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // Failed to load an ad
            }

            @Override //override the MaxNativeAdListener method for nativeAdClicked method
            public void onNativeAdClicked(final MaxAd ad) {
                // MaxNativeAd clicked
            }
        });
    }

    //Facebook Native
    public void loadFacebookNative(@NonNull FacebookNativeAdViewHolder nativeViewHolder) {
        // A new Facebook NativeAd is created on each bind, using the placement id from hostData.
        // Only onAdLoaded does anything. A load error leaves the placeholder showing.
        com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(context, URL_JSON.hostData.facebook_native);
        NativeAdListener adListener = new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Binds only when the callback's ad is the same object this request created, so a
                // stray callback cannot fill the row.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd, nativeViewHolder);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        };

        // The listener is attached through the load config, so it reacts only to this ad instance.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
    }

    //Inflate Facebook Native
    public void inflateAd(final com.facebook.ads.NativeAd nativeAd, @NonNull FacebookNativeAdViewHolder fanHolder){
        // Clears any interaction registration this ad already has before
        // registerViewForInteraction runs again below.
        nativeAd.unregisterView();
        fanHolder.adBackground.setVisibility(View.VISIBLE);
        fanHolder.nativeTempView.setVisibility(View.GONE);
        // AdOptionsView supplies the AdChoices control for this ad inside the row's
        // NativeAdLayout. The container is emptied first so a rebind does not add a second one.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, fanHolder.nativeAdLayout);
        fanHolder.adChoicesContainer.removeAllViews();
        fanHolder.adChoicesContainer.addView(adOptionsView, 0);
        fanHolder.tvAdTitle.setText(nativeAd.getAdvertiserName());
        fanHolder.tvAdBody.setText(nativeAd.getAdBodyText());
        fanHolder.tvAdSocialContext.setText(nativeAd.getAdSocialContext());
        // Without a call to action the button becomes INVISIBLE rather than GONE, so the row
        // layout keeps its space.
        fanHolder.btnAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        fanHolder.btnAdCallToAction.setText(nativeAd.getAdCallToAction());
        fanHolder.tvAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are registered as clickable. The media and
        // icon views are passed separately as the ad's asset views.
        clickableViews.add(fanHolder.tvAdTitle);
        clickableViews.add(fanHolder.btnAdCallToAction);
        nativeAd.registerViewForInteraction(fanHolder.nativeAdLayout, fanHolder.mvAdMedia, fanHolder.ivAdIcon, clickableViews);
    }
}
