package se.velrivik.livescore.activities;

/** The landscape more screen's review entry (as the portrait screen's). */
class ReviewClickListener extends ReviewListener {

	ReviewClickListener(MoreActivityLandscape activity) {
		super(activity);
	}
}
