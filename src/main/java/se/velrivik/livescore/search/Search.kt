/*
 * Builds the search tab in Compose. Search holds the search state, resolves the link handlers and
 * other locals, and defines openAndRemember, which every row's click goes through. The list shows
 * one of several views, chosen from the query text, the progress flag and the result. The
 * LazyListScope helpers add the recent-searches items or the result sections, and Section and
 * ItemRow draw rows from the shared modifiers. Responses are tracked by an effect keyed on the
 * result.
 */
package se.velrivik.livescore.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.Image
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import se.velrivik.livescore.R
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.TournamentContract
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.platform.components.LocalUser
import se.velrivik.livescore.platform.components.player.image
import se.velrivik.livescore.platform.components.player.rememberPlayerLinkHandler
import se.velrivik.livescore.platform.components.search.SearchState
import se.velrivik.livescore.platform.components.search.isEmpty
import se.velrivik.livescore.platform.components.search.rememberSearchState
import se.velrivik.livescore.platform.components.team.Team
import se.velrivik.livescore.platform.components.team.rememberTeamLinkHandler
import se.velrivik.livescore.platform.components.tournament.Tournament
import se.velrivik.livescore.platform.components.tournament.TournamentState
import se.velrivik.livescore.platform.components.tournament.openTournament
import se.velrivik.livescore.platform.components.LocalNavigationIntents
import se.velrivik.livescore.platform.components.LocalReferrer
import androidx.compose.ui.platform.LocalContext

/** Full-width item rows, 8dp at each side. */
internal val itemModifier: Modifier
    get() = ItemModifierFactory()

/** Section titles, in line with the item rows. */
internal val titleModifier: Modifier
    get() = TitleModifierFactory()

internal val titleStyle: TextStyle
    @Composable get() = MaterialTheme.typography.subtitle1

/**
 * The search tab (written from its callers: the compatibility entry point and the search pieces beside
 * it). A field takes the query; with no query the recent searches show, while a query runs a spinner,
 * then the top hit, teams, players and tournaments found (three of each until expanded). Opening an
 * item remembers it as a recent search and tracks the choice. SearchFragment puts its back button
 * before the field.
 */
@Composable
fun Search(navigationIcon: @Composable () -> Unit = {}) {
    val state = rememberSearchState()
    val analytics = LocalAnalytics.current
    val recentSearches = LocalUser.current.recentSearches
    val openTeam = rememberTeamLinkHandler()
    val openPlayer = rememberPlayerLinkHandler()
    val context = LocalContext.current
    val navigationIntents = LocalNavigationIntents.current
    val referrer = LocalReferrer.current
    // An item that is none of the three contract types falls through the when and opens nothing.
    val openItem: (Any) -> Unit = { item ->
        when (item) {
            is TeamContract -> openTeam(item)
            is PlayerContract -> openPlayer(item)
            is TournamentContract -> navigationIntents.openTournament(item, context, referrer)
        }
    }
    // Steps run in order: open the item, add it to the recent searches, then track the current
    // query with the item's position and section. For example, the third team tapped is tracked
    // with position 2 and section "teams".
    val openAndRemember: (Any, Int, String) -> Unit = { item, position, section ->
        openItem(item)
        recentSearches.add(item)
        analytics.trackItemSelected(state.searchText, item, position, section)
    }

    val result = state.result
    // Runs again only when the result object changes. A null or failed result tracks nothing, and
    // an empty success also tracks the current text as having no results.
    LaunchedEffect(result) {
        val search = result?.getOrNull() ?: return@LaunchedEffect
        analytics.trackOnResponse()
        if (search.isEmpty()) analytics.trackNoResults(state.searchText)
    }

    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            navigationIcon()
            SearchField(state)
        }
        LazyColumn(Modifier.fillMaxSize()) {
            when {
                // Checked first, so an empty query shows the recent searches even while a search
                // is in progress or an older result is still held. A null recents value shows
                // nothing.
                state.searchText.isEmpty() -> recentItems(recentSearches.items.value.orEmpty(), recentSearches::clear, openAndRemember)
                state.inProgress -> item {
                    Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                }
                // A non-empty query that is not in progress and has no result leaves the list
                // empty.
                result == null -> Unit
                // A failure and an empty success both show the same nothing-found line with the
                // query.
                result.isFailure || result.getOrNull()?.isEmpty() == true -> item {
                    Text(stringResource(R.string.search_tab_nothing_found, state.searchText), modifier = titleModifier)
                }
                else -> results(state, openAndRemember)
            }
        }
    }
}

