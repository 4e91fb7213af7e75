/*
 * Shows an integrated follow ad whose layout is inflated into this view on construction; setAd
 * stores the ad and refills the child views from it, and a null ad hides the whole view. Of the
 * two title images, the oversized one is preferred over the regular one. A click on the content
 * area tries the ad's app URL and then its click URL through an ACTION_VIEW intent, and tracks an
 * open event once one of them starts an activity.
 */
package se.velrivik.livescore.view;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.ads.AdService;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.model.remote.IntegratedFollowAd;

public class IntegratedFollowAdView extends LinearLayout {

	private IntegratedFollowAd ad;

	public IntegratedFollowAdView(Context context) {
		this(context, null);
	}

	public IntegratedFollowAdView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IntegratedFollowAdView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		inflateLayout(context, attrs);
	}

	@TargetApi(21)
	public IntegratedFollowAdView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		inflateLayout(context, attrs);
	}

	/**
	 * Inflating with this view as parent attaches the layout's children directly, which is why
	 * updateViews can find them with findViewById.
	 */
	private void inflateLayout(Context context, AttributeSet attrs) {
		inflate(context, R.layout.integrated_follow_ad, this);
	}

	/**
	 * Each call with a non-null ad rebuilds all texts and images and replaces the click listener.
	 */
	public void setAd(IntegratedFollowAd ad) {
		this.ad = ad;
		updateViews();
	}

	private void updateViews() {
		if (ad != null) {
			setVisibility(View.VISIBLE);
			final ForzaApplication application = (ForzaApplication) getContext()
					.getApplicationContext();
			((TextView) findViewById(R.id.ad_title)).setText(ad.getTitle());

			// Only one title image is shown: the oversized one if its URL is set, otherwise the
			// regular one, and neither when both URLs are null.
			if (ad.getOversizedTitleImageUrl() != null) {
				PicassoHelper.loadImage(getContext(), ad.getOversizedTitleImageUrl(),
						(ImageView) findViewById(R.id.oversized_title_image));
				findViewById(R.id.oversized_title_image_container)
						.setVisibility(View.VISIBLE);
				findViewById(R.id.ad_title_image).setVisibility(View.GONE);
			} else if (ad.getTitleImageUrl() != null) {
				PicassoHelper.loadImage(getContext(),
						ad.getTitleImageUrl(getContext()),
						(ImageView) findViewById(R.id.ad_title_image));
				findViewById(R.id.oversized_title_image_container)
						.setVisibility(View.GONE);
				findViewById(R.id.ad_title_image).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.oversized_title_image_container)
						.setVisibility(View.GONE);
				findViewById(R.id.ad_title_image).setVisibility(View.GONE);
			}

			PicassoHelper.loadImage(getContext(), ad.getImageUrl(),
					findViewById(R.id.ad_icon));
			((TextView) findViewById(R.id.ad_text)).setText(ad.getText());
			((TextView) findViewById(R.id.ad_detail_text)).setText(ad
					.getDetailText());
			// The listener reads the ad field when clicked, not when it is created.
			findViewById(R.id.content).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							// The list order sets the order of attempts, app URL first; null URLs
							// are left out, so with both null a click does nothing.
							Collection<String> urls = new ArrayList<String>();
							if (ad.getAppUrl() != null) {
								urls.add(ad.getAppUrl());
							}
							if (ad.getClickUrl() != null) {
								urls.add(ad.getClickUrl());
							}

							// Try the app URL first, then fall back to the click URL
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_VIEW);
							// The same intent is reused with new data for each URL; the first
							// launch that succeeds is tracked once and ends the loop.
							for (String url : urls) {
								intent.setData(Uri.parse(url));
								try {
									getContext().startActivity(intent);
								} catch (ActivityNotFoundException e) {
									// A URL that no activity can handle is logged and skipped, so
									// the next URL is tried.
									ForzaLogger.logException(e);
									continue;
								}
								ad.trackClick(application,
										AdService.TrackingEvent.OPEN);
								break;
							}
						}
					});
			setVisibility(View.VISIBLE);
		} else {
			// Hiding leaves the previous texts, images and listener in place.
			setVisibility(View.GONE);
		}
	}

	public IntegratedFollowAd getAd() {
		return ad;
	}
}
