/*
 * Manages one ad placement's container for the ad service. onAdCreated stores the ad view and
 * model, onAdChanged moves the view into the container, sizes it and tracks an impression, and
 * onAdHeightChange animates later resizes. setAdContainer moves the same ad view into a different
 * container. A container click listener, attached for event list ads and by setAdContainer, opens
 * the ad's click URL with ad details as extras. Match state and predictions pass through to the ad
 * view once it exists.
 */
package se.velrivik.livescore.ads;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.Animations;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.MatchPredictionHelper;
import se.velrivik.livescore.model.remote.Match;

public class AdHolder implements AdService.OnAdChangedListener {

	private final String TAG = "AdHolder";

	protected final Activity activity;
	protected final ForzaApplication app;
	private final AdService adService;
	private final AdPlacement adPlacement;
    /**
     * When set, replaces the placement's remote name in getAdPlacementName.
     */
    private final String customAdPlacement;

	private ViewGroup adContainer;

	private AdView adDefaultView;

	private AdzerkAd ad;

	public AdHolder(ViewGroup adContainer, Activity activity, ForzaApplication app, AdPlacement adPlacement) {
		this(adContainer, activity, app, adPlacement, null);
	}

	public AdHolder(ViewGroup adContainer, Activity activity, ForzaApplication app, AdPlacement adPlacement, String customAdPlacement) {
		this.adContainer = adContainer;
		this.activity = activity;
		this.app = app;
		this.adPlacement = adPlacement;
        this.customAdPlacement = customAdPlacement;
		this.adService = app.getAdService();
	}

	public AdView getAdDefaultView() {
		return adDefaultView;
	}

	public void trackImpression() {
		ForzaLogger.log(TAG, "trackImpression activity = " + activity + " displayed: " + isAdDisplayed() + " ad: " + ad);
		if (isAdDisplayed()) {
			adDefaultView.trackImpression();

			if (ad != null) {
				ad.trackImpression(app);
			}
		}

	}

	public void destroy() {
		if (adDefaultView != null && adContainer != null) {
			adContainer.setVisibility(View.GONE);
			adDefaultView.loadUrl("about:blank");
			adDefaultView = null;

		}
        ForzaLogger.log(TAG, "Destroy");
	}

