/*
 * Filters the followed teams for the team screen: each favorite whose name contains the query
 * becomes a remote Team paired with its count, and the resulting list goes to the team adapter.
 */
package se.velrivik.livescore.activities.follow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.adapters.TeamAdapter;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.model.remote.Team;

/** The followed teams with their notification counts, those whose name holds the query (any case); either screen form. */
class TeamFilter extends FollowListFilter<TeamAdapter, Collection<ObjectAndCountHolder<Team>>> {

	TeamFilter(FollowTeamsScreen screen) {
		super(screen);
	}

	@Override
	Collection<ObjectAndCountHolder<Team>> select(ForzaApplication application, String text) {
		Collection<ObjectAndCountHolder<Team>> teams = new ArrayList<ObjectAndCountHolder<Team>>();
		for (ObjectAndCountHolder<se.velrivik.livescore.legacy.api.model.entities.Team> holder
				: application.getTeamService().getFavoriteTeams()) {
			// Teams without a name are skipped; the name is lowered with Locale.ROOT, so case is
			// ignored only for a query that is already lower case, and an empty query keeps every
			// named team.
			if (holder.getObject().getName() != null && holder.getObject().getName().toLowerCase(Locale.ROOT).contains(text)) {
				teams.add(new ObjectAndCountHolder<Team>(FollowDetailsBaseActivity.toRemoteTeam(holder.getObject()), holder.getCount()));
			}
		}
		return teams;
	}

	@Override
	void show(TeamAdapter adapter, Collection<ObjectAndCountHolder<Team>> teams) {
		adapter.setTeams(teams);
	}
}
