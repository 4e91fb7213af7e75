package se.velrivik.livescore.activities.follow;

import android.view.View;

/** The pane's stop button: stops following the team (it shows only while the team is followed). */
final class StopFollowListener implements View.OnClickListener {

	private final TeamDetailsMainFragment fragment;

	StopFollowListener(TeamDetailsMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.followingStatus != null && fragment.followingStatus != FollowDetails.FollowingStatus.NOT_FOLLOWED) {
			new SetFollowingTask(fragment, false).execute();
		}
	}
}
