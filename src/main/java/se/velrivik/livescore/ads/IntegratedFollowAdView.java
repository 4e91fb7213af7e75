/*
 * Shows a follow-style integrated ad, taking its data from an IntegratedAdController.
 * setAdController stores the controller and refreshes the view at once. updateData does nothing
 * while the controller or its ad is null. Otherwise it shows or hides the oversized title image,
 * loads the icon, fills both text fields, registers the view as a click listener and makes it
 * visible. getAd and trackClick pass straight through to the controller.
 */
package se.velrivik.livescore.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.ads.controllers.BaseAdzerkWebAdController;
import se.velrivik.livescore.ads.controllers.IntegratedAdController;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.model.remote.old_entities.IntegratedFollowAd;

public class IntegratedFollowAdView extends IntegratedAdView {

	/**
	 * Starts null. getAd and trackClick use it without a null check, so setAdController must run
	 * before either is called.
	 */
	IntegratedAdController adController = null;

	public IntegratedFollowAdView(Context context) {
		super(context);
	}

	public IntegratedFollowAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IntegratedFollowAdView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public AdzerkAd getAd() { return adController.getAd(); }

	@Override
	public BaseAdzerkWebAdController getAdController() {
		return adController;
	}

	@Override
	public void init(Context context) {
		inflate(context, R.layout.integrated_follow_ad, this);
	}

	public void setAdController(IntegratedAdController adController) {
		this.adController = adController;
		// Rebinds at once from the new controller's ad. Passing null leaves the views as they
		// were, because updateData returns early.
		updateData();
	}

	@Override
	public void trackClick(String clickUrl) { adController.trackClick(clickUrl); }

	@Override
	public void updateData() {
		if(adController == null)
			return;

		// The cast expects the controller's ad to be an IntegratedFollowAd; any other AdzerkAd
		// subtype throws ClassCastException here.
		IntegratedFollowAd ad = (IntegratedFollowAd) adController.getAd();
		if(ad == null)
			return;

		if(ad.getOversizedTitleImageUrl() != null) {
			PicassoHelper.load(getContext(), ad.getOversizedTitleImageUrl(), findViewById(R.id.oversized_title_image));

			findViewById(R.id.oversized_title_image_container).setVisibility(View.VISIBLE);
		} else {
			// With no oversized image the whole container is removed from layout, not just left
			// empty.
			findViewById(R.id.oversized_title_image_container).setVisibility(View.GONE);

		}

		View adIcon = findViewById(R.id.ad_icon);
		PicassoHelper.loadWithFlag(getContext(), ad.getImageUrl(), adIcon, true);

		adIcon.setVisibility(View.VISIBLE);

		TextView adText = (TextView) findViewById(R.id.ad_text);
		adText.setText(ad.getText());

		TextView adDetailText = (TextView) findViewById(R.id.ad_detail_text);
		adDetailText.setText(ad.getDetailText());

		// This view is the click listener for the content area, so taps reach its click handling
		// and trackClick.
		findViewById(com.intercom.composer.R.id.content).setOnClickListener(this);
		// Visibility is set only after every field is bound, so a view without a controller or ad
		// keeps its earlier visibility.
		setVisibility(View.VISIBLE);
	}
}
