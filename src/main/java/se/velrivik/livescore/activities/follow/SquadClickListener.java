package se.velrivik.livescore.activities.follow;

import android.view.View;

/** The pane's squad tab button: shows that tab. */
final class SquadClickListener implements View.OnClickListener {

	private final TeamDetailsMainFragment fragment;

	SquadClickListener(TeamDetailsMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.selectTab(TabsType.SQUAD);
	}
}
