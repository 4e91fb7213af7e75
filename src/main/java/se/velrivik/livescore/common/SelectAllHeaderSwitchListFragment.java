/*
 * Switch list fragment whose rows are toggled by tap or by switch, with a select-all control that
 * the hosting activity shows. onActivityCreated builds the subclass's adapter, lets the parent
 * attach the header to it, then installs it and registers this fragment as its check and click
 * listener. Each check change, single or bulk, is passed to notifyActivityAboutItemCheck. Each
 * change also refreshes the activity's select-all control when the activity implements
 * SelectAllHeaderButton.
 */
package se.velrivik.livescore.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.livescore.activities.settings.SelectAllHeaderButton;
import se.velrivik.livescore.adapters.BaseSwitchListAdapter;
import se.velrivik.livescore.adapters.RecyclerItemClickListener;
import se.velrivik.livescore.domain.notifications.NotificationStatus;

public abstract class SelectAllHeaderSwitchListFragment<T extends BaseSwitchListAdapter<V>, V> extends HeaderListFragment implements BaseSwitchListAdapter.OnItemCheckedListener<V>,
		RecyclerItemClickListener {

	/**
	 * Null until onActivityCreated runs, so getAdapter returns null before that.
	 */
	private T adapter;

	protected SelectAllHeaderSwitchListFragment(int layoutResId) {
		super(layoutResId);
	}

	public SelectAllHeaderSwitchListFragment(int customLayoutResId, int layoutResId) {
		super(customLayoutResId, layoutResId);
	}

	@Override
	protected void addExtraView(boolean footerMode, View headerView) {
		if (footerMode) {
			adapter.addFooterView(headerView);
		} else {
			adapter.addHeaderView(headerView);
		}
	}

	public boolean areAllItemsChecked() {
		BaseSwitchListAdapter<V> adapter = (BaseSwitchListAdapter<V>) getListAdapter();
		return adapter.areAllItemsChecked();
	}

	protected abstract T createAdapter();

	public T getAdapter() {
		return adapter;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Created before the super call, because the parent's onActivityCreated calls
		// addExtraView, which adds the header to this adapter and would fail on null.
		this.adapter = createAdapter();
		super.onActivityCreated(savedInstanceState);
		setListAdapter(adapter);

		adapter.setOnItemCheckedListener(this);
		adapter.setOnItemClickListener(this);
	}

	public void onClickSelectAll() {
		BaseSwitchListAdapter<V> adapter = (BaseSwitchListAdapter<V>) getListAdapter();
		// Read once before the loop so every item gets the same new state: with 2 of 3 items
		// checked, all 3 become checked; with 3 of 3 checked, all 3 become unchecked.
		final boolean areAllItemsChecked = areAllItemsChecked();
		for (V item : adapter.getData()) {
			adapter.checkItem(item, !areAllItemsChecked);
			notifyActivityAboutItemCheck(item, !areAllItemsChecked);
		}
		updateSelectAllButton(NotificationStatus.CUSTOMIZE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	protected abstract void notifyActivityAboutItemCheck(V item, boolean checked);

	@Override
	public void onItemChecked(V item, boolean checked) {
		updateSelectAllButton(NotificationStatus.CUSTOMIZE);
		notifyActivityAboutItemCheck(item, checked);
	}

	@Override
	public void onItemClick(RecyclerView parent, View view, int position) {
		V data = adapter.getItem(position);
		// Flips the tapped item's current state, then reports it through onItemChecked like a
		// switch change, so the button and the activity stay in step.
		boolean checked = !adapter.isItemChecked(adapter.getItem(position));
		adapter.checkItem(data, checked);
		onItemChecked(data, checked);
	}

	protected void showSelectAllButton(boolean visible) {
		// A null activity, or one without the interface, fails instanceof, so the call does
		// nothing.
		if (getActivity() instanceof SelectAllHeaderButton) {
			((SelectAllHeaderButton) getActivity()).showSelectAllButton(visible);
		}
	}

	/**
	 * Refreshes the select-all control for the object's notification state, as the older screens
	 * keep it (activities.settings.NotificationStatus); null (no object, as in the setup guide's list) refreshes it alone.
	 */
	public void setStatus(se.velrivik.livescore.activities.settings.NotificationStatus status) {
		// Maps between the two enums by constant name; a name the domain enum lacks makes valueOf
		// throw IllegalArgumentException.
		updateSelectAllButton(status == null ? null : NotificationStatus.valueOf(status.name()));
	}

	/**
	 * Whether the rows can be used: a disabled list is dimmed and takes no taps (the competition
	 * notifications screen edits its list only in its customize state).
	 */
	public void setItemsEnabled(boolean enabled) {
		RecyclerView list = getListView();
		// The list view is null before the view exists, and the call then does nothing.
		if (list != null) {
			list.setAlpha(enabled ? 1f : 0.5f);
			list.setEnabled(enabled);
		}
	}

	protected void updateSelectAllButton(NotificationStatus settingsStatus) {
		// The control is checked only when every item is checked; a null or other activity fails
		// instanceof, so nothing is refreshed.
		if (getActivity() instanceof SelectAllHeaderButton) {
			((SelectAllHeaderButton) getActivity()).selectSelectAllButton(areAllItemsChecked());
		}
	}
}
