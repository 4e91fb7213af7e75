/*
 * Enumerates a player's preferred foot, serialized with lowercase names; UNKNOWN keeps its default
 * name.
 */
package se.velrivik.livescore.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenromex.client.Player.PreferredFoot")
public enum class PreferredFoot {
    @SerialName("right") RIGHT,
    @SerialName("left") LEFT,
    @SerialName("both") BOTH,
    UNKNOWN
}
