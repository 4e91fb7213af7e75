/*
 * Jackson maps the playoff_trees and match_for_third_place JSON keys onto these two fields, and
 * both are nullable with null as their default.
 */
package se.velrivik.livescore.activities.playofftree

import com.fasterxml.jackson.annotation.JsonProperty

data class PlayoffTreeWrapper(
    @JsonProperty("playoff_trees")
    val playoffTrees: List<PlayoffTree>? = null,
    @JsonProperty("match_for_third_place")
    val thirdPlace: ThirdPlace? = null
)
