/*
 * Base for the list tabs of a follow details page. It finds the FollowDetails source on attach,
 * keeps the page's main type across recreation, and installs the subclass's adapter once the
 * activity is created.
 */
package se.velrivik.livescore.activities.follow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.livescore.activities.NotifiableListFragment;

public abstract class FollowDetailsListFragment extends NotifiableListFragment {
	protected String mainType = "TOURNAMENT";
	protected FollowDetails followDetails;
	protected abstract String getFragmentName();

	protected Activity activity;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The adapter is installed inside this super call, so a subclass's own onActivityCreated
		// code that runs after it can already fill it.
		setListAdapter(getAdapter());
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A tab of a details pane (BaseDetailsFragment) reads its pane; else the host activity.
		if (getParentFragment() instanceof FollowDetails)
			this.followDetails = (FollowDetails) getParentFragment();
		else if (context instanceof FollowDetails)
			this.followDetails = (FollowDetails) context;
		// The activity is kept separately because the details source may be a parent fragment
		// rather than the activity.
		if (context instanceof Activity)
			this.activity = (Activity) context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			mainType = savedInstanceState.getString("MAIN_TYPE");
		} else if (getArguments() != null) {
			mainType = getArguments().getString("MAIN_TYPE");
		}
		// A bundle without MAIN_TYPE yields null, which becomes an empty string; the TOURNAMENT
		// default survives only when neither bundle exists.
		if (mainType == null)
			mainType = "";
	}

	@Override
	public void onListItemClick(RecyclerView l, View v, int position, long id) {
	}

	@Override
	public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	@Override
	public abstract void setData();

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("MAIN_TYPE", mainType);
	}

	public abstract RecyclerView.Adapter<?> getAdapter();
}
