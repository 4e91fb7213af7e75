/*
 * Identifies a TV channel by a numeric id and a display name.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class TvChannel(
        @JsonProperty("id") val id: Long,
        @JsonProperty("name") val name: String
)