	@Override
	public boolean onAdChanged(AdView newView, int newHeight, AdzerkAd newAd) {

        ForzaLogger.log(TAG, "changed " + newAd.getPlacement());
		if (adContainer == null) {
			return false;
		}

		adContainer.removeAllViews();

		// Event list containers keep their own height; other placements take the ad's height in dp
		// converted to pixels, so 50 dp at density 3.0 gives 150 px, and -1 keeps the current
		// height.
		if (newHeight != -1 &&
				adPlacement != AdPlacement.EVENTLIST_AD)

		{
			ViewGroup.LayoutParams params = adContainer.getLayoutParams();
			if (params == null) {
				params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
			params.height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newHeight, activity.getResources().getDisplayMetrics()));
			adContainer.setLayoutParams(params);

			params = adContainer.getLayoutParams();
			if (params == null) {
				params = new ViewGroup.LayoutParams(activity, null);
			}
			params.height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newHeight, activity.getResources().getDisplayMetrics()));
			adContainer.setLayoutParams(params);
		}

		if (newView != null) {
			final ViewParent parent = newView.getParent();
			// A view may have only one parent and addView throws if it still has one, so the ad
			// view is first detached from any earlier container.
			if (parent != null && parent instanceof ViewGroup)
				((ViewGroup) parent).removeView(newView);
			adContainer.addView(newView);
			//Fade in
			Animations.fadeIn(newView, 200);
			adContainer.setVisibility(View.VISIBLE);
		} else {
			// Without a view the container is hidden rather than left empty.
			adContainer.setVisibility(View.GONE);
		}

        // Every change tries to count an impression, which only happens when the container ends up
        // visible with an ad view stored.
        trackImpression();

		return true;
	}

	@Override
	public void onAdCreated(AdView newView, AdzerkAd newAd) {
        ForzaLogger.log(TAG, "created " + newAd.getPlacement());
        // A null view keeps the earlier view, while the ad model is still replaced.
        if (newView != null) {
			adDefaultView = newView;
		}
		ad = newAd;
		if (adPlacement == AdPlacement.EVENTLIST_AD) {
			adContainer.setOnClickListener(new adClickListener());
		}
	}

    /**
     * Expects onAdCreated to have stored a view, and attaches the click listener whatever the
     * placement.
     */
    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
        if (adDefaultView != null && adDefaultView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adDefaultView.getParent()).removeView(adDefaultView);
        }
        this.adContainer.removeAllViews();
        this.adContainer.addView(adDefaultView);
        adContainer.setOnClickListener(new adClickListener());
    }

    @Override
    public void onAdHide(AdView newView) {
        // Height is zeroed in the existing params object without calling setLayoutParams; the
        // container is then emptied and hidden.
        ViewGroup.LayoutParams listAdContainerParams = adContainer.getLayoutParams();
        if (listAdContainerParams != null) {
            listAdContainerParams.height = 0;
        }

        adContainer.removeAllViews();
        adContainer.setVisibility(View.GONE);
    }

    @Override
	public void onAdHeightChange(AdView newView, int newHeight, Animator.AnimatorListener listener) {
        // Fishstick ads ignore resize requests while the fishstick helper is enabled.
        if (ad.getPlacement() == AdPlacement.FISHSTICK) {
            if (app.getFishstickHelper().isEnabled()) {
                return;
            }
        }
        ForzaLogger.log(TAG, "new height: " + newHeight);
        // Animates over 200 ms from the current height to the dp target converted to pixels,
        // writing each value into the layout params.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(adContainer.getHeight(), Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newHeight, activity.getResources().getDisplayMetrics())));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(activity, null);
                }
                layoutParams.height = (Integer) animation.getAnimatedValue();
                adContainer.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }


    @Override
	public void onAdTrackClick(AdView newView) {
		if (ad != null) {
			// Reported without a tracking event, unlike container clicks, which pass OPEN.
			ad.trackClick(app, null);
		}
	}

	/**
	 * Current laid-out height in pixels; 0 before the container has been measured.
	 */
	public int getAdHeight() {
		return adContainer.getHeight();
	}

	public boolean isAdDisplayed() {
		// Displayed means an ad view exists and the container is visible; it does not check that
		// the view sits inside this container.
		return adDefaultView != null && adContainer != null && adContainer.getVisibility() == View.VISIBLE;
	}

    public String getAdPlacementName() {
        return this.customAdPlacement != null ? this.customAdPlacement : this.adPlacement.getRemoteName();
    }

	public void changeState(Match.MatchAdStatus matchAdStatus) {
		if (adDefaultView != null) {
			adDefaultView.changeState(matchAdStatus);
		}
	}

    public void registerMatchPrediction(MatchPredictionHelper.MatchPrediction matchPrediction) {
        ForzaLogger.log("predz", "addefaultview: " + adDefaultView);
        if (adDefaultView != null) {
            adDefaultView.registerMatchPrediction(matchPrediction);
        }
    }

    /**
     * The click is tracked before the launch, so it counts even when no activity can open the URL;
     * the extras carry the advertiser, ad name, locale and placement.
     */
    private class adClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			ad.trackClick(app, AdService.TrackingEvent.OPEN);
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getClickUrl()));
			i.putExtra("AdActivity.ADVERTISER", ad.getAdvertiserName());
			i.putExtra("AdActivity.AD_NAME", ad.getAdName());
            i.putExtra("AdActivity.LOCALE", adDefaultView.getRemoteLocale());
			i.putExtra("AdActivity.PLACEMENT", ad.getPlacementName());
			try {
				activity.startActivity(i);
			} catch (ActivityNotFoundException e) {
				ForzaLogger.log(TAG, "No activity for click URL: " + ad.getClickUrl());
			}
		}
	}
}
