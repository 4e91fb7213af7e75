/*
 * A base fragment that shows a tab strip over a lockable ViewPager and polls host callbacks on a
 * timer while it is resumed. onCreateView inflates the layout and lets the subclass fill the
 * TabsAdapter. It then restores the selected tab from saved state, or falls back to
 * getCurrentPosition, and routes page events into selectedTab and the overridable tab hooks.
 * onResume starts a one-thread scheduler that runs pollOnce at the interval from settings, and
 * onPause cancels it. setPollerCallbacks must be called before onResume, or no polling is
 * scheduled.
 */
package se.velrivik.livescore.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.adapters.TabsAdapter;
import se.velrivik.livescore.common.PagerSlidingTabStrip;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.view.LockableViewPager;

public abstract class LsViewPagerFragment extends TrackedFragment {


   private LsViewPagerActivity.PollerCallbacks pollerCallbacks;
   private boolean pollEnabled = true;
   private ScheduledFuture<?> pollFuture;
   private ScheduledThreadPoolExecutor pollExecutor;
   private int currentTab;
   private boolean paused = false;
   private int tabStripId;
    private boolean isDragging;

    /**
     * Runs on the scheduler's thread, not the main thread. It calls onPollSetup on the first run,
     * then onFirstPoll, then onPoll on each later run. Every Throwable is caught because an
     * exception escaping a scheduleWithFixedDelay task would suppress all later runs.
     */
    private void pollOnce() {
      try {
         if (paused) {
            return;
         }
         if (needsSetup) {
            pollerCallbacks.onPollSetup();
            needsSetup = false;
         }

         if (needsRefresh) {
            pollerCallbacks.onFirstPoll();
            needsRefresh = false;
         } else {
            pollerCallbacks.onPoll();
         }
      } catch (Throwable t) {
          t.printStackTrace();
      }
   }

   public String getPageTitle(int position) {
      return tabsAdapter.getTabTitle(position);
   }

   protected void onTabSettled(boolean userDriven, boolean fromSettlingState, int which) {
   }

   protected void onTabScrolled(int which, float position, int positionPx) {
   }

   protected void onTabSelected(int id) {
   }

   /**
    * currentTab starts at 0, so a settle fires only when an idle state finds a different selected
    * tab. For example, a user drags from tab 0 to tab 2. DRAGGING sets isDragging, onPageSelected
    * sets selectedTab to 2, and IDLE then calls onTabSettled(true, false, 2). A programmatic
    * change with no drag gives (false, true, ...).
    */
   protected void onScrollStateChanged(int state) {
      if (state == ViewPager.SCROLL_STATE_IDLE) {
         if (currentTab != selectedTab) {
            currentTab = selectedTab;
            if(isDragging == true ) {
               onTabSettled(true, false, selectedTab);
            } else {
               onTabSettled(false, true, selectedTab);
            }
         }
         // Reset on every idle, so a later programmatic change is not reported as user-driven.
         isDragging = false;
      } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
         isDragging = true;
      }
   }

   /** Whether the pager tracks its page view itself; off unless a subclass turns it on. */
   protected boolean autoTrackPageView = false;

   @Override
   protected boolean shouldTrackPageView() {
      return autoTrackPageView;
   }

   /** The tab shown first when nothing was saved: the default tab, or the page a host keeps. */
   public int getCurrentPosition() {
      return getDefaultTab();
   }

   /** Locks the pager on its page (no swiping between tabs) or frees it. */
   protected void setPagingLocked(boolean locked) {
      viewPager.setLocked(locked);
   }

   /** Shows the tab at this position, scrolling to it when smoothScroll is set. */
   protected void setCurrentTab(int position, boolean smoothScroll) {
      viewPager.setCurrentItem(position, smoothScroll);
   }

   /** The tag the adapter gives the fragment of the tab at this position. */
   protected String getFragmentTag(int position) {
      return tabsAdapter.makeFragmentTag(position);
   }

   private boolean needsRefresh = true;
   protected boolean needsSetup = true;
   protected int selectedTab = -1;
   protected boolean autoPoll = true;
   protected PagerSlidingTabStrip tabStrip;
   private String adapterKey;
   private int layoutId;
   protected LockableViewPager viewPager;
   protected View view;
   protected TabsAdapter tabsAdapter;

   // TABS

   protected abstract int getDefaultTab();

   protected abstract void configureTabs(ViewPager viewPager, TabsAdapter tabsAdapter);

   /**
    * adapterKey is handed to the TabsAdapter, layoutId is inflated in onCreateView, and tabStripId
    * is looked up in that layout.
    */
   protected LsViewPagerFragment(String adapterKey, int layoutId, int tabStripId) {
      this.adapterKey = adapterKey;
      this.layoutId = layoutId;
      this.tabStripId = tabStripId;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      view = inflater.inflate(layoutId, container, false);
      if (savedInstanceState != null) {
         // Same key that onSaveInstanceState writes; -1 means no tab was saved.
         selectedTab = savedInstanceState.getInt("satte_tab", -1);
      } else {
         selectedTab = -1;
      }
      viewPager = view.findViewById(R.id.pager);
      // Keeps up to 8 pages on each side of the current one alive instead of recreating them.
      viewPager.setOffscreenPageLimit(8);
      tabsAdapter = new TabsAdapter(adapterKey, this);
      // The subclass adds its tabs before setAdapter, so the pager sees them on its first read.
      configureTabs(viewPager, tabsAdapter);
      viewPager.setAdapter(tabsAdapter);
      // No saved tab, so the subclass decides the starting page.
      if (selectedTab == -1) {
         selectedTab = getCurrentPosition();
      }
      viewPager.setCurrentItem(selectedTab);

      tabStrip = view.findViewById(tabStripId);
      tabStrip.setViewPager(viewPager);
      tabStrip.setBackgroundColor(requireContext().getColor(R.color.tab_background));
      tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrollStateChanged(int state) {
            onScrollStateChanged(state);
         }

         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            onTabScrolled(position, positionOffset, positionOffsetPixels);
         }

         @Override
         public void onPageSelected(int position) {
            // Updated before the hook so that onTabSelected and the next idle state in
            // onScrollStateChanged see the new position.
            selectedTab = position;
            onTabSelected(position);
         }
      });

      return view;
   }

   @Override
   public void onPause() {
      super.onPause();
      // Nothing was scheduled when autoPoll was off or no callbacks were set. cancel(false) lets a
      // running poll finish, and shutdownNow retires the executor, so each resume builds a new
      // one.
      if (pollFuture != null && pollExecutor != null) {
         pollFuture.cancel(false);
         pollExecutor.shutdownNow();
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      startPolling();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putInt("satte_tab", selectedTab);
   }

   protected void startPolling() {
      // The first poll runs at once (delay 0). The next run starts interval seconds after the
      // previous one ends, not on a fixed clock.
      if (autoPoll && pollerCallbacks != null) {
         pollExecutor = new ScheduledThreadPoolExecutor(1);
         // Assumes the hosting context is an LsFragmentActivity; any other host fails the cast.
         LsFragmentActivity activity = (LsFragmentActivity) getContext();
         long interval = SettingsHelper.getUpdateInterval(((ForzaApplication) activity.getApplication()).getSettings());
         pollFuture = pollExecutor.scheduleWithFixedDelay(() -> pollOnce(), 0, interval, TimeUnit.SECONDS);
      }
   }

   public void setPollerCallbacks(LsViewPagerActivity.PollerCallbacks pollerCallbacks) {
      this.pollerCallbacks = pollerCallbacks;
   }
}
