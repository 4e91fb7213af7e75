/*
 * Builds the "my calendar" match list. It loads every calendar match with its subscription count
 * from the match service and stores them under TODAY, whatever day is requested. It then updates
 * current scores when asked and tells the activity that TODAY changed. While scrollToToday is set,
 * it also scrolls the TODAY list to the first match that kicks off today. The sort order is fixed
 * at PRIORITY and cannot be changed.
 */
package se.velrivik.livescore.activities.matchlist;

import android.content.SharedPreferences;

import java.util.Collection;
import java.util.Date;

import se.velrivik.livescore.R;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.activities.MainActivity;
import se.velrivik.livescore.activities.matchlist.filtered.BaseMatchListFragment;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.model.remote.Match;

public class MyCalendarMatchList extends MatchListFilter {

	/**
	 * Stays true until a scroll succeeds, so each load keeps trying until the TODAY fragment and
	 * its list exist.
	 */
	public boolean scrollToToday = true;

	public MyCalendarMatchList(final MainActivity activity) {
		super(activity);
		titleResource = R.string.myCalendar;
	}

	protected void fetchFromDbAndNotify(final boolean updateScores) {
		final Collection<ObjectAndCountHolder<Match>> objectAndCountHolders = activity.getForzaApplication().getMatchService().getMyCalendarMatchesAndSubscriptionCount();
		activity.putMatchesForDay(MainActivity.MatchListDay.TODAY, objectAndCountHolders);

		if (updateScores) {
			activity.setCurrentScores(objectAndCountHolders);
		}

		activity.notifyChange(MainActivity.MatchListDay.TODAY);

		if (scrollToToday) {
			// Select the first match of today on the UI thread, once the list exists
			final BaseMatchListFragment fragment = activity.getFragment(MainActivity.MatchListDay.TODAY);
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (fragment != null && fragment.ensureList()) {
						fragment.getListView().setSelection(getIndexOfFirstTodaydMatch(objectAndCountHolders) + 1);
						scrollToToday = false;
					}
				}
			});
		}
	}

	/**
	 * Returns the position of the first holder whose kickoff has a date distance of 0 from now.
	 * With holders for yesterday, today and today, it returns 1. If no match is today it returns
	 * 0, the same as the first item.
	 */
	private int getIndexOfFirstTodaydMatch(final Collection<ObjectAndCountHolder<Match>> objectAndCountHolders) {
		int index = 0;
		for (final ObjectAndCountHolder<Match> objectAndCountHolder : objectAndCountHolders) {
			if (Util.getDateDistance(objectAndCountHolder.getObject().getKickoffAt(), new Date()) == 0) {
				return index;
			}
			++index;
		}
		return 0;
	}

	@Override
	public void fetchFromDbAndNotify(final MainActivity.MatchListDay matchListDay, final boolean updateScores) {
		fetchFromDbAndNotify(updateScores);
	}

	@Override
	public SettingsHelper.SortOrder getSortOrder(SharedPreferences preferences) {
		return SettingsHelper.SortOrder.PRIORITY;
	}

	/**
	 * Left empty because this list always uses PRIORITY order.
	 */
	@Override
	public void setSortOrder(SharedPreferences preferences, SettingsHelper.SortOrder sortOrder) {

	}

}
