/*
 * Carries the legacy notification settings as lists of team, tournament and match ids, the default
 * notification categories and every raw subscription row. Three computed properties split those
 * rows by objectType.
 */
package se.velrivik.livescore.screens.multiball_migration

import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.sql.SubscriptionDao.RawSubscription

data class MonorailNotificationsHolder(
    val defaultNotificationTeams: List<Long>,
    val defaultNotificationTournaments: List<Long>,
    val defaultNotificationMatches: List<Long>,
    val customisedNotificationTeams: List<Long>,
    val customisedNotificationTournaments: List<Long>,
    val customisedNotificationMatches: List<Long>,
    val mutedMatches: List<Long>,
    val defaultNotifications: List<NotificationCategory>,
    val allMonorailSubscriptions: List<RawSubscription>
) {
    /**
     * Each access filters the full list again. The matches view keeps objectType 2, teams keeps 1
     * and tournaments keeps 3, so a row with any other value appears in none of them.
     */
    val allRawSubscriptionMatches: List<RawSubscription>
        get() = allMonorailSubscriptions.filter {
            it.objectType == 2
        }
    val allRawSubscriptionTeams: List<RawSubscription>
        get() = allMonorailSubscriptions.filter {
            it.objectType == 1
        }
    val allRawSubscriptionTournaments: List<RawSubscription>
        get() = allMonorailSubscriptions.filter {
            it.objectType == 3
        }
}
