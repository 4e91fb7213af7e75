/*
 * Entity types with a numeric id and remote name. Lookups by either fall back to UNKNOWN, and
 * getTrackingValue gives a capitalised label.
 */
package se.velrivik.livescore.domain.notifications

enum class NotificationEntityType(val id: Int, val remoteName: String) {
    TOURNAMENT(0, "tournament"),
    TEAM(1, "team"),
    MATCH(2, "match"),
    PLAYER(3, "player"),
    UNKNOWN(-1, "");

    companion object {
        /**
         * Scans values() in order; an id such as 7 matches nothing and returns UNKNOWN, never
         * null.
         */
        fun fromId(id: Int) = NotificationEntityType.values().firstOrNull { it.id == id } ?: UNKNOWN

        fun fromRemoteName(remoteName: String) = NotificationEntityType.values().firstOrNull { it.remoteName == remoteName } ?: UNKNOWN

        fun NotificationEntityType.getTrackingValue(): String = when (this) {
            TOURNAMENT -> "Tournament"
            TEAM -> "Team"
            MATCH -> "Match"
            PLAYER -> "Player"
            UNKNOWN -> ""
        }
    }
}
