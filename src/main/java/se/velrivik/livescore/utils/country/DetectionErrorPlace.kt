/*
 * Names which country-detection step failed, for the wrapped exception's message.
 */
package se.velrivik.livescore.utils.country

internal enum class DetectionErrorPlace {
    NETWORK,
    SIM_CARD,
    DEFAULT_LOCALE
}
