package se.velrivik.livescore.activities;

import se.velrivik.livescore.R;

/** The more screen's follow-us entry for the Twitter page. */
class FollowTwitterClickListener extends UrlListener {

	FollowTwitterClickListener(MoreActivityLandscape activity) {
		super(activity, activity.getString(R.string.twitter_url));
	}
}
