/*
 * Models one row of a tournament standings table, with nullable statistics and a Team reference.
 * Trends are kept as a list but can also be read and written as arrays. initWithHashMap builds a
 * row from a server key map and returns null on any bad or missing value.
 */
package se.velrivik.livescore.legacy.api.model.entities

import java.io.Serializable

data class TournamentTableEntry(
    var position: Int? = null,
    var change: Int? = null,
    var points: Int? = null,
    var goalDifference: Int? = null,
    var matchesPlayed: Int? = null,
    var promotionType: PromotionType? = null,
    var wins: Int? = null,
    var draws: Int? = null,
    var losses: Int? = null,
    var goalsFor: Int? = null,
    var goalsAgainst: Int? = null,
    var trends: List<String>? = null,
    var team: Team? = null
) : Serializable {

    /**
     * Declared outside the constructor, so data-class equals, hashCode, toString and copy ignore
     * matchId and teamName.
     */
    var matchId: Long = 0

    var teamName: String? = null

    /**
     * Builds a new array on every read, so writing into it leaves trends unchanged.
     */
    val trendsArray: Array<String>?
        get() = trends?.toTypedArray()

    fun setTrends(trends: Array<String>?) {
        this.trends = trends?.toList()
    }

    companion object {
        private const val serialVersionUID = 3795453762834271739L

        @JvmStatic
        fun initWithHashMap(map: HashMap<String, *>): TournamentTableEntry? {
            return try {
                // Only promotion_id is optional; any other missing key or non-Int value makes its
                // cast throw, caught below.
                val promotionType = if (map.containsKey("promotion_id")) PromotionType.fromServerStatus(map["promotion_id"] as Int) else null
                val position = map["pos"] as Int
                val change = map["change"] as Int
                val points = map["points"] as Int
                val goalDifference = map["goal_diff"] as Int
                val matchesPlayed = map["games"] as Int
                val wins = map["wins"] as Int
                val draws = map["draws"] as Int
                val losses = map["losses"] as Int
                val goalsFor = map["goals_for"] as Int
                val goalsAgainst = map["goals_against"] as Int
                val team = Team().apply {
                    // The Int id is widened to Long; the Team gets only its id.
                    id = (map["team_id"] as Int).toLong()
                }

                // trends, matchId and teamName stay at their defaults.
                TournamentTableEntry(position, change, points, goalDifference, matchesPlayed, promotionType, wins, draws, losses, goalsFor, goalsAgainst, team = team)
            } catch (e: Exception) {
                null
            }
        }
    }
}
