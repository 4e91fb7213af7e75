package se.velrivik.livescore.activities.follow;

import android.view.View;

/** The my table button: shows the user's own table. */
class MyTableClickListener implements View.OnClickListener {

	private final FollowPredictionsFragment fragment;

	MyTableClickListener(FollowPredictionsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.selectTab(FollowPredictionsFragment.PredictionTab.MY_TABLE);
	}
}
