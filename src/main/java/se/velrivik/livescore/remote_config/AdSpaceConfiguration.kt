/*
 * Serializable remote-config model that maps string keys to ad footer settings for tournament
 * match lists and home team sections; either map may be null.
 */
package se.velrivik.livescore.remote_config

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AdSpaceConfiguration(
    @SerializedName("matchlist_tournament_footer") val matchlistTournamentFooterConfig: Map<String, TournamentFooterConfig>?,
    @SerializedName("home_first_team_section_footer") val homeFirstTeamSectionFooterConfig: Map<String, HomeTeamFirstSectionConfig>?
) : Serializable {
    companion object {
        /**
         * stub() returns an instance with both maps null and can be called statically from Java.
         */
        @JvmStatic
        fun stub() = AdSpaceConfiguration(null, null)
    }
}
