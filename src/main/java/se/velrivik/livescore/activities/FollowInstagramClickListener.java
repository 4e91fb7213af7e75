package se.velrivik.livescore.activities;

import se.velrivik.livescore.R;

/** The more screen's follow-us entry for the Instagram page. */
class FollowInstagramClickListener extends UrlListener {

	FollowInstagramClickListener(MoreActivityLandscape activity) {
		super(activity, activity.getString(R.string.instagram_url));
	}
}
