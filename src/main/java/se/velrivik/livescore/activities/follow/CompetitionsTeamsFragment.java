/*
 * Shows the selected country's competitions as expandable groups, with their teams as children,
 * and reads all data from the hosting AddTeamsActivity. The activity is registered as both the
 * group and the child click listener, so loading and toggling happen there. setData rebuilds the
 * adapter from the activity's tournament map, hides the shared loader and makes the list visible.
 */
package se.velrivik.livescore.activities.follow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.NotifiableExpandableListFragment;
import se.velrivik.livescore.adapters.AddTeamsAdapter;
import se.velrivik.livescore.tracking.AmazonHelper;

public class CompetitionsTeamsFragment extends NotifiableExpandableListFragment {
	
	private AddTeamsActivity activity;
	
	private AddTeamsAdapter adapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.follow_competitions_teams_list, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		
		// The cast requires the host to be an AddTeamsActivity.
		activity = (AddTeamsActivity)getActivity();
		adapter = new AddTeamsAdapter(activity, R.layout.list_item_1, R.layout.list_item_2);
		
		ExpandableListView list = getListView();
		list.setCacheColorHint(0);
		list.setDivider(null);
		list.setChildDivider(null);
		list.setSelector(R.drawable.selector_transparent);
		list.setAdapter(adapter);
		list.setOnChildClickListener(activity);
		list.setOnGroupClickListener(activity);
		list.setGroupIndicator(null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Puts the selected country's name in the title each time the list comes back into view.
		activity.refreshTitle();
	}
	
	@Override
	public void setData() {
		// Clears first so the adapter holds only the current map. The loader is looked up only
		// while the fragment is attached to an activity.
		synchronized (this) {
			adapter.clear();
			adapter.setData(activity.getTournamentTeams());
			adapter.notifyDataSetChanged();
			if (getActivity() != null && getActivity().findViewById(R.id.loader) != null) {
				getActivity().findViewById(R.id.loader).setVisibility(View.GONE);
			}
			getListView().setVisibility(View.VISIBLE);
		}
	}
	
	public AddTeamsAdapter getAdapter() {
		return adapter;
	}
	
	@Override
	public void onStart() {
	    super.onStart();
	    
        activity.getForzaApplication().getTracker().trackPageView("Edit Flow - Country List", AmazonHelper.Value.DEFAULT.getName());
	}
}
