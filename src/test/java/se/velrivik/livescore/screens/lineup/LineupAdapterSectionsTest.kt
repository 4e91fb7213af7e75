/*
 * Feeds a lineup adapter seven players (home: two starters and one substitute; away: two starters
 * and two substitutes). It then binds every position whose view type is the section layout and
 * reads the two header texts. Headers are not extra items: the first player of each section is
 * bound with the section layout. So the pitch at 0 plus seven players yields headers at 1, 3, 4
 * and 6.
 */
package se.velrivik.livescore.screens.lineup

import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Position
import se.velrivik.livescore.domain.PreferredFoot
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer

/** The lineup list under the pitch: each team's starters and substitutes start with a header naming the section and the team. */
@RunWith(RobolectricTestRunner::class)
class LineupAdapterSectionsTest {

    /**
     * Only id, side and substitute flag vary between players; every other field is a fixed value.
     */
    private fun player(id: Long, home: Boolean, substitute: Boolean) = LineupPlayer(
        Player(id, "First", "Last$id", null, id.toInt(), null, null, Position.MIDFIELDER, PreferredFoot.RIGHT, null, null, null, null, emptyList(), null),
        substitute, home, absences = emptyList(), suspensions = emptyList())

    @Test
    fun aHeaderStartsEachTeamsStartersAndSubstitutes() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val adapter = LineupAdapter(app, false, "Home FC", "Away FC", app.kodein.direct.instance<ImageLoader>(), View(app))
        adapter.submitList(mutableListOf(
            player(1, home = true, substitute = false), player(2, home = true, substitute = false),
            player(3, home = true, substitute = true),
            player(4, home = false, substitute = false), player(5, home = false, substitute = false),
            player(6, home = false, substitute = true), player(7, home = false, substitute = true)))

        val parent = FrameLayout(app)
        // View types are layout ids. Each header position gets a fresh holder, bound as the list
        // would bind it. The `!!` fails the test if a section holder has no header views.
        val headers = (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == R.layout.section_item }.map { position ->
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            Triple(position, holder.headerBold!!.text.toString(), holder.headerNormal!!.text.toString())
        }

        val lineup = app.getString(R.string.lineup)
        val substitutes = app.getString(R.string.category_substitutes)
        // position 0 is the pitch; the players follow in list order
        assertEquals(R.layout.pitch, adapter.getItemViewType(0))
        // Worked through: home starters start at 1, the home substitute at 3, away starters at 4
        // and away substitutes at 6. Each pairs the lineup or substitutes label with its team's
        // name.
        assertEquals(listOf(
            Triple(1, lineup, "Home FC"), Triple(3, substitutes, "Home FC"),
            Triple(4, lineup, "Away FC"), Triple(6, substitutes, "Away FC")), headers)
    }
}
