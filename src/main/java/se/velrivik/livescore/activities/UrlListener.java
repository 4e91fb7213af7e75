package se.velrivik.livescore.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** A more screen entry that opens a page in whatever handles the link. */
class UrlListener implements View.OnClickListener {

	private final Activity activity;
	private final String url;

	UrlListener(Activity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
