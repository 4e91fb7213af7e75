/*
 * Serializable squad data: an optional manager, its players and URL templates.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Squad(
    val manager: Manager?,
    val players: List<Player>,
    val urlTemplates: UrlTemplates
)
