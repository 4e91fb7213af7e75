/*
 * Describes one tournament's playoff tree: its id, a url and a list of match ids.
 */
package se.velrivik.livescore.remote_config

import com.google.gson.annotations.SerializedName

data class PlayoffTree(
    @SerializedName("id") val tournamentId: Long,
    @SerializedName("url") val url: String,
    @SerializedName("match_ids") val matchIds: List<Long>
)
