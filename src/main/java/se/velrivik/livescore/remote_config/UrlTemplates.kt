package se.velrivik.livescore.remote_config

import com.google.gson.annotations.SerializedName

/**
 * A template absent from the JSON is null, which disables the URL that depends on it.
 */
data class UrlTemplates(
    @SerializedName("match_odds_tab")
    val matchOddsTab: String?,
    @SerializedName("match_odds_comparison_tab")
    val matchOddsComparisonTab: String?,
    @SerializedName("calendar_odds_filter_bet_builder")
    val calendarOddsFilterBetBuilder: String?,
) {
    companion object {
        /**
         * No template at all, as ExtendedOddsFeaturesConfiguration.stub() uses it: every URL that
         * depends on one stays disabled.
         */
        fun stub(): UrlTemplates = UrlTemplates(null, null, null)
    }
}
