package se.velrivik.livescore.activities.follow;

import android.view.View;

/** The competition pane's tab buttons: each shows its tab (this one the table; RowCheckListener the fixtures, RowAttachListener the top scorers). */
class JerseyCallback implements View.OnClickListener {

	private final CompetitionDetailsMainFragment fragment;
	private final TabsType tab;

	JerseyCallback(CompetitionDetailsMainFragment fragment) {
		this(fragment, TabsType.TABLE);
	}

	JerseyCallback(CompetitionDetailsMainFragment fragment, TabsType tab) {
		this.fragment = fragment;
		this.tab = tab;
	}

	@Override
	public void onClick(View v) {
		fragment.showTab(tab);
	}
}
