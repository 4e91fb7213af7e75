package se.velrivik.livescore.screens.main

import se.velrivik.livescore.utils.tracking.Value

/**
 * The activity holding the main navigation bar: tab screens hide or show the bar and read which
 * tab was shown before, for tracking.
 */
interface MainNavigationHolder {
    fun hideMainNavigation(animate: Boolean)
    fun showMainNavigation(animate: Boolean)
    fun getPreviousTabValue(): Value
}
