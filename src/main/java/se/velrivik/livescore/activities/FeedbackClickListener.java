package se.velrivik.livescore.activities;

/** The landscape more screen's feedback entry (as the portrait screen's). */
class FeedbackClickListener extends FeedbackListener {

	FeedbackClickListener(MoreActivityLandscape activity) {
		super(activity);
	}
}
