/*
 * Shows a full-screen picker in which the user chooses a player, either from a list of suggested
 * players or from search results. PlayerPicker starts the suggested-player task once and feeds the
 * toolbar's text into the search state. It then picks what to show from the task's result and
 * error and from the current query. Players draws either list as a scrolling column, and choosing
 * a row calls onSelected and then onClose.
 */
package se.velrivik.livescore.profile.ui.pickers

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.LocalOnBackgroundTextStyle
import se.velrivik.livescore.platform.SearchToolbar
import se.velrivik.livescore.platform.Task
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.components.player.PlayerState
import se.velrivik.livescore.platform.components.search.rememberPlayerSearchState
import se.velrivik.livescore.platform.createTask
import se.velrivik.livescore.platform.toDp
import se.velrivik.livescore.profile.LocalRemoteConfig
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.model.players

@Composable
fun PlayerPicker(
        modifier: Modifier = Modifier,
        onSelected: (Player) -> Unit,
        onClose: () -> Unit
) {
    // Creating the task does not start it; only the LaunchedEffect below invokes it, and the
    // branches read its result and error.
    val playersTask = loadSuggestedPlayerListTask()
    val searchState = rememberPlayerSearchState()

    // Because the key is Unit, the load runs once when the picker enters composition and is not
    // rerun on recomposition, so typing never refetches the suggestions.
    LaunchedEffect(Unit) { playersTask.invoke() }
    Column(modifier.fillMaxSize()) {
        SearchToolbar(
                title = stringResource(R.string.player_picker_title),
                searchText = searchState.searchText,
                onSearchTextChange = { searchState.searchText = it },
                navigationIcon = {
                    IconButton(onClick = onClose) {
                        Icon(Icons.Default.Close, null)
                    }
                }
        )

        // The fade runs only when the task result changes, such as from null to the loaded list;
        // switching between suggestions and search results follows searchState and is not
        // cross-faded.
        Crossfade(playersTask.result) { players ->
            when {
                // Suggested players are shown while nothing is searched for
                players != null && searchState.searchText.isEmpty() -> Players(
                        title = stringResource(R.string.suggested_players),
                        players = players,
                        modifier = Modifier.fillMaxHeight(),
                        onSelect = { onSelected(it); onClose() }
                )
                // Any non-empty query shows search results, even while the suggestions are still
                // loading or have failed.
                searchState.searchText.isNotEmpty() -> Players(
                        title = stringResource(R.string.search_results),
                        players = searchState.result,
                        modifier = Modifier.fillMaxHeight(),
                        onSelect = { onSelected(it); onClose() }
                )
                // With an empty query and a failed load, the area stays blank and offers no retry.
                playersTask.error != null -> Unit
                else -> Box(Modifier.fillMaxSize(), Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

@Composable
fun Players(
        title: String,
        players: List<Player>,
        modifier: Modifier = Modifier,
        onSelect: (Player) -> Unit
) {
    val insets = LocalWindowInsets.current
    val itemModifier = Modifier
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = 8.dp)

    // The bottom padding adds the navigation-bar inset to 16.dp so the last row can scroll clear
    // of the bar; an inset that toDp turns into 24.dp gives 40.dp.
    LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp + insets.navigationBars.bottom.toDp()
            )
    ) {
        // The title is the first lazy item, so it scrolls away together with the rows.
        item {
            Text(
                    title,
                    Modifier.padding(bottom = 8.dp),
                    fontWeight = FontWeight.Bold,
                    style = LocalOnBackgroundTextStyle.current
            )
        }

        items(players) { player ->
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.onSurface) {
                // The fully qualified name avoids a clash with the imported domain Player; rows
                // get onSurface as content color to match the surface background from
                // itemModifier.
                se.velrivik.livescore.platform.components.player.Player(
                        PlayerState(player),
                        itemModifier,
                        false,
                        false
                ) { onSelect(player) }
            }
        }
    }
}

@Preview
@Composable
internal fun SelectPlayerPreview() = ForzaTheme {
    PlayerPicker(onSelected = {}, onClose = {})
}

/**
 * This reads composition locals, so it can only be called from a composable; the action loads
 * players for the ids in the remote config's suggestedPlayers.
 */
@Composable
fun loadSuggestedPlayerListTask(): Task<List<Player>> {
    val remoteConfig = LocalRemoteConfig.current
    val client = LocalForzaClient.current
    return createTask(action = { players(client, remoteConfig.suggestedPlayers) })
}

@Preview
@Composable
fun PlayerPickerPreview() {
  // This preview wraps the picker in plain MaterialTheme, whereas SelectPlayerPreview uses
  // ForzaTheme.
  MaterialTheme {
    PlayerPicker(
      onSelected = {},
      onClose = {}
    )
  }
}
