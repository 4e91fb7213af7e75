/*
 * Shows the calendar as a pager of seven day tabs, from two days before today to four days after,
 * plus an icon tab for upcoming matches. Each tab hosts a match-list child fragment that is looked
 * up by tag and may not exist yet. Tab 2 holds today, and the live toggle in the options menu
 * flags today's fragment as filtering and switches to it. Sorting writes the order to the
 * application's calendar settings and tells the visible fragment. onAttach, onCreate and
 * onCreateOptionsMenu fill the fields that later callbacks read, and onResume relabels the day
 * tabs so a change of date since creation shows up.
 */
package se.velrivik.livescore.activities.matchlist;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.viewpager.widget.ViewPager;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import org.kodein.di.TypesKt;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.actionbar.EditTextProvider;
import se.velrivik.livescore.actionbar.MatchListLiveProvider;
import se.velrivik.livescore.activities.EditToggledListener;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.activities.LsViewPagerFragment;
import se.velrivik.livescore.adapters.TabsAdapter;
import se.velrivik.livescore.ads.controllers.coupon.CouponVisibilityState;
import se.velrivik.livescore.common.PagerSlidingTabStrip;
import se.velrivik.livescore.domain.SortOrder;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.screens.coupon.CouponTracker;
import se.velrivik.livescore.screens.main.MainNavigationHolder;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.utils.tracking.AmazonHelper;
import se.velrivik.livescore.utils.tracking.Value;

public class CalendarFragment extends LsViewPagerFragment implements PagerSlidingTabStrip.OnTabClickedListener, EditToggledListener {

    /**
     * Short weekday names indexed by Calendar.DAY_OF_WEEK, 1 for Sunday to 7 for Saturday; index 0
     * of the array from DateFormatSymbols is empty and is never read here.
     */
    private final String[] shortWeekdays;
    /**
     * Formats the full date used as each day tab's content description: full weekday name, day of
     * month, full month name and four-digit year, in the default locale.
     */
    private final SimpleDateFormat dateFormat;

    // The main screen that hosts the calendar tab (activities/MainActivity), read through its base:
    // screens.main.MainActivity is a Kotlin alias that Java cannot name.
    private LsFragmentActivity mainActivity;
    /**
     * The parent fragment, cast in onAttach; both the edit menu item and onEditToggled forward to
     * it.
     */
    private EditToggledListener editListener;
    /**
     * Kept in a field so the choice listener built in showSortDialog can dismiss the dialog it
     * belongs to.
     */
    private AlertDialog dialog;
    /**
     * Set in onCreateOptionsMenu; onTabSelected and the live click listener reach the live
     * toggle's provider through it.
     */
    private MenuItem liveMenuItem;
    /**
     * Supplies the previous tab value that trackPageView reports, so it must be set through
     * setMainNavigationHolder before a page view is tracked.
     */
    private MainNavigationHolder mainNavigationHolder;
    /**
     * Resolved from the dependency container in onCreate and told whether the calendar is shown in
     * didShow and didHide.
     */
    private CouponTracker couponTracker;

    /**
     * When null, getDefaultTab falls back to tab 2, today.
     */
    private Integer initialTab = null;

    public CalendarFragment() {
        super("calendar", R.layout.one_calendar_fragment, R.id.calendar_tabs);
        autoTrackPageView = false;
        shortWeekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        dateFormat = new SimpleDateFormat("EEEE d MMMM yyyy", Locale.getDefault());
    }

    /**
     * Picks the advert-carrying fragments out of the child fragments that already exist, so
     * didHide can deselect just those.
     */
    private Collection<AdvertMatchListFragment> getAdvertFragments() {
        Collection<AdvertMatchListFragment> fragments = new ArrayList<>();
        for (MatchListFragment fragment : getAllFragments()) {
            if (fragment instanceof AdvertMatchListFragment) {
                fragments.add((AdvertMatchListFragment) fragment);
            }
        }
        return fragments;
    }

    /**
     * Position 2 is today's tab; returns null when that fragment has not been created yet or is of
     * another class.
     */
    private TodayMatchListFragment getTodayFragment() {
        MatchListFragment fragment = getFragment(2);
        if (fragment instanceof TodayMatchListFragment) {
            return (TodayMatchListFragment) fragment;
        } else {
            return null;
        }
    }

    /**
     * Walks every adapter position, the seven days and the upcoming tab, and keeps only fragments
     * already created; a position the pager has not built yet gives null from the lookup and is
     * skipped.
     */
    private Collection<MatchListFragment> getAllFragments() {
        Collection<MatchListFragment> fragments = new ArrayList<>();
        for (int day = 0; day < tabsAdapter.getCount(); day++) {
            MatchListFragment fragment = getFragment(day);
            if (fragment != null) {
                fragments.add(fragment);
            }
        }
        return fragments;
    }

