package se.velrivik.livescore.screens.navigation

/**
 * Reports each change of the bottom navigation tab to analytics.
 */
interface NavigationTracker {
    fun trackTabChange(tabChange: TabChange)
}
