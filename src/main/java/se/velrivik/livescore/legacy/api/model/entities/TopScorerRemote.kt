/*
 * Gson target for one top-scorer row, with stats under snake_case keys and the player's details as
 * an untyped map read lazily.
 */
package se.velrivik.livescore.legacy.api.model.entities

import com.google.gson.annotations.SerializedName

class TopScorerRemote {

    @SerializedName("matches")
    val matches: Int = 0

    @SerializedName("goals")
    val goals: Int = 0

    @SerializedName("assists")
    val assists: Int = 0

    @SerializedName("minutes_played")
    val minutesPlayed: Int = 0

    @SerializedName("mins_per_goal")
    val minsPerGoal: Double = 0.0

    var countryName: String? = null
    var clubTeamName: String? = null
    var isTeamNational: Boolean = false

    @SerializedName("player")
    val player: Map<String, Any> = emptyMap()

    val name: String? by lazy { player["name"] as String? }
    /**
     * Gson stores untyped JSON numbers as Double, so ids are cast from Double and fall back to 0
     * when the key is missing or not a number.
     */
    val countryId: Long by lazy { (player["country_id"] as? Double)?.toLong() ?: 0 }
    val clubTeamId: Long by lazy { (player["club_team_id"] as? Double)?.toLong() ?: 0 }
    val id: Long by lazy { (player["id"] as? Double)?.toLong() ?: 0 }
}
