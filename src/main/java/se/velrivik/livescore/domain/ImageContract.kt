package se.velrivik.livescore.domain

/**
 * Each of the three sizes may be null on its own, as in every implementation.
 */
interface ImageContract {
    val full: String?
    val thumbnail: String?
    val tiny: String?
}
