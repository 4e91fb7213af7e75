/*
 * Binds one integrated match ad to a card view and shows it either as a web view supplied by the
 * ad service or as a native icon-and-text card that opens a URL on tap. In web view mode this
 * object registers itself as the service's listener: onAdCreated stores the view, onAdChanged
 * places and sizes it in the container, and onAdHeightChange animates later resizes. An impression
 * can be requested before the web view is on screen; the request is remembered in a flag and
 * replayed when onAdChanged displays the ad. resume, pause and destroy pass through to the web
 * view once it exists.
 */
package se.velrivik.livescore.ads;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.IntegratedMatchAd;

public class AdCardIntegrated implements View.OnClickListener, AdService.OnAdChangedListener {

    private final static String TAG = "AdCardIntegrated";

    private final Activity activity;

    private final ForzaApplication app;

    private View adCardView;
    private ViewGroup adContainer;

    /**
     * Web view handed over by onAdCreated; null until then and again after destroy, which makes
     * resume, pause and impression tracking do nothing.
     */
    private AdView adDefaultView;

    private IntegratedMatchAd ad;

    /**
     * Set by every trackImpression call, and cleared once the ad model records the impression or
     * onAdChanged replays the request.
     */
    private boolean trackImpressionWhenReady;

    public AdCardIntegrated(Activity activity, ForzaApplication app, View adCardView) {
        this.activity = activity;
        this.app = app;
        this.adCardView = adCardView;
        adContainer = (ViewGroup) adCardView.findViewById(R.id.ad_container);
    }

    public void setUpIntegratedMatchAd(IntegratedMatchAd ad) {

        this.ad = ad;

        final ImageView adIconView = (ImageView) adCardView.findViewById(R.id.ad_icon);
        TextView adText = (TextView) adCardView.findViewById(R.id.ad_text);

        if (ad.getAdConfigType() == AdConfigType.WEB_VIEW) {

            adIconView.setVisibility(View.GONE);
            adText.setVisibility(View.GONE);

            // Only the first web view setup asks the service to build a view; later calls reuse
            // that view and only make its background transparent, 0 being fully transparent in
            // ARGB.
            if (adDefaultView == null) {
                app.getAdService().setUpIntegratedMatchWebViewAd(activity, this, ad);
            } else {
                adDefaultView.setBackgroundColor(0);
            }

            adContainer.setBackgroundColor(0);
        } else {

            adContainer.setVisibility(View.GONE);
            adIconView.setVisibility(View.VISIBLE);
            adText.setVisibility(View.VISIBLE);

            // The tap target gets a listener only when a click URL exists; passing null clears a
            // listener left by an earlier ad bound to the same card.
            adCardView.findViewById(R.id.selector).setOnClickListener(ad.getClickUrl() == null ? null : this);

            adText.setText(ad.getBody());
            if (ad.getLogoUrl() != null) {
                adIconView.setVisibility(View.VISIBLE);
                Target imageTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        if (bitmap != null) {
                            adIconView.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onBitmapFailed(Drawable drawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable drawable) {
                    }
                };
                // Picasso holds targets weakly, so keeping the anonymous target as the view's tag
                // stops it from being collected before the bitmap arrives.
                adIconView.setTag(imageTarget);
                PicassoHelper.loadImage(activity, Util.getResizedUrl(activity, ad.getLogoUrl(), Util.ImageResolution.ULTRA), imageTarget, true);

            } else {
                adIconView.setVisibility(View.GONE);
            }

            // The native impression is counted only when the card goes from GONE to visible, so
            // rebinding a card that is already showing does not count it again.
            if (adCardView.getVisibility() == View.GONE) {
                ad.trackImpression(app);
            }

            adCardView.setVisibility(View.VISIBLE);
        }

    }

    public void resume() {
        if (adDefaultView != null) {
            adDefaultView.onResume();
        }
    }

    public void pause() {
        if (adDefaultView != null) {
            adDefaultView.onPause();
        }
    }

    public void destroy() {
        if (adDefaultView != null && adContainer != null) {
            adContainer.setVisibility(View.GONE);
            // Loading a blank page stops the web content before the reference is dropped.
            adDefaultView.loadUrl("about:blank");
            adDefaultView = null;

        }
        ForzaLogger.log(TAG, "Destroy");
    }

    public void trackImpression() {
        ForzaLogger.log(TAG, "trackImpression isHidden = " + isHidden() + ", isAdDisplayed = " + isAdDisplayed() + ", ad == null: " + (ad == null));

        // Set before the checks so that, if the ad is hidden or not yet on screen, onAdChanged
        // repeats this call once the view is placed.
        trackImpressionWhenReady = true;

        // Both the view's own tracker and the ad model are told; the flag stays set while no ad
        // model is bound.
        if (!isHidden() && isAdDisplayed()) {
            adDefaultView.trackImpression();
            if (ad != null) {
                ad.trackImpression(app);
                trackImpressionWhenReady = false;
            }
        }

    }

