/*
 * Hosts the bottom bar and the tab fragments of NavigationActivity. At construction it picks five
 * tabs, builds one fragment per tab, adds the bar items and commits a transaction that replaces
 * whatever fragments the manager holds with these, all hidden. Bar taps go into a relay and come
 * out throttled and deduplicated as actions. Incoming states arrive at consumeState, which selects
 * the tab, shows its fragment as RESUMED, hides the rest and sets toolbar visibility. Badge counts
 * and flags put dots on the odds tab and on the profile or settings tab.
 */
package se.velrivik.livescore.screens.navigation

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import logging.Logger
import se.velrivik.livescore.R
import se.velrivik.livescore.activities.SettingsFragment
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.databinding.NavigationActivityBinding
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.nike_tab.NikeTabFragment
import se.velrivik.livescore.profile.BadgeUpdater
import se.velrivik.livescore.profile.ProfileFragment
import se.velrivik.livescore.screens.calendar.CalendarFragment
import se.velrivik.livescore.screens.home.HomeFragment
import se.velrivik.livescore.search.SearchTabFragment
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.locale.CountryHelper
import se.velrivik.livescore.utils.uikit.navigation_bar.BottomNavigationView

class NavigationViewImpl(
    private val activity: NavigationActivity,
    binding: NavigationActivityBinding,
    private val bottomBar: BottomNavigationView,
    private val badgeUpdater: BadgeUpdater,
    private val buildInfo: BuildInfo,
    private val navigationIntentFactory: NavigationIntentFactory,
    private val dataSettings: DataSettings,
    private val countryHelper: CountryHelper,
    private val oddsEnabled: Boolean,
    private val profileEnabled: Boolean,
) : NavigationView {

    /**
     * The bottom bar's view is added into this frame in init.
     */
    private val mainContainer: FrameLayout = binding.secondaryFrame

    // TabInfo tag -> TabHolder
    private val tabHolders: Map<String, TabHolder> = mutableListOf(
        TabInfo.HOME,
        TabInfo.CALENDAR,
        TabInfo.NEWS_TAB
    ).apply {
        val addTabData = { tabInfo: TabInfo ->
            this.add(tabInfo)
        }
        // Odds and Search share the fourth slot, and Profile and Settings share the fifth, so
        // exactly five tabs are built. associate keeps list order, so the bar shows Home,
        // Calendar, News, then the two chosen tabs.
        if (oddsEnabled) {
            addTabData(TabInfo.CALENDAR_ODDS)
        } else {
            addTabData(TabInfo.SEARCH)
        }
        if (profileEnabled) {
            addTabData(TabInfo.PROFILE)
        } else {
            addTabData(TabInfo.SETTINGS)
        }
    }.associate { tabInfo ->
        tabInfo.tag to TabHolder(
            fragment = when (tabInfo) {
                // Each fragment is created once here and reused for this view's lifetime.
                // Switching tabs only shows and hides these instances.
                TabInfo.HOME -> HomeFragment.newInstance(
                    R.id.primary_frame,
                    showOdds = oddsEnabled
                )
                // Calendar and the odds calendar share CalendarFragment and differ only by
                // isOddsTab. Both get showSearch = oddsEnabled because the Search tab is dropped
                // when odds are on.
                TabInfo.CALENDAR -> CalendarFragment.newInstance(
                    R.id.primary_frame,
                    isOddsTab = false,
                    showSearch = oddsEnabled
                )
                TabInfo.SEARCH -> SearchTabFragment()
                TabInfo.SETTINGS -> SettingsFragment()
                TabInfo.CALENDAR_ODDS -> CalendarFragment.newInstance(
                    R.id.primary_frame,
                    isOddsTab = true,
                    showSearch = oddsEnabled
                )
                TabInfo.PROFILE -> ProfileFragment()
                TabInfo.NEWS_TAB -> NikeTabFragment()
            }.exhaustive,
            tabInfo = tabInfo
        )
    }

    private val tabClicks = PublishRelay.create<NavigationAction.TabClick>()

    /**
     * resetCalendarDayIfNeeded runs on every raw click, before throttling, so a Calendar tap can
     * reset the day even if that click is dropped. throttleLatest emits the first click and then
     * the latest one in each 100 ms window. distinctUntilChanged drops back-to-back repeats, so
     * Home, Home, Calendar emits Home, Calendar.
     */
    override val actions: Observable<NavigationAction.TabClick> = tabClicks
        .doOnNext { this.resetCalendarDayIfNeeded(it) }
        .throttleLatest(100L, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()

    init {
        // The bar view must be in the container before items are added to it.
        mainContainer.addView(bottomBar.view)

        tabHolders.forEach { (_, tabHolder) ->
            with(tabHolder.tabInfo) {
                // Items are added in map order, and each item id is the tab's tabId, which the
                // listener below matches on.
                bottomBar.addItem(tabId, nameId, icon)
            }
        }

        bottomBar.setOnTabSelectedListener { menuItem ->
            val tabInfoHolder =
                tabHolders.values.firstOrNull { menuItem.itemId == it.tabInfo.tabId }
            if (tabInfoHolder == null) {
                // An unknown menu id crashes debug builds. Release builds fall back to the first
                // holder, which is Home.
                if (buildInfo.isDebug) error("Unsupported item.")

                tabClicks.accept(tabHolders.values.first().tabInfo.intent)
            } else tabClicks.accept(tabInfoHolder.tabInfo.intent)
        }

        // Replace any existing fragments with the tab fragments, all added hidden
        val fragmentManager = activity.supportFragmentManager
        // A single transaction removes every fragment currently attached to the manager and then
        // adds the new instances under their TabInfo tags.
        fragmentManager.beginTransaction().also { fragmentTransaction ->
            fragmentManager.fragments.forEach {
                Logger.debug("Remove fragment ${it::class.java.simpleName}")
                fragmentTransaction.remove(it)
            }

            tabHolders.forEach { (tag, tabInfoHolder) ->
                val fragment = tabInfoHolder.fragment
                fragmentTransaction.add(R.id.primary_frame, fragment, tag)
                fragmentTransaction.hide(fragment)
                // Hidden tabs are capped at STARTED so only the visible one can reach RESUMED.
                // resetCalendarDayIfNeeded relies on this to tell whether Calendar is on screen.
                fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }

            // commit only schedules the transaction, so findFragmentByTag can still return null
            // until it runs.
            fragmentTransaction.commit()
        }
    }

    private fun resetCalendarDayIfNeeded(click: NavigationAction.TabClick) {
        if (click == NavigationAction.TabClick.Calendar) {
            val calendarFragment =
                activity.supportFragmentManager.findFragmentByTag(TabInfo.CALENDAR.tag)
            // If the Calendar fragment is not found, debug builds throw and release builds log and
            // skip the reset.
            if (calendarFragment == null) {
                val exception = RuntimeException("Calendar fragment is null")
                if (buildInfo.isDebug) throw exception else Logger.error(exception)
                return
            }

            // Calendar is resumed only while it is the visible tab. Tapping Calendar while already
            // on it resets the day, but switching to it from another tab does not.
            if (calendarFragment.isResumed) {
                navigationIntentFactory.resetCalendarDay()
            }
        }
    }

    private fun NavigationState.CurrentScreen.setCurrentScreen() {
        // A screen whose tab is not among the five built falls back to the Calendar tab, with a
        // warning.
        var tabInfoHolder = tabHolders[tabInfo.tag]
        if (tabInfoHolder == null) {
            tabInfoHolder = tabHolders[TabInfo.CALENDAR.tag]
            Logger.warning("tabInfoHolder is null, state.tabInfo.tag = ${tabInfo.tag}")
        }

        if (tabInfoHolder != null) {
            bottomBar.setSelectedTab(tabInfoHolder.tabInfo.tabId)

            val fragment = tabInfoHolder.fragment
            // Every other fragment is hidden and capped at STARTED, and the target is shown and
            // allowed to resume, all in one commit.
            activity.supportFragmentManager.beginTransaction().also { fragmentTransaction ->
                activity.supportFragmentManager.fragments.forEach {
                    if (it != fragment) {
                        Logger.debug("Hide fragment ${it::class.java.simpleName}")
                        fragmentTransaction.hide(it)
                        fragmentTransaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
                    }
                }

                Logger.debug("Show fragment ${fragment::class.java.simpleName}")
                fragmentTransaction.show(fragment)
                fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                fragmentTransaction.commit()
            }

            this@NavigationViewImpl.also { view ->
                this@setCurrentScreen.setAsLastActive(dataSettings)
                // Toolbar visibility follows the tab's showToolbar flag; News, Search and Profile
                // hide it.
                if (tabInfoHolder.tabInfo.showToolbar) view.activity.toolbar.makeVisible()
                else view.activity.toolbar.makeGone()
            }
        } else {
            Logger.warning("tabInfoHolder is null")
        }
    }

    /**
     * Hides every fragment except fragmentToShow, capping each at STARTED, then shows
     * fragmentToShow as RESUMED in one commit.
     */
    private fun switchScreen(activity: AppCompatActivity, fragmentToShow: Fragment) {
        activity.supportFragmentManager.beginTransaction().also { fragmentTransaction ->
            activity.supportFragmentManager.fragments.forEach {
                if (it != fragmentToShow) {
                    Logger.debug("Hide fragment ${it::class.java.simpleName}")
                    fragmentTransaction.hide(it)
                    fragmentTransaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
                }
            }

            Logger.debug("Show fragment ${fragmentToShow::class.java.simpleName}")
            fragmentTransaction.show(fragmentToShow)
            fragmentTransaction.setMaxLifecycle(fragmentToShow, Lifecycle.State.RESUMED)
            fragmentTransaction.commit()
        }
    }

    override fun consumeOddsBadgeVisibility(isVisible: Boolean) {
        if (isVisible) {
            // The dot always targets the odds tab id, whether or not that tab was added.
            bottomBar.setBadgeDot(TabInfo.CALENDAR_ODDS.tabId)
        } else {
            bottomBar.resetBadgeDot(TabInfo.CALENDAR_ODDS.tabId)
        }
    }

    override fun consumePromotionsAndNewsCount(value: Int) {
        // The count goes to badgeUpdater first and then to the bar badge.
        badgeUpdater.update(value)

        // The badge lands on whichever fifth-slot tab exists, Profile or Settings.
        val tabId = (if (profileEnabled) TabInfo.PROFILE else TabInfo.SETTINGS).tabId

        // Zero clears the dot. Any other value, for example 3, shows that number on the tab.
        if (value == 0) {
            bottomBar.resetBadgeDot(tabId)
        } else {
            bottomBar.setBadgeDotCount(tabId, value)
        }
    }

    override fun consumeState(state: NavigationState) {
        Logger.debug("State = $state")
        // Used as an expression with exhaustive, so any new NavigationState subtype must be
        // handled here to compile.
        when (state) {
            is NavigationState.CurrentScreen -> state.setCurrentScreen()
        }.exhaustive
    }
}
