package se.velrivik.livescore.activities;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list fragment over a RecyclerView (the view with id android.R.id.list; by default the
 * fragment's whole view) that its host notifies, through setData(), when new data is there.
 * Taps on rows are reported to onListItemClick with the row's adapter position and item id.
 */
public abstract class NotifiableListFragment extends Fragment implements NotifiableFragment {

	/** True until the list has been faded in once after its data came; subclasses clear it. */
	protected boolean shouldAnimateIn = true;

	@Nullable
	private RecyclerView.Adapter<?> listAdapter;
	@Nullable
	private RecyclerView listView;

	/** Called by the host when the data this list shows has changed. */
	public abstract void setData();

	/** Sets the data, then runs postSetData. */
	@Override
	public void notifyDataSetChanged() {
		setData();
		postSetData();
	}

	/** Runs after each setData of notifyDataSetChanged; does nothing unless overridden. */
	protected void postSetData() {
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		RecyclerView recyclerView = new RecyclerView(inflater.getContext());
		recyclerView.setId(android.R.id.list);
		recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
		return recyclerView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		RecyclerView recyclerView = view instanceof RecyclerView && view.getId() == android.R.id.list
				? (RecyclerView) view : (RecyclerView) view.findViewById(android.R.id.list);
		listView = recyclerView;
		if (recyclerView == null) {
			return;
		}
		if (recyclerView.getLayoutManager() == null) {
			recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
		}
		if (listAdapter != null) {
			recyclerView.setAdapter(listAdapter);
		}
		final GestureDetector tapDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return true;
			}
		});
		recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
			@Override
			public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
				View child = rv.findChildViewUnder(e.getX(), e.getY());
				if (child != null && tapDetector.onTouchEvent(e)) {
					int position = rv.getChildAdapterPosition(child);
					if (position != RecyclerView.NO_POSITION) {
						onListItemClick(rv, child, position, rv.getChildItemId(child));
					}
				}
				return false;
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		listView = null;
	}

	/** Called when a row is tapped; does nothing unless overridden. */
	public void onListItemClick(RecyclerView listView, View view, int position, long id) {
	}

	public void setListAdapter(@Nullable RecyclerView.Adapter<?> adapter) {
		listAdapter = adapter;
		if (listView != null) {
			listView.setAdapter(adapter);
		}
	}

	@Nullable
	public RecyclerView.Adapter<?> getListAdapter() {
		return listAdapter;
	}

	/** The list, between onViewCreated and onDestroyView; null otherwise. */
	@Nullable
	public RecyclerView getListView() {
		return listView;
	}
}
