/*
 * Base for notification list steps. It builds a SetupNotificationAdaper from the item layout and
 * the subclass's simple name. In onCreate it fetches the activity-scoped StartupGuideViewModel, so
 * every step in the same activity shares one instance.
 */
package se.velrivik.livescore.activities.setup;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import se.velrivik.livescore.adapters.SetupNotificationAdaper;
import se.velrivik.livescore.common.SelectAllHeaderListFragment;
import se.velrivik.livescore.legacy.api.model.entities.Team;

public abstract class SetupNotificationListFragment extends SelectAllHeaderListFragment<SetupNotificationAdaper, Team> {
	
	public static interface OnTeamCheckedListener {
	}

	/**
	 * Null until onCreate has run; subclasses must not read it earlier.
	 */
	StartupGuideViewModel viewModel;
	final int listItemLayout;
	/** Set by the notification step when its view is made; nothing reads it. */
	protected boolean loading;

	protected SetupNotificationListFragment(int listLayout, int listItemLayout) {
		super(listLayout);
		// Subclass constructors run after this line and may turn it off again.
		selectAllEnabled = true;
		this.listItemLayout = listItemLayout;
	}
	
	@Override
	protected SetupNotificationAdaper createAdapter() {
		return new SetupNotificationAdaper(getActivity(), listItemLayout, getClass().getSimpleName());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewModel = ViewModelProviders.of(getActivity()).get(StartupGuideViewModel.class);
	}
	
}
