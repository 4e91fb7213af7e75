/*
 * Holds the next and previous match, either of which may be null; stub() leaves both null.
 */
package se.velrivik.livescore.domain

data class NearestMatchBundle(
    val upcomingMatch: Match?,
    val previousMatch: Match?
) {
    companion object {
        fun stub() = NearestMatchBundle(null, null)
    }
}
