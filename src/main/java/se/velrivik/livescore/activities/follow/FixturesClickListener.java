package se.velrivik.livescore.activities.follow;

import android.view.View;

/** The pane's fixtures tab button: shows that tab. */
final class FixturesClickListener implements View.OnClickListener {

	private final TeamDetailsMainFragment fragment;

	FixturesClickListener(TeamDetailsMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.selectTab(TabsType.FIXTURES);
	}
}
