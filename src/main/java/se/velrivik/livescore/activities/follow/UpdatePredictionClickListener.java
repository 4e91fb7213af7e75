package se.velrivik.livescore.activities.follow;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * The create/update prediction button: opens the season prediction screen
 * (activities.PredictionsSeasonActivity) with the season's teams, as the older predictions table
 * does.
 */
class UpdatePredictionClickListener implements View.OnClickListener {

	private final FollowPredictionsTableFragment fragment;

	UpdatePredictionClickListener(FollowPredictionsTableFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent().setClassName(v.getContext(), "se.velrivik.livescore.activities.PredictionsSeasonActivity");
		intent.putExtra("teams_object", (Serializable) fragment.followDetails.getSeasonPrediction().getTeams());
		fragment.startActivity(intent);
	}
}
