/*
 * Immutable region record with id, name, background and flag images, fulfilling RegionContract.
 */
package se.velrivik.livescore.domain

data class Region(
        override val id: Long,
        override val name: String,
        override val backgroundImage: Image,
        override val flagImage: Image
): RegionContract
