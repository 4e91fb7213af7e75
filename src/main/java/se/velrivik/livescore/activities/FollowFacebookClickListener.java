package se.velrivik.livescore.activities;

import se.velrivik.livescore.R;

/** The more screen's follow-us entry for the Facebook page. */
class FollowFacebookClickListener extends UrlListener {

	FollowFacebookClickListener(MoreActivityLandscape activity) {
		super(activity, activity.getString(R.string.facebook_page_url));
	}
}
