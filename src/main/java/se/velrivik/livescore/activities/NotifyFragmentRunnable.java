package se.velrivik.livescore.activities;

/**
 * Run by MatchListFragment.refreshDay (on the main thread): tells a day's page
 * that its day's matches changed, so it shows them again (a built day list updates its day when selected);
 * a page not created yet has nothing to show.
 */
class NotifyFragmentRunnable implements Runnable {

	private final MatchListFragment pager;
	private final se.velrivik.livescore.activities.matchlist.MatchListFragment fragment;

	NotifyFragmentRunnable(MatchListFragment pager, se.velrivik.livescore.activities.matchlist.MatchListFragment fragment) {
		this.pager = pager;
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment != null) {
			fragment.onSelected();
		}
	}
}
