package se.velrivik.livescore.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The more screen's review entry: the app's store page (the store app, else its web page), as AppRate opens it. */
class ReviewListener implements View.OnClickListener {

	private final Activity activity;

	ReviewListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String packageName = activity.getPackageName();
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
		}
	}
}
