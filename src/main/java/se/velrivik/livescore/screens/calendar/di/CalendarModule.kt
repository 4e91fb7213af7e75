/*
 * Builds the Kodein module that wires the calendar screen for one CalendarFragment: its page
 * adapter, view, view model, router, tracker and the binding that joins them. Three fragment
 * arguments set the behaviour: the navigation container id, whether the screen is the odds tab and
 * whether search is visible. Most bindings are module singletons, so the view, view model and
 * binding share one adapter, period and theme. Several providers read the fragment's view or
 * fragment managers, so those bindings must first be requested once the fragment has a view.
 */
package se.velrivik.livescore.screens.calendar.di

import io.reactivex.Scheduler
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.CalendarPeriod
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.calendar.CalendarBinding
import se.velrivik.livescore.screens.calendar.CalendarFragment
import se.velrivik.livescore.screens.calendar.CalendarRouter
import se.velrivik.livescore.screens.calendar.CalendarRouterImpl
import se.velrivik.livescore.screens.calendar.CalendarTracker
import se.velrivik.livescore.screens.calendar.CalendarTrackerImpl
import se.velrivik.livescore.screens.calendar.CalendarView
import se.velrivik.livescore.screens.calendar.CalendarViewImpl
import se.velrivik.livescore.screens.calendar.CalendarViewModel
import se.velrivik.livescore.screens.calendar.CalendarViewModelImpl
import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdResult
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.utils.di.viewModelSingleton
import se.velrivik.livescore.utils.kotlin.unsafeLazy

/**
 * Created on first use and kept for the life of the process. The module never shuts it down.
 */
private val matchListRequestsExecutor by lazy { Executors.newFixedThreadPool(6) }

fun CalendarFragment.calendarModule() = Kodein.Module("calendarModule") {
    // Each argument is read on first access and falls back to 0 or false when its key is absent.
    // requireArguments throws if the fragment has no arguments bundle.
    val containerId: Int by unsafeLazy { this@calendarModule.requireArguments().getInt("fragment_container_id", 0) }
    val isOddsTab: Boolean by unsafeLazy { this@calendarModule.requireArguments().getBoolean("is_odds_tab", false) }
    val showSearch: Boolean by unsafeLazy { this@calendarModule.requireArguments().getBoolean("show_search", false) }

    // This check runs while the module is being built, so the arguments bundle must already be set
    // at that point, not only when a binding is resolved.
    if (isOddsTab) {
        // overrides = true replaces a CalendarPeriod bound elsewhere. On the odds tab the current
        // date sits at position 0 of a seven-day window.
        bind<CalendarPeriod>(overrides = true) with singleton {
            CalendarPeriod(currentDatePositionFromStart = 0, amountOfDaysOnScreen = 7)
        }
    }

    // As a singleton, the theme is read from the proxy once and that value is reused by the
    // adapter and the view.
    bind<AppTheme>("calendar_app_theme") with singleton {
        instance<AppThemeServiceProxy>().getTheme()
    }
    bind<se.velrivik.livescore.screens.calendar.adapter.CalendarPageAdapter>() with singleton {
        se.velrivik.livescore.screens.calendar.adapter.CalendarPageAdapter(
            fragmentManager = this@calendarModule.childFragmentManager,
            lifecycle = this@calendarModule.lifecycle,
            appTheme = instance("calendar_app_theme"),
            timeProvider = instance(),
            compactLayout = isOddsTab
        )
    }
    bind<CalendarView>() with singleton {
        // requireView throws if the fragment has no view yet. The throttle is the time value of
        // the "click-debounce" EpochTimeMillis.
        CalendarViewImpl(
            root = this@calendarModule.requireView(),
            barsHolder = this@calendarModule.requireBarsHolder(),
            calendarAdapter = instance(),
            calendarPeriod = instance(),
            theme = instance("calendar_app_theme"),
            editThrottleMillis = instance<EpochTimeMillis>("click-debounce").time,
            navigationIntentFactory = instance(),
            schedulers = instance(),
            themeServiceProxy = instance(),
            adRouter = instance(),
            animationDuration = instance("bottom-bar-animation-duration"),
            useAnimation = isOddsTab,
            searchVisible = showSearch
        )
    }
    bind<CalendarViewModel>() with viewModelSingleton(fragment = this@calendarModule) {
        CalendarViewModelImpl(
            timeProvider = instance(),
            calendarPeriod = instance(),
            matchesOddsStorage = instance(),
            datesManaged = isOddsTab
        )
    }
    bind<CalendarBinding>() with singleton {
        CalendarBinding(
            schedulers = instance(),
            view = instance(),
            viewModel = instance(),
            router = instance(),
            calendarTracker = instance()
        )
    }
    // The fixed pool allows at most six match-list requests at once. One pool is shared by every
    // instance of this module.
    bind<Scheduler>("match_list_requests_scheduler") with singleton {
        instance<SchedulersFactory>().from(matchListRequestsExecutor)
    }
    // Uses the parent's fragment manager, so navigation targets a container outside this fragment.
    // With no argument, containerId is 0.
    bind<CalendarRouter>() with singleton {
        CalendarRouterImpl(
            fragmentManager = this@calendarModule.parentFragmentManager,
            navigationFragmentFactory = instance(),
            containerId = containerId
        )
    }
    // The list holds the same CalendarView singleton, not a new view.
    bind<List<CalendarView>>("calendar_themeables") with singleton {
        listOf(instance())
    }
    // One concurrent map per module instance, so threads can read and write it without external
    // locking.
    bind<ConcurrentHashMap<String, MatchListAdResult.Success>>("match_list_ad_pool") with singleton {
        ConcurrentHashMap()
    }
    bind<CalendarTracker>() with singleton { CalendarTrackerImpl(instance(), instance()) }
}
