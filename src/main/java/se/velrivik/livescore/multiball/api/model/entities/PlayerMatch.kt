/*
 * Pairs a match with an optional lineup status, read from JSON by Jackson.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JsonCreator makes Jackson build the object through this constructor, passing each JsonProperty
 * key's value to its parameter.
 */
data class PlayerMatch @JsonCreator constructor(
    @JsonProperty("match") var match: Match,
    @JsonProperty("lineup_status") var lineupStatus: String?
)
