/*
 * Jackson-mapped response holding a list of ids read from the JSON field sportradar_ids.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class DemuxSportRadarIdResponse(
    @JsonProperty("sportradar_ids")
    val sportRadarIds: List<Long>
)
