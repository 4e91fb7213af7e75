/*
 * Serializable profile record where only the numeric id is required; every text field defaults to
 * null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ExpertProfile(
    val bio: String? = null,
    val bioImageUrl: String? = null,
    val id: Long,
    val firstName: String? = null,
    val lastName: String? = null,
)
