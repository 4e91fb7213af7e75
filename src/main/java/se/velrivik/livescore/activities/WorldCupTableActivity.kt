/*
 * Shows the tables of one competition that arrives in the starting intent, with one pager tab per
 * table, and opens the tab named after the requested group. fetchRemote fills the inherited tables
 * list and then posts onDatasetChanged to the UI thread. setupPager turns that list into tabs.
 */
package se.velrivik.livescore.activities

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import android.view.View

import java.io.IOException

import se.velrivik.livescore.R
import se.velrivik.livescore.activities.follow.FullScreenTournamentTableActivity
import se.velrivik.livescore.activities.follow.TournamentTableFragment
import se.velrivik.livescore.adapters.TabsAdapter
import se.velrivik.livescore.model.remote.UniqueTournament

class WorldCupTableActivity : FullScreenTournamentTableActivity() {
    var competition: UniqueTournament? = null
    var groupName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate, so they are already set for any overridden
        // method the superclass calls while it creates the activity.
        this.competition = intent.getSerializableExtra("intent_competition") as? UniqueTournament
        this.groupName = intent.getStringExtra("intent_group_name")
        super.onCreate(savedInstanceState)
        val tabsView = findViewById<View>(R.id.tabs) as View
        tabsView.setVisibility(View.GONE)
        setSubtitle(competition?.name)
    }

    override fun fetchRemote() {
        // On IOException nothing is added to tables and the loader is hidden; showTables still runs.
        try {
            competition?.let {
                tables.addAll(forzaApplication.uniqueTournamentService.getTablesForTournament(it))
            }
        } catch (e: IOException) {
            e.printStackTrace()
            runOnUiThread { loaderView?.visibility = View.GONE }
        }
        runOnUiThread {
            onDatasetChanged()
        }
    }

    override fun setupPager(pager: ViewPager, pagerAdapter: TabsAdapter) {
        // Nothing happens when there are no tables or when the adapter already holds one tab per
        // table, so repeated calls don't add duplicate tabs. For example, 3 tables and a count of
        // 3 skip this block.
        if (tables.size != 0 && tables.size != pagerAdapter.count) {
            this.tabStrip.visibility = View.VISIBLE
            for (table in tables) {
                val argument = Bundle()
                // Each tab's fragment gets the tournament id of its table, and a table without a
                // tournament throws here.
                argument.putLong("argument_tournament_id", table.tournament!!.id)
                pagerAdapter.addTab(table.name, TournamentTableFragment::class.java, argument, false)
            }
            pagerAdapter.notifyDataSetChanged()
            // Opens the tab of the requested group
            val index = tables.indexOfFirst {
                it.name == groupName
            }
            // If no table name equals groupName, the index is -1, and ViewPager clamps it to the
            // first tab.
            pager.currentItem = index
            loaderView?.visibility = View.GONE
        }
    }

    override fun finish() {
        super.finish()
        // Plays the slide-out-right exit animation, with no enter animation for the screen
        // underneath.
        overridePendingTransition(0, R.anim.slide_out_right)
    }

    companion object
}
