/*
 * Contract for ad consent: a state stream and latest snapshot, an action consumer, GAM
 * eligibility, additional-consent vendor ids and a feature flag.
 */
package se.velrivik.livescore.screens.ad_consent_settings

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface AdConsentDataSource {
    fun observeAdConsentState(): Observable<AdConsentState>
    val actions: Consumer<AdConsentAction>
    val additionalConsentVendors: List<Int>?
    val canServeGamAds: Boolean
    val currentAdConsentState: AdConsentState?
    val isFeatureEnabled: Boolean
}
