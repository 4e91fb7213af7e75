package se.velrivik.livescore.activities.follow;

import android.content.Intent;
import android.view.View;

import se.velrivik.livescore.activities.settings.TournamentsPriorityActivity;

/** The competition pane's priority button (shown while the competition is followed): opens the competitions' priority order. */
final class RowTouchListener implements View.OnClickListener {

	private final CompetitionDetailsMainFragment fragment;

	RowTouchListener(CompetitionDetailsMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.followingStatus != null && fragment.followingStatus != FollowDetails.FollowingStatus.NOT_FOLLOWED) {
			fragment.startActivity(new Intent(fragment.activity, TournamentsPriorityActivity.class));
		}
	}
}
