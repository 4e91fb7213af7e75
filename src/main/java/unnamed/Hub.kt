/*
 * Serializable pair of optional image and link strings, both defaulting to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class Hub(
    val imageUrl: String? = null,
    val url: String? = null,
)
