/*
 * Maps each tournament sub-screen to its name string, and fromName returns the matching entry or
 * null if none matches.
 */
package se.velrivik.livescore.multiball.screens.tournament_details

enum class SubActivity(val activityName: String) {
    FIXTURES("fixtures"),
    TABLE("standings"),
    TOP_SCORERS("top-scorers"),
    NOTIFICATIONS("notifications");

    companion object {
        fun fromName(viewName: String) = values().find { it.activityName == viewName }
    }
}
