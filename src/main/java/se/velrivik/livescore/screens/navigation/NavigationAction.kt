/*
 * Closed set of navigation actions. Each tab click is a singleton object, so a when over TabClick
 * can cover all seven cases.
 */
package se.velrivik.livescore.screens.navigation

/**
 * User actions on [NavigationActivity]
 */
sealed class NavigationAction {
    sealed class TabClick : NavigationAction() {
        object Home : TabClick()
        object CalendarOdds : TabClick()
        object Calendar : TabClick()
        object Search : TabClick()
        object NewsTab : TabClick()
        object Settings : TabClick()
        object Profile : TabClick()
    }
}
