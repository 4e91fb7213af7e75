package se.velrivik.livescore.activities;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import java.io.IOException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.adapters.TabsAdapter;
import se.velrivik.livescore.common.PagerSlidingTabStrip;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.view.LockableViewPager;

/**
 * Base class for activities with viewpager. We pass a tag used by tabsadapter.
 */
public abstract class LsViewPagerActivity extends LsFragmentActivity {

	protected TabsAdapter adapter;
	protected LockableViewPager viewPager;
	private int layoutResId2;
	protected PagerSlidingTabStrip tabStrip;

	/**
	 * A single-thread executor is created on each resume and shut down on pause.
	 */
	private ScheduledThreadPoolExecutor pollExecutor;
	private ScheduledFuture<?> pollFuture;
	private PollerCallbacks pollerCallbacks;
	private boolean stopped = false;

	/**
	 * Stays false across pause and resume, so later resumes call onPoll instead of onFirstPoll.
	 */
	private boolean firstPoll = true;
	/**
	 * onPollSetup runs once before the first poll. Subclasses can set this back to true to run
	 * setup again.
	 */
	protected boolean setupPending = true;
	private int selectedTab; // saved state after rotation
	private boolean userScrolling = false;
	private String tabsTag;
	protected boolean pollEnabled = true;
	/**
	 * Set before a resume to run the first (full) poll again on that resume.
	 */
	protected boolean refreshOnResume = false;

	private boolean firstResume = true;
	private boolean allowFragmentRecreation = true;

	protected abstract int getInitialTab();

