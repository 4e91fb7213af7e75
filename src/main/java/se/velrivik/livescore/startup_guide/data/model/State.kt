/*
 * A sealed set of screen states, so a when over them can be exhaustive; only NavigationState
 * carries data.
 */
package se.velrivik.livescore.startup_guide.data.model

sealed class State {
    object LoadingShow : State()
    object LoadingHide : State()
    object BackPressedState : State()
    object CloseActivityState : State()
    class NavigationState(val navigationId: Int) : State()
}
