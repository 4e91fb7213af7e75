/*
 * Maps MergedMatchesResult.EmptyCache to list items with toMatchListItems, with nothing followed,
 * no ad and empty notification entities.
 */
package se.velrivik.livescore.screens.home

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.multiball.persistence.core.database.entities.MatchListEntitiesWithNotifications
import se.velrivik.livescore.screens.home.mapper.toMatchListItems
import se.velrivik.livescore.screens.home.model.MergedMatchesResult
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.SectionMarker

class HomeMatchListItemsTest {

    @Test
    fun nothingFollowedShowsTheOneTeamsMessageAndNoAd() {
        // toMatchListItems is handed this map to write into; in this case nothing should be added.
        val trackable = mutableMapOf<String, List<MatchListItem>>()

        val items = MergedMatchesResult.EmptyCache.toMatchListItems(
            emptyList(), AdResult.NoAd, emptyList(), trackable,
            MatchListEntitiesWithNotifications(emptyList(), emptyList(), emptyList(), emptyList()), emptyList()
        )

        assertEquals(1, items.size)
        // The cast fails unless the one item is a SimpleMessage stub, and its section marker must
        // be TEAMS.
        assertEquals(SectionMarker.TEAMS, (items.single() as MatchListItem.EmptyStub.SimpleMessage).sectionMarker)
        assertTrue(trackable.isEmpty())
    }
}
