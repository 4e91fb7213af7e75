package se.velrivik.livescore.ad_system.repository

import se.velrivik.livescore.ad_system.AdRequest
import se.velrivik.livescore.ad_system.model.AdResult

/**
 * Loads one ad for a request and answers through onResult (written from its implementations,
 * GamAdLoader and AatAdLoader, and from AdRepositoryImpl, which calls it).
 */
interface AdLoader {
    fun loadAd(adRequest: AdRequest, onResult: (AdResult) -> Unit)
}
