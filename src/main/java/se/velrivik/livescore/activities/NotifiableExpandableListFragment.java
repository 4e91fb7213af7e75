package se.velrivik.livescore.activities;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

/**
 * A fragment over an expandable list (the view with id android.R.id.list in its layout) that its
 * host notifies, through setData(), when new data is there: NotifiableListFragment's contract for
 * grouped lists.
 */
public abstract class NotifiableExpandableListFragment extends Fragment implements NotifiableFragment {

	/** Called by the host when the data this list shows has changed. */
	@Override
	public abstract void setData();

	@Override
	public void notifyDataSetChanged() {
		setData();
	}

	/** The fragment's expandable list, or null before its view is made. */
	public ExpandableListView getListView() {
		View view = getView();
		if (view == null) {
			return null;
		}
		return view.getId() == android.R.id.list ? (ExpandableListView) view : (ExpandableListView) view.findViewById(android.R.id.list);
	}
}
