/*
 * Holds one player's counted statistics as 37 nullable integers that Jackson binds to and from a
 * JSON object whose keys are the snake_case names in the annotations.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class PlayerStatistics(
        @JsonProperty("shots_off_target")
        var shotsOffTarget: Int?,
        @JsonProperty("substituted_out")
        var substitutedOut: Int?,
        @JsonProperty("shots_blocked")
        var shotsBlocked: Int?,
        @JsonProperty("goals_conceded")
        var goalsConceded: Int?,
        @JsonProperty("tackles")
        var tackles: Int?,
        @JsonProperty("red_cards")
        var redCards: Int?,
        @JsonProperty("chances_created")
        var chancesCreated: Int?,
        @JsonProperty("yellow_red_cards")
        var yellowRedCards: Int?,
        @JsonProperty("passes_successful")
        var passesSuccessful: Int?,
        @JsonProperty("yellow_cards")
        var yellowCards: Int?,
        @JsonProperty("goals_by_head")
        var goalsByHead: Int?,
        @JsonProperty("dribbles_completed")
        var dribblesCompleted: Int?,
        @JsonProperty("corner_kicks")
        var cornerKicks: Int?,
        @JsonProperty("clearances")
        var clearances: Int?,
        @JsonProperty("shots_faced")
        var shotsFaced: Int?,
        @JsonProperty("own_goals")
        var ownGoals: Int?,
        @JsonProperty("matches_played")
        var matchesPlayed: Int?,
        @JsonProperty("goals_scored")
        var goalsScored: Int?,
        @JsonProperty("cards")
        var cards: Int?,
        @JsonProperty("crosses_successful")
        var crossesSuccessful: Int?,
        @JsonProperty("losses_of_possession")
        var lossesOfPossession: Int?,
        @JsonProperty("goals_by_penalty")
        var goalsByPenalty: Int?,
        @JsonProperty("interceptions")
        var interceptions: Int?,
        @JsonProperty("crosses")
        var crosses: Int?,
        @JsonProperty("penalties_saved")
        var penaltiesSaved: Int?,
        @JsonProperty("long_passes")
        var longPasses: Int?,
        @JsonProperty("assists")
        var assists: Int?,
        @JsonProperty("minutes_played")
        var minutesPlayed: Int?,
        @JsonProperty("penalties_missed")
        var penaltiesMissed: Int?,
        @JsonProperty("long_passes_successful")
        var longPassesSuccessful: Int?,
        @JsonProperty("offsides")
        var offsides: Int?,
        @JsonProperty("substituted_in")
        var substitutedIn: Int?,
        @JsonProperty("tackles_successful")
        var tacklesSuccessful: Int?,
        @JsonProperty("passes")
        var passes: Int?,
        @JsonProperty("shots_on_target")
        var shotsOnTarget: Int?,
        @JsonProperty("penalties_faced")
        var penaltiesFaced: Int?,
        @JsonProperty("clean_sheets")
        var cleanSheets: Int?
)
