package se.velrivik.livescore.activities;

import android.view.View;
import android.widget.RadioGroup;

/**
 * Set by MatchListActivity.setupPopupListeners: picking another sort order stores it and
 * shows the days in it, then the popup closes.
 */
class SortOrderCheckedListener implements RadioGroup.OnCheckedChangeListener {

	private final MatchListActivity activity;
	private final View popup;

	SortOrderCheckedListener(MatchListActivity activity, View popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == -1 || checkedId == activity.selectedSortOrderId) {
			return;
		}
		activity.selectedSortOrderId = checkedId;
		activity.applySortOrder();
		activity.hideSortOrderPopup();
	}
}
