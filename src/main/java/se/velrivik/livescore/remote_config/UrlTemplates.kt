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
)
