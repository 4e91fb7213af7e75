package se.velrivik.livescore.activities.follow;

import android.view.View;

/** The pane's follow button: follows the team, or opens its notifications once followed. */
final class FollowToggleListener implements View.OnClickListener {

	private final TeamDetailsMainFragment fragment;

	FollowToggleListener(TeamDetailsMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.handleFollowToggle(true);
	}
}
