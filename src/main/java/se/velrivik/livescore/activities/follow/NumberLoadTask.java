/*
 * Runs the competition pane's database loads in the background, then works out the follow state.
 * The state is NOT_FOLLOWED when the stored tournament isn't followed. Otherwise it is
 * FOLLOWED_WITH_NOTIFICATIONS if any subscription exists for it, else FOLLOWED_NO_NOTIFICATIONS.
 * On the main thread the state is saved on the fragment, and then the toggle and priority images
 * are set.
 */
package se.velrivik.livescore.activities.follow;

import android.os.AsyncTask;

import se.velrivik.livescore.R;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.service.UniqueTournamentService;

/**
 * The competition pane's load off the main thread: the stored fixtures, the season, and whether the
 * competition is followed (and with notifications); then sets the follow toggle and priority button.
 */
final class NumberLoadTask extends AsyncTask<Void, Void, FollowDetails.FollowingStatus> {

	private final CompetitionDetailsMainFragment fragment;

	NumberLoadTask(CompetitionDetailsMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected FollowDetails.FollowingStatus doInBackground(Void... params) {
		fragment.loadFixturesFromDb();
		fragment.loadSeasonFromDb();
		UniqueTournamentService service = fragment.numberTask.getUniqueTournamentService();
		// The service checks follow state on the stored tournament form, so the fragment's
		// competition is converted first.
		UniqueTournament competition = service.toStoredTournament(fragment.competition);
		if (!service.isFollowed(competition)) {
			return FollowDetails.FollowingStatus.NOT_FOLLOWED;
		}
		return fragment.numberTask.getSubscriptionService().getSubscriptionsFor(competition).isEmpty()
				? FollowDetails.FollowingStatus.FOLLOWED_NO_NOTIFICATIONS : FollowDetails.FollowingStatus.FOLLOWED_WITH_NOTIFICATIONS;
	}

	@Override
	protected void onPostExecute(FollowDetails.FollowingStatus status) {
		// Saved even when the buttons are gone, so the priority button's listener still sees the
		// latest state.
		fragment.followingStatus = status;
		if (fragment.followToggleButton == null || fragment.priorityButton == null) {
			return;
		}
		if (status == FollowDetails.FollowingStatus.NOT_FOLLOWED) {
			fragment.followToggleButton.setImageResource(R.drawable.top_plus_icon);
			fragment.priorityButton.setImageDrawable(null);
		} else {
			fragment.followToggleButton.setImageResource(R.drawable.top_minus_icon);
			fragment.priorityButton.setImageResource(R.drawable.league_prio_icon_light);
		}
	}
}
