/*
 * Serializable channel record pairing a numeric id with a required name.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TvChannel(
    val id: Long,
    val name: String
)
