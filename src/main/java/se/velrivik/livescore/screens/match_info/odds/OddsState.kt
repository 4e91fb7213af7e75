/*
 * Odds screen states: loading, content holding a URL, or an error holding its cause.
 */
package se.velrivik.livescore.screens.match_info.odds

sealed class OddsState {
    object Progress : OddsState()
    data class Content(val url: String) : OddsState()
    data class Error(val error: Throwable) : OddsState()
}
