/*
 * Runtime exception whose message carries the error code reported by a GAM listener.
 */
package se.velrivik.livescore.ad_system

class GamAdException(errorCode: String) : RuntimeException("Gam listener error code = $errorCode.")
