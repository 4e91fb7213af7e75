/*
 * Feeds a spinner of tournament tables, showing each table's unique tournament name. The closed
 * spinner uses team_table_spinner_item and sets its text view R.id.text. The dropdown inflates the
 * platform simple_spinner_dropdown_item, whose root is itself a TextView, and sets its text colour
 * to main_text.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;

public class TeamTableSpinnerAdapter extends ArrayAdapter<TournamentTable> {
	private final LayoutInflater inflater;

	public TeamTableSpinnerAdapter(Context context, int textViewResourceId, List<TournamentTable> objects) {
		super(context, textViewResourceId, objects);
		// The inflater is fetched once here and reused by both view methods.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused; a new one is inflated only when none is passed in.
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
		}

		// The cast holds because the root of the platform dropdown layout is a TextView.
		TextView tv = (TextView) convertView;
		final TournamentTable item = getItem(position);
		// If the table, its tournament or the unique tournament is missing, the view is returned
		// without setting its text.
		if(item != null && item.getTournament() != null && item.getTournament().getUniqueTournament() != null) {
			tv.setText(item.getTournament().getUniqueTournament().getName());
			tv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_text));
		}

		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.team_table_spinner_item, parent, false);
		}

		// The closed-spinner layout wraps its text, so the TextView is found by id rather than
		// cast from the root.
		TextView tv = convertView.findViewById(R.id.text);
		final TournamentTable item = getItem(position);
		if(item != null && item.getTournament() != null && item.getTournament().getUniqueTournament() != null) {
			tv.setText(item.getTournament().getUniqueTournament().getName());
		}
		return convertView;
	}
}
