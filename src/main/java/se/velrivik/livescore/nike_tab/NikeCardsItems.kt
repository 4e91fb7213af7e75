/*
 * Fills the lazy column in a fixed order. A tags header comes first, but only when the config has
 * tags. Next comes either one empty-state item or one item per visible card. A trailing 8 dp
 * spacer always ends the list.
 */
package se.velrivik.livescore.nike_tab

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class NikeCardsItems(
    val config: NikeFeed.Config,
    val filtersState: MutableState<List<String>>,
    val cardsState: State<List<NikeCard>>,
): (LazyListScope) -> Unit {
  override operator fun invoke(lazyColumn: LazyListScope) {
    if (config.tags.isNotEmpty()) {
      lazyColumn.item { NikeCardsTagsHeader(config, filtersState) }
    }

    when {
      // Reading cardsState.value here ties the items to the derived list. A filter change that
      // leaves no cards therefore swaps in the empty state.
      cardsState.value.isEmpty() -> lazyColumn.item { NikeCardsEmptyState(filtersState) }
      else -> lazyColumn.items(cardsState.value) { card -> NikeCardItem(card, config) }
    }

    lazyColumn.item { Spacer(Modifier.height(8.dp)) }
  }

}
