package se.velrivik.livescore.activities;

/** Set by MatchListActivity.setupButtons: the live button turns the live-only filter on or off. */
class ToggleLiveListener extends SelectToggleListener {

	ToggleLiveListener(MatchListActivity activity) {
		super(activity::setLiveFilter);
	}
}
