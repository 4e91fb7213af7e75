/*
 * Serializable expert record in which only id is required and the other fields default to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class Expert(
    val id: Long,
    val avatarUrl: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
)
