package se.velrivik.livescore.activities;

/** The landscape more screen's FAQ entry. */
class FaqClickListener extends ShowTabClickListener {

	FaqClickListener(MoreActivityLandscape activity) {
		super(activity, ListItemType.FAQ);
	}
}
