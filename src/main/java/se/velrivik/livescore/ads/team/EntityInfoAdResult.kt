package se.velrivik.livescore.ads.team

import se.velrivik.livescore.ad_system.model.ForzaAd

/**
 * Outcome of an entity info ad load: no ad, or an ad to show.
 */
sealed class EntityInfoAdResult {

    object NoAd : EntityInfoAdResult()

    data class AdAvailable(val ad: ForzaAd) : EntityInfoAdResult()
}
