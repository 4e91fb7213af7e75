package se.velrivik.livescore.activities;

import se.velrivik.livescore.R;

/** The more screen's follow-us entry for the Twitter page. */
class FollowTwitterListener extends UrlListener {

	FollowTwitterListener(MoreActivity activity) {
		super(activity, activity.getString(R.string.twitter_url));
	}
}
