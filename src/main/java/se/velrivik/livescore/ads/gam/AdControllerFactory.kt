package se.velrivik.livescore.ads.gam

import android.app.Activity
import android.view.ViewGroup
// The older ads.AdPlacement: the placements its caller's pages give (MATCHLIST_TODAY ...) and the
// controllers it creates take
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.AdCard
import se.velrivik.livescore.ads.AdzerkAd
import se.velrivik.livescore.ads.controllers.IntegratedMatchAdController
import se.velrivik.livescore.ads.controllers.MatchAdController
import se.velrivik.livescore.ads.controllers.VideoAdController
import se.velrivik.livescore.model.remote.old_entities.Match

/**
 * Factory for creators of ad controllers based on the GAM framework.
 */
interface AdControllerFactory {

    /**
     * Create an integrated match ad controller.
     */
    fun createIntegratedMatchAdController(
        placement: AdPlacement,
        activity: Activity,
        match: Match,
        adCard: AdCard
    ): IntegratedMatchAdController

    /**
     * Create an "on match page" ad controller.
     */
    fun createMatchAdController(
        placement: AdPlacement,
        activity: Activity,
        adContainer: ViewGroup,
        match: Match
    ): MatchAdController<AdzerkAd>

    /**
     * Create an "on video page" ad controller.
     */
    fun createVideoAdController(
        placement: AdPlacement,
        activity: Activity,
        adCard: AdCard
    ): VideoAdController
}
