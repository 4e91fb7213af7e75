package se.velrivik.livescore.activities.follow;

import se.velrivik.livescore.model.FanPredictionTable;
import se.velrivik.livescore.model.TournamentTablePrediction;

/**
 * Ordinals travel as the "PREDICTION_TYPE" argument, so the constant order must stay stable. type
 * is the model class behind each table.
 */
public enum FollowPredictionsFragment$PredictionTab {
	FANS_TABLE(FanPredictionTable.class),
	MY_TABLE(TournamentTablePrediction.class);

	Class type;

	FollowPredictionsFragment$PredictionTab(Class type) {
		this.type = type;
	}
	
	public Class getType() {
		return type;
	}
}
