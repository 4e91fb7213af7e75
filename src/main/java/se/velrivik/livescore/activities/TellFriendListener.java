/*
 * Builds a plain-text send intent carrying the app's share subject and message strings and hands
 * it to the system chooser, so the user picks the sharing app.
 */
package se.velrivik.livescore.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import se.velrivik.livescore.R;

/** The more screen's tell-a-friend entry: the app's share text, through the chooser. */
class TellFriendListener implements View.OnClickListener {

	private final Activity activity;

	TellFriendListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_subject))
				.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_content));
		// Wrapping in a chooser shows the picker even when a default share target is set.
		activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_app_message)));
	}
}
