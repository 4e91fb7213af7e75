package se.velrivik.livescore.activities.follow;

import se.velrivik.livescore.R;

/**
 * Pager tabs in display order. A constant's ordinal is its page index, so reordering the constants
 * moves tabs and changes which page onResume opens.
 */
public enum FollowPredictionsActivity$PredictionViewPagerTab {
	FAN_TABLE(R.string.fansTable, FollowPredictionsTableFragment.class, FollowPredictionsFragment.PredictionTab.FANS_TABLE),
	MY_TABLE(R.string.myTable, FollowPredictionsTableFragment.class, FollowPredictionsFragment.PredictionTab.MY_TABLE);

	private int name;
	private Class fragment;
	private FollowPredictionsFragment.PredictionTab predictionType;

	FollowPredictionsActivity$PredictionViewPagerTab(int name, Class fragment, FollowPredictionsFragment.PredictionTab predictionType) {
		this.name = name;
		this.fragment = fragment;
		this.predictionType = predictionType;
	}

	public int getNameResource() {
		return name;
	}

	public Class getFragment() {
		return fragment;
	}
	
	public FollowPredictionsFragment.PredictionTab getPredictionType() {
		return predictionType;
	}
}
