package se.velrivik.livescore.ad_system.gam

/**
 * Thrown when a ForzaAd can't be created from a GAM ad.
 */
internal class NoForzaAdError(message: String) : java.lang.RuntimeException(message)
