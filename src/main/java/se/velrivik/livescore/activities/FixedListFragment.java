package se.velrivik.livescore.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list fragment over a RecyclerView: the view with id android.R.id.list, by default the
 * fragment's whole view. The adapter set through setListAdapter is shown once the list exists.
 */
public abstract class FixedListFragment extends Fragment {

	@Nullable
	private RecyclerView.Adapter<?> listAdapter;
	@Nullable
	private RecyclerView listView;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		RecyclerView recyclerView = new RecyclerView(inflater.getContext());
		recyclerView.setId(android.R.id.list);
		return recyclerView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView = view.getId() == android.R.id.list ? (RecyclerView) view : (RecyclerView) view.findViewById(android.R.id.list);
		if (listView != null) {
			listView.setLayoutManager(new LinearLayoutManager(view.getContext()));
			listView.setAdapter(listAdapter);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		listView = null;
	}

	public void setListAdapter(@Nullable RecyclerView.Adapter<?> adapter) {
		listAdapter = adapter;
		if (listView != null) {
			listView.setAdapter(adapter);
		}
	}

	/** The list, from onViewCreated until onDestroyView. */
	public RecyclerView getListView() {
		return listView;
	}

	@Nullable
	public RecyclerView.Adapter<?> getListAdapter() {
		return listAdapter;
	}
}