	/**
	 * Runs on the executor thread. Throwables are caught because a throwing run would stop
	 * scheduleWithFixedDelay from repeating. If pollerCallbacks is still null, setupPending stays
	 * true and setup is retried on the next run.
	 */
	private void runPoll() {
		try {
			if (stopped)
				return;
			if (setupPending) {
				pollerCallbacks.onPollSetup();
				setupPending = false;
			}
			if (firstPoll) {
				pollerCallbacks.onFirstPoll();
				firstPoll = false;
			} else {
				pollerCallbacks.onPoll();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	protected LsViewPagerActivity(String tagsTag, int layoutResId) {
		super();
		this.layoutResId2 = layoutResId;
		this.tabsTag = tagsTag;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		for (Runnable initializer : instanceInitializers) {
			initializer.run();
		}
		super.onCreate(savedInstanceState);
		setContentView(layoutResId2);
		adapter = new TabsAdapter(tabsTag, LsViewPagerActivity.this);
		// -1 means no tab was saved, and onResume then uses getInitialTab.
		selectedTab = savedInstanceState != null ? savedInstanceState
				.getInt("satte_tab", -1) : -1;
	}

	protected void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	protected void onPageScrollStateChanged(int arg0) {
		// A drag marks the next page selection as a swipe.
		if (arg0 == ViewPager.SCROLL_STATE_DRAGGING)
			userScrolling = true;
	}

	protected void onPageSelected(int position) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (pollFuture != null && pollExecutor != null) {
			// cancel(false) lets a poll that is already running finish. shutdownNow then discards
			// the executor.
			pollFuture.cancel(false);
			pollExecutor.shutdownNow();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The pager, adapter and tab strip are wired only once, on the first resume.
		if(firstResume){
			if (findViewById(R.id.pager) instanceof LockableViewPager) {
				viewPager = (LockableViewPager) findViewById(R.id.pager);
			}

			// The pager is set up only when the adapter has no pages yet.
			if (shouldSetupAdapter() && adapter.getCount() == 0) {
				setupPager(viewPager, adapter);
			}

			if (viewPager != null) {
				viewPager.setAdapter(adapter);
				viewPager.setOffscreenPageLimit(5);
			}

			tabStrip = (PagerSlidingTabStrip) findViewById(getTabStripId());
			// The layout must contain R.id.tabs.
			tabStrip.setViewPager(viewPager);

			if (selectedTab == -1)
				selectedTab = getInitialTab();
			if(viewPager!=null){
				viewPager.setCurrentItem(adapter.getCount());
				viewPager.setCurrentItem(selectedTab);
			}
			tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrollStateChanged(int arg0) {
					LsViewPagerActivity.this.onPageScrollStateChanged(arg0);
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
					LsViewPagerActivity.this.onPageScrolled(arg0, arg1, arg2);
				}

				@Override
				public void onPageSelected(int arg0) {
					selectedTab = arg0;
					// A selection after a drag is reported as a swipe, and any other selection as
					// a click. The flag is then reset.
					if (userScrolling)
						LsViewPagerActivity.this.onTabChanged(true, false,
								selectedTab);
					else
						LsViewPagerActivity.this.onTabChanged(false, true,
								selectedTab);
					userScrolling = false;
					LsViewPagerActivity.this.onPageSelected(arg0);
				}
			});

			firstResume = false;
		} else {
			resumedBefore = true;
		}


		// The first poll runs immediately, then repeats after the settings interval in seconds.
		if (refreshOnResume) {
			firstPoll = true;
			refreshOnResume = false;
		}
		if (pollEnabled) {
			pollExecutor = new ScheduledThreadPoolExecutor(1);
			pollFuture = pollExecutor.scheduleWithFixedDelay(() -> LsViewPagerActivity.this.runPoll(), 0,
					SettingsHelper.getUpdateInterval(((ForzaApplication) getApplication()).getSettings()),
					TimeUnit.SECONDS);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("satte_tab", selectedTab);
	}

	protected abstract void setupPager(ViewPager pager, TabsAdapter adapter);

	/**
	 * Whether the pages' fragments may be recreated from saved state; subclasses that rebuild their
	 * tabs from fetched data turn it off.
	 */
	public boolean isAllowFragmentRecreation() {
		return allowFragmentRecreation;
	}

	public void setAllowFragmentRecreation(boolean allowFragmentRecreation) {
		this.allowFragmentRecreation = allowFragmentRecreation;
	}

	protected boolean shouldSetupAdapter() {
		return true;
	};

	protected void onTabChanged(boolean wasSwipe, boolean wasClick,
			int tabIndex) {
	}

	public void setPollerCallbacks(PollerCallbacks pollerCallbacks) {
		this.pollerCallbacks = pollerCallbacks;
	}

	private final java.util.List<Runnable> instanceInitializers = new java.util.ArrayList<>();
	private boolean resumedBefore = false;

	/**
	 * Used by MatchListActivity's constructor: a step run when the screen is created, before its layout is
	 * set, in the order added.
	 */
	protected void addInstanceInitializer(Runnable initializer) {
		instanceInitializers.add(initializer);
	}

	/** The layout's tab strip (MatchListActivity); R.id.tabs unless a screen's layout names it otherwise. */
	protected int getTabStripId() {
		return R.id.tabs;
	}

	/** Read by MatchListActivity.onResume: whether this resume comes back to the screen (not its first one). */
	protected boolean shouldRefresh() {
		return resumedBefore;
	}

	/** The tag the adapter gives the fragment of the tab at this position (MatchListActivity). */
	protected String getFragmentTag(int position) {
		return adapter.makeFragmentTag(position);
	}

	/** Used by MatchListActivity.enterLiveMode: shows the tab at this position, scrolling to it when smoothScroll is set. */
	protected void setCurrentPosition(int position, boolean smoothScroll) {
		if (viewPager != null) {
			viewPager.setCurrentItem(position, smoothScroll);
		}
	}

	/** Used by MatchListActivity's live mode: locks or frees the swipe between tabs. */
	protected void setPagingLocked(boolean locked) {
		if (viewPager != null) {
			viewPager.setLocked(locked);
		}
	}

	public interface PollerCallbacks {
		void onPollSetup() throws IOException;

		void onFirstPoll() throws IOException;

		void onPoll() throws IOException;
	}

}
