package se.velrivik.livescore.remote_config

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Both maps are nullable, so code reading them must handle a missing section.
 */
data class AdSpaceConfiguration(
    @JsonKey("matchlist_tournament_footer") val matchlistTournamentFooterConfig: Map<String, TournamentFooterConfig>?,
    @JsonKey("home_first_team_section_footer") val homeFirstTeamSectionFooterConfig: Map<String, HomeTeamFirstSectionConfig>?
) : Serializable {
    companion object {
        @JvmStatic
        fun stub() = AdSpaceConfiguration(null, null)
    }
}
