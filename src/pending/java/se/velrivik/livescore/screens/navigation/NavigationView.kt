package se.velrivik.livescore.screens.navigation

import io.reactivex.q_2

interface NavigationView {

    /**
     * Emits tab clicks; NavigationBinding forwards each one to the view model.
     */
    val actions: q_2<NavigationAction.TabClick>

    fun consumeState(state: NavigationState)
    fun consumePromotionsAndNewsCount(count: Int)
    fun consumeOddsBadgeVisibility(visible: Boolean)
}
