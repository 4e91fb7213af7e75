/*
 * Base for floating screens that show tabbed pages in a lockable pager. onCreate creates the
 * adapter and restores the last tab. The first onResume finds the pager, has the subclass fill an
 * empty adapter through setupPages, attaches the tab strip and opens the saved or start tab. When
 * autoRefresh is set, each resume starts a one-thread schedule running RefreshTask, and onPause
 * cancels it.
 */
package se.velrivik.livescore.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.activities.follow.ForzaFloatingActivity;
import se.velrivik.livescore.adapters.TabPagerAdapter;
import se.velrivik.livescore.common.PagerSlidingTabStrip;

public abstract class FloatingViewPagerActivity extends ForzaFloatingActivity {

	protected boolean tabsEnabled;
	protected FloatingViewPagerActivity$LockableViewPager pager;
	
	protected boolean autoRefresh;
	boolean swipeLocked;
	boolean needsRefresh;

	PageState pageState;
	boolean keepState;
	int savedTab;

	private boolean needsSetup = true;

	private ScheduledThreadPoolExecutor refreshExecutor;
	private ScheduledFuture refreshTask;

	private String pageName;

	protected TabPagerAdapter adapter;
	protected PagerSlidingTabStrip tabStrip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new TabPagerAdapter(pageName, this);

		// -1 means no tab was saved; onResume then replaces it with getStartTab.
		savedTab = savedInstanceState != null ? savedInstanceState.getInt("satte_tab", -1) : -1;
	}

	protected void onPageSelected(int page) {
	}

	protected void onPageScrolled(int page, float offset, int currentPixels) {
	}

	protected void onScrollStateChanged(int state) {
		switch (state) {
		case ViewPager.SCROLL_STATE_DRAGGING:
			// Starting a drag marks the page as needing a refresh.
			needsRefresh = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// needsSetup keeps pager setup to the first resume; later resumes only restart the refresh
		// schedule.
		if (this.needsSetup) {
			if (findViewById(R.id.pager) instanceof FloatingViewPagerActivity$LockableViewPager) {
				pager = (FloatingViewPagerActivity$LockableViewPager) findViewById(R.id.pager);
			}

			// Pages are added only while the adapter is empty, so a repeated setup cannot add
			// duplicate tabs.
			if (adapter.getCount() == 0) {
				setupPages(pager, adapter);
			}

			if (pager != null) {
				pager.setAdapter(adapter);
				// Keeps up to four pages on each side of the current one alive instead of
				// rebuilding them.
				pager.setOffscreenPageLimit(4);
			}

			tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
			tabStrip.setViewPager(pager);

			if (this.savedTab == -1) {
				this.savedTab = getStartTab();
			}

			if (pager != null) {
				pager.setCurrentItem(this.savedTab);
			}

			tabStrip.setOnPageChangeListener(new PageChangeListener(this));

			this.needsSetup = false;
		}

		if (autoRefresh) {
			refreshExecutor = new ScheduledThreadPoolExecutor(1);
			// Runs at once, then waits the settings interval in seconds after each run ends. With
			// an interval of 30, the next run starts 30 s after the previous one finishes.
			refreshTask = refreshExecutor.scheduleWithFixedDelay(
					new RefreshTask(this),
					0, SettingsHelper.getRefreshInterval(((ForzaApplication) getApplication()).getSettings()), TimeUnit.SECONDS);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (refreshTask != null && refreshExecutor != null) {
			// A new executor is made on each resume, so the old one is shut down here rather than
			// reused.
			refreshTask.cancel(false);
			refreshExecutor.shutdownNow();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("satte_tab", savedTab);
	}

	protected abstract void setupPages(ViewPager pager, TabPagerAdapter adapter);

	protected abstract int getStartTab();

	protected void addTab(String name, int position) {
	}

}
