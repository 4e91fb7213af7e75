/*
 * Startup states: loading shown or hidden, close, back pressed, or navigation to an Int id;
 * ErrorState also extends this.
 */
package se.velrivik.livescore.startup_guide.data.model

sealed class StartupState {
    object LoadingShow : StartupState()
    object LoadingHide : StartupState()
    object CloseActivityState : StartupState()
    object BackPressedState : StartupState()
    class NavigationState(val navigationId: Int) : StartupState()
}
