/*
 * Lists the notification categories, each with its remote name and the entity types it can be
 * subscribed for, and lets the companion look categories up by entity type or by remote name. Only
 * GOAL and RED_CARD accept players, and UNDEFINED is the fallback for unrecognised names.
 */
package se.velrivik.livescore.domain.notifications

enum class NotificationCategory(val remoteName: String, val entityTypes: List<NotificationEntityType>) {
    MATCH_REMINDER(
        "match_reminder",
        listOf(
            NotificationEntityType.TOURNAMENT,
            NotificationEntityType.TEAM,
            NotificationEntityType.MATCH
        )
    ),
    LINEUP(
        "lineup",
        listOf(
            NotificationEntityType.TOURNAMENT,
            NotificationEntityType.TEAM,
            NotificationEntityType.MATCH
        )
    ),
    KICKOFF(
        "kickoff",
        listOf(
            NotificationEntityType.TOURNAMENT,
            NotificationEntityType.TEAM,
            NotificationEntityType.MATCH
        )
    ),
    GOAL(
        "goal",
        listOf(
            NotificationEntityType.TOURNAMENT,
            NotificationEntityType.TEAM,
            NotificationEntityType.MATCH,
            NotificationEntityType.PLAYER
        )
    ),
    VIDEO(
        "video",
        listOf(
            NotificationEntityType.TOURNAMENT,
            NotificationEntityType.TEAM,
            NotificationEntityType.MATCH
        )
    ),
    RED_CARD(
        "red_card",
        listOf(
            NotificationEntityType.TOURNAMENT,
            NotificationEntityType.TEAM,
            NotificationEntityType.MATCH,
            NotificationEntityType.PLAYER
        )
    ),
    HALF_TIME_RESULT(
        "half_time_result",
        listOf(
            NotificationEntityType.TOURNAMENT,
            NotificationEntityType.TEAM,
            NotificationEntityType.MATCH
        )
    ),
    END_OF_MATCH(
        "end_of_match",
        listOf(
            NotificationEntityType.TOURNAMENT,
            NotificationEntityType.TEAM,
            NotificationEntityType.MATCH
        )
    ),
    // A category of its own, tied to no entity: its subscription is the device's (see
    // NotificationSubscriptionRepository.addCustomNotificationCategory).
    DAILY_NEWS(
        "daily_news",
        emptyList()
    ),
    /**
     * Returned by fromRemoteName for any unmatched name; it lists only UNKNOWN, so
     * fromEntityType(UNKNOWN) yields just this entry.
     */
    UNDEFINED(
        "undefined",
        listOf(NotificationEntityType.UNKNOWN)
    );

    companion object {
        /**
         * Keeps the categories whose list holds the type, in declaration order: PLAYER gives
         * [GOAL, RED_CARD], and DAILY_NEWS is never returned because its list is empty.
         */
        fun fromEntityType(entityType: NotificationEntityType) = NotificationCategory.values().filter { nc -> entityType in nc.entityTypes }

        /**
         * A category qualifies if it takes any of the given types; calling with no arguments
         * returns an empty list.
         */
        fun fromEntityTypes(vararg entityTypes: NotificationEntityType) = values().filter { nc -> entityTypes.any { it in nc.entityTypes } }

        /**
         * Exact, case-sensitive comparison, so an unknown or differently cased name maps to
         * UNDEFINED instead of null.
         */
        fun fromRemoteName(remoteName: String) = NotificationCategory.values().find { it.remoteName == remoteName } ?: UNDEFINED
    }
}
