/*
 * Pairs the home side's absence list with the away side's, under JSON keys home and away.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Absences(
    @JsonProperty("home")
    val home: List<Absence>,
    @JsonProperty("away")
    val away: List<Absence>,
)
