/*
 * Fragment form of the day pager, hosted by MainActivity, that builds the same four day tabs as
 * child fragments. loadDay picks stored rows or ShowDayRunnable. refreshDay reads the day from the
 * match DAO through the host, caches it in matchesByDay and posts NotifyFragmentRunnable for that
 * day's child page on the UI thread. The selected page is saved into MainActivity on pause and
 * read back in getCurrentPosition. Filter, live-mode and day-count calls are passed on to the
 * child day lists.
 */
package se.velrivik.livescore.activities;

import android.app.Activity;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import se.velrivik.livescore.R;
import se.velrivik.livescore.adapters.TabsAdapter;
import se.velrivik.livescore.activities.matchlist.BaseMatchListFragment;
import se.velrivik.livescore.activities.matchlist.BaseMatchListFragment.MatchListDay;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;

/**
 * Fragment containing the match list tabs (days).
 */
// EditToggledListener: the built upcoming list asks its pager for the add-team action
public class MatchListFragment extends LsViewPagerFragment implements EditToggledListener {

	/**
	 * For caching/storing matches for a day
	 */
	public Map<MatchListDay, Collection> matchesByDay = new HashMap<MatchListDay, Collection>();

	private boolean firstLoad = true;

	/**
	 * Set only when the host is a MainActivity, otherwise left null. onPause, refreshDay, loadDay
	 * and setLiveFilter use it directly, so they require a MainActivity host.
	 */
	private MainActivity activity;

