package se.velrivik.livescore.activities.follow;

import android.view.View;

/** The pane's table tab button: shows that tab. */
final class TableClickListener implements View.OnClickListener {

	private final TeamDetailsMainFragment fragment;

	TableClickListener(TeamDetailsMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.selectTab(TabsType.TABLE);
	}
}
