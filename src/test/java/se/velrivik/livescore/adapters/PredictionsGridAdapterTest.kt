/*
 * Fills the grid adapter with three teams, marks index 1 as the favourite, inflates every cell
 * with getItem against a plain FrameLayout, and reads each cell's team name and check-mark
 * visibility.
 */
package se.velrivik.livescore.adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.R
import se.velrivik.livescore.model.remote.Team

/**
 * The predictions wheel draws its cells through the grid adapter: each team's cell shows its name, and only the
 * favourite's cell its check mark.
 */
@RunWith(RobolectricTestRunner::class)
class PredictionsGridAdapterTest {

    @Test
    fun theWheelsCellsShowTheTeamsAndMarkTheFavourite() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = PredictionsGridAdapter(context, R.layout.predictions_grid_item)
        adapter.addAllTeams(listOf("Reds", "Blues", "Greens").mapIndexed { i, name -> Team().apply { id = i + 1L; this.name = name } })
        // Index 1 is "Blues", so only the second cell's check mark should be VISIBLE.
        adapter.setFavouriteIndex(1)

        val parent = FrameLayout(context)
        // A null convert view makes each cell a fresh inflation, so no cell reuses another's
        // views.
        val cells = (0 until adapter.itemsCount).map { adapter.getItem(it, null, parent) }

        assertEquals(listOf("Reds", "Blues", "Greens"), cells.map { it.findViewById<TextView>(R.id.team_name).text.toString() })
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), cells.map { it.findViewById<ImageView>(R.id.checkmark).visibility })
    }
}
