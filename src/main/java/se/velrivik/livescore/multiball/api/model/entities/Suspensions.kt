/*
 * Holds the home-side and away-side suspension lists, each read by Jackson from its same-named
 * key.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Suspensions(
        @JsonProperty("home") val home: List<Suspension>,
        @JsonProperty("away") val away: List<Suspension>
)
