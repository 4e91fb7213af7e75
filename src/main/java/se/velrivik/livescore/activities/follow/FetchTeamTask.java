/*
 * Works out the team's follow state off the main thread, then shows it: doInBackground maps the
 * pane's team to its stored form and asks the team service, then the subscription service;
 * onPostExecute stores the result on the fragment and picks both buttons' icons. It reads and
 * writes the fragment's fields directly.
 */
package se.velrivik.livescore.activities.follow;

import android.os.AsyncTask;

import se.velrivik.livescore.R;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.service.TeamService;

/** Reads whether the team is followed, and with notifications, off the main thread; then sets the pane's follow buttons. */
final class FetchTeamTask extends AsyncTask<Void, Void, FollowDetails.FollowingStatus> {

	private final TeamDetailsMainFragment fragment;

	FetchTeamTask(TeamDetailsMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected FollowDetails.FollowingStatus doInBackground(Void... params) {
		TeamService service = fragment.numberTask.getTeamService();
		Team team = service.toStoredTeam(fragment.team);
		if (!service.isFollowingTeam(team)) {
			return FollowDetails.FollowingStatus.NOT_FOLLOWED;
		}
		// Any subscription at all, of whatever type, counts as with notifications; an empty list
		// means followed without them.
		return fragment.numberTask.getSubscriptionService().getSubscriptionsFor(team).isEmpty()
				? FollowDetails.FollowingStatus.FOLLOWED_NO_NOTIFICATIONS : FollowDetails.FollowingStatus.FOLLOWED_WITH_NOTIFICATIONS;
	}

	@Override
	protected void onPostExecute(FollowDetails.FollowingStatus status) {
		// Stored before the null check, so the state is kept even when either button is missing.
		fragment.followingStatus = status;
		if (fragment.followToggleButton == null || fragment.stopFollowButton == null) {
			return;
		}
		switch (status) {
		case FOLLOWED_NO_NOTIFICATIONS:
			fragment.followToggleButton.setImageResource(R.drawable.notifications_notset_icon);
			fragment.stopFollowButton.setImageResource(R.drawable.top_minus_icon);
			break;
		case FOLLOWED_WITH_NOTIFICATIONS:
			fragment.followToggleButton.setImageResource(R.drawable.notifications_set_icon);
			fragment.stopFollowButton.setImageResource(R.drawable.top_minus_icon);
			break;
		default:
			fragment.followToggleButton.setImageResource(R.drawable.top_plus_icon);
			fragment.stopFollowButton.setImageDrawable(null);
			break;
		}
	}
}
