/*
 * Serializable enum of four entity kinds, each written under a lowercase serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenromex.client.Entity.Type")
enum class EntityType {
    @SerialName("team") Team, @SerialName("tournament") Tournament, @SerialName("player") Player, @SerialName("match") Match;

    /**
     * Returns the same lowercase text as each constant's serial name.
     */
    override fun toString(): String = when (this) {
        Team -> "team"
        Tournament -> "tournament"
        Player -> "player"
        Match -> "match"
    }
}
