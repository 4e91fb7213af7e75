package se.velrivik.livescore.adapters

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.R
import se.velrivik.livescore.activities.home.AdapterViewType
import se.velrivik.livescore.bitmaps.BitmapCache
import se.velrivik.livescore.legacy.api.model.entities.Player
import se.velrivik.livescore.model.remote.old_entities.Match

/**
 * The older lists open each section with a header row: the search results at each new kind of result,
 * the lineup at each run of one team's starters or substitutes.
 */
@RunWith(RobolectricTestRunner::class)
class SectionHeadersTest {

    private val header = AdapterViewType.HEADER_VIEW_TYPE.id
    private val normal = AdapterViewType.NORMAL_VIEW_TYPE.id

    @Test
    fun searchResultsGetAHeaderAtEachNewKind() {
        val adapter = SearchResultAdapter(RuntimeEnvironment.getApplication(), null)
        val kinds = listOf(SearchResult.SearchResultType.TEAM, SearchResult.SearchResultType.TEAM,
            SearchResult.SearchResultType.TOURNAMENT, SearchResult.SearchResultType.PLAYER)
        adapter.setData(kinds.mapIndexed { i, kind -> SearchResult().apply { type = kind; objectId = i + 1L } })

        assertEquals(listOf(header, normal, header, header), kinds.indices.map { adapter.getItemViewType(it) })
    }

    @Test
    fun theLineupGetsAHeaderAtEachTeamsStartersAndSubstitutes() {
        val adapter = LineupAdapterWithHeaders(RuntimeEnvironment.getApplication(), BitmapCache(16), Match(),
            R.layout.list_item_lineup_normal)
        fun player(id: Long, team: Long, substitute: Boolean) = Player().apply { this.id = id; teamId = team; isSubstitute = substitute }
        adapter.setData(listOf(player(1, 10, false), player(2, 10, false), player(3, 10, true), player(4, 20, false)))

        // position 0 is the header container of the pitch view
        assertEquals(listOf(header, normal, header, header), (1..4).map { adapter.getItemViewType(it) })
    }
}
