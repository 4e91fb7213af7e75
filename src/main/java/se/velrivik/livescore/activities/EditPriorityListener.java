package se.velrivik.livescore.activities;

import android.content.Intent;
import android.view.View;

import se.velrivik.livescore.activities.settings.TournamentsPriorityActivity;

/**
 * Gap, written from its caller (MatchListActivity.setupPopupListeners): the popup's edit-priority button closes the
 * popup and opens the competitions' priority screen (the order the priority sort follows).
 */
class EditPriorityListener implements View.OnClickListener {

	private final MatchListActivity activity;

	EditPriorityListener(MatchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideSortOrderPopup();
		activity.startActivity(new Intent(activity, TournamentsPriorityActivity.class));
	}
}
