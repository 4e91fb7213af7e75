package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One table of a tournament (e.g. a group), its name beside the tournament's, and its rows.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Table(
    @JsonProperty("name") val addonName: String? = null,
    @JsonProperty("rows") val rows: List<TableEntry> = emptyList(),
)
