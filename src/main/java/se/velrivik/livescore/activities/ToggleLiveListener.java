package se.velrivik.livescore.activities;

/** Gap, written from its caller (MatchListActivity.setupButtons): the live button turns the live-only filter on or off. */
class ToggleLiveListener extends SelectToggleListener {

	ToggleLiveListener(MatchListActivity activity) {
		super(activity::setLiveFilter);
	}
}
