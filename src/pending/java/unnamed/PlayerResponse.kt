/*
 * Serializable pairing of a Player with its UrlTemplates.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class PlayerResponse(val player: Player, val urlTemplates: UrlTemplates)
