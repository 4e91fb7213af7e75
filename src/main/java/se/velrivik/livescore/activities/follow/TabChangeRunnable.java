package se.velrivik.livescore.activities.follow;

/** The competition pane's form of ShowTabRunnable. */
final class TabChangeRunnable extends ShowTabRunnable {

	TabChangeRunnable(CompetitionDetailsMainFragment fragment, TabsType tab) {
		super(fragment, tab);
	}
}
