package se.velrivik.livescore.activities;

import android.content.Intent;

import se.velrivik.livescore.activities.follow.FollowListButton;
import se.velrivik.livescore.activities.settings.TournamentsPriorityActivity;

/**
 * Set by MatchListActivity.setupPopupListeners: the popup's edit-priority button closes the
 * popup and opens the competitions' priority screen (the order the priority sort follows).
 */
class EditPriorityListener extends FollowListButton {

	EditPriorityListener(MatchListActivity activity) {
		super(() -> {
			activity.hideSortOrderPopup();
			activity.startActivity(new Intent(activity, TournamentsPriorityActivity.class));
		});
	}
}
