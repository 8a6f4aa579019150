/*
 * Loads native and banner ads from Facebook Audience Network, Google Mobile Ads and StartApp into
 * a ViewGroup that the caller supplies. Ad unit ids come from the "admobad" SharedPreferences
 * file: the Facebook methods read it directly, while the two AdMob methods read static
 * MyApplication fields that the constructor copies from it. Every load is asynchronous: the method
 * creates an ad object, attaches a listener and returns. On success, the listener replaces the
 * container's children with an inflated or created ad view. loadNativeAd picks one network per
 * call from enable flags and advances a stored "which_ad" counter, so that repeated calls rotate
 * between networks. Load failures have empty handlers or only log, and they leave the container as
 * it was.
 */
package app.nativead;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.norronor.photoeditor.photoediting.MyApplication;
import com.moregames.colorup.R;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import e.z.t;

import h.i.b.a.g.a.am2;
import h.i.b.a.g.a.e0;
import h.i.b.a.g.a.gb;
import h.i.b.a.g.a.h5;
import h.i.b.a.g.a.lm2;
import h.i.b.a.g.a.m2;
import h.i.b.a.g.a.pl2;
import h.i.b.a.g.a.uo2;
import h.i.b.a.g.a.vl2;
import h.i.b.a.g.a.wk2;
import h.i.b.a.g.a.x4;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class NativeAdLoader {
    public static NativeAdLoader instance;
    /**
     * Static, so each constructor call replaces it, and it stays bound to the context of the most
     * recently built loader.
     */
    public static ProgressDialog progressDialog;
    /**
     * Used for preferences, inflation, ad objects and StartApp impressions and clicks, and read
     * later inside every listener, so it must stay valid until those callbacks fire.
     */
    public Context context;
    /**
     * Tag used by the log lines in loadFacebookNative's listener.
     */
    public String logTag = "ad_manager";

    /**
     * Loads a Facebook native banner for the placement id stored under "facebook_banner", which is
     * the empty string if missing. Rendering happens in two steps: onAdLoaded starts the media
     * download, and only onMediaDownloaded puts the banner on screen. onError is empty, so a
     * failed load leaves viewGroup untouched.
     */
    public void loadFacebookBanner(final ViewGroup viewGroup)
    {
        SharedPreferences sharedPreferences=context.getSharedPreferences("admobad",Context.MODE_PRIVATE);

        final NativeBannerAd bannerAd = new NativeBannerAd(context,sharedPreferences.getString("facebook_banner","") );
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks about any ad other than the one created in this call.
                if (bannerAd == null || bannerAd != ad) {
                    return;
                }
                // Nothing is shown yet; the view is built only once this download reports
                // completion through onMediaDownloaded.
                bannerAd.downloadMedia();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Clearing first matters because inflateNativeFacebookBanner only adds, so without
                // it earlier ads would pile up in the container.
                viewGroup.removeAllViews();
                viewGroup.setVisibility(View.VISIBLE);
                inflateNativeFacebookBanner(bannerAd,viewGroup);
            }
        }).build());
    }
    /**
     * Inflates the dark banner layout, appends it to viewGroup, adds the AdChoices view, fills
     * title, body and call-to-action, and registers taps. It expects the caller to have cleared
     * viewGroup already.
     */
    private void inflateNativeFacebookBanner(NativeBannerAd nativeAd,ViewGroup viewGroup) {
        // Drops any earlier view binding before the ad is bound to this newly inflated layout.
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root's XML layout params are not applied, and addView
        // gives it the container's default params.
        View adView = inflater.inflate(R.layout.ads_nb_fb_dark, null);
        viewGroup.addView(adView);

        // Add the AdOptionsView
        NativeAdLayout nativeAdLayout = adView.findViewById(R.id.nativview);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        // Clearing before inserting at index 0 leaves exactly one AdChoices view, even if the
        // layout ships with children.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        com.facebook.ads.MediaView adIconView = adView.findViewById(R.id.native_icon_view);
        TextView nativeAdCallToAction = adView.findViewById(R.id.b_name);

        // Setting the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());

        nativeAdSocialContext.setText(nativeAd.getAdBodyText());

        // INVISIBLE rather than GONE keeps the button's space, so the row does not reflow when the
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        // Specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(adIconView);
        clickableViews.add(nativeAdSocialContext);

        // Runs last, after every text and view is in place, so the ad binds to the filled layout.
        nativeAd.registerViewForInteraction(
                adView,
                adIconView,
                clickableViews);
    }
    /**
     * Reads the "admobad" preferences and copies ad ids into static MyApplication fields. Missing
     * string keys become the empty string. loadAdmobNative and loadAdmobBanner read those statics,
     * so they use whatever the most recent constructor call copied.
     */
    public NativeAdLoader(Context context)
    {
        this.context=context;
        progressDialog=new ProgressDialog(this.context);
        progressDialog.setMessage("Ad is loading, please wait.");
        SharedPreferences sharedPreferences=context.getSharedPreferences("admobad",Context.MODE_PRIVATE);
        MyApplication.navigationAdFrequency= sharedPreferences.getInt("",2);
        MyApplication.adFrequency =sharedPreferences.getInt("",5);
        MyApplication.admobInterstitialId =sharedPreferences.getString("admob_ins","");
        MyApplication.admobBannerId =sharedPreferences.getString("admob_banner","");
        MyApplication.admobNativeId =sharedPreferences.getString("admob_nativ","");
        MyApplication.admobVideoId =sharedPreferences.getString("admob_video","");
        MyApplication.appnextAppId =sharedPreferences.getString("appnext_app","");

    }
    /**
     * Builds a Google native ad loader for MyApplication.admobNativeId, then registers a render
     * callback, native and video options and a failure listener on it. Finally it builds the
     * loader and sends one request. Every configuration step that throws RemoteException passes
     * the exception and a message to e0.v2, and setup continues with the next step.
     */
    public final void loadAdmobNative(final ViewGroup viewGroup){

        String adUnitId = MyApplication.admobNativeId;
        t.s(context, "context cannot be null");
        pl2 clientFactory = am2.j.b;
        gb adapterCreator = new gb();
        // All the configuration below is applied to loaderBuilder before I3 is called on it to
        // create adLoader.
        lm2 loaderBuilder = (lm2) new vl2(clientFactory, context, adUnitId, adapterCreator).b(context, false);

        // Fires when a native ad arrives. It swaps the container's contents for the dark native
        // layout, registers each asset view on uadView, fills them from the ad, and then attaches
        // the ad to the view.
        h.i.b.a.a.u.j_2.a adLoadedListener = new h.i.b.a.a.u.j_2.a() {
                    @Override
                    public void a(h.i.b.a.a.u.j_2 unifiedNativeAd) {
                        UnifiedNativeAdView uadView=null;
                        viewGroup.setVisibility(View.VISIBLE);
                        LayoutInflater inflater=LayoutInflater.from(context);
                        View adView=inflater.inflate(R.layout.ads_nativ_admob_dark,null);
                        viewGroup.removeAllViews();
                        viewGroup.addView(adView);
                       // The asset views are registered on uadView first and filled below;
                       // setNativeAd comes only after every asset is set.
                       uadView = adView.findViewById(R.id.uadview);

                        // Set other adForUnified view assets.
                        uadView.setMediaView(uadView.findViewById(R.id.ad_media));
                        uadView.setHeadlineView(uadView.findViewById(R.id.ad_headline));
                        uadView.setBodyView(uadView.findViewById(R.id.ad_body));
                        uadView.setCallToActionView(uadView.findViewById(R.id.ad_call_to_action));
                        uadView.setIconView(uadView.findViewById(R.id.ad_app_icon));
                        uadView.setPriceView(uadView.findViewById(R.id.ad_price));
                        uadView.setStarRatingView(uadView.findViewById(R.id.ad_stars));
                        uadView.setStoreView(uadView.findViewById(R.id.ad_store));
                        uadView.setAdvertiserView(uadView.findViewById(R.id.ad_advertiser));

                        // The cast exposes fields that the headline, media and icon steps read
                        // directly.
                        x4 nativeAdImpl = (x4) unifiedNativeAd;
                        String headline;
                        // On RemoteException the headline stays null, and TextView.setText(null)
                        // then shows empty text rather than failing.
                        try {
                            headline = nativeAdImpl.a.d();
                        } catch (RemoteException e) {
                            e0.r2("", e);
                            headline = null;
                        }
                        ((TextView) uadView.getHeadlineView()).setText(headline);

                        // mediaContent stays null both when the call returns null and when it
                        // throws, and the media view is then given null.
                        uo2 mediaContent = null;
                        try {
                            if (nativeAdImpl.a.F0() != null) {
                                mediaContent = new uo2(nativeAdImpl.a.F0());
                            }
                        } catch (RemoteException e) {
                            e0.r2("", e);
                        }
                        uadView.getMediaView().setMediaContent(mediaContent);

                        // Each optional asset follows the same rule: null hides its view,
                        // otherwise the value is filled in and the view shown. Body,
                        // call-to-action, rating and advertiser use INVISIBLE to keep their space.
                        if (unifiedNativeAd.b() == null) {
                            uadView.getBodyView().setVisibility(View.INVISIBLE);
                        } else {
                            uadView.getBodyView().setVisibility(View.VISIBLE);
                            ((TextView) uadView.getBodyView()).setText(unifiedNativeAd.b());
                        }

                        if (unifiedNativeAd.c() == null) {
                            uadView.getCallToActionView().setVisibility(View.INVISIBLE);
                        } else {
                            uadView.getCallToActionView().setVisibility(View.VISIBLE);
                            ((TextView) uadView.getCallToActionView()).setText(unifiedNativeAd.c());
                        }
                        // Unlike the other assets, a missing icon uses GONE, so its space
                        // collapses.
                        if (nativeAdImpl.c == null) {
                            uadView.getIconView().setVisibility(View.GONE);
                        } else {
                            ((ImageView) uadView.getIconView()).setImageDrawable(
                                    nativeAdImpl.c.b_3);
                            uadView.getIconView().setVisibility(View.VISIBLE);
                        }
                        if (unifiedNativeAd.d() == null) {
                            uadView.getStarRatingView().setVisibility(View.INVISIBLE);
                        } else {
                            ((RatingBar) uadView.getStarRatingView())
                                    .setRating(unifiedNativeAd.d().floatValue());
                            uadView.getStarRatingView().setVisibility(View.VISIBLE);
                        }

                        if (unifiedNativeAd.a() == null) {
                            uadView.getAdvertiserView().setVisibility(View.INVISIBLE);
                        } else {
                            ((TextView) uadView.getAdvertiserView()).setText(unifiedNativeAd.a());
                            uadView.getAdvertiserView().setVisibility(View.VISIBLE);
                        }

                        // This method tells the Google Mobile Ads SDK that you have finished populating your
                        // native ad view with this native ad.
                        uadView.setNativeAd(unifiedNativeAd);

                        unifiedNativeAd.e();
                    }
                };
        // If this throws, the builder has no render callback, and the request further down still
        // goes out.
        try {
            loaderBuilder.r1(new h5(adLoadedListener));
        } catch (RemoteException e) {
            e0.v2("Failed to add google native ad listener", e);
        }

        h.i.b.a.a.s.a videoOptionsBuilder = new h.i.b.a.a.s.a();
        videoOptionsBuilder.a = true;
        h.i.b.a.a.s videoOptions = new h.i.b.a.a.s(videoOptionsBuilder, null);

        h.i.b.a.a.u.c_2.a adOptionsBuilder = new h.i.b.a.a.u.c_2.a();
        adOptionsBuilder.e = videoOptions;
        h.i.b.a.a.u.c_2 adOptions = adOptionsBuilder.a();

        try {
            loaderBuilder.T2(new m2(adOptions));
        } catch (RemoteException e) {
            e0.v2("Failed to specify native ad options", e);
        }

        // The failure callback ignores the error code, so a failed load leaves viewGroup
        // unchanged.
        h.i.b.a.a.c_2 adListener = new h.i.b.a.a.c_2() {
            @Override
            public void c(int errorCode) {
            }
        };
        try {
            loaderBuilder.X1(new wk2(adListener));
        } catch (RemoteException e) {
            e0.v2("Failed to set AdListener.", e);
        }

        h.i.b.a.a.d_2 adLoader = null;
        try {
            adLoader = new h.i.b.a.a.d_2(context, loaderBuilder.I3());
        } catch (RemoteException e) {
            e0.r2("Failed to build AdLoader.", e);
        }

        // Sends a single request; only the render callback above changes the UI.
        adLoader.a(new h.i.b.a.a.e_2.a().a());
    }

    /**
     * Picks one network per call. The choice uses three string flags, "admobenable",
     * "facebookenable" and "unityenable"; each counts as on when missing or equal to "1", ignoring
     * case. It also uses the int "which_ad". The first branch whose flags all hold wins. The
     * "unityenable" flag gates the StartApp banner path. With all flags off, nothing loads.
     */
    public void loadNativeAd(ViewGroup viewGroup)
    {
        SharedPreferences sharedPreferences=context.getSharedPreferences("admobad",Context.MODE_PRIVATE);
        SharedPreferences.Editor  editor=sharedPreferences.edit();

        // All three on: which_ad cycles 1 to 2 to 3 and back to 1. For example, a stored 2 loads
        // Facebook and writes 3. Any value other than 1 or 2 takes the StartApp branch and resets
        // to 1.
        if(sharedPreferences.getString("admobenable","1").equalsIgnoreCase("1") && sharedPreferences.getString("facebookenable","1").equalsIgnoreCase("1") && sharedPreferences.getString("unityenable","1").equalsIgnoreCase("1")) {
            Log.e("checkfornative", "loadnative: ");
            if (sharedPreferences.getInt("which_ad", 1) == 1) {
                // apply() persists in the background but updates the in-memory preferences at
                // once, so the very next call already sees the advanced counter.
                editor.putInt("which_ad", 2).apply();
                    loadAdmobBanner(viewGroup);
                    Log.e("checkfornative", "loadnative: admob");
            } else if (sharedPreferences.getInt("which_ad", 1) == 2) {
                editor.putInt("which_ad", 3).apply();
              loadFacebookBanner(viewGroup);
                Log.e("checkfornative", "loadnative: fb");
            } else {
                editor.putInt("which_ad", 1).apply();
                loadStartAppNativeBanner(viewGroup);
                Log.e("checkfornative", "loadnative: startapp");
            }
        }else  if(sharedPreferences.getString("admobenable","1").equalsIgnoreCase("1") && sharedPreferences.getString("unityenable","1").equalsIgnoreCase("1"))
        {
            // AdMob and StartApp only: a stored 1 loads AdMob and writes 3. Any other value,
            // including a 2 left from another mode, loads StartApp and writes 1, so the two
            // alternate.
            if(sharedPreferences.getInt("which_ad",1)==1)
            {
                editor.putInt("which_ad",3).apply();
                loadAdmobBanner(viewGroup);
            }else
            {
                editor.putInt("which_ad",1).apply();
                loadStartAppNativeBanner(viewGroup);
            }

        }else  if(sharedPreferences.getString("unityenable","1").equalsIgnoreCase("1") && sharedPreferences.getString("facebookenable","1").equalsIgnoreCase("1"))
        {
            // Facebook and StartApp only: this branch defaults a missing counter to 2. A first
            // call loads Facebook and writes 3, the next loads StartApp and writes 2, and so on.
            if(sharedPreferences.getInt("which_ad",2)==2)
            {
                editor.putInt("which_ad",3).apply();
                  loadFacebookBanner(viewGroup);
            }else
            {
                editor.putInt("which_ad",2).apply();
                loadStartAppNativeBanner(viewGroup);
            }

        }else if (sharedPreferences.getString("admobenable", "1").equalsIgnoreCase("1") && sharedPreferences.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            // AdMob and Facebook only: a stored 1 loads AdMob and writes 2. Any other value, such
            // as 3, loads Facebook and writes 1.
            if (sharedPreferences.getInt("which_ad", 1) == 1) {
                editor.putInt("which_ad", 2).apply();
                loadAdmobBanner(viewGroup);
            } else{
                editor.putInt("which_ad",1).apply();
                loadFacebookBanner(viewGroup);
            }

        }else if(sharedPreferences.getString("facebookenable","1").equalsIgnoreCase("1"))
        {
            // With a single network enabled, the counter is neither read nor changed.
            loadFacebookBanner(viewGroup);
        }else if (sharedPreferences.getString("admobenable","1").equalsIgnoreCase("1"))
        {
            loadAdmobBanner(viewGroup);
        }else if(sharedPreferences.getString("unityenable","1").equalsIgnoreCase("1"))
        {
            loadStartAppNativeBanner(viewGroup);
        }
    }

    /**
     * Creates a Google banner view for MyApplication.admobBannerId and starts its request. The
     * view enters viewGroup only when the listener's g callback runs; the other overrides are
     * empty.
     */
    public void loadAdmobBanner(final ViewGroup viewGroup)
    {
        final h.i.b.a.a.h_2 mAdView=new h.i.b.a.a.h_2(context);
        mAdView.setAdSize(h.i.b.a.a.f_2.f);
        mAdView.setAdUnitId(MyApplication.admobBannerId);
        h.i.b.a.a.e_2 adRequest=new h.i.b.a.a.e_2.a().a();
        mAdView.a(adRequest);
        mAdView.setAdListener(new h.i.b.a.a.c_2() {
            @Override
            public void g() {
                // Replaces the container's children with the banner view, which belongs to no
                // parent before this point.
                viewGroup.removeAllViews();
                viewGroup.setVisibility(View.VISIBLE);
                viewGroup.addView(mAdView);
            }

            @Override
            public void c(int i) {
            }
            @Override
            public void b() {
            }

            @Override
            public void h() {

            }

            @Override
            public void f() {
            }

            @Override
            public void n() {
            }
        });



    }
    /**
     * Loads a full Facebook native ad for the placement id under "facebook_nativ". Like
     * loadFacebookBanner, it defers rendering until the media download completes. It fills the
     * dark native layout, including the media, social context and sponsored label that the banner
     * lacks. Every callback logs under logTag.
     */
    public final void loadFacebookNative(final ViewGroup viewGroup)
    {
        SharedPreferences sharedPreferences=context.getSharedPreferences("admobad",Context.MODE_PRIVATE);

        final NativeAd nativeAd=new NativeAd(context,sharedPreferences.getString("facebook_nativ",""));
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load.
                Log.e(logTag, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed!
                Log.e(logTag, "Native ad is loaded and ready to be displayed!");
                // Returns early for callbacks about any ad other than the one created here.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                nativeAd.downloadMedia();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked!
                Log.e(logTag, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.e(logTag, "Native ad impression logged!");
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(logTag, "Native ad finished downloading all assets.");
                viewGroup.setVisibility(View.VISIBLE);
                // Clears any earlier binding before the ad is registered on the freshly inflated
                // view.
                nativeAd.unregisterView();
                // Add the Ad view into the ad container.
                LayoutInflater inflater = LayoutInflater.from(context);
                View viewAd = inflater.inflate(R.layout.ads_nativ_fb_dark, null);
                viewGroup.removeAllViews();
                viewGroup.addView(viewAd);

                // Add the AdOptionsView
                NativeAdLayout nativeAdLayout = viewAd.findViewById(R.id.nativview);
                LinearLayout adChoicesContainer = viewAd.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
                // Clearing, then inserting at index 0, leaves a single AdChoices view.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);
                // Create native UI using the ad metadata.
                com.facebook.ads.MediaView nativeAdIcon = viewAd.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = viewAd.findViewById(R.id.native_ad_title);
                com.facebook.ads.MediaView nativeAdMedia = viewAd.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = viewAd.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = viewAd.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = viewAd.findViewById(R.id.native_ad_sponsored_label);
                TextView nativeAdCallToAction = viewAd.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Create a list of clickable views
                List<View> clickableViews = new ArrayList<>();
                // The media view is not in this list; it is passed to registerViewForInteraction
                // as its own argument, next to the icon.
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdBody);
                clickableViews.add(nativeAdCallToAction);
                clickableViews.add(nativeAdIcon);
                clickableViews.add(nativeAdSocialContext);
                // Register the clickable views for interaction.
                nativeAd.registerViewForInteraction(
                        viewAd,
                        nativeAdMedia,
                        nativeAdIcon,
                        clickableViews);
            }


        }).build());

    }
    /**
     * Loads StartApp native ads and renders only the first into the full native layout. Its bitmap
     * goes into the lower image, its image URL blurred into the upper image, and its secondary
     * bitmap, title and description into the rest. One impression is sent once everything is
     * filled, and a tap on any of the six views sends a click for that ad.
     */
    public final void loadStartAppNative(final ViewGroup viewGroup)
    {
        final StartAppNativeAd startAppAd = new StartAppNativeAd(context);
        AdEventListener listener = new AdEventListener() {

            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad arg0) {
                // The click handlers below capture this list and read index 0 at tap time.
                ArrayList<NativeAdDetails>  ads = startAppAd.getNativeAds(); // get NativeAds list
                try{
                    LayoutInflater inflater = LayoutInflater.from(context);
                  final  View viewAd = inflater.inflate(com.moregames.colorup.R.layout.nativ_startapp, null);
                    viewGroup.removeAllViews();
                    // The layout is added before any ad data is read, so it is already in the
                    // container if a later step throws.
                    viewGroup.addView(viewAd);

                    ImageView img_top = viewAd.findViewById(R.id.imgtop);
                   ImageView img_down=viewAd.findViewById(R.id.imgbot);
                    ImageView img = viewAd.findViewById(com.moregames.colorup.R.id.native_ad_icon);
                    TextView title = viewAd.findViewById(com.moregames.colorup.R.id.native_ad_title);
                    TextView txtdescription = viewAd.findViewById(com.moregames.colorup.R.id.native_ad_body);
                    Button install = viewAd.findViewById(com.moregames.colorup.R.id.native_ad_call_to_action);


                    // Any exception from here on, such as index 0 on an empty list, is caught and
                    // ignored, leaving the layout partly filled.
                    img_down.setImageBitmap(ads.get(0).getImageBitmap());

                    // Load the image url into the top image with a placeholder, blurred with radius 20.
                    // A null URL builds a request with no image. A blank URL throws here and is
                    // caught by the catch block below.
                    Picasso.with(context).load(ads.get(0).getImageUrl())
                            .placeholder(R.drawable.default_image)
                            .transform(new BlurTransformation(context, 20))
                            .into(img_top);

                    img.setImageBitmap(ads.get(0).getSecondaryImageBitmap());
                    title.setText(ads.get(0).getTitle());
                    txtdescription.setText(ads.get(0).getDescription());
                    // Sent once per received ad, after the views are populated.
                    ads.get(0).sendImpression(context);

                    // Every tap handler here does the same thing: it reports a click for the first
                    // ad, with no local UI change.
                    img_top.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ads.get(0).sendClick(context);
                        }
                    });
                    img_down.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ads.get(0).sendClick(context);
                        }
                    });
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ads.get(0).sendClick(context);
                        }
                    });
                    title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ads.get(0).sendClick(context);
                        }
                    });
                    txtdescription.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ads.get(0).sendClick(context);
                        }
                    });
                    install.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ads.get(0).sendClick(context);
                        }
                    });


                }catch (Exception e){

                }
            }

            // A failed load leaves the container as it was.
            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad arg0)
            {

            }
        };

        // Bitmaps are downloaded automatically, because onReceiveAd reads them straight from the
        // ad details without fetching.
        NativeAdPreferences prefs = new NativeAdPreferences()
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(4);


        startAppAd.loadAd(prefs, listener);
    }
    /**
     * Same flow as loadStartAppNative, but with the compact banner layout: icon, title,
     * description and install button, with no large or blurred image. This is the StartApp path
     * that loadNativeAd uses.
     */
    public final void loadStartAppNativeBanner(final ViewGroup viewGroup)
    {
        final StartAppNativeAd startAppAd = new StartAppNativeAd(context);
        AdEventListener listener = new AdEventListener() {

            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad arg0) {
                // Captured by the four click handlers below, which read index 0 when tapped.
                ArrayList<NativeAdDetails>  ads = startAppAd.getNativeAds(); // get NativeAds list
                try{
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View viewAd = inflater.inflate(com.moregames.colorup.R.layout.nativbanner_startapp, null);
                    viewGroup.removeAllViews();
                    viewGroup.addView(viewAd);
                    ImageView img = viewAd.findViewById(com.moregames.colorup.R.id.native_ad_icon);
                    TextView title = viewAd.findViewById(com.moregames.colorup.R.id.native_ad_title);
                    TextView txtdescription = viewAd.findViewById(com.moregames.colorup.R.id.native_ad_body);
                    Button install = viewAd.findViewById(com.moregames.colorup.R.id.native_ad_call_to_action);

                    // An empty list throws here after the layout has been added; the catch below
                    // swallows it.
                    img.setImageBitmap(ads.get(0).getSecondaryImageBitmap());
                    title.setText(ads.get(0).getTitle());
                    txtdescription.setText(ads.get(0).getDescription());
                    ads.get(0).sendImpression(context);

                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ads.get(0).sendClick(context);
                        }
                    });
                    title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ads.get(0).sendClick(context);
                        }
                    });
                    txtdescription.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ads.get(0).sendClick(context);
                        }
                    });
                    install.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ads.get(0).sendClick(context);
                        }
                    });


                }catch (Exception e){

                }
            }

            // An empty handler, so a failed load changes nothing on screen.
            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad arg0)
            {

            }
        };

        NativeAdPreferences prefs = new NativeAdPreferences()
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(4);


        startAppAd.loadAd(prefs, listener);
    }

}
