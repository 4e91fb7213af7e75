package se.velrivik.livescore.activities.follow;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import se.velrivik.livescore.activities.PredictionsSeasonActivity;
import se.velrivik.livescore.model.UserTournamentPrediction;

/**
 * The create/update prediction button: opens the season prediction screen
 * (activities.PredictionsSeasonActivity) with the season's teams and the user's prediction, as the
 * older predictions table does.
 */
class UpdatePredictionClickListener implements View.OnClickListener {

	private final FollowPredictionsTableFragment fragment;

	UpdatePredictionClickListener(FollowPredictionsTableFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), PredictionsSeasonActivity.class);
		intent.putExtra(PredictionsSeasonActivity.EXTRA_TEAMS_OBJECT, (Serializable) fragment.followDetails.getSeasonPrediction().getTeams());
		intent.putExtra(PredictionsSeasonActivity.EXTRA_USER_PREDICTION,
				new UserTournamentPrediction(fragment.followDetails.getSeasonPrediction(), fragment.followDetails.getMyPrediction()));
		fragment.startActivity(intent);
	}
}
