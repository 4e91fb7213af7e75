/*
 * Feeds a wheel widget with one text row per team. The base wheel adapter inflates
 * predictions_list_item and fills its team_name view with getItemText, which here is the team's
 * name with its description. getItem then sets the Roboto Light typeface on that text. setData
 * must be called before the wheel asks for its count, because teams is null until then.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import se.velrivik.livescore.R;
import se.velrivik.livescore.model.remote.Team;

public class PredictionsListAdapter extends AbstractWheelTextAdapter {

	private ArrayList<Team> teams;
	/**
	 * Loaded once per adapter and applied to every row that getItem returns.
	 */
	private Typeface fontRobotoLight;

	public PredictionsListAdapter(Context context) {
		super(context, R.layout.predictions_list_item, NO_RESOURCE);
		this.context = context;
		this.fontRobotoLight = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/Roboto-Light.ttf");
        setItemTextResource(R.id.team_name);
	}

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // The base class inflates or reuses the row and sets its text; only the typeface is
        // applied here.
        View view = super.getItem(index, convertView, parent);
        ((TextView) view.findViewById(R.id.team_name)).setTypeface(fontRobotoLight);
        return view;
    }

	@Override
	public int getItemsCount() {
		return teams.size();
	}

	@Override
	protected CharSequence getItemText(int index) {
		return teams.get(index).getNameWithDescription(context);
	}

	/**
	 * @param teams
	 *            the teams to set
	 */
	public void setData(Collection<Team> teams) {
		// Copies the collection, so later changes to the caller's collection do not reach the
		// wheel; nothing is notified here.
		this.teams = new ArrayList<Team>(teams);
	}

}
