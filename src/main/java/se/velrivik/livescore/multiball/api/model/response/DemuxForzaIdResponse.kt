package se.velrivik.livescore.multiball.api.model.response

import com.google.gson.annotations.SerializedName
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The demux's answer: for each asked sportradar id (as its decimal string) the id it has here.
 * Ids it does not know are absent. The demux client reads JSON with Gson.
 */
data class DemuxForzaIdResponse(
    @SerializedName("forza_ids")
    @JsonProperty("forza_ids")
    val forzaIds: Map<String, Long>
)
