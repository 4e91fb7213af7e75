/*
 * Keeps a snapshot of notification subscriptions and muted match ids as Compose state and works
 * out each match's notification status from it. load() must run, from a coroutine, before
 * statusForMatch sees any data; until then every list it passes is empty. Both fields are snapshot
 * state, so composables that call statusForMatch recompose once load assigns them.
 */
package se.velrivik.livescore.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.rx2.awaitFirstOrNull
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationSubscriptionsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.entities.MatchListEntitiesWithNotifications
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.profile.model.ProfileMock

class NotificationsState(private val notificationsDataSource: NotificationSubscriptionsDataSource, private val dataSettings: DataSettings) {

    companion object {
        @Composable
        fun mock(): NotificationsState {
            return NotificationsState(ProfileMock.notificationDataSource, ProfileMock.dataSettings)
        }
    }

    /**
     * Filled only by load; until then it is empty.
     */
    private var mutedMatches by mutableStateOf<List<Long>>(listOf())
    private var withNotifications by mutableStateOf<MatchListEntitiesWithNotifications?>(null)

    suspend fun load() {
        // Takes only the first emission, or null if the stream completes without one, so later
        // subscription changes appear only after another load.
        withNotifications = notificationsDataSource.observeAllMatchListEntitiesWithNotifications().awaitFirstOrNull()
        mutedMatches = dataSettings.mutedMatches
    }


    /**
     * A null withNotifications, before load or after an empty stream, becomes empty match,
     * tournament and team lists.
     */
    fun statusForMatch(match: Match): MatchNotificationStatus {
        return MatchNotificationStatus.getStatusForMatch(
            match.id,
            match.tournament.id,
            match.homeTeam.id to match.awayTeam.id,
            withNotifications?.matches ?: listOf(),
            withNotifications?.tournaments ?: listOf(),
            withNotifications?.teams ?: listOf(),
            mutedMatches
        )
    }

}
