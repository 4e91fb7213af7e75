/*
 * Gson model for one country's footer entry; tournamentIds is null when v2_tournamentIds is
 * absent.
 */
package se.velrivik.livescore.remote_config

import com.google.gson.annotations.SerializedName

data class TournamentFooterConfig(
    @SerializedName("v2_tournamentIds") val tournamentIds: List<Long>?,
)
