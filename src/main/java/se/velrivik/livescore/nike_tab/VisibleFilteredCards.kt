/*
 * Serves as the derivedStateOf calculation in NikeCardsContent, so its reads of filtersState
 * trigger recomputes.
 */
package se.velrivik.livescore.nike_tab

import androidx.compose.runtime.MutableState

import kotlinx.datetime.Clock

// Cards that are already published and carry all selected tags, newest first.
internal class VisibleFilteredCards(
  val feed: NikeFeed,
  val filtersState: MutableState<List<String>>,
): () -> List<NikeCard> {
  override operator fun invoke(): List<NikeCard> {
    return feed.cards
      .filter { card -> card.createdAt <= Clock.System.now() }
      .let { cards ->
        filtersState.value.let { filters ->
          when {
            // For example, filters [a, b] keep a card tagged [a, b, c] but drop a card tagged [a].
            filters.isEmpty() -> cards
            else -> cards.filter { card -> card.tags.containsAll(filters) }
          }
        }
      }
      .sortedWith(CreatedAtDescending())
  }
}
