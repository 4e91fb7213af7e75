package se.velrivik.livescore.activities;

import se.velrivik.livescore.R;

/** The more screen's follow-us entry for the Instagram page. */
class InstagramListener extends UrlListener {

	InstagramListener(MoreActivity activity) {
		super(activity, activity.getString(R.string.instagram_url));
	}
}
