/*
 * Full-screen pager of tournament tables for one team, with one tab per table. onCreate reads the
 * team id and theme from the intent and calls fetchRemote, which loads tables through
 * TeamRepository. The results are appended to the shared tables list on the main thread, followed
 * by onDatasetChanged. That call rebuilds the tabs via setupPager and tells each existing tab
 * fragment to refresh; tables are looked up by tournament id through getTable. Rotation also runs
 * onDatasetChanged and updates the landscape flag returned by shouldShowFullTables.
 */
package se.velrivik.livescore.multiball.screens.team_details.tournament_tables

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.viewpager.widget.ViewPager
import se.velrivik.livescore.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import se.velrivik.livescore.activities.NotifiableFragment
import se.velrivik.livescore.activities.LsViewPagerActivity
import se.velrivik.livescore.activities.follow.TournamentTableFragment
import se.velrivik.livescore.activities.follow.TournamentTableHolder
import se.velrivik.livescore.adapters.TabsAdapter
import se.velrivik.livescore.model.TournamentTableItem
import se.velrivik.livescore.multiball.screens.team_details.TeamRepository
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.theme.ForzaTheme
import timber.log.Timber

class TournamentTablesActivity : LsViewPagerActivity("fullScreenTables", R.layout.activity_tournament_tables), TournamentTableHolder, KodeinAware {
    /**
     * Starts at this activity, skips it, and follows base contexts to the first KodeinAware one,
     * using the application's container if none is found. The tables module is then imported on
     * top.
     */
    override val kodein = Kodein.lazy(false) {
        // Walk up the context chain to the closest KodeinAware other than this activity, falling back to the application
        val context: Context = this@TournamentTablesActivity
        var current: Context? = context
        while (current != null && (current == context || current !is KodeinAware)) {
            current = (current as? ContextWrapper)?.baseContext
        }
        extend((current as? KodeinAware)?.kodein ?: (context.applicationContext as KodeinAware).kodein)
        importOnce(tournamentTablesModule())
    }
    private val schedulers: SchedulersFactory by instance()
    private val teamRepository: TeamRepository by instance()
    private val disposables = CompositeDisposable()
    private val tables: MutableList<TournamentTableItem> = mutableListOf()
    private var forzaTheme: ForzaTheme? = null
    private var isLandscape = false
    private var loader: View? = null
    private var teamId: Long? = null

    companion object

    /**
     * Finds the tab's fragment by the adapter's tag; tabs whose fragment does not exist yet are
     * skipped by the null-safe call.
     */
    private fun notifyFragment(i: Int) {
        runOnUiThread {
            (supportFragmentManager.findFragmentByTag(adapter.makeFragmentTag(i)) as NotifiableFragment?)?.notifyDataSetChanged()
        }
    }

    override fun fetchRemote() {
        // Without a team id there is nothing to fetch. Failed results are dropped, so the loader
        // stays visible.
        val teamId = this.teamId ?: return
        val d = teamRepository.fetchTables(teamId)
            .observeOn(schedulers.mainThread())
            .subscribe { result ->
                result.fold(ifRight = { result ->
                    tables.addAll(result)
                    onDatasetChanged()
                }, ifLeft = { e ->
                    when (e) {
                        else -> {
                            /* Ignore */
                        }
                    }
                })
            }
        // Kept so that onDestroy can dispose the subscription and no result reaches a destroyed
        // activity.
        disposables += d
    }

    override fun getCurrentTeamIds(): Collection<Long>? = teamId?.let { listOf(it) }

    override fun getTable(tournamentId: Long): TournamentTableItem? {
        // Returns the first loaded table with this tournament id, or null before the tables arrive
        // or when none matches.
        return tables.firstOrNull { table ->
            val ti = table.tournamentInfo
            ti.tournamentId == tournamentId
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        onDatasetChanged()
    }

    override fun onCreate(arg0: Bundle?) {
        super.onCreate(arg0)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.team_tables_tab)
        isAllowFragmentRecreation = false
        // The -1 default for a missing extra, like any negative id, becomes null, which turns
        // fetchRemote into a no-op.
        teamId = intent.getLongExtra("extra_team_id", -1).let { if (it >= 0L) it else null }
        // The intent must carry a ForzaTheme under this key; a missing extra yields null, and this
        // non-null cast then throws.
        forzaTheme = intent.getSerializableExtra("extra_theme") as ForzaTheme
        setToolbarColors(forzaTheme)
        onThemeLoaded(forzaTheme)
        intent.getStringExtra("extra_team_name")?.let { teamName ->
            setSubtitle(teamName)
        }
        loader = findViewById(R.id.loader)
        fetchRemote()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    fun onDatasetChanged() {
        setupPager(viewPager, adapter)
        tabStrip?.notifyDataSetChanged()

        // Fragments are notified after the pager is rebuilt, so they read the updated tables list.
        for (i in 0 until adapter.count) {
            notifyFragment(i)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                supportFinishAfterTransition()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setupPager(viewPager: ViewPager, tabsAdapter: TabsAdapter) {
        // Tabs are added only when tables exist and their count differs from the adapter's. For
        // example, 3 tables and an empty adapter add 3 tabs, each with its tournament id as
        // argument, while a later call with 3 tabs and 3 tables changes nothing.
        if (tables.size != 0 && tables.size != tabsAdapter.count) {
            Timber.tag("fullzs").d("tabsadapter size = " + tabsAdapter.count)
            tables.forEach { table ->
                val tournamentInfo = table.tournamentInfo
                val bundle = Bundle().apply {
                    putLong("argument_tournament_id", tournamentInfo.tournamentId)
                }
                tabsAdapter.addTab(
                    tournamentInfo.uniqueTournamentName,
                    TournamentTableFragment::class.java,
                    bundle,
                    false
                )
            }
            tabsAdapter.notifyDataSetChanged()
            // The loader is hidden only here, once tabs have been added.
            loader?.visibility = View.GONE
        }
    }

    override fun shouldShowFullTables(): Boolean = isLandscape

    override fun getForzaTheme(): ForzaTheme? = forzaTheme

    override fun getInitialTab(): Int = 0

    override fun shouldSetupAdapter(): Boolean = false

    override fun isScreenRotationEnabled(): Boolean = true
}
