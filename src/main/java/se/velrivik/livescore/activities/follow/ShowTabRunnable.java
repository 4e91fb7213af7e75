package se.velrivik.livescore.activities.follow;

/** Shows a tab's newly loaded data in its fragment, where that fragment is on screen (run on the UI thread). */
final class ShowTabRunnable implements Runnable {

	private final TeamDetailsMainFragment fragment;
	private final TabsType tab;

	ShowTabRunnable(TeamDetailsMainFragment fragment, TabsType tab) {
		this.fragment = fragment;
		this.tab = tab;
	}

	@Override
	public void run() {
		if (!fragment.isAdded()) {
			return;
		}
		// A tab just chosen is committed, not yet shown: its view is made first.
		fragment.fragmentManager.executePendingTransactions();
		switch (tab) {
		case INFO:
			if (fragment.infoFragment != null && fragment.infoFragment.getView() != null) {
				fragment.infoFragment.refresh();
			}
			fragment.onInfoLoaded();
			break;
		case FIXTURES:
			if (fragment.fixturesFragment != null && fragment.fixturesFragment.getView() != null) {
				fragment.fixturesFragment.notifyDataSetChanged();
			}
			fragment.onFixturesLoaded();
			break;
		case TABLE:
			if (fragment.tableFragment != null && fragment.tableFragment.getView() != null) {
				fragment.tableFragment.setData(fragment.getTables(), null);
			}
			break;
		case SQUAD:
			if (fragment.squadFragment != null && fragment.squadFragment.getView() != null) {
				fragment.squadFragment.notifyDataSetChanged();
			}
			fragment.onSquadLoaded();
			break;
		default:
			break;
		}
	}
}
