/*
 * Describes a region by id and name, with optional flag and background images.
 */
package se.velrivik.livescore.domain

interface RegionContract {
    val id: Long
    val name: String
    val flagImage: ImageContract?
    val backgroundImage: ImageContract?
}
