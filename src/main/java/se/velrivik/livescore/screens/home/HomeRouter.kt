package se.velrivik.livescore.screens.home

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.Team

interface HomeRouter {

    fun toEditScreen()

    fun toSearchScreen()

    /**
     * Only image and default web-view ads open a link; every other type is only logged.
     */
    fun openHomeAd(forzaAd: ForzaAd)

    fun navigateToTeamInfo(team: Team)

    fun navigateToMatchInfo(match: MatchContract)

    /**
     * Returns to the fragment hidden by the last screen switch, if any.
     * See more in [HomeRouterImpl].
     */
    fun goToPrevScreenIfNeeded()
}
