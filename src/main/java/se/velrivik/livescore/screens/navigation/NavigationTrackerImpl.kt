/*
 * Turns a tab change into analytics events. trackTabChange sends a view-loaded event first, except
 * when the new tab is Calendar, and then a tab-navigated event. Both events carry screen names
 * produced by trackingValue.
 */
package se.velrivik.livescore.screens.navigation

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.TabNavigatedEvent
import se.velrivik.livescore.analytics.events.amazon.ViewLoadedEvent
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.tracking.Value

class NavigationTrackerImpl(
    private val analyticsEngine: AnalyticsEngine,
    private val timeProvider: TimeProvider
) : NavigationTracker {

    private fun trackTabNavigated(tabChange: TabChange) {
        // The event's tabId field is filled from timeProvider.now() at the moment of tracking. It
        // does not come from either tab.
        analyticsEngine.track(
            TabNavigatedEvent(
                previousTab = tabChange.previousTab.trackingValue(),
                currentTab = tabChange.currentTab.trackingValue(),
                tabId = timeProvider.now()
            )
        )
    }

    private fun trackViewLoaded(tabChange: TabChange) {
        // Calendar is excluded, so switching to Calendar yields only the tab-navigated event.
        if (tabChange.currentTab != NavigationState.CurrentScreen.Calendar)
            analyticsEngine.track(
                ViewLoadedEvent(
                    currentScreen = tabChange.currentTab.trackingValue(),
                    referrer = tabChange.previousTab.trackingValue()
                )
            )
    }

    /**
     * The receiver is nullable because previousTab is null when there was no earlier screen, and
     * null maps to Value.DEFAULT.
     */
    private fun NavigationState.CurrentScreen?.trackingValue(): String {
        return when (this) {
            NavigationState.CurrentScreen.Home -> Value.HOME.value
            NavigationState.CurrentScreen.Calendar -> Value.CALENDAR.value
            NavigationState.CurrentScreen.Search -> Value.SEARCH.value
            NavigationState.CurrentScreen.Settings -> Value.SETTINGS.value
            NavigationState.CurrentScreen.Profile -> Value.PROFILE.value
            NavigationState.CurrentScreen.CalendarOdds -> Value.ODDS.value
            NavigationState.CurrentScreen.NewsTab -> Value.NEWS.value
            null -> Value.DEFAULT.value
        }
    }

    /**
     * The view-loaded event is always tracked before the tab-navigated event for the same change.
     */
    override fun trackTabChange(tabChange: TabChange) {
        trackViewLoaded(tabChange)
        trackTabNavigated(tabChange)
    }

}
