/*
 * Feature switches a country configuration can list; ExtendedOddsFeatures tests membership of
 * these constants to enable odds tabs, the calendar filter and their URL templates.
 */
package se.velrivik.livescore.remote_config

import com.google.gson.annotations.SerializedName

enum class SupportedFeature(val key: String) {
    @SerializedName("calendar_odds_filter")
    CALENDAR_ODDS_FILTER("calendar_odds_filter"),
    @SerializedName("calendar_odds_tab")
    CALENDAR_ODDS_TAB("calendar_odds_tab"),
    @SerializedName("match_odds_tab")
    MATCH_ODDS_TAB("match_odds_tab"),
    @SerializedName("match_odds_comparison_tab")
    MATCH_ODDS_COMPARISON_TAB("match_odds_comparison_tab");
}
