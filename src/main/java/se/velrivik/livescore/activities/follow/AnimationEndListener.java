package se.velrivik.livescore.activities.follow;

import android.view.View;

/** The competition pane's follow toggle: follows or stops following by the follow state. */
final class AnimationEndListener implements View.OnClickListener {

	private final CompetitionDetailsMainFragment fragment;

	AnimationEndListener(CompetitionDetailsMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.updateFollowState(true);
	}
}
