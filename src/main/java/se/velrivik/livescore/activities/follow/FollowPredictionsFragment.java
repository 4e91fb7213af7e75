/*
 * Switches between the fans' predicted table and the user's own with two buttons, showing the
 * chosen table in a child fragment. onAttach keeps the activity, and its FollowDetails when the
 * activity implements them. onCreateView inflates the layout, and onActivityCreated hooks the two
 * buttons to their click listeners. selectTab builds each table fragment once, keeps it for reuse
 * and marks the matching button as selected.
 */
package se.velrivik.livescore.activities.follow;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.Refreshable;
import se.velrivik.livescore.model.FanPredictionTable;
import se.velrivik.livescore.model.TournamentTablePrediction;

public class FollowPredictionsFragment extends Fragment implements Refreshable {

	private PredictionTab tab;

	private View fansButton;
	private View myButton;
	private FollowPredictionsTableFragment tableFragment;
	private FollowPredictionsTableFragment fansTableFragment;
	private Fragment currentTable;
	private boolean rightToLeft;
	private boolean initialized;
	private Activity activity;
	private FollowDetails details;
	private View fragmentContainer;
	private View switchMenu;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof FollowDetails) {
			// details stays null when the host activity does not implement FollowDetails.
			details = (FollowDetails) activity;
		}
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		final View view = inflater.inflate(R.layout.predictions_result_main, container, false);
		fragmentContainer = view.findViewById(R.id.fragment_container);
		switchMenu = view.findViewById(R.id.switch_menu);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Read here because the activity is only known after onAttach.
		rightToLeft = activity.getResources().getBoolean(R.bool.isRightToLeft);

		fansButton = getView().findViewById(R.id.fans_table);
		myButton = getView().findViewById(R.id.my_table);

		fansButton.setOnClickListener(new FansTableClickListener(this));
		myButton.setOnClickListener(new MyTableClickListener(this));

		fansButton.setClickable(true);
		myButton.setClickable(true);
	}

	@Override
	public void refreshData() {
	}

	final void selectTab(PredictionTab selectedTab) {
		// Asking for the tab already shown does nothing. On the first call tab is null, so that
		// call always goes ahead.
		if (this.tab == null || !selectedTab.equals(this.tab)) {
			if (currentTable != null) {
				// The shown table is removed before the next is chosen. commitAllowingStateLoss
				// lets this run even after state is saved, at the risk of the change not surviving
				// a restore.
				getChildFragmentManager().beginTransaction().remove(currentTable).commitAllowingStateLoss();
			}
			switch (selectedTab) {
			case FANS_TABLE:
				// Each table fragment is built on first use only, so switching back reuses the
				// same instance and its state.
				if (fansTableFragment == null) {
					fansTableFragment = new FollowPredictionsTableFragment();
					fansTableFragment.setPredictionTab(PredictionTab.FANS_TABLE);
				}
				currentTable = fansTableFragment;
				fansButton.setSelected(true);
				myButton.setSelected(false);
				break;
			case MY_TABLE:
				if (tableFragment == null) {
					tableFragment = new FollowPredictionsTableFragment();
					tableFragment.setPredictionTab(PredictionTab.MY_TABLE);
				}
				currentTable = tableFragment;
				myButton.setSelected(true);
				fansButton.setSelected(false);
				break;
			}

			this.tab = selectedTab;

			if (!this.initialized) {
				// replace swaps whatever fragment sits in fragment_container for the chosen table.
				getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, currentTable).commitAllowingStateLoss();
			}
		}
	}

	@Override
	public void onDataChanged() {
		refreshData();
	}

	@Override
	public void onHidden() {
	}

	/**
	 * Ties each table kind to a model class, read through getType.
	 */
	public enum PredictionTab {
		FANS_TABLE(FanPredictionTable.class),
		MY_TABLE(TournamentTablePrediction.class);

		Class type;

		PredictionTab(Class type) {
			this.type = type;
		}
		
		public Class getType() {
			return type;
		}
	}
}
