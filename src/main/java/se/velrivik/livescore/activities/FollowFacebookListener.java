package se.velrivik.livescore.activities;

import se.velrivik.livescore.R;

/** The more screen's follow-us entry for the Facebook page. */
class FollowFacebookListener extends UrlListener {

	FollowFacebookListener(MoreActivity activity) {
		super(activity, activity.getString(R.string.facebook_page_url));
	}
}
