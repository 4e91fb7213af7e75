package se.velrivik.livescore.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import se.velrivik.livescore.R;

/** The more screen's feedback entry: a mail to the feedback address, in the user's mail app. */
class FeedbackListener implements View.OnClickListener {

	private final Activity activity;

	FeedbackListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_SEND).setType("plain/text")
				.putExtra(Intent.EXTRA_EMAIL, new String[] { activity.getString(R.string.feedback_email) })
				.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name)));
	}
}