    private void scrollToTop() {
        MatchListFragment fragment = getCurrentFragment();
        if (fragment != null)
            fragment.scrollToTop();
    }

    /**
     * Child fragments are found by the tag the base class derives from the position, so a position
     * whose fragment has not been added gives null.
     */
    private MatchListFragment getFragment(int tabId) {
        return (MatchListFragment) getChildFragmentManager().findFragmentByTag(getFragmentTag(tabId));
    }

    private ForzaApplication getForzaApplication() {
        return (ForzaApplication) mainActivity.getApplication();
    }

    /**
     * Maps the selected position to a MatchListDay and uses its referrer as the screen name; a
     * position with no matching day reports "Calendar".
     */
    private String getScreenName() {
        MatchListDay day = MatchListDay.fromOrdinal(selectedTab);
        return day != null ? day.getReferrer() : "Calendar";
    }

    @Override
    public void onTabClicked() {
        scrollToTop();
    }

    @Override
    public void onEditToggled() {
        editListener.onEditToggled();
    }

    @Override
    protected int getDefaultTab() {
        return (initialTab != null) ? initialTab : 2;
    }

    public MatchListFragment getCurrentFragment() {
        return getFragment(selectedTab);
    }

    /**
     * Jumps to today's tab, then scrolls the current fragment to its top.
     */
    public void selectToday() {
        viewPager.setCurrentItem(2);
        scrollToTop();
    }

    /**
     * Clears the filter flag on whatever tab is current, not specifically today's; a current
     * fragment that is not a BaseMatchListFragment is left alone.
     */
    public void clearFilterInProgress() {
        MatchListFragment fragment = getCurrentFragment();
        if (fragment instanceof BaseMatchListFragment) {
            ((BaseMatchListFragment) fragment).setFilterInProgress(false);
        }
    }

    /**
     * Does nothing until today's fragment exists; otherwise flags it as filtering and switches the
     * pager to the TODAY tab.
     */
    public void applyTodayFilter() {
        BaseMatchListFragment todayFragment = getTodayFragment();
        if (todayFragment != null) {
            todayFragment.setFilterInProgress(true);
            setCurrentTab(MatchListDay.TODAY.ordinal(), true);
        }
    }

