/*
 * Renders the card tab in one of three states: the card list when a feed is present, a retry
 * prompt when loading has failed, and a centred progress bar otherwise. The filter selection lives
 * in a remembered state. The tags header and the derived card list both read it, so a filter
 * change re-filters the cards without reloading the feed.
 */
package se.velrivik.livescore.nike_tab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import se.velrivik.livescore.platform.Task
import se.velrivik.livescore.platform.components.Retry
import se.velrivik.livescore.platform.verticalScrollbar

internal class NikeCardsContent(val loadCards: Task<NikeFeed>) {
    @Composable
    operator fun invoke(feed: NikeFeed?) {
        // A present feed is checked first, so any error still held by loadCards is ignored once
        // cards exist.
        if (feed != null) {
            // Starts empty, which means no tag filter. The state is not keyed to the feed, so
            // selections survive when a new feed arrives.
            val filtersState =
                remember { mutableStateOf(emptyList<String>()) }
            // The card list is recomputed only when the feed or a state it reads changes, such as the filters.
            // Rebuilding the column alone does not recompute it.
            val cardsState = remember(feed) { derivedStateOf(VisibleFilteredCards(feed,
                filtersState)) }
            val state = rememberLazyListState()
            LazyColumn(
                modifier = Modifier.verticalScrollbar(state),
                state = state,
                content = NikeCardsItems(feed
                    .config, filtersState, cardsState)
            )
        } else if (loadCards.error != null) {
            // The retry handler invokes the same Task that supplies the feed.
            Retry(
                error = loadCards.error,
                onClick = RetryLoadCards(loadCards)
            )
        } else {
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                LinearProgressIndicator()
            }
        }
    }
}
