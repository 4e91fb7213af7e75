/*
 * Bundles an Adzerk configuration with a controller of Adzerk ads into a single ad request.
 */
package se.velrivik.livescore.ads.ad_request

import se.velrivik.livescore.ad_system.model.AdRequest
import se.velrivik.livescore.ad_system.model.AdSystem
import se.velrivik.livescore.ads.AdzerkAd
import se.velrivik.livescore.ads.controllers.AdController
import se.velrivik.livescore.model.remote.old_entities.AdzerkConfig

data class AdzerkAdRequest(
        val adzerkConfig: AdzerkConfig,
        val adController: AdController<out AdzerkAd>
) : AdRequest {
    /**
     * Always returns ADZERK, whatever the config or controller hold.
     */
    override val adSystem: AdSystem
        get() = AdSystem.ADZERK
}