    protected void showSortDialog() {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(mainActivity, R.style.LiveScore_DialogStyle);
        final AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
        builder.setTitle(R.string.sortMatches);
        CharSequence[] items = new CharSequence[]{getString(R.string.sort_by_priority), getString(R.string.sort_by_time)};
        // The rows are listed priority then time, and the preselected row is 1 minus the stored
        // order's ordinal: ordinal 0 checks row 1 and ordinal 1 checks row 0.
        int index = 1 - getForzaApplication().getCalendarSettings().getSortOrder().ordinal();
        // Picking a row applies the order at once and closes the dialog, so no confirm button is
        // needed.
        builder.setSingleChoiceItems(items, index, (dialogInterface, i) -> {
            switch (i) {
                case 0:
                    applySortOrder(SortOrder.PRIORITY);
                    break;
                case 1:
                    applySortOrder(SortOrder.TIME);
                    break;
            }
            dialog.dismiss();
        });
        dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void configureTabs(ViewPager viewPager, TabsAdapter adapter) {
        // Starts at midnight today in the default time zone and steps back two days, so the first
        // tab is the day before yesterday.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, -2);

        // Seven iterations, one day each: if today is the 14th the tabs read 12 to 18, and
        // Calendar.add carries over month ends, so a 30th can be followed by a 1st.
        for (int i = 0; i < 7; i++) {
            String dayNo = String.format(Locale.getDefault(), "%d", calendar.get(Calendar.DATE));
            String dayName = shortWeekdays[calendar.get(Calendar.DAY_OF_WEEK)];
            String dateString = dateFormat.format(calendar.getTime());

            Bundle extras = new Bundle();
            // Offset of this tab's date from now as computed by Util.dayDifference; it picks the
            // fragment class below and travels in the extras with the midnight timestamp.
            int day = Util.dayDifference(new Date(), calendar.getTime());
            extras.putLong("calendar_date_millis", calendar.getTime().getTime());
            extras.putInt("match_list_day", day);
            // Offsets -1, 0 and 1 get their own fragment classes; every other day uses the plain
            // BaseMatchListFragment.
            switch (day) {
                case -1:
                    adapter.addTab(dayNo, dayName, dateString, YesterdayMatchListFragment.class, extras);
                    break;
                case 0:
                    adapter.addTab(dayNo, dayName, dateString, TodayMatchListFragment.class, extras);
                    break;
                case 1:
                    adapter.addTab(dayNo, dayName, dateString, TomorrowMatchListFragment.class, extras);
                    break;
                default:
                    adapter.addTab(dayNo, dayName, dateString, BaseMatchListFragment.class, extras);
                    break;
            }
            calendar.add(Calendar.DATE, 1);
        }

        // The eighth tab, after the days, shows an icon instead of a date and gets no extras.
        adapter.addIconTab(getString(R.string.upcoming), R.drawable.menu_upcoming, UpcomingMatchListFragment.class, null);
    }

    @Override
    protected void onTabSelected(int currentDay) {
        // Leaving today's tab while live switches the toggle off and clears the current fragment's
        // filter flag, so the live filter only holds while today is shown.
        if (currentDay != MatchListDay.TODAY.ordinal()) {
            MatchListLiveProvider liveProvider = (MatchListLiveProvider) Util.getActionProvider(liveMenuItem);
            if (liveProvider != null && liveProvider.isLive()) {
                liveProvider.setLive(false);
                clearFilterInProgress();
            }
        }

        // The newly selected fragment is told first, then every other existing fragment is
        // deselected.
        MatchListFragment currentFragment = getFragment(currentDay);
        if (currentFragment != null) {
            currentFragment.onSelected();
        }

        Collection<MatchListFragment> fragments = getAllFragments();
        // If the selected fragment does not exist yet, removing null leaves the list unchanged and
        // every existing fragment is deselected.
        fragments.remove(currentFragment);
        for (MatchListFragment fragment : fragments) {
            fragment.onDeselected();
        }
    }

    @Override
    public void didHide() {
        super.didHide();
        // Only advert fragments are deselected on hide; the other day fragments keep their state.
        for (AdvertMatchListFragment fragment : getAdvertFragments()) {
            fragment.onDeselected();
        }

        couponTracker.updateCalendarVisibility(new CouponVisibilityState.NotDaySpecific(false));
    }

    @Override
    public void didShow() {
        super.didShow();

        // Re-selects the visible tab's fragment, which didHide may have deselected.
        MatchListFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.onSelected();
        }

        couponTracker.updateCalendarVisibility(new CouponVisibilityState.NotDaySpecific(true));
    }

    public boolean isFilterInProgress() {
        BaseMatchListFragment todayFragment = getTodayFragment();
        return (todayFragment != null) && todayFragment.isFilterInProgress();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mainActivity stays null unless the host is an LsFragmentActivity. getForzaApplication,
        // showSortDialog and applySortOrder all depend on it.
        if (context instanceof LsFragmentActivity) {
            mainActivity = (LsFragmentActivity) context;
        }
        // The parent fragment must implement EditToggledListener, or this cast throws
        // ClassCastException.
        editListener = (EditToggledListener) getParentFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before didShow or didHide, which both use couponTracker.
        couponTracker = KodeinKt.getDirectKodein(this).Instance(TypesKt.TT(CouponTracker.class), null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The built calendar screen's toolbar has calendar_menu (search, edit); this tab's own menu
        // (live toggle, sort, edit) is one_calendar_menu, named after its layout.
        inflater.inflate(R.menu.one_calendar_menu, menu);
        ForzaApplication app = (ForzaApplication) activity.getApplication();
        liveMenuItem = menu.findItem(R.id.toggle_live);
        final MatchListLiveProvider liveProvider = (MatchListLiveProvider) Util.getActionProvider(liveMenuItem);
        // Restores the toggle from today's filter flag, so a rebuilt menu keeps the live state.
        liveProvider.setLive(isFilterInProgress());
        liveProvider.setActivity(activity).setOnClickListener(view -> {
            // Flips the toggle, then either filters today's tab and switches to it or clears the
            // current tab's flag; the tap is recorded either way.
            boolean currentlyLive = liveProvider.isLive();
            boolean newIsLive = !currentlyLive;
            ((MatchListLiveProvider) Util.getActionProvider(liveMenuItem)).setLive(newIsLive);
            if (newIsLive) {
                applyTodayFilter();
            } else {
                clearFilterInProgress();
            }
            getForzaApplication().getAmazonService().recordButtonTap(Value.CALENDAR.getValue(), "Live");
        });

        MenuItem sortMenuItem = menu.findItem(R.id.sort_matchlist);
        // Tints the sort icon with the theme's text color, or the selected-item color when no
        // theme is set; SRC_IN keeps the icon's shape and replaces its color.
        ForzaTheme theme = app.getCurrentTheme();
        int color = ContextCompat.getColor(activity, R.color.main_item_selected);
        if (theme != null) {
            color = theme.getTextColor();
        }
        Drawable icon = sortMenuItem.getIcon();
        icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        sortMenuItem.setOnMenuItemClickListener(menuItem -> {
            showSortDialog();
            // Returning false leaves the click unconsumed, so the normal menu handling still runs
            // after the dialog opens.
            return false;
        });

        MenuItem editItem = menu.findItem(R.id.edit);
        EditTextProvider editTextProvider = (EditTextProvider) MenuItemCompat.getActionProvider(editItem);
        // Reuses an action provider already attached to the edit item and creates one only when
        // none is set.
        if (editTextProvider == null) {
            editTextProvider = new EditTextProvider(activity);
            MenuItemCompat.setActionProvider(editItem, editTextProvider);
        }
        editTextProvider.setTextResource(R.string.edit);
        editTextProvider.setOnClickListener(v -> editListener.onEditToggled());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Taps on the tab strip call onTabClicked, which scrolls the current list to its top.
        tabStrip.setOnTabClickedListener(this);
        tabStrip.notifyDataSetChanged();
        // Relabels the day tabs and resets their fragments' dates for the current day, since the
        // screen may resume after midnight with tabs built on an earlier date.
        updateTabs(tabsAdapter);

        MatchListFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onSelected();
        }
    }