@Composable
private fun SearchField(state: SearchState) {
    OutlinedTextField(
        value = state.searchText,
        onValueChange = { state.searchText = it },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        placeholder = { Text(stringResource(R.string.search_tab_hint)) },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        trailingIcon = {
            if (state.searchText.isNotEmpty()) {
                // Clearing the text empties the query, which switches the list back to the recent
                // searches.
                IconButton(onClick = { state.searchText = "" }) { Icon(Icons.Default.Clear, contentDescription = null) }
            }
        },
    )
}

private fun LazyListScope.recentItems(
    items: List<Result<Any>>,
    clear: () -> Unit,
    open: (Any, Int, String) -> Unit,
) {
    // With no recent searches, not even the header is shown.
    if (items.isEmpty()) return
    item {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.search_tab_recent), modifier = titleModifier.weight(1f), style = titleStyle)
            IconButton(onClick = clear) { Icon(Icons.Default.Clear, contentDescription = null) }
        }
    }
    // Failed entries draw nothing but still take up their index, so tracked positions count them.
    // For example, with [failed, team] the team is tracked at position 1.
    itemsIndexed(items) { index, entry ->
        entry.getOrNull()?.let { ItemRow(it) { open(it, index, "recent") } }
    }
}

private fun LazyListScope.results(state: SearchState, open: (Any, Int, String) -> Unit) {
    // Each section is one lazy item holding a whole Column, so all of a section's rows are
    // composed together rather than lazily.
    item {
        val topHit = state.topHit.value
        if (topHit != null) {
            Text(stringResource(R.string.search_tab_top_hit), modifier = titleModifier, style = titleStyle)
            // The top hit is tracked at position 0 in the section "top hit".
            ItemRow(topHit) { open(topHit, 0, "top hit") }
        }
    }
    item {
        val teams = state.teamsHolder
        Section(R.string.search_tab_teams, teams) { team, index ->
            Team(team, itemModifier, onClick = { open(team.value, index, "teams") })
        }
    }
    item {
        val players = state.playersHolder
        // A player whose value is a failure gets no row, but its index still counts for the rows
        // after it.
        Section(R.string.search_tab_players, players) { player, index ->
            player.value.getOrNull()?.let { p -> PlayerRow(p) { open(p, index, "players") } }
        }
    }
    item {
        val tournaments = state.tournamentsHolder
        Section(R.string.search_tab_tournaments, tournaments) { tournament, index ->
            Tournament(tournament, itemModifier, false, onClick = {
                tournament.value.getOrNull()?.let { open(it, index, "tournaments") }
            })
        }
    }
}

// A titled group of rows; while collapsed, a last row shows how many more there are and expands it.
@Composable
private fun <T> Section(title: Int, holder: Holder<T>, row: @Composable (T, Int) -> Unit) {
    // An empty holder shows no title either.
    if (holder.isEmpty()) return
    Column {
        Text(stringResource(title), modifier = titleModifier, style = titleStyle)
        holder.items.forEachIndexed { index, item -> row(item, index) }
        if (!holder.expanded) {
            Text(
                stringResource(R.string.search_tab_show_more, holder.hiddenCount),
                modifier = itemModifier.clickable { holder.expanded = true }.padding(vertical = 12.dp),
                style = MaterialTheme.typography.button,
            )
        }
    }
}

// A recent search or the top hit: a team, player or tournament row.
@Composable
private fun ItemRow(item: Any, onClick: () -> Unit) {
    // Team is wrapped in UiState.Loaded and Tournament in TournamentState, so the shared row
    // components can be reused. Any other item type draws nothing.
    when (item) {
        is TeamContract -> Team(UiState.Loaded(item), itemModifier, onClick = onClick)
        is PlayerContract -> PlayerRow(item, onClick)
        is TournamentContract -> Tournament(TournamentState(item), itemModifier, false, onClick = onClick)
    }
}

@Composable
private fun PlayerRow(player: PlayerContract, onClick: () -> Unit) {
    // As in Section, clickable comes before padding, so the 8dp padding is part of the tappable
    // area.
    Row(itemModifier.clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(player.image, contentDescription = null, modifier = Modifier.size(40.dp))
        Column(Modifier.padding(start = 12.dp)) {
            Text(player.displayName, style = MaterialTheme.typography.body2)
            // Only the player's first team is shown. With no teams, the row shows only the name.
            player.teams.firstOrNull()?.let { Text(it.name, style = MaterialTheme.typography.caption) }
        }
    }
}
