/*
 * Immutable value holder for the ad properties, two ad holders, TV listings cell and match id that
 * the live feed bindings read from a screen.
 */
package se.velrivik.livescore.screens.match_info.live_feed.di

import se.velrivik.livescore.ad_system.model.MatchAdProperties
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.screens.match_info.live_feed.view.PreMatchCellBig

data class LiveFeedModuleBundle(
    val matchAdProperties: MatchAdProperties,
    val eventListHeaderBannerAdHolder: AdHolder,
    val eventListOddsPostAdHolder: AdHolder,
    val tvListingsCell: PreMatchCellBig,
    val matchId: Long
)
