/*
 * A runtime exception whose message is fixed at construction, for consent error reports.
 */
package se.velrivik.livescore.screens.ad_consent_settings

class AdConsentException(override val message: String?) : RuntimeException()
