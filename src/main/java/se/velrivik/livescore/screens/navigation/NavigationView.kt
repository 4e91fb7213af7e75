package se.velrivik.livescore.screens.navigation

import io.reactivex.Observable

/**
 * Navigation screen contract: it emits tab clicks and receives the state, the promotions-and-news
 * count and the odds-badge visibility.
 */
interface NavigationView {

    val actions: Observable<NavigationAction.TabClick>

    fun consumeState(state: NavigationState)
    fun consumePromotionsAndNewsCount(count: Int)
    fun consumeOddsBadgeVisibility(visible: Boolean)
}
