/*
 * Builds a newline-joined text of info lines from the host details fragment and puts it in a
 * single inflated TextView. The host comes from the constructor or, if none was given, from the
 * parent fragment when the view is made. onViewCreated then calls refresh, and refresh can be
 * called again as the host's data changes. Team info wins over the season: the season's year and
 * round show only when there is no team info.
 */
package se.velrivik.livescore.activities.follow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.Season;
import se.velrivik.livescore.model.remote.old_entities.TeamInfo;

/**
 * The details pane's info panel: the team's league position, manager, and previous and next
 * matches, from its host's team info, or a competition's season and round (nothing until that has come).
 */
public class InfoFragment extends Fragment {

	/**
	 * Stays null when neither the constructor nor the parent fragment supplies a
	 * BaseDetailsFragment; refresh then does nothing.
	 */
	private BaseDetailsFragment host;
	private TextView text;

	public InfoFragment() {
	}

	public InfoFragment(BaseDetailsFragment host) {
		this.host = host;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The no-argument constructor leaves host unset, so the parent fragment is taken here if
		// it is a BaseDetailsFragment.
		if (host == null && getParentFragment() instanceof BaseDetailsFragment) {
			host = (BaseDetailsFragment) getParentFragment();
		}
		text = (TextView) inflater.inflate(R.layout.follow_details_info, container, false);
		return text;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refresh();
	}

	/** Shows the host's team info again. */
	public void refresh() {
		TeamInfo info = host == null ? null : host.getTeamInfo();
		Season season = host == null ? null : host.getSeason();
		// Before the view exists, or with neither team info nor season, the text keeps whatever it
		// showed before.
		if (text == null || (info == null && season == null)) {
			return;
		}
		List<String> lines = new ArrayList<String>();
		if (info == null) {
			// A competition's pane: its current season.
			if (season.getYear() != null) {
				lines.add(getString(R.string.followInfoSeason, season.getYear()));
			}
			if (season.getRound() != null) {
				lines.add(getString(R.string.round, season.getRound()));
			}
			text.setText(android.text.TextUtils.join("\n", lines));
			return;
		}
		// A position of 0 or below counts as unknown and adds no line.
		if (info.getLeaguePosition() > 0) {
			lines.add(getString(R.string.followInfoPosition, info.getLeaguePosition()));
		}
		if (info.getManager() != null && info.getManager().getName() != null) {
			lines.add(getString(R.string.followInfoManager, info.getManager().getName()));
		}
		addMatch(lines, R.string.followInfoPreviousMatch, info.getPreviousMatch());
		addMatch(lines, R.string.followInfoNextMatch, info.getNextMatch());
		text.setText(android.text.TextUtils.join("\n", lines));
	}

	private void addMatch(List<String> lines, int format, Match match) {
		// A match missing either team adds no line, so the previous or next match may simply be
		// absent.
		if (match != null && match.getHomeTeam() != null && match.getAwayTeam() != null) {
			lines.add(getString(format, match.getHomeTeam().getName(), match.getAwayTeam().getName()));
		}
	}
}
