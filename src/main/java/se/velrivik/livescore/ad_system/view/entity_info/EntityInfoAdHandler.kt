/*
 * Declares how an ad result is handed off, with a factory that builds the implementation from an
 * ad presenter and an analytics engine.
 */
package se.velrivik.livescore.ad_system.view.entity_info

import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.analytics.AnalyticsEngine

interface EntityInfoAdHandler {
    fun consumeAd(adResult: AdResult)
    companion object Factor {
        fun create(adPresenter: EntityInfoAdPresenter, analyticsEngine: AnalyticsEngine): EntityInfoAdHandler =
            EntityInfoAdHandlerImpl(adPresenter, analyticsEngine)
    }
}
