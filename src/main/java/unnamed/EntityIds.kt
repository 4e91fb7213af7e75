/*
 * Serializable holder of player and tournament id sets, both empty by default.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class EntityIds(
    public val playerIds: Set<Long> = emptySet(),
    public val tournamentIds: Set<Long> = emptySet(),
)
