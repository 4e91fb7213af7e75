package se.velrivik.livescore.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import se.velrivik.livescore.R;
import se.velrivik.livescore.model.remote.UniqueTournament;

/**
 * The older followed competitions list (FollowCompetitionsActivity and its landscape form): each followed competition,
 * the chosen one marked. The screen's filter fills it (setCompetitions). In pin mode each row shows its pin; a tapped
 * row's pin turns at once (onPinClick, markSelected) and the list stays busy until the screen's pin task has stored it
 * and the filter has filled the list again.
 */
public class CompetitionAdapter extends BaseAdapter implements Filterable {

	private final LayoutInflater inflater;
	private final Filter filter;
	private final List<UniqueTournament> competitions = new ArrayList<UniqueTournament>();
	private final Set<Long> pinned = new HashSet<Long>();
	private UniqueTournament selected;
	private boolean pinMode;
	private boolean busy;

	public CompetitionAdapter(Context context, Filter filter) {
		this.inflater = LayoutInflater.from(context);
		this.filter = filter;
	}

	/** The competitions to list, each with whether it is pinned. */
	public void setCompetitions(Map<UniqueTournament, Boolean> newCompetitions) {
		competitions.clear();
		pinned.clear();
		for (Map.Entry<UniqueTournament, Boolean> entry : newCompetitions.entrySet()) {
			competitions.add(entry.getKey());
			if (entry.getValue()) {
				pinned.add(entry.getKey().getId());
			}
		}
		busy = false;
		notifyDataSetChanged();
	}

	public boolean isPinned(UniqueTournament competition) {
		return pinned.contains(competition.getId());
	}

	public boolean isBusy() {
		return busy;
	}

	public void setPinMode(boolean pinMode) {
		this.pinMode = pinMode;
		notifyDataSetChanged();
	}

	public void setSelected(UniqueTournament competition) {
		selected = competition;
	}

	/** The phone form's pin tap: as markSelected. */
	public void onPinClick(AdapterView<?> parent, View view, int position) {
		markSelected(parent, view, position);
	}

	/** Turns the row's pin and keeps the list busy until it is filled again. */
	public void markSelected(AdapterView<?> parent, View view, int position) {
		busy = true;
		long id = competitions.get(position).getId();
		if (!pinned.remove(id)) {
			pinned.add(id);
		}
		notifyDataSetChanged();
	}

	@Override
	public Filter getFilter() {
		return filter;
	}

	@Override
	public int getCount() {
		return competitions.size();
	}

	/** The competition at the position (the screens also take a FlagKey wrapping one). */
	@Override
	public Object getItem(int position) {
		return competitions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return competitions.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : inflater.inflate(R.layout.follow_competition_row, parent, false);
		UniqueTournament competition = competitions.get(position);
		((TextView) view.findViewById(R.id.competition_name)).setText(competition.getName());
		view.setSelected(selected != null && selected.getId() == competition.getId());
		ImageView pin = (ImageView) view.findViewById(R.id.competition_pin);
		pin.setVisibility(pinMode ? View.VISIBLE : View.GONE);
		pin.setImageResource(isPinned(competition) ? R.drawable.pin_icon_on : R.drawable.pin_icon);
		return view;
	}
}
