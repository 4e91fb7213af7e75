package se.velrivik.livescore.activities;

/** The landscape more screen's app news entry. */
class AppNewsClickListener extends ShowTabClickListener {

	AppNewsClickListener(MoreActivityLandscape activity) {
		super(activity, ListItemType.APP_NEWS);
	}
}
