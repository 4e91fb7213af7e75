package se.velrivik.livescore.activities.follow;

/** The landscape form's pin task: stores the tapped row's pin, then filters the list again. */
final class CompetitionPinTask extends PinCompetitionTask {

	CompetitionPinTask(FollowCompetitionsActivityLandscape activity, int position) {
		super(activity, position);
	}
}
