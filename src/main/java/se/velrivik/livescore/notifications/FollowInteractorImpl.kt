/*
 * Implements FollowInteractor by writing follows to FollowedItemsDataSource. For matches and
 * players it also sets or clears notification settings through NotificationDbInteractor. Each
 * analytics event is tracked in doOnComplete, so it is recorded only after the subscribed
 * operation completes and never when it errors. Team and tournament follows, and player unfollows,
 * go straight to the data source and do not touch NotificationDbInteractor.
 */
package se.velrivik.livescore.notifications

import io.reactivex.Completable

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.FollowMatchEvent
import se.velrivik.livescore.analytics.events.amazon.FollowPlayerEvent
import se.velrivik.livescore.analytics.events.amazon.FollowTeamEvent
import se.velrivik.livescore.analytics.events.amazon.FollowTournamentEvent
import se.velrivik.livescore.analytics.events.amazon.UnfollowMatchEvent
import se.velrivik.livescore.analytics.events.amazon.UnfollowPlayerEvent
import se.velrivik.livescore.analytics.events.amazon.UnfollowTeamEvent
import se.velrivik.livescore.analytics.events.amazon.UnfollowTournamentEvent
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.NotificationEntityMapper
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.TournamentContract
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.multiball.persistence.core.database.data_source.FollowedItemsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.notification.NotificationDbInteractor

class FollowInteractorImpl(
    private val followedItemsDataSource: FollowedItemsDataSource,
    private val notificationDbInteractor: NotificationDbInteractor,
    private val analyticsEngine: AnalyticsEngine
) : FollowInteractor {

    /**
     * The synchronous data-source insert is passed as the runnable of
     * runAndSetDefaultNotificationsToEntity, together with the bundle mapped to a notification
     * entity. That interactor decides the order in which the runnable and the defaults are
     * applied.
     */
    override fun followMatch(matchToFollowBundle: MatchToFollowBundle, context: String): Completable =
        notificationDbInteractor.runAndSetDefaultNotificationsToEntity(
            entity = with(NotificationEntityMapper) { matchToFollowBundle.toNotificationEntity() },
            runnable = { followedItemsDataSource.addFollowedMatchSynchronously(match = matchToFollowBundle) }
        ).doOnComplete {
            analyticsEngine.track(
                FollowMatchEvent(
                    context = context,
                    matchId = matchToFollowBundle.id
                )
            )
        }

    /**
     * The caller gives only an id here, so the notification entity is named by that id plus the
     * MATCH type instead of being mapped from an object.
     */
    override fun unfollowMatch(matchId: Long, context: String): Completable =
        notificationDbInteractor.runAndRemoveAllNotificationsFromEntity(
            entityId = matchId,
            entityType = NotificationEntityType.MATCH,
            runnable = { followedItemsDataSource.removeFollowedMatchSynchronously(matchId) }
        ).doOnComplete {
            analyticsEngine.track(
                UnfollowMatchEvent(
                    context = context,
                    matchId = matchId
                )
            )
        }

    /**
     * Works the same way as followMatch, with the player mapped to its notification entity. The
     * event carries the ids of all the player's teams, or an empty list if the player has none.
     */
    override fun followPlayer(player: PlayerContract, context: String): Completable =
        notificationDbInteractor.runAndSetDefaultNotificationsToEntity(
            entity = with(NotificationEntityMapper) { player.toNotificationEntity() },
            runnable = { followedItemsDataSource.addFollowedPlayerSynchronously(player) }
        ).doOnComplete {
            analyticsEngine.track(
                FollowPlayerEvent(
                    context = context,
                    playerId = player.id,
                    teamIds = player.teams.map { team -> team.id }
                )
            )
        }

    /**
     * Unlike followPlayer, this path does not call NotificationDbInteractor.
     */
    override fun unfollowPlayer(player: PlayerContract, context: String): Completable {
        // The team ids are worked out once and reused, so the data-source call (as eventIds) and
        // the analytics event both get the same list.
        val playerTeamIds = player.teams.map { it.id }
        return followedItemsDataSource.removeFollowedPlayer(
            playerId = player.id,
            eventIds = playerTeamIds
        ).doOnComplete {
            analyticsEngine.track(
                UnfollowPlayerEvent(
                    context = context,
                    playerId = player.id,
                    teamIds = playerTeamIds
                )
            )
        }
    }

    /**
     * The team object goes to the data source as it is, and only its id reaches analytics.
     */
    override fun followTeam(team: TeamContract, context: String): Completable =
        followedItemsDataSource.addFollowedTeam(team).doOnComplete {
            analyticsEngine.track(
                FollowTeamEvent(
                    context = context,
                    teamId = team.id
                )
            )
        }

    override fun unfollowTeam(teamId: Long, context: String): Completable =
        followedItemsDataSource.removeFollowedTeam(teamId).doOnComplete {
            analyticsEngine.track(
                UnfollowTeamEvent(
                    context = context,
                    teamId = teamId
                )
            )
        }

    override fun followTournament(tournament: TournamentContract, context: String): Completable =
        followedItemsDataSource
            .addFollowedTournament(tournament)
            .doOnComplete {
                // A tournament with a null sex is reported with gender "Unknown".
                analyticsEngine.track(
                    FollowTournamentEvent(
                        context = context,
                        tournamentId = tournament.id,
                        gender = tournament.sex?.genderValue ?: "Unknown"
                    )
                )
            }

    override fun unfollowTournament(tournamentId: Long, context: String): Completable =
        followedItemsDataSource.removeFollowedTournament(tournamentId).doOnComplete {
            analyticsEngine.track(
                UnfollowTournamentEvent(
                    context = context,
                    tournamentId = tournamentId
                )
            )
        }
}
