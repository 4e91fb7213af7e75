package se.velrivik.livescore.activities;

import android.os.AsyncTask;

import se.velrivik.livescore.activities.matchlist.BaseMatchListFragment.MatchListDay;

/**
 * Run by MatchListActivity.updateMatchSubscription: follows or unfollows the match off the
 * main thread (the match service, which settles its subscriptions), then shows the day again.
 */
class UpdateMatchSubscriptionTask extends AsyncTask<Void, Void, Void> {

	private final MatchListActivity activity;
	private final Long matchId;
	private final Boolean set;
	private final MatchListDay day;

	UpdateMatchSubscriptionTask(MatchListActivity activity, Long matchId, Boolean set, MatchListDay day) {
		this.activity = activity;
		this.matchId = matchId;
		this.set = set;
		this.day = day;
	}

	@Override
	protected Void doInBackground(Void... params) {
		activity.getForzaApplication().getMatchService().setMatchFollowed(matchId, Boolean.TRUE.equals(set));
		activity.displayDayMatches(day);
		return null;
	}
}
