/*
 * Three serializable kinds, each encoded under its lowercase name: team, player or tournament.
 */
package se.velrivik.livescore.platform.components.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Type {
    @SerialName("team")
    Team,
    @SerialName("player")
    Player,
    @SerialName("tournament")
    Tournament,
}
