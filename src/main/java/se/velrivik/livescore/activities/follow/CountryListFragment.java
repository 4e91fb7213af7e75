/*
 * Lists countries in a fast-scrollable RecyclerView for AddTeamsActivity. setData fills the
 * adapter from the activity's country collection, and row taps are forwarded to the activity's
 * onItemClick. The fast scroller's bubble color follows whichever theme the activity passes in
 * through applyTheme.
 */
package se.velrivik.livescore.activities.follow;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.NotifiableListFragment;
import se.velrivik.livescore.adapters.FilterableCountryAdapter;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.tracking.AmazonHelper;
import se.velrivik.livescore.view.FastScroller;

public class CountryListFragment extends NotifiableListFragment {
	
	private AddTeamsActivity activity;
	
	private FilterableCountryAdapter adapter;
	
    private FastScroller fastScroller;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.follow_country_list, container, false);
        RecyclerView listView = (RecyclerView)view.findViewById(android.R.id.list);
        fastScroller = (FastScroller)view.findViewById(R.id.fastscroller);
        // The scroller is tied to the list as soon as the view exists, before any adapter is set.
        fastScroller.setRecyclerView(listView);
        
        return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
        activity = (AddTeamsActivity)getActivity();
        // Starts with no data; setData fills it once the activity has countries.
        adapter = new FilterableCountryAdapter(getActivity(), null);
        setListAdapter(adapter);
	}
	
	@Override
	public void setData() {
		// While the activity has no countries yet, the adapter keeps whatever it already shows.
		if (activity.getCountries() != null) {
            adapter.setData(activity.getCountries());
			adapter.notifyDataSetChanged();
		}
	}
	
	public FilterableCountryAdapter getAdapter() {
		return adapter;
	}
	
	@Override
	public void onStart() {
	    super.onStart();
	    
        activity.getForzaApplication().getTracker().trackPageView("Edit Flow - Country List", AmazonHelper.Value.DEFAULT.getName());
	}

    @Override
    public void onListItemClick(RecyclerView listView, View v, int position, long id) {
        // Taps that arrive before onActivityCreated has set the activity are ignored.
        if (activity != null) {
            activity.onItemClick(listView, v, position);
        }
    }

    public void applyTheme(ForzaTheme theme) {
        // A missing scroller or theme leaves the bubble color unchanged.
        if (fastScroller != null && theme != null) {
            fastScroller.setBubbleColor(theme.getPrimaryColor());
        }
    }
}
