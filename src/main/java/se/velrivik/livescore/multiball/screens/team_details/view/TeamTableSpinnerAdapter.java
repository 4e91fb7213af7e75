/*
 * Spinner adapter over the team's tables that labels each entry with its unique tournament name.
 * getView fills the closed spinner from spinner_item's text view, while getDropDownView uses the
 * platform dropdown row with middle-gray text. Both reuse convertView when one is given and
 * inflate only when it is null.
 */
package se.velrivik.livescore.multiball.screens.team_details.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.model.TournamentTableItem;

public class TeamTableSpinnerAdapter extends ArrayAdapter<TournamentTableItem> {

    private final LayoutInflater inflater;

    public TeamTableSpinnerAdapter(Context context, int resource, List<TournamentTableItem> objects) {
        super(context, resource, objects);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Also registered with the base class, although getDropDownView inflates this layout
        // itself.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // The platform dropdown layout's root is itself a text view, which is why convertView
            // is cast directly below.
            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }

        TextView tv = (TextView) convertView;
        tv.setText(getItem(position).getTournamentInfo().getUniqueTournamentName());
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.middleGray));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_item, parent, false);
        }

        // spinner_item's text is found by id rather than by casting the root, so the text view
        // need not be the layout's root.
        TextView text = (TextView) convertView.findViewById(com.appsflyer.R.id.text);
        text.setText(getItem(position).getTournamentInfo().getUniqueTournamentName());

        return convertView;
    }

}
