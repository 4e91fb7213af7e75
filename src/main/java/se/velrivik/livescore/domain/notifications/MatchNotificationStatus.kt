/*
 * Sets a match's notification state from id lists, in priority order: a mute on the match wins,
 * then a follow on the match, its tournament or either team makes it active, otherwise it has
 * none.
 */
package se.velrivik.livescore.domain.notifications

enum class MatchNotificationStatus {
    NO_NOTIFICATIONS,
    ACTIVE_NOTIFICATIONS,
    MUTED_NOTIFICATIONS;

    companion object {
        fun getStatusForMatch(
            matchId: Long,
            tournamentId: Long,
            teamsIds: Pair<Long, Long>,
            matchesWithNotifications: List<Long>,
            tournamentsWithNotifications: List<Long>,
            teamsWithNotifications: List<Long>,
            mutedMatches: List<Long>
        ): MatchNotificationStatus {
            val (team1Id, team2Id) = teamsIds
            return when {
                // Checked first so a muted match stays muted even when its tournament or one of
                // its teams is followed.
                mutedMatches.contains(matchId) -> MUTED_NOTIFICATIONS
                matchesWithNotifications.contains(matchId) || tournamentsWithNotifications.contains(tournamentId) -> ACTIVE_NOTIFICATIONS
                teamsWithNotifications.any { it == team1Id || it == team2Id } -> ACTIVE_NOTIFICATIONS
                else -> NO_NOTIFICATIONS
            }
        }
    }
}