	public MatchListFragment() {
		// The tab strip is the layout's titles row (the base takes its id)
		super("matchlist", R.layout.matchlist, R.id.titles);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		if (activity instanceof MainActivity) {
			this.activity = (MainActivity) activity;
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Saves the page so getCurrentPosition can restore it later.
		// The older currentPage is the base's selectedTab
		activity.setMatchListPage(selectedTab);
	};

	protected void storeDayMatches(MatchListDay day, Collection matches) {
		matchesByDay.put(day, matches);
	}

	@Override
	public int getCurrentPosition() {
		// A negative saved page means nothing was saved, so today is used; for example, -1 gives
		// TODAY's ordinal, while a saved 2 restores page 2. Without a host it also falls back to
		// today.
		int position;
		if (activity != null) {
			if (activity.matchListPage < 0) {
				position = getDefaultTab();
			} else {
				position = activity.matchListPage;
			}
			return position;
		} else {
			return getDefaultTab();
		}
	};

	@Override
	protected int getDefaultTab() {
		// Used when the activity has no saved page
		return MatchListDay.TODAY.ordinal();
	};

	@Override
	protected void configureTabs(ViewPager mViewPager, TabsAdapter adapter) {
		adapter.addTab(getResources().getString(R.string.yesterday),
				se.velrivik.livescore.activities.matchlist.YesterdayMatchListFragment.class,
				// The built day lists take their day from their arguments
				MatchListDay.YESTERDAY.getArguments());
		adapter.addTab(getResources().getString(R.string.today),
				se.velrivik.livescore.activities.matchlist.TodayMatchListFragment.class,
				MatchListDay.TODAY.getArguments());
		adapter.addTab(getResources().getString(R.string.tomorrow),
				se.velrivik.livescore.activities.matchlist.TomorrowMatchListFragment.class,
				MatchListDay.TOMORROW.getArguments());
		adapter.addTab(
				getResources().getString(R.string.upcoming),
				se.velrivik.livescore.activities.matchlist.UpcomingMatchListFragment.class,
				null);
	}

	/**
	 * Upcoming ignores the sort order. The child page is found by the day's ordinal tag and is
	 * null if that page has not been created yet; it is passed on to the runnable as it is.
	 */
	public void refreshDay(MatchListDay day) {
		// refresh & update adapters

		Collection matches;
		if (day == MatchListDay.UPCOMING) {
			matches = activity.getForzaApplication().getMatchDao().getUpcomingMatches();
		} else {
			matches = activity.getForzaApplication().getMatchDao().getMatchesOnDate(day.getDate(), activity.getSortOrder());
		}

		this.storeDayMatches(day, matches);

		// A day's page: the built day lists' base
		se.velrivik.livescore.activities.matchlist.MatchListFragment fragment = (se.velrivik.livescore.activities.matchlist.MatchListFragment) getChildFragmentManager()
				.findFragmentByTag(
						getFragmentTag(day.ordinal()));

		Log.d("matchlist", "notify fragment " + fragment);
		activity.runOnUiThread(new NotifyFragmentRunnable(this, fragment));
	}

	/**
	 * Stored rows, checked with the same query per day as in MatchListActivity.loadMatches, lead
	 * to refreshDay; an empty result leads to loadDayInBackground.
	 */
	public void loadDay(MatchListDay day) throws UnsupportedEncodingException {
		Log.d("tablet", "fetch matches and notify");
		if (day == MatchListDay.UPCOMING && !activity.getForzaApplication().getMatchDao().getUpcomingMatches().isEmpty()) {
			this.refreshDay(day);
		} else if (day != MatchListDay.UPCOMING
				&& !activity.getForzaApplication().getMatchDao().getStoredMatches(day.getDate()).isEmpty()) {
			this.refreshDay(day);
		} else {
			loadDayInBackground(day);
		}
	}

	private void loadDayInBackground(MatchListDay day) {
		// Posts ShowDayRunnable to the UI thread; no work runs here.
		activity.runOnUiThread(new ShowDayRunnable(this, day));
	}

	/**
	 * Sets/Updates live-only filter
	 */
	public void setLiveFilter(boolean checked) {
		// The flag lives on the host activity, so every pager fragment shares one value.
		activity.liveOnly = checked;

		for (MatchListDay day : MatchListDay.values()) {
			BaseMatchListFragment f = (BaseMatchListFragment) getChildFragmentManager().findFragmentByTag(
					getFragmentTag(day.ordinal()));
			if (f != null) {
				// The built day list's live filter
				f.setFilterInProgress(checked);
			}
		}

	}

	public void enterLiveMode() {
		// Today's child fragment must already exist, because f is used without a check.
		setCurrentTab(MatchListDay.TODAY.ordinal(), true);
		getView().findViewById(R.id.titles).setVisibility(View.GONE);
		setPagingLocked(true);
		BaseMatchListFragment f = (BaseMatchListFragment) getChildFragmentManager()
				.findFragmentByTag(getFragmentTag(MatchListDay.TODAY.ordinal()));
		f.setFilterInProgress(true);
	}

	public void exitLiveMode() {
		getView().findViewById(R.id.titles).setVisibility(View.VISIBLE);
		setPagingLocked(false);
		BaseMatchListFragment f = (BaseMatchListFragment) getChildFragmentManager()
				.findFragmentByTag(getFragmentTag(MatchListDay.TODAY.ordinal()));
		f.setFilterInProgress(false);
	}

	/**
	 * Every existing child gets the count for the given day, not only that day's own page.
	 */
	public void updateDayCount(MatchListDay day, ObjectAndCountHolder count) {
		for (MatchListDay d : MatchListDay.values()) {
			BaseMatchListFragment f = (BaseMatchListFragment) getChildFragmentManager().findFragmentByTag(
					getFragmentTag(d.ordinal()));
			if (f != null) {
				f.updateDayCount(day, count);
			}
		}
	}

	/** The upcoming list's add-team action, handed on to the host's edit toggle (as the calendar's pager does). */
	@Override
	public void onEditToggled() {
		// Forwards to the parent fragment if there is one, otherwise to the activity; if neither
		// implements EditToggledListener, the call is dropped.
		Object host = getParentFragment() != null ? getParentFragment() : getActivity();
		if (host instanceof EditToggledListener) {
			((EditToggledListener) host).onEditToggled();
		}
	}

	/**
	 * Only moves the pager to the day's tab; the false argument is passed to setCurrentTab as it
	 * stands.
	 */
	public void refreshDayTab(MatchListDay day) {
		setCurrentTab(day.ordinal(), false);
	}

}
