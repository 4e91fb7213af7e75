/*
 * Shows a competition's season predictions as two child tables, the fans' table and the user's
 * own, switched by two buttons. setData, also run by notifyDataSetChanged, reads the host's season
 * prediction to choose between a message and the tables. It picks the starting tab only once,
 * enables the buttons and refreshes the child tables. selectFragment creates each table on first
 * use, keeps it for reuse and swaps it into the container.
 */
package se.velrivik.livescore.activities.follow;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Date;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.NotifiableFragment;
import se.velrivik.livescore.activities.predictions.FollowPredictionsTableFragment;
import se.velrivik.livescore.model.TournamentTablePrediction;
import se.velrivik.livescore.model.TournamentWinnerPrediction;
import se.velrivik.livescore.model.remote.SeasonPrediction;

public class FollowPredictionFragment extends Fragment implements NotifiableFragment {

	private Activity activity;
	private boolean firstRun = true;
	private FollowPredictionsTableFragment myTable, fansTable;
	private Fragment activeFragment;
	private boolean activityDestroyed = false;
	private FollowDetails followDetails;

	private View tabMenu;
	private View myTableButton;
	private View fansTableButton;
	private PredictionTab activeTab;
	private View fragmentContainer;
	private boolean readsFromRight = false;
	public static final String KEY = "USER_COMPETITION_PREDICTION_FRAGMENT";

	public static final String EXTRA_SEASON_ID = "extra_season";
	public static final String EXTRA_UNIQUE_TOURNAMENT = "extra_unique_tournament";

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// followDetails is set only for this host type. The unconditional cast below throws
		// ClassCastException for any other activity.
		if (activity instanceof CompetitionDetailsMainActivity) {
			followDetails = (FollowDetails) activity;
		}
		this.activity = (CompetitionDetailsMainActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.predictions_result_main, container, false);
		fragmentContainer = view.findViewById(R.id.fragment_container);
		tabMenu = view.findViewById(R.id.switch_menu);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		readsFromRight = activity.getResources().getBoolean(R.bool.isRightToLeft);

		fansTableButton = getView().findViewById(R.id.fans_table);
		myTableButton = getView().findViewById(R.id.my_table);

		fansTableButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectFragment(PredictionTab.FANS_TABLE);
			}
		});

		myTableButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectFragment(PredictionTab.MY_TABLE);
			}
		});

		// The buttons stay inert until setData finds the host and view ready, so no table is
		// chosen before data exists.
		fansTableButton.setClickable(false);
		myTableButton.setClickable(false);
	}

	/**
	 * Each tab carries the prediction model class it displays: FANS_TABLE maps to
	 * TournamentWinnerPrediction and MY_TABLE to TournamentTablePrediction.
	 */
	public enum PredictionTab {
		FANS_TABLE(TournamentWinnerPrediction.class), MY_TABLE(TournamentTablePrediction.class);

		Class<?> type;

		PredictionTab(Class<?> type) {
			this.type = type;
		}

		public Class<?> getType() {
			return type;
		}
	}

	public void onViewstateRestored(Bundle bundle) {

	}

	/**
	 * Selecting the tab that is already active does nothing. For example, with MY_TABLE active and
	 * fans pressed, myTable is removed, fansTable is created if it is still null, the button
	 * highlights swap, and fansTable replaces the container. commitAllowingStateLoss lets this run
	 * after state is saved, but such a commit may be lost on restore.
	 */
	private void selectFragment(PredictionTab tab) {
		if (activeTab == null || !tab.equals(activeTab)) {

			if (activeFragment != null) {
				getChildFragmentManager().beginTransaction().remove(activeFragment).commitAllowingStateLoss();
			}

			switch (tab) {
			case FANS_TABLE:
				if (fansTable == null) {
					fansTable = new FollowPredictionsTableFragment();
					fansTable.setType(PredictionTab.FANS_TABLE);
				}

				activeFragment = fansTable;
				fansTableButton.setSelected(true);
				myTableButton.setSelected(false);
				break;

			case MY_TABLE:
				if (myTable == null) {
					myTable = new FollowPredictionsTableFragment();
					myTable.setType(PredictionTab.MY_TABLE);
				}

				activeFragment = myTable;
				myTableButton.setSelected(true);
				fansTableButton.setSelected(false);
				break;

			}

			activeTab = tab;

			if (!activityDestroyed) {
				getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, activeFragment).commitAllowingStateLoss();
			}
		}
	}

	/**
	 * Refreshes only the table for the given tab, and only if it has been created.
	 */
	protected void notifyFragment(PredictionTab tab) {
		if (tab == PredictionTab.MY_TABLE && myTable != null) {
			myTable.notifyDataSetChanged();
		}

		if (tab == PredictionTab.FANS_TABLE && fansTable != null) {
			fansTable.notifyDataSetChanged();
		}
	}

	protected void notifyFragments() {
		if (myTable != null) {
			myTable.notifyDataSetChanged();
		}

		if (fansTable != null) {
			fansTable.notifyDataSetChanged();
		}
	}

	@Override
	public void setData() {
		// followDetails is non-null only for a CompetitionDetailsMainActivity host. getView() is
		// null before onCreateView and after the view is destroyed, so early notifications are
		// ignored.
		if (followDetails != null && followDetails.getActivity() != null && this.getView() != null) {

			if (activity instanceof CompetitionDetailsMainActivity) {
				CompetitionDetailsMainActivity cdActivity = (CompetitionDetailsMainActivity) activity;
				SeasonPrediction prediction = cdActivity.getSeasonPrediction();
				// With no prediction, or a winner-type prediction, the tables and tab menu are
				// hidden and only the message is shown.
				if (prediction == null || prediction.getType() == SeasonPrediction.SeasonPredictionType.WINNER_PREDICTION) {
					fragmentContainer.setVisibility(View.GONE);
					tabMenu.setVisibility(View.GONE);
					if(getView().findViewById(R.id.message) != null)
						getView().findViewById(R.id.message).setVisibility(View.VISIBLE);
				} else {
					tabMenu.setVisibility(View.VISIBLE);
					if (getView().findViewById(R.id.message) != null)
						getView().findViewById(R.id.message).setVisibility(View.GONE);
					fragmentContainer.setVisibility(View.VISIBLE);

					// firstRun makes the starting tab choice happen once, so later data updates
					// keep the tab the user chose.
					if (firstRun) {
						// If we have an active table prediction and we have
						// not passed pivotToWinnerPredictionAt -> show Table tab

						if (cdActivity.getTablePrediction() != null && prediction != null && prediction.getPivotToWinnerPredictionAt() != null
								&& prediction.getPivotToWinnerPredictionAt().after(new Date())) {
							selectFragment(PredictionTab.MY_TABLE);

						} else {
							// The fans table is chosen when there is no table prediction or no
							// pivot date, or when the pivot date has already passed.
							selectFragment(PredictionTab.FANS_TABLE);
						}
						firstRun = false;
					}
				}
				// The progress indicator is hidden in both branches once the host has supplied its
				// prediction data.
				getView().findViewById(R.id.progress_main).setVisibility(View.GONE);

			}

			fansTableButton.setClickable(true);
			myTableButton.setClickable(true);
			notifyFragments();
		}
	}

	@Override
	public void notifyDataSetChanged() {
		// Each notification reruns setData in full, which also refreshes both child tables.
		setData();

	}

	/**
	 * Animation requests are ignored here.
	 */
	@Override
	public void shouldAnimate() {
		// DO NOTHING
	}

}
