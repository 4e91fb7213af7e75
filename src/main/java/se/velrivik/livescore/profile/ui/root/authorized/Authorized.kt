/*
 * Renders the signed-in profile screen as a pull-to-refresh scrolling column. It holds favorites,
 * following, statistics and details cards, then optional favorite player and team cards, then a
 * sign-out button. Two flags held in composition drive loading: the first composition and each
 * pull-to-refresh start a parallel load of the profile and the statistics, and the flags are reset
 * once both finish. A preview composes the screen with mock states. Two small text helpers give
 * the edit and section header labels.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.platform.ForzaDefaults
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.OnResume
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.platform.createTask
import se.velrivik.livescore.platform.sectionHeader
import se.velrivik.livescore.platform.textButton
import se.velrivik.livescore.platform.components.player.rememberPlayerLinkHandler
import se.velrivik.livescore.platform.components.team.actions
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.LocalProfileAnalytics
import se.velrivik.livescore.profile.ProfileAnalytics
import se.velrivik.livescore.profile.ProfileState
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.logProfileShown
import se.velrivik.livescore.profile.model.ProfileMock
import se.velrivik.livescore.profile.model.UserStatistics
import se.velrivik.livescore.profile.ui.DetailedStatisticsCard
import se.velrivik.livescore.profile.ui.FollowingCard

@Composable
fun Authorized(
    authState: AuthState,
    statsState: StatisticsState,
    profileState: ProfileState,
    favoritePlayerState: State<Result<PlayerContract>?>?,
    favoriteTeamState: UiState<TeamContract>?,
    onClickShare: () -> Unit,
    onClickEditPlayer: () -> Unit,
    onClickEditTeam: () -> Unit
) {
    val context = LocalContext.current
    val analytics: ProfileAnalytics = LocalProfileAnalytics.current
    // Mirrors the swipe indicator: onRefresh sets it to true, and the effect below sets it back to
    // false once loading ends.
    var refreshing by remember { mutableStateOf(false) }
    // Stays false until the first load completes, so the effect loads on first composition even
    // though no refresh was requested.
    var loaded by remember { mutableStateOf(false) }
    val loadStatistics = createTask(statsState::loadStatistics)

    // Reload profile and statistics on first show and on every pull-to-refresh
    LaunchedEffect(refreshing, loaded) {
        // The effect restarts whenever either key changes, including when it sets the flags
        // itself. On first show (false, false) it loads, then sets loaded to true; the restart
        // sees (false, true), fails this check and does nothing.
        if (refreshing || !loaded) {
            // Both loads run concurrently as children of the effect's coroutine, and the spinner
            // stays up until the slower one finishes. If either throws, awaitAll rethrows and the
            // flag updates below are skipped.
            awaitAll(
                async {
                    profileState.loadProfile()
                },

                async {
                    loadStatistics()
                }
            )

            // Clearing refreshing hides the indicator. Setting loaded keeps the restart this
            // causes from loading again.
            refreshing = false
            loaded = true
        }
    }

    // The profile-shown analytics event is logged only if authState reports authorized when
    // OnResume runs its block.
    OnResume {
        if(authState.isAuthorized) {
            analytics.logProfileShown()
        }
    }

    // A pull only flips refreshing to true. The change of effect key is what starts the reload.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing = refreshing),
        onRefresh = { refreshing = true }
    ) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Card {
                // A null team state becomes UiState.Idle here, while the player state is passed on
                // as is and may be null.
                AuthorizedFavoritesContent(favoriteTeamState ?: UiState.Idle, favoritePlayerState)
            }

            FollowingCard(statsState, Modifier.padding(top = 8.dp))

            DetailedStatisticsCard(statsState, onClickShare)

            Card(stringResource(R.string.details)) {
                ProfileDetails(context)
            }

            // The card is composed only when a player state object exists. Its body stays empty
            // until the Result holds a success value.
            favoritePlayerState?.let { st ->
                val playerLinkHandler = rememberPlayerLinkHandler()
                Card(
                    stringResource(R.string.favorite_player),
                    {
                        st.value?.getOrNull()?.let { player ->
                            PlayerCompatibilityCard(
                                player,
                                onClick = {
                                    playerLinkHandler(player)
                                }
                            )
                        }
                    },
                    onClickEditPlayer,
                    remember(st, playerLinkHandler) {
                        {
                            // Reads st.value when invoked, not when remembered, so a click uses
                            // the latest player. The lambda is rebuilt only if st or the handler
                            // changes, and it does nothing for a null or failed Result.
                            st.value?.getOrNull()?.let(playerLinkHandler)
                        }
                    }
                )
            }

            // Any team state other than Loaded, including null and Idle, hides the favorite team
            // card.
            val loadedTeam = favoriteTeamState as? UiState.Loaded
            if (loadedTeam != null) {
                val team = loadedTeam.value
                Card(
                    stringResource(R.string.favorite_team),
                    {
                        Text(team.name, style = MaterialTheme.typography.h3)
                    },
                    onClickEditTeam,
                    team.actions.open
                )
            }

            TextButton(
                onClick = { authState.logout() },
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth().height(ForzaDefaults.buttonHeight),
                colors = ForzaDefaults.textButtonColors(),
            ) {
                Text(
                    text = stringResource(R.string.sign_out).uppercase(),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

@Composable
@PreviewLightDark
fun AuthorizedPreview() {
    // With a null player state the preview shows no favorite player card, while the mock team
    // fills the favorite team card.
    ForzaTheme {
        Authorized(
            authState = AuthState.mock(),
            statsState = StatisticsState.mock(),
            profileState = ProfileState.mock(),
            favoritePlayerState = null,
            favoriteTeamState = UiState.Loaded(ProfileMock.team),
            onClickShare = {

            },
            onClickEditPlayer = {

            },
            onClickEditTeam = {

            }
        )
    }
}

@Composable
fun EditButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the 8dp padding counts as touch area. The text-button
    // style takes the section header font size so it lines up with SectionHeader.
    Text(
        text = stringResource(R.string.edit),
        modifier = modifier.clickable(onClick = onClick).padding(8.dp),
        style = MaterialTheme.typography.textButton.copy(
            fontSize = MaterialTheme.typography.sectionHeader.fontSize,
        )
    )
}

@Composable
fun SectionHeader(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Uses the same 8dp padding as EditButton, so a header and an edit label placed together share
    // a baseline inset.
    Text(
        text = text,
        modifier = modifier.padding(8.dp),
        style = MaterialTheme.typography.sectionHeader
    )
}
