/*
 * Shows a full-screen picker in which the user chooses a team, either from a suggested list or
 * from search results. The suggested list merges the user's followed teams, home teams and popular
 * teams, loaded concurrently and with duplicates removed. If the popular teams fail, a fixed list
 * of team ids is loaded instead. TeamPicker starts that task once and then chooses between
 * suggestions, search results, a blank area and a spinner. Teams draws either list, and choosing a
 * row calls onSelected and then onClose.
 */
package se.velrivik.livescore.profile.ui.pickers

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.LocalWindowInsets

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope

import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.LocalOnBackgroundTextStyle
import se.velrivik.livescore.platform.SearchToolbar
import se.velrivik.livescore.platform.Task
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.platform.createTask
import se.velrivik.livescore.platform.toDp
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.components.LocalUser
import se.velrivik.livescore.platform.components.search.rememberTeamSearchState
import se.velrivik.livescore.platform.components.team.Team
import se.velrivik.livescore.platform.components.team.TeamSubtitle
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.model.popularTeams
import se.velrivik.livescore.profile.model.teams

@Composable
fun TeamPicker(
    modifier: Modifier = Modifier,
    onSelected: (Team) -> Unit,
    onClose: () -> Unit,
) {
    val popularTaskResultState = loadSuggestedTeamListTask()
    val searchState = rememberTeamSearchState()

    // Because the key is Unit, the suggestion load runs once per entry into composition; typing
    // and recomposition do not restart it.
    LaunchedEffect(Unit) {
        popularTaskResultState()
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back-arrow image is tinted with LocalContentColor so it matches the toolbar's other
        // content; pressing it only calls onClose.
        SearchToolbar(
            title = stringResource(id = R.string.d0),
            searchText = searchState.searchText,
            onSearchTextChange = { searchState.searchText = it },
            navigationIcon = {
                IconButton(
                    onClick = onClose,
                    content = {
                        Image(
                            painter = painterResource(id = R.drawable.ic_arrow_back),
                            colorFilter = ColorFilter.tint(LocalContentColor.current),
                            contentDescription = null
                        )
                    }
                )
            }
        )
        // The branches are checked in order. With an empty query, a loaded result shows the
        // suggestions. Any non-empty query shows search results, whatever the task state.
        // Otherwise, a failure leaves the area empty and anything else shows the spinner. Only
        // changes to the task result are cross-faded.
        Crossfade(targetState = popularTaskResultState.result) { allTeams ->
            if (allTeams != null && searchState.searchText.isEmpty()) {
                Teams(
                    title = stringResource(id = R.string.x),
                    teams = allTeams,
                    onSelect = {
                        onSelected(it)
                        onClose()
                    },
                    modifier = Modifier.fillMaxHeight()
                )
            } else if(searchState.searchText.isNotEmpty()) {
                Teams(
                    title = stringResource(id = R.string.w),
                    teams = searchState.result,
                    onSelect = {
                        onSelected(it)
                        onClose()
                    },
                    modifier = Modifier.fillMaxHeight()
                )
            } else if (popularTaskResultState.error != null) {
                // Nothing is shown when loading the suggestions failed
            } else {
                // The spinner shows only while the query is empty and the task has neither a
                // result nor an error.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

@Preview
@Composable
fun TeamPickerPreview() {
    ForzaTheme {
        TeamPicker(
            onSelected = {},
            onClose = {}
        )
    }
}

@Composable
fun Teams(
    title: String,
    teams: List<Team>,
    modifier: Modifier = Modifier,
    onSelect: (Team) -> Unit
) {
    val itemModifier = Modifier
        .background(MaterialTheme.colors.surface)
        .padding(horizontal = 8.dp)

    val windowInsets = LocalWindowInsets.current

    // The bottom padding is 16.dp plus the navigation-bar inset converted with toDp, so the last
    // team can scroll above the bar.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 16.dp + windowInsets.navigationBars.bottom.toDp()
        )
    ) {
        // The title is the first lazy item, so it scrolls with the list rather than staying
        // pinned.
        item {
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = title,
                fontWeight = FontWeight.Bold,
                style = LocalOnBackgroundTextStyle.current
            )
        }

        items(teams) { team ->
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.onSurface) {
                // Each team is already in hand, so it is passed as UiState.Loaded, and the row
                // shows the TeamSubtitle.Gender subtitle. onSurface content color matches the
                // surface background set in itemModifier.
                Team(
                    state = UiState.Loaded(team),
                    modifier = itemModifier,
                    subtitle = TeamSubtitle.Gender,
                    onClick = { onSelect(team) }
                )
            }
        }
    }
}


/**
 * This reads the client and the user from composition locals, so it must be called from a
 * composable. The returned task is started by the caller.
 */
@Composable
fun loadSuggestedTeamListTask(): Task<List<Team>> {
    val client = LocalForzaClient.current
    val user = LocalUser.current

    // Fixed set of team ids used when the popular teams cannot be loaded
    suspend fun fallbackTeams(): Result<List<Team>> = teams(
        client,
        listOf<Long>(
            19578, 27048, 5644, 39569, 55935, 5398, 5891, 54629, 14982, 27508,
            5059232, 11981, 7007315, 7276, 29925, 6803, 44631, 23429, 11322, 9363
        )
    )

    // The three loads run concurrently. supervisorScope keeps one child's failure from cancelling
    // its siblings, but awaitAll still rethrows the first failure, and runCatching turns that into
    // a failed Result.
    return createTask(action = {
        runCatching {
            supervisorScope {
                // The lists are concatenated in the order followed, home, popular, and toSet keeps
                // the first occurrence of each team. For example, followed [A, B], home [B] and
                // popular [C, A] give [A, B, C].
                awaitAll(
                    async { user.followedTeams.value },
                    async { user.homeTeams.value },
                    async {
                        // If the popular teams fail, the fixed fallback ids are loaded. If that
                        // also fails, this branch adds an empty list instead of failing the whole
                        // task.
                        popularTeams(client)
                            .recoverCatching { fallbackTeams().getOrThrow() }
                            .getOrDefault(emptyList())
                    }
                ).flatten().toSet().toList()
            }
        }
    })
}
