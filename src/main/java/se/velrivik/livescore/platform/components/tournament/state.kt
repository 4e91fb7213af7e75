/*
 * Wraps tournament data in Compose state, either as a fixed success for a tournament already in
 * hand or as a result loaded by id that starts as null. Extension properties read that state,
 * exposing the tournament only when loading succeeded, plus a writable follow flag checked against
 * the current user's followed tournaments.
 */
package se.velrivik.livescore.platform.components.tournament

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import se.velrivik.livescore.domain.TournamentContract
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.components.LocalReferrer
import se.velrivik.livescore.platform.components.LocalUser
import se.velrivik.livescore.platform.mutableStateBy

fun TournamentState(tournament: TournamentContract): State<Result<TournamentContract>> = mutableStateOf(Result.success(tournament))

val State<Result<TournamentContract>?>.tournament: TournamentContract?
    get() = derivedStateOf { value?.getOrNull() }.value

@Composable
fun rememberTournamentState(id: Long): State<Result<TournamentContract>?> {
    val forza = LocalForzaClient.current
    // Relaunches the fetch whenever id changes, replacing the initial null with whatever Result
    // comes back, a failure included.
    return produceState<Result<TournamentContract>?>(null, id) { value = forza.tournament(id) }
}

// Whether the user follows this tournament; writing the state toggles the follow.
val State<Result<TournamentContract>?>.followed: MutableState<Boolean>
    @Composable get() {
        val referrer = LocalReferrer.current
        val user = LocalUser.current
        val followedTournaments by user.followedTournaments

        fun toggleFollow(follow: Boolean) {
            // Writes made before the tournament has loaded are dropped.
            val current = tournament ?: return
            user.followTournament(current, follow, referrer)
        }

        return remember {
            // Matching by id lets the flag follow later changes to both the followed list and the
            // loaded tournament.
            val following = derivedStateOf { followedTournaments.any { it.id == tournament?.id } }
            mutableStateBy(following, ::toggleFollow)
        }
    }
