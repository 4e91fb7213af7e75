/*
 * Opens the team details screen for the fragment's team, passing it under "TEAM_OBJECT" after the
 * team service turns the remote team into its stored form.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Intent;
import android.view.View;

/** The pane's title: opens the team's page. */
final class TitleClickListener implements View.OnClickListener {

	private final TeamDetailsMainFragment fragment;

	TitleClickListener(TeamDetailsMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.activity, TeamDetailsMainActivity.class);
		intent.putExtra("TEAM_OBJECT", fragment.numberTask.getTeamService().toStoredTeam(fragment.team));
		fragment.startActivity(intent);
	}
}
