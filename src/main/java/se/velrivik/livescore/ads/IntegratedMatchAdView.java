/*
 * Shows an integrated match ad as body text plus an optional logo, taking both from a
 * BaseAdzerkWebAdController. The two shorter constructors chain into the three-argument one.
 * setAdController stores the controller and rebinds at once. updateData stops early when the
 * controller or its ad is null. Otherwise it makes the view visible, sets the body text and
 * registers the selector area for clicks. When a logo URL exists it loads the logo through a
 * Picasso Target; without one the icon is hidden.
 */
package se.velrivik.livescore.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.ads.controllers.BaseAdzerkWebAdController;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.IntegratedAd;

public class IntegratedMatchAdView extends IntegratedAdView {

	/**
	 * getAd and trackClick dereference this without a check, so it must be set before they are
	 * called.
	 */
	private BaseAdzerkWebAdController adController;

	public IntegratedMatchAdView(Context context) {
		// Passing null attributes and a zero style lets every constructor reach the same super
		// call.
		this(context, null);
	}

	public IntegratedMatchAdView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IntegratedMatchAdView(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public AdzerkAd getAd() { return adController.getAd(); }

	@Override
	public BaseAdzerkWebAdController getAdController() {
		return adController;
	}

	@Override
	public void init(Context context) {
		inflate(context, R.layout.integrated_match_ad, this);
	}

	public void setAdController(BaseAdzerkWebAdController adController) {
		this.adController = adController;


		// Binds at once; a null controller makes updateData return without touching the views.
		updateData();
	}

	@Override
	public void trackClick(String clickUrl) { adController.trackClick(clickUrl); }

	@Override
	public void updateData() {
		if(adController == null)
			return;

		// The cast expects the controller's ad to be an IntegratedAd; any other subtype throws
		// ClassCastException.
		IntegratedAd integratedAd = (IntegratedAd) adController.getAd();

		if(integratedAd == null)
			return;

		setVisibility(View.VISIBLE);

		// The application context both builds the logo URL and starts the load.
		ForzaApplication app = (ForzaApplication) getContext().getApplicationContext();

		final ImageView adIconView = (ImageView) findViewById(R.id.ad_icon);
		TextView adTextView = (TextView) findViewById(R.id.ad_text);

		adIconView.setVisibility(View.VISIBLE);
		adTextView.setVisibility(View.VISIBLE);

		// Only the selector area routes clicks to this view.
		findViewById(R.id.selector).setOnClickListener(this);

		adTextView.setText(integratedAd.getBody());

		if(integratedAd.getLogoUrl() != null) {
			adIconView.setVisibility(View.VISIBLE);


			// The Target sets the bitmap itself and only when it is non-null. Failure and
			// placeholder callbacks do nothing, so a failed load leaves the icon's previous image
			// in place.
			Target t = new Target() {
				@Override
				public void onBitmapFailed(Exception e, Drawable errorDrawable) {}

				@Override
				public void onPrepareLoad(Drawable placeHolderDrawable) {}

				@Override
				public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
					if(bitmap != null)
						adIconView.setImageBitmap(bitmap);
				}
			};

			// Keep a strong reference to the target so it is not garbage collected while loading
			adIconView.setTag(t);
			// Util.getImageUrl turns the logo URL into the ULTRA-resolution variant before Picasso
			// fetches it.
			PicassoHelper.loadWithFlag(app, Util.getImageUrl(app, integratedAd.getLogoUrl(), Util.ImageResolution.ULTRA), t, true);

		} else {
			// With no logo URL the icon is removed from layout, and the text stands alone.
			adIconView.setVisibility(View.GONE);
		}

		setVisibility(View.VISIBLE);
	}
}
