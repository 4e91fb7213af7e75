/*
 * Exposes the user's followed teams, matches, tournaments and players and home teams to Compose,
 * and follow and unfollow actions for them. User provides one state object through LocalUser;
 * rememberUserState builds it from DAOs, the follow interactor, the client and the context read
 * from composition locals, so all of these must be provided above User or reading them throws.
 * Each DAO stream is collected into a Compose State, and each action launches a coroutine that
 * waits on the interactor and shows a toast only if the call completes without an exception.
 */
package se.velrivik.livescore.platform.components

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.TournamentContract
import se.velrivik.livescore.domain.description
import se.velrivik.livescore.domain.mappers.toDomain
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedPlayerDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.HomeTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.MatchDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.TournamentDao
import se.velrivik.livescore.platform.R
import se.velrivik.livescore.platform.components.match.followMatch
import se.velrivik.livescore.platform.components.match.unfollowMatch
import se.velrivik.livescore.platform.components.user.RecentSearches
import se.velrivik.livescore.utils.uikit.displayName

/**
 * compositionLocalOf tracks which composables read the value, so replacing the provided UserState
 * recomposes only those readers; with no provider the default lambda throws.
 */
val LocalUser = compositionLocalOf<UserState> { error("No User in context") }

/**
 * The DAO locals use staticCompositionLocalOf, so changing a provided DAO recomposes the whole
 * subtree under the provider instead of only the readers.
 */
val LocalFollowedTeams = staticCompositionLocalOf<FollowedTeamDao> { error("FollowedTeamDao not provided") }
val LocalHomeTeamDao = staticCompositionLocalOf<HomeTeamDao> { error("HomeTeamDao not provided") }
val LocalFollowedMatches = staticCompositionLocalOf<MatchDao> { error("MatchDao not provided") }
val LocalFollowedTournaments = staticCompositionLocalOf<TournamentDao> { error("TournamentDao not provided") }
val LocalFollowedPlayers = staticCompositionLocalOf<FollowedPlayerDao> { error("FollowedPlayerDao not provided") }

@Composable
fun User(content: @Composable () -> Unit) {
    // rememberUserState runs inside User, so the remembered state lives as long as this User call
    // stays in composition.
    CompositionLocalProvider(LocalUser provides rememberUserState()) {
        content()
    }
}

/**
 * Chooses one of two string resources by the follow flag, formats the name into it and shows it as
 * a short toast.
 */
private fun Context.notifyFollowChanged(follow: Boolean, name: String) {
    val text = getString(
        if (follow) R.string.m else R.string.P,
        name,
    )
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

@Composable
fun rememberUserState(): UserState {
    val followedTeamsDao = LocalFollowedTeams.current
    val homeTeamsDao = LocalHomeTeamDao.current
    val followedMatchesDao = LocalFollowedMatches.current
    val followedTournamentsDao = LocalFollowedTournaments.current
    val followedPlayersDao = LocalFollowedPlayers.current
    val followInteractor = LocalFollowInteractor.current
    val context = LocalContext.current
    val client = LocalForzaClient.current
    val scope = rememberCoroutineScope()

    // Each Rx stream becomes a Flow and then a State that starts as an empty list, so until the
    // DAO first emits the UI sees no followed items rather than a loading marker.
    val followedTeams = followedTeamsDao.observeFollowedTeams().map { it.map { team -> team.toDomain() } }.asFlow().collectAsState(initial = emptyList())
    val homeTeams = homeTeamsDao.getHomeTeams().map { it.map { team -> team.toDomain() } }.asFlow().collectAsState(initial = emptyList())
    val followedMatches = followedMatchesDao.getAllFollowedMatches().asFlow().collectAsState(initial = emptyList())
    val followedTournaments = followedTournamentsDao.observeFollowedTournaments().asFlow().collectAsState(initial = emptyList())
    val followedPlayers = followedPlayersDao.observeFollowedPlayers().map { it.map { player -> player.toDomain() } }.asFlow().collectAsState(initial = emptyList())

    // remember has no keys, so the object is built once; context, scope, interactor and
    // preferences captured here are the ones from the first composition.
    return remember {
        // The private "preferences" file is handed to RecentSearches.Impl together with the
        // composition scope and the client.
        val preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
        object : UserState {
            override val followedTeams = followedTeams
            override val followedMatches = followedMatches
            override val followedTournaments = followedTournaments
            override val followedPlayers = followedPlayers
            override val homeTeams = homeTeams
            override val recentSearches = RecentSearches.Impl(scope, client, preferences)

            override fun followTeam(team: TeamContract, follow: Boolean, referrer: String) {
                // The coroutine runs in the composition's scope and is cancelled when
                // rememberUserState leaves composition. A pending change and its toast are then
                // dropped. If await throws, no toast is shown; the failure is caught here, so it
                // neither crashes the app nor cancels the composition's scope.
                scope.launch {
                    try {
                        if (follow) {
                            followInteractor.followTeam(team, referrer).await()
                        } else {
                            // Following passes the whole team, but unfollowing passes only its id.
                            followInteractor.unfollowTeam(team.id, referrer).await()
                        }
                    } catch (e: Exception) {
                        // CancellationException is an Exception, so a cancelled coroutine also
                        // leaves silently through this branch.
                        return@launch
                    }

                    // The name comes from displayName, which is given a string resource as its
                    // argument.
                    context.notifyFollowChanged(follow, team.displayName(context.getString(R.string.K)))
                }
            }

            override fun followPlayer(player: PlayerContract, follow: Boolean, referrer: String) {
                scope.launch {
                    try {
                        if (follow) {
                            followInteractor.followPlayer(player, referrer).await()
                        } else {
                            // Unlike teams and tournaments, unfollowing a player passes the whole
                            // player instead of an id.
                            followInteractor.unfollowPlayer(player, referrer).await()
                        }
                    } catch (e: Exception) {
                        // Any failure from the interactor ends the coroutine without a toast or
                        // any other feedback.
                        return@launch
                    }

                    context.notifyFollowChanged(follow, player.displayName)
                }
            }

            override fun followTournament(tournament: TournamentContract, follow: Boolean, referrer: String) {
                scope.launch {
                    try {
                        if (follow) {
                            followInteractor.followTournament(tournament, referrer).await()
                        } else {
                            // Unfollowing a tournament passes only its id, as unfollowing a team
                            // does.
                            followInteractor.unfollowTournament(tournament.id, referrer).await()
                        }
                    } catch (e: Exception) {
                        return@launch
                    }

                    // The tournament's own name field is used as is, with no display name
                    // fallback.
                    context.notifyFollowChanged(follow, tournament.name)
                }
            }

            override fun followMatch(match: MatchContract, follow: Boolean, referrer: String) {
                scope.launch {
                    try {
                        // These helpers await the interactor's call too, so the toast follows once
                        // it has completed.
                        if (follow) {
                            // followMatch and unfollowMatch are the extension functions imported
                            // from the match package, not the interactor's Rx methods, so no await
                            // call is written here.
                            followInteractor.followMatch(match, referrer)
                        } else {
                            followInteractor.unfollowMatch(match, referrer)
                        }
                    } catch (e: Exception) {
                        return@launch
                    }
                    // description is the extension imported from the domain package and supplies
                    // the text placed in the toast.
                    context.notifyFollowChanged(follow, match.description)
                }
            }
        }
    }
}
