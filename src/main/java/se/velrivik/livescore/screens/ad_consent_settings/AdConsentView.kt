/*
 * View contract: it takes consent states in and emits actions through a relay.
 */
package se.velrivik.livescore.screens.ad_consent_settings

import com.jakewharton.rxrelay2.Relay

interface AdConsentView {
    fun consume(adConsentState: AdConsentState)

    val actions: Relay<AdConsentAction>
}
