package se.velrivik.livescore.activities;

import android.os.AsyncTask;
import android.util.Log;

import java.io.UnsupportedEncodingException;

import se.velrivik.livescore.activities.matchlist.BaseMatchListFragment.MatchListDay;

/**
 * Run by MatchListActivity.onCreate: off the main thread, each of the four days is
 * loaded as the screen's loadMatches does it (shown from the stored matches, or its page fetches it).
 */
class FetchMatchesTask extends AsyncTask<Void, Void, Void> {

	private final MatchListActivity activity;

	FetchMatchesTask(MatchListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		for (MatchListDay day : MatchListDay.values()) {
			if (activity.isFinishing()) {
				break;
			}
			try {
				activity.loadMatches(day);
			} catch (UnsupportedEncodingException e) {
				Log.w("matchlist", "day not loaded: " + day, e);
			}
		}
		return null;
	}
}
