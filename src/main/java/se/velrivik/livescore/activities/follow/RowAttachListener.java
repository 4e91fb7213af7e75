package se.velrivik.livescore.activities.follow;

/** The competition pane's top scorers button (the third button of the bar). */
final class RowAttachListener extends JerseyCallback {

	RowAttachListener(CompetitionDetailsMainFragment fragment) {
		super(fragment, TabsType.TOP_SCORER);
	}
}
