/*
 * Keeps a list of team-and-count holders that setTeams replaces wholesale, and binds each row in
 * getView, wiring its buttons to the Callback. setSelected does not redraw the list, so a new
 * selection shows only when rows next bind. getFilter hands back the filter passed in, unchanged.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.model.remote.Team;

/**
 * The older followed teams list (FollowTeamsActivity and its landscape form): each followed team with its
 * notification count, a follow toggle and a notifications button; the chosen team is marked. The screen's
 * filter fills it (setTeams).
 */
public class TeamAdapter extends BaseAdapter implements Filterable {

	/** What a row's buttons ask of the screen. */
	public interface Callback {
		void onNotificationsClick(Team team);

		void onFollowChanged(Team team, boolean follow);
	}

	private final LayoutInflater inflater;
	private final Filter filter;
	private final Callback callback;
	private final List<ObjectAndCountHolder<Team>> teams = new ArrayList<ObjectAndCountHolder<Team>>();
	private Team selected;

	public TeamAdapter(Context context, Filter filter, Callback callback) {
		this.inflater = LayoutInflater.from(context);
		this.filter = filter;
		this.callback = callback;
	}

	/**
	 * A null collection just empties the list; the holders are copied into the adapter's own list
	 * before the view is told to refresh.
	 */
	public void setTeams(Collection<ObjectAndCountHolder<Team>> newTeams) {
		teams.clear();
		if (newTeams != null) {
			teams.addAll(newTeams);
		}
		notifyDataSetChanged();
	}

	public void setSelected(Team team) {
		selected = team;
	}

	@Override
	public Filter getFilter() {
		return filter;
	}

	@Override
	public int getCount() {
		return teams.size();
	}

	@Override
	public ObjectAndCountHolder<Team> getItem(int position) {
		return teams.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the team ids, so a team keeps its id across setTeams calls.
		return teams.get(position).getObject().getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : inflater.inflate(R.layout.follow_team_row, parent, false);
		final Team team = getItem(position).getObject();
		((TextView) view.findViewById(R.id.team_name)).setText(team.getName());
		((TextView) view.findViewById(R.id.notification_count)).setText(String.valueOf(getItem(position).getCount()));
		// Recycled rows are reset too: any row not for the selected team is unselected.
		view.setSelected(selected != null && selected.getId() == team.getId());
		final CheckBox follow = (CheckBox) view.findViewById(R.id.follow_toggle);
		// The old listener is cleared before setChecked so a recycled row's listener cannot fire;
		// every listed team is followed, so the box starts checked.
		follow.setOnCheckedChangeListener(null);
		follow.setChecked(true);
		follow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The box is read after the click has toggled it, so unchecking reports false.
				callback.onFollowChanged(team, follow.isChecked());
			}
		});
		view.findViewById(R.id.notifications_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.onNotificationsClick(team);
			}
		});
		return view;
	}
}
