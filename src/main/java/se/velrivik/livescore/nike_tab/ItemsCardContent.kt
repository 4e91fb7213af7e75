/*
 * Draws the card at a given list position by casting the item to NikeCard and dispatching on its
 * subtype to the matching card composable in the lazy item scope.
 */
package se.velrivik.livescore.nike_tab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ItemsCardContent(
    private val items: List<Any?>,
    private val config: NikeFeed.Config,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An item of another type throws ClassCastException here; a null item, or a subtype not
        // listed below, falls into the empty else branch and draws nothing.
        val card = items[index] as NikeCard?
        when (card) {
            is NikeCard.Article ->
                scope.Article(
                    card,
                    config,
                )

            is NikeCard.NewsDigest ->
                scope.NewsDigest(
                    card,
                )

            is NikeCard.SingleMatch ->
                scope.SingleMatch(
                    card,
                )

            is NikeCard.Video ->
                scope.Video(
                    card,
                    config,
                )

            is NikeCard.Collection ->
                scope.Collection(
                    card,
                    config,
                )

            is NikeCard.Lineup ->
                scope.Lineup(
                    card,
                )

            is NikeCard.EntityList ->
                scope.EntityList(
                    card,
                )

            else -> { }
        }
    }
}
