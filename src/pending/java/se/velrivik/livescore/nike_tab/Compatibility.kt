/*
 * Extension helpers that follow or unfollow a match through FollowInteractor and open match,
 * player, tournament and team screens from NavigationIntentFactory, each passing "Nike Tab" as the
 * source. The follow helpers suspend until the returned Rx source completes, so an Rx error is
 * thrown in the calling coroutine.
 */
package se.velrivik.livescore.nike_tab

import android.content.Context

import kotlinx.coroutines.rx2.await

import org.threeten.bp.Clock

import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.getDescription
import se.velrivik.livescore.domain.getIconUrl
import se.velrivik.livescore.domain.getRelatedEntities
import se.velrivik.livescore.notifications.FollowInteractor

suspend fun FollowInteractor.followMatch(match: MatchContract) {
    // followingTime is the current UTC epoch time in milliseconds, while hasStarted and
    // hasWinProbabilities are always false, whatever the match's state.
    followMatch(
        MatchToFollowBundle(
            matchId        = match.id,
            followingTime  = Clock.systemUTC().millis(),
            matchStartTime = match.kickoffAtInMs,
            hasWinProbabilities = false,
            title          = getDescription(match),
            entitiesIds    = getRelatedEntities(match),
            imageUrl       = getIconUrl(match),
            hasStarted     = false
        ), source = "Nike Tab"
    ).await()
}

suspend fun FollowInteractor.unfollowMatch(match: MatchContract) {
    unfollowMatch(match.id, source = "Nike Tab").await()
}

fun NavigationIntentFactory.openMatch(match: MatchContract, context: Context) =
    context.startActivity(matchInfoIntent(context, "Nike Tab", match))

/**
 * minByOrNull ranks national teams 1 and others 0, so the first non-national team's id is passed
 * when the player has one; for example, teams [national A, club B] gives B, and no teams gives
 * null.
 */
fun NavigationIntentFactory.openPlayer(player: Player, context: Context) =
    context.startActivity(
        playerScreenIntent(
            context,
            player.id,
            null,
            player.teams.minByOrNull { if (it.isNational) 1 else 0 }?.id,
            null,
            emptyList(),
            emptyList(),
            "Nike Tab"
        )
    )

fun NavigationIntentFactory.openTournament(tournament: Tournament, context: Context) =
    context.startActivity(tournamentScreenIntent(context, tournament.id, tournament.name, tournament.ageGroup, "Nike Tab"))

fun NavigationIntentFactory.openTeam(team: Team, context: Context) =
    context.startActivity(teamScreenIntent(context, team, "Nike Tab"))
