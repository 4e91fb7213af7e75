package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Search hits grouped by kind; a kind the query did not ask for is null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Hits(
    @JsonProperty("teams") val teams: List<Entity<*>>? = null,
    @JsonProperty("players") val players: List<Entity<*>>? = null,
    @JsonProperty("tournaments") val tournaments: List<Entity<*>>? = null,
) {
    /** Every hit, teams first, then players and tournaments; null when the response carried none of them. */
    @get:JsonIgnore
    val entities: List<Entity<*>>? get() = listOfNotNull(teams, players, tournaments).takeIf { it.isNotEmpty() }?.flatten()
}
