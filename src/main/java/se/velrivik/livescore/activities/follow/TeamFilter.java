package se.velrivik.livescore.activities.follow;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.model.remote.Team;

/** The followed teams with their notification counts, those whose name holds the query (any case); either screen form. */
class TeamFilter extends Filter {

	private final FollowTeamsScreen screen;

	TeamFilter(FollowTeamsScreen screen) {
		this.screen = screen;
	}

	@Override
	protected FilterResults performFiltering(CharSequence query) {
		String text = query == null ? "" : query.toString().toLowerCase(Locale.ROOT);
		Collection<ObjectAndCountHolder<Team>> teams = new ArrayList<ObjectAndCountHolder<Team>>();
		for (ObjectAndCountHolder<se.velrivik.livescore.legacy.api.model.entities.Team> holder
				: ((ForzaApplication) screen.getApplication()).getTeamService().getFavoriteTeams()) {
			if (holder.getObject().getName() != null && holder.getObject().getName().toLowerCase(Locale.ROOT).contains(text)) {
				teams.add(new ObjectAndCountHolder<Team>(FollowDetailsBaseActivity.toRemoteTeam(holder.getObject()), holder.getCount()));
			}
		}
		FilterResults results = new FilterResults();
		results.values = teams;
		results.count = teams.size();
		return results;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void publishResults(CharSequence query, FilterResults results) {
		screen.adapter().setTeams((Collection<ObjectAndCountHolder<Team>>) results.values);
	}
}
