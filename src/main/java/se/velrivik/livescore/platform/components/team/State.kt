/*
 * Composable extensions that turn a team into values the UI reads: follow status, click actions,
 * localized labels, image painters and data loaded through the client from LocalForzaClient. Each
 * getter reads composition locals, so it can only be called during composition. The loaders use
 * produceState keyed on the team or id; a new key cancels the running coroutine and starts a fresh
 * load. The match and single-team loaders share a do-while loop: one fetch, a delay of the
 * configured interval, then another fetch while refreshing is enabled, all inside an 8100-second
 * timeout.
 */
package se.velrivik.livescore.platform.components.team

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import se.velrivik.livescore.domain.Form
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.getImageUrl
import se.velrivik.livescore.domain.matchForm
import se.velrivik.livescore.domain.getTinyBadgeUrl
import se.velrivik.livescore.platform.R
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.platform.components.LocalDataSettings
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.components.LocalReferrer
import se.velrivik.livescore.platform.components.LocalUser
import se.velrivik.livescore.platform.toStateList
import se.velrivik.livescore.utils.uikit.displayName
import se.velrivik.livescore.utils.uikit.localized

val TeamContract.team: TeamContract
    get() = this

/**
 * Compares ids only, so a different instance of an already followed team still counts as followed.
 */
@Composable
fun TeamContract.isFollowed(): Boolean = LocalUser.current.followedTeams.value.any { it.id == id }

val TeamContract.actions : Actions
    @Composable get() {
    val user = LocalUser.current
    val referrer = LocalReferrer.current
    val openTeam = rememberTeamLinkHandler()
    // Keyed on the team, user, referrer and link handler, so the lambdas are rebuilt when any of
    // them changes.
    return remember(this, user, referrer, openTeam) {
        Actions(
            { user.followTeam(this, it, referrer) },
            { openTeam(this) }
        )
    }
}

val TeamContract.gender: String
    /**
     * Yields an empty string when sex is null.
     */
    @Composable get() = sex?.localized(LocalContext.current.resources).orEmpty()

val TeamContract.name: String
    @Composable
    get() {
        return displayName(stringResource(R.string.K))
    }

val TeamContract.region : String
    /**
     * Inside this getter, region refers to the member property, because members take precedence
     * over extensions, so the getter does not call itself.
     */
    @Composable get() = region.name

val TeamContract.matches: List<UiState<MatchContract>>
    @Composable
    get() {
        val client = LocalForzaClient.current
        val autoRefresh = true
        // The value is ignored and refreshing is fixed on, so reloading ends only at the timeout
        // or when the coroutine is cancelled. With an updateInterval of 30, that is one fetch
        // every 30 s, about 270 fetches in 8100 s.
        val refreshWhile: (UiState<List<Match>>) -> Boolean = { autoRefresh }
        val interval = LocalDataSettings.current.updateInterval.toDuration(DurationUnit.SECONDS)
        val timeout = 8100.toDuration(DurationUnit.SECONDS)
        // Starts as InProgress, and the result is converted with toStateList before it is
        // returned.
        return produceState<UiState<List<Match>>>(initialValue = UiState.InProgress(), this) {
            withTimeout(timeout) {
                // Loads at least once, then keeps reloading after each interval while refreshing is enabled
                do {
                    // A failed fetch is stored as Error but does not end the loop, so the next
                    // interval retries the fetch.
                    value = client.currentTeamMatches(id).fold({ UiState.Loaded(it) }, { UiState.Error(it) })
                    delay(interval)
                } while (autoRefresh && refreshWhile(value))
            }
        }.value.toStateList()
    }

val TeamContract.form: State<List<Form>>
    @Composable
    get() {
        val client = LocalForzaClient.current
        return produceState(emptyList(), this) {
            // Runs once. A failure from recentMatches or from matchForm leaves an empty list.
            value = client.recentMatches(id).mapCatching { it.matchForm(id) }.getOrDefault(listOf())
        }
    }


@Composable
fun rememberAsyncTeamState(id: Long): UiState<Team> {
    val client = LocalForzaClient.current
    // With refreshing off, the loop body runs once. The delay only postpones the end of the
    // coroutine, not the value.
    val autoRefresh = false
    val refreshWhile: (UiState<Team>) -> Boolean = { autoRefresh }
    val interval = LocalDataSettings.current.updateInterval.toDuration(DurationUnit.SECONDS)
    val timeout = 8100.toDuration(DurationUnit.SECONDS)
    return produceState<UiState<Team>>(initialValue = UiState.InProgress(), id) {
        withTimeout(timeout) {
            // Loads at least once, then keeps reloading after each interval while refreshing is enabled
            do {
                value = client.team(id).fold({ UiState.Loaded(it) }, { UiState.Error(it) })
                delay(interval)
            } while (autoRefresh && refreshWhile(value))
        }
    }.value
}


val TeamContract.thumbnailImage: Painter
    @Composable get() {
        // Shows the placeholder while the image loads and when it fails. The fallback painter
        // loads the full badge when getImageUrl gives a null model.
        return rememberAsyncImagePainter(
            model = getImageUrl(),
            placeholder = teamPlaceholder,
            error = teamPlaceholder,
            fallback = rememberAsyncImagePainter(
                model = badgeImage?.full
            ),
            contentScale = ContentScale.FillBounds
        )
    }

val TeamContract.mainTournament: State<Tournament?>
    @Composable get() {
        val client = LocalForzaClient.current
        return produceState<Tournament?>(initialValue = null, this) {
            // Picks the tournament with the lowest priority number; for priorities 3, 1 and 2 it
            // picks 1. The value stays null if the list is empty or the request fails.
            value = client.tournamentsOfTeam(id).getOrDefault(emptyList()).minByOrNull { it.priority }
        }
    }


val TeamContract.tinyImage: Painter
    @Composable get() {
        // Falls back to the team image when there is no tiny badge URL.
        return rememberAsyncImagePainter(
            model = getTinyBadgeUrl(),
            placeholder = teamPlaceholder,
            error = teamPlaceholder,
            fallback = rememberAsyncImagePainter(
                model = getImageUrl()
            ),
            contentScale = ContentScale.FillBounds
        )
    }
