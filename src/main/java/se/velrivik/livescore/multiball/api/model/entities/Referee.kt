/*
 * A match referee from the API: id is non-null, name may be null, unknown fields are skipped.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Referee(
    @JsonProperty("id") val id: Long,
    @JsonProperty("name") val name: String?,
)