    public void setMainNavigationHolder(MainNavigationHolder mainNavigationHolder) {
        this.mainNavigationHolder = mainNavigationHolder;
    }

    @Override
    protected boolean shouldTrackPageView() {
        return isVisible();
    }

    @Override
    protected void trackPageView() {
        if (shouldTrackPageView() && getActivity() != null) {
            if (isVisible()) {
                // selectedTab is -1 until a tab has been chosen, and the default tab is reported
                // then.
                int position = this.selectedTab;
                if (position == -1) {
                    position = getDefaultTab();
                }
                trackTabView(mainNavigationHolder.getPreviousTabValue(), position);
            }
        }
    }

    /**
     * Repeats the date walk of configureTabs but edits the existing seven TabInfo entries instead
     * of adding tabs, so the pager keeps its fragments and the upcoming tab is left as it is.
     */
    private void updateTabs(TabsAdapter adapter) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, -2);

        for (int i = 0; i < 7; i++) {
            String dayNo = String.format(Locale.getDefault(), "%d", calendar.get(Calendar.DATE));
            String dayName = shortWeekdays[calendar.get(Calendar.DAY_OF_WEEK)];
            TabsAdapter.TabInfo tabInfo = adapter.getTabInfo(i);
            tabInfo.setTitle(dayNo);
            tabInfo.setSubTitle(dayName);
            tabInfo.setContentDescription(dateFormat.format(calendar.getTime()));
            MatchListFragment fragment = getFragment(i);
            // Only existing BaseMatchListFragment children receive the new date.
            if (fragment instanceof BaseMatchListFragment) {
                BaseMatchListFragment mlFragment = (BaseMatchListFragment) fragment;
                mlFragment.setCurrentDate(calendar.getTime());
            }
            calendar.add(Calendar.DATE, 1);
        }
        tabStrip.notifyDataSetChanged();
    }

    protected void trackTap(Value value) {
        AmazonHelper.recordPageView(getContext(), getScreenName(), value.getValue());
    }

    private void applySortOrder(SortOrder order) {
        getForzaApplication().getCalendarSettings().setSortOrder(order);
        // PRIORITY is labelled with a fixed string; TIME uses the tracking value and also records
        // a button tap, and both record the setting change.
        String sortType = "";
        switch (order) {
            case PRIORITY:
                sortType = "Sort by Priority";
                break;
            case TIME:
                String time = Value.SORT_BY_TIME.getValue();
                mainActivity.getForzaApplication().getAmazonService().recordButtonTap(Value.CALENDAR.getValue(), time);
                sortType = time;
                break;
        }
        mainActivity.getForzaApplication().getAmazonService().recordChangeSetting("Calendar Sort Order", sortType);
        // Only the visible fragment is told here that the order changed.
        MatchListFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onSortorderChanged();
        }
    }

    protected void trackTabView(Value referrererValue, int day) {
        // The position is stored here too, so later reads of selectedTab no longer see -1.
        if (selectedTab == -1) {
            selectedTab = getDefaultTab();
        }

        ForzaLogger.logDebug("trackpageview", referrererValue + " current: " + selectedTab + " today: 2");
        // Nothing is recorded while the fragment is hidden, though selectedTab has still been
        // filled in above.
        if (!isHidden()) {
            trackTap(referrererValue);
        }
    }

}
