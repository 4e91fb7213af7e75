/*
 * Forwards each click to the predictions fragment given at construction, which selects its tab;
 * the clicked view itself is not read.
 */
package se.velrivik.livescore.activities.follow;

import android.view.View;

/** The fans' table button: shows the fans' table. */
class FansTableClickListener implements View.OnClickListener {

	private final FollowPredictionsFragment fragment;

	FansTableClickListener(FollowPredictionsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.selectTab(FollowPredictionsFragment.PredictionTab.FANS_TABLE);
	}
}
