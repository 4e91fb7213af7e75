package se.velrivik.livescore.ads.controllers.tracking

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.screens.main.MainTab

/**
 * What the main screen's impression tracking combines: which tab's fragment shows, and whether
 * the ad of a tab is on screen.
 */
sealed class MainFragmentAdVisibilityState {
    data class MainFragmentVisibility(val tab: MainTab) : MainFragmentAdVisibilityState()

    sealed class AdVisibility : MainFragmentAdVisibilityState() {
        abstract val tab: MainTab

        data class Visible(override val tab: MainTab, val ad: ForzaAd) : AdVisibility()
        data class NotVisible(override val tab: MainTab) : AdVisibility()
    }
}
