package se.velrivik.livescore.activities.follow;

/** The competition pane's fixtures button. */
final class RowCheckListener extends JerseyCallback {

	RowCheckListener(CompetitionDetailsMainFragment fragment) {
		super(fragment, TabsType.FIXTURES);
	}
}
