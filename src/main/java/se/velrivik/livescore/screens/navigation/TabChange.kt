/*
 * Pairs the newly selected screen with the previous one, which may be null.
 */
package se.velrivik.livescore.screens.navigation

data class TabChange(
    val currentTab: NavigationState.CurrentScreen,
    val previousTab: NavigationState.CurrentScreen?
)
