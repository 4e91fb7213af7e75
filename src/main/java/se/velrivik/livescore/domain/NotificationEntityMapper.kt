package se.velrivik.livescore.domain

import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.NotificationStatus
import se.velrivik.livescore.domain.notifications.RelatedEntity

object NotificationEntityMapper {

    /**
     * The annotations let Java callers use these mappers as static methods and omit status, which
     * then defaults to NONE.
     */
    @JvmStatic
    @JvmOverloads
    fun Tournament.toNotificationEntity(status: NotificationStatus = NotificationStatus.NONE): NotificationEntity {
        return NotificationEntity(
            id = id,
            type = NotificationEntityType.TOURNAMENT,
            name = name,
            status = status,
            iconUrl = region.flagImage.thumbnail,
            relatedEntities = emptyList()
        )
    }

    /**
     * The display name comes from the supplied provider, not from the team's own name field.
     */
    @JvmStatic
    @JvmOverloads
    fun Team.toNotificationEntity(
        teamNameWithSexProvider: (Team) -> String,
        status: NotificationStatus = NotificationStatus.NONE
    ): NotificationEntity = NotificationEntity(
        id = id,
        type = NotificationEntityType.TEAM,
        name = teamNameWithSexProvider(this),
        status = status,
        iconUrl = this.getImageUrl(),
        relatedEntities = emptyList()
    )

    @JvmStatic
    @JvmOverloads
    fun MatchNotificationsBundle.toNotificationEntity(
        status: NotificationStatus = NotificationStatus.NONE
    ): NotificationEntity {
        // Related entities list the teams first and the tournament last. For example, two team ids
        // give three entries.
        return NotificationEntity(
            id = matchId,
            type = NotificationEntityType.MATCH,
            name = description,
            status = status,
            iconUrl = iconUrl,
            relatedEntities = teamIds.map { RelatedEntity(it, NotificationEntityType.TEAM) } +
                RelatedEntity(tournamentId, NotificationEntityType.TOURNAMENT)
        )
    }

    /**
     * No status is passed here, so NotificationEntity's own default for status applies.
     */
    fun MatchToFollowBundle.toNotificationEntity(): NotificationEntity {
        return NotificationEntity(
            id = id,
            type = NotificationEntityType.MATCH,
            name = description,
            iconUrl = iconUrl,
            relatedEntities = relatedEntities
        )
    }

    /**
     * The name reads as "Home - Away". The flag image may be null here, so imageUrl can be null.
     */
    fun MatchContract.toNotificationEntity(
        status: NotificationStatus = NotificationStatus.NONE
    ): NotificationEntity =
        NotificationEntity(
            id = id,
            type = NotificationEntityType.MATCH,
            name = "${homeTeam.name} - ${awayTeam.name}",
            status = status,
            iconUrl = tournament.region.flagImage?.thumbnail,
            relatedEntities = relatedEntities
        )

    /**
     * With no photo, imageUrl is null; there is no fallback to the full-size image as in
     * getImageUrl.
     */
    fun PlayerContract.toNotificationEntity(
        status: NotificationStatus = NotificationStatus.NONE
    ): NotificationEntity =
        NotificationEntity(
            id = id,
            type = NotificationEntityType.PLAYER,
            name = displayName,
            status = status,
            iconUrl = photo?.thumbnail,
            relatedEntities = emptyList()
        )
}
