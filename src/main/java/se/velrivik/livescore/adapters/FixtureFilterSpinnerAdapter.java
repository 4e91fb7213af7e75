/*
 * Lists filter strings for a spinner. The closed view always shows the spinner's currently
 * selected entry, while each drop-down row shows its own entry in the platform's simple drop-down
 * layout. Both methods reuse the supplied view when there is one and inflate a new one otherwise.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import se.velrivik.livescore.R;

public class FixtureFilterSpinnerAdapter extends ArrayAdapter<String> {

	private final LayoutInflater inflater;

	public FixtureFilterSpinnerAdapter(Context context, int resource, List<String> objects) {
		super(context, resource, objects);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
		}
		TextView textView = ((TextView) convertView);
		String filter = getItem(position);
		if (filter == null) return convertView;
		textView.setText(filter);
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.group_filter_spinner_item, parent, false);
		}
		// Ignores the requested position and reads the selection from the parent, which must be a
		// Spinner for this cast. A null entry returns the view without setting any text.
		int spinnerPosition = ((Spinner) parent).getSelectedItemPosition();
		TextView textView = ((TextView) convertView.findViewById(R.id.text));
		String filter = getItem(spinnerPosition);
		if (filter == null) return convertView;
		textView.setText(filter);
		return convertView;
	}
}