    AdView getAdDefaultView() {
        return adDefaultView;
    }

    private boolean isHidden() {
        // Reads the user's per-ad hidden setting from shared preferences by ad id; a missing app
        // or ad also counts as hidden.
        return app == null || ad == null || SettingsHelper.isAdHidden(app.getSharedPreferences(), ad.getAdId());
    }

    private boolean isAdDisplayed() {
        return adDefaultView != null && adContainer != null && adContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onAdChanged(final AdView newView, final int newHeight, AdzerkAd newAd) {
        ad = (IntegratedMatchAd) newAd;

        if (adContainer == null) {
            return false;
        }

        adContainer.removeAllViews();

        if (newHeight != -1) {
            ViewGroup.LayoutParams params = adContainer.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(activity, null);
            }
            params.height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newHeight, activity.getResources().getDisplayMetrics()));
            adContainer.setLayoutParams(params);
        }

        if (newView != null) {
            adContainer.addView(newView);
            // make sure it is visible
            newView.setVisibility(View.VISIBLE);
        }

        adContainer.setVisibility(View.VISIBLE);
        ((View) adContainer.getParent()).setVisibility(View.VISIBLE);

        // Replays an impression request that arrived before the view was displayed; the flag is
        // cleared afterwards even if the ad was hidden and nothing was recorded.
        if (trackImpressionWhenReady) {
            trackImpression();
            trackImpressionWhenReady = false;
        }

        return false;
    }

    @Override
    public void onAdCreated(AdView newView, AdzerkAd newAd) {
        ForzaLogger.log(TAG, "onAdCreated " + newAd);
        // The view and ad are kept only when both the view and the container exist.
        if (newView != null && adContainer != null) {
            ad = (IntegratedMatchAd) newAd;
            adDefaultView = newView;
        }
    }

    @Override
    public void onAdHide(AdView newView) {
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
            app.getAdService().trackEvent(ad, AdService.TrackingEvent.CLOSE_AD);
        }
    }

    @Override
    public void onAdHeightChange(AdView newView, final int newHeight, Animator.AnimatorListener listener) {
        ForzaLogger.log(TAG, String.format(Locale.ENGLISH, "Ad: %s, OnAdHeightChange, height = %d", ad.getPlacementName(), newHeight));

        // Target height in pixels, for example 300 dp at density 2.0 gives 600 px.
        int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newHeight, activity.getResources().getDisplayMetrics()));

        // Only growing beyond the current height counts as an expand; an equal or smaller height
        // is tracked as a collapse.
        boolean isExpand = height > adContainer.getHeight();
        // On API level 18 and below an expand goes only to half the target, so the 600 px example
        // animates to 300 px.
        if (Build.VERSION.SDK_INT <= 18 && isExpand) {
            height /= 2;
        }

        // Animates from the current laid-out height over 200 ms and writes each frame's value into
        // the layout params; the caller's listener receives the animation's lifecycle events.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(adContainer.getHeight(), height);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(activity, null);
                }
                layoutParams.height = value;
                adContainer.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.addListener(listener);
        valueAnimator.setDuration(200);
        valueAnimator.start();

        AdService.TrackingEvent event = isExpand ? AdService.TrackingEvent.EXPAND : AdService.TrackingEvent.COLLAPSE;
        app.getAdService().trackEvent(ad, event);
    }

    @Override
    public void onAdTrackClick(AdView newView) {
        if (ad != null) {
            ad.trackClick(app, AdService.TrackingEvent.OPEN);
        }
    }

    @Override
    public void onClick(View v) {

        Collection<String> urls = new ArrayList<>();

        String appUrl = ad.getAppUrl();
        if (appUrl != null) {
            urls.add(appUrl);
        }

        String clickUrl = ad.getClickUrl();
        if (clickUrl != null) {
            urls.add(clickUrl);
        }

        Intent viewIntentBrowser = new Intent();
        viewIntentBrowser.setAction(Intent.ACTION_VIEW);

        for (String url : urls) {
            viewIntentBrowser.setData(Uri.parse(url));

            try {
                activity.startActivity(viewIntentBrowser);
            } catch (ActivityNotFoundException e) {
                ForzaLogger.log(e);
                continue;
            }

            ad.trackClick(app, AdService.TrackingEvent.OPEN);
            break;
        }
    }

}
