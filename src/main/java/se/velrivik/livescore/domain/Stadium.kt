/*
 * Stadium record; capacity and coordinates may be null, the other fields never.
 */
package se.velrivik.livescore.domain

data class Stadium(
        val id: Long,
        val name: String,
        val capacity: Int?,
        val coordinates: Coordinates?,
        val image: Image
)
