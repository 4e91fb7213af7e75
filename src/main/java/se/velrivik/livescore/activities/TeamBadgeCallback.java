package se.velrivik.livescore.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

import se.velrivik.livescore.R;

/**
 * A search hit's team badge load (the search screen's): a 1x1 image means the server has no badge,
 * and it or a failed load shows the placeholder badge instead.
 */
class TeamBadgeCallback implements Callback {

	private final SearchFragment fragment;
	private final ImageView imageView;

	TeamBadgeCallback(SearchFragment fragment, ImageView imageView) {
		this.fragment = fragment;
		this.imageView = imageView;
	}

	@Override
	public void onSuccess() {
		Drawable drawable = imageView.getDrawable();
		if (drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			if (bitmap.getWidth() == 1 && bitmap.getHeight() == 1) {
				onError(null);
			}
		}
	}

	@Override
	public void onError(Exception e) {
		if (fragment.isAdded()) {
			imageView.setImageResource(R.drawable.team_badge_placeholder);
		}
	}
}
