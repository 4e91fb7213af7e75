package se.velrivik.livescore.activities;

/** The landscape more screen's about entry. */
class AboutClickListener extends ShowTabClickListener {

	AboutClickListener(MoreActivityLandscape activity) {
		super(activity, ListItemType.ABOUT);
	}
}
