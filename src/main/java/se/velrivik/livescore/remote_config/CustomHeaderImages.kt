/*
 * Holds header image URLs keyed by id string, one map per entity kind, as parsed by Gson; each map
 * defaults to empty.
 */
package se.velrivik.livescore.remote_config

import com.google.gson.annotations.SerializedName

data class CustomHeaderImages(
    @SerializedName("matches") val matches: Map<String, String> = emptyMap(),
    @SerializedName("teams") val teams: Map<String, String> = emptyMap(),
    @SerializedName("tournaments") val tournaments: Map<String, String> = emptyMap(),
    @SerializedName("players") val players: Map<String, String> = emptyMap()
)
