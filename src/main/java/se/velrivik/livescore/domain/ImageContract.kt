package se.velrivik.livescore.domain

/**
 * All three sizes are non-null Strings, so implementations must supply each one.
 */
interface ImageContract {
    val full: String
    val thumbnail: String
    val tiny: String
}
