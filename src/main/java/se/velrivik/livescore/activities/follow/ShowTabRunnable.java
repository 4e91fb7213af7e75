package se.velrivik.livescore.activities.follow;

import androidx.fragment.app.Fragment;

import se.velrivik.livescore.R;

/**
 * Shows a tab's newly loaded data in its fragment, where that fragment is on screen (run on the UI
 * thread): the info panel in info_container, the tab in fragment_container.
 */
class ShowTabRunnable implements Runnable {

	private final BaseDetailsFragment fragment;
	private final TabsType tab;

	ShowTabRunnable(BaseDetailsFragment fragment, TabsType tab) {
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
		Fragment shown = fragment.fragmentManager.findFragmentById(tab == TabsType.INFO ? R.id.info_container : R.id.fragment_container);
		boolean onScreen = shown != null && shown.getView() != null;
		switch (tab) {
		case INFO:
			if (onScreen && shown instanceof InfoFragment) {
				((InfoFragment) shown).refresh();
			}
			fragment.onInfoLoaded();
			break;
		case FIXTURES:
			if (onScreen && shown instanceof FollowFixturesFragment) {
				((FollowFixturesFragment) shown).notifyDataSetChanged();
			}
			fragment.onFixturesLoaded();
			break;
		case TABLE:
			if (onScreen && shown instanceof FollowTableFragment) {
				((FollowTableFragment) shown).setData(fragment.getTables(), null);
			}
			break;
		case SQUAD:
			if (onScreen && shown instanceof FollowSquadFragment) {
				((FollowSquadFragment) shown).notifyDataSetChanged();
			}
			fragment.onSquadLoaded();
			break;
		default:
			// The top scorers tab loads its own list.
			break;
		}
	}
}
