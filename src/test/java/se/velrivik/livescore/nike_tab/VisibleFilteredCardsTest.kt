/*
 * Decodes a fixed feed of four single_match cards with the app's shared json instance. It checks
 * which card ids VisibleFilteredCards returns in order for a given list of selected tags.
 */
package se.velrivik.livescore.nike_tab

import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.decodeFromString
import org.junit.Assert.assertEquals
import org.junit.Test
import se.velrivik.livescore.platform.network.json

class VisibleFilteredCardsTest {

    private fun card(id: Int, tags: String, createdAt: String) =
        """{"type":"single_match","id":$id,"tags":[$tags],"title":"t$id","body":"","match_id":7,"featured":false,"created_at":"$createdAt"}"""

    /**
     * Card 3 is dated far in the future and card 4 has no tags; together they show that
     * unpublished cards drop out and that an empty selection still keeps untagged cards.
     */
    private val feed = json.decodeFromString<NikeFeed>(
        """{"config":{"image_base_url":"https://img/","tags":["a","b"]},"cards":[""" +
            listOf(
                card(1, "\"a\"", "2020-01-01T00:00:00Z"),
                card(2, "\"a\",\"b\"", "2021-01-01T00:00:00Z"),
                card(3, "\"a\",\"b\"", "2999-01-01T00:00:00Z"),
                card(4, "", "2022-01-01T00:00:00Z"),
            ).joinToString(",") + "]}"
    )

    /**
     * The filters are wrapped in a Compose mutableStateOf, and the instance is invoked at once to
     * read the current list.
     */
    private fun visible(vararg filters: String) =
        VisibleFilteredCards(feed, mutableStateOf(filters.toList()))().map { it.id }

    /** Published cards only, newest first; selected tags must all be on a card. */
    @Test
    fun publishedCardsWithAllSelectedTagsNewestFirst() {
        // With no filter the order is 4, 2, 1 by created_at descending; "a" drops untagged card 4,
        // and "a" with "b" leaves only card 2.
        assertEquals(listOf(4L, 2L, 1L), visible())
        assertEquals(listOf(2L, 1L), visible("a"))
        assertEquals(listOf(2L), visible("a", "b"))
    }
}
