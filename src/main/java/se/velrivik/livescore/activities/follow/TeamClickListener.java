/*
 * Opens a team page from a predicted table's row. The team's id, name, women and youth class are
 * copied into the legacy Team that Util.openTeam takes, with "predictions" passed as its last
 * argument.
 */
package se.velrivik.livescore.activities.follow;

import android.view.View;

import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.Team;

/** A predicted table's row: opens the team's page. */
class TeamClickListener implements View.OnClickListener {

	private final FollowPredictionsTableFragment fragment;
	private final Team team;

	TeamClickListener(FollowPredictionsTableFragment fragment, Team team) {
		this.fragment = fragment;
		this.team = team;
	}

	@Override
	public void onClick(View v) {
		// Only these four fields are copied; the rest keep the legacy Team's defaults.
		se.velrivik.livescore.legacy.api.model.entities.Team legacyTeam = new se.velrivik.livescore.legacy.api.model.entities.Team();
		legacyTeam.setId(team.getId());
		legacyTeam.setName(team.getName());
		legacyTeam.setWomen(team.getWomen());
		legacyTeam.setYouthClass(team.getYouthClass());
		Util.openTeam(fragment.getActivity(), legacyTeam, "predictions");
	}
}
