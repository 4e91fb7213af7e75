/*
 * Turns a screen bundle into a NotificationEntity. A bundle that already carries the entity is
 * emitted at once with no request. A bundle holding only a match id triggers a match info request,
 * whose response is mapped to the domain model with the response's URL templates and then to a
 * notification entity.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import io.reactivex.Single
import se.velrivik.livescore.domain.NotificationEntityMapper
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.model.remote.data_source.MultiballDataSource
import se.velrivik.livescore.multiball.api.model.mappers.toDomain

class NotificationEntityProviderImpl(
    private val multiballDataSource: MultiballDataSource
) : NotificationEntityProvider {

    override fun getNotificationEntityFromBundle(intentDataBundle: NotificationScreenIntentDataBundle): Single<NotificationEntity> {
        return when (intentDataBundle) {
            is NotificationScreenIntentDataBundle.NotificationEntity -> {
                Single.just(intentDataBundle.entity)
            }
            is NotificationScreenIntentDataBundle.MatchId -> {
                multiballDataSource
                    .getMatchInfo(intentDataBundle.matchId)
                    .map { matchInfoResponse ->
                        with(NotificationEntityMapper) {
                            matchInfoResponse.data.toDomain(matchInfoResponse.urlTemplates.baseUrl, matchInfoResponse.urlTemplates.templates).toNotificationEntity()
                        }
                    }
                    .singleOrError()
            }
        }
    }
}
