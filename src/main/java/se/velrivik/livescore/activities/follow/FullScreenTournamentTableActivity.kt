/*
 * Shows tournament tables for the teams passed in the intent, with one pager tab per tournament.
 * onCreate starts fetchRemote on an IO thread, which fills the shared tables list and then calls
 * onDatasetChanged on the UI thread. onDatasetChanged builds the tabs through setupPager and tells
 * each tab fragment to refresh. The fragments read data back through the TournamentTableHolder
 * methods, and a rotation flips showFullTables and repeats the refresh pass.
 */
package se.velrivik.livescore.activities.follow

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.viewpager.widget.ViewPager

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.ArrayList

import se.velrivik.livescore.R
import se.velrivik.livescore.activities.LsViewPagerActivity
import se.velrivik.livescore.activities.NotifiableFragment
import se.velrivik.livescore.adapters.TabsAdapter
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.model.remote.old_entities.Tournament
import se.velrivik.livescore.model.TournamentTableItem
import se.velrivik.livescore.model.remote.old_entities.TournamentTable
import se.velrivik.livescore.model.toTableItem
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.utils.rx.subscribeIgnoringResults
import timber.log.Timber

open class FullScreenTournamentTableActivity : LsViewPagerActivity("fullScreenTables", R.layout.fullscreen_tournament_table_activity), TournamentTableHolder {
	/**
	 * fetchRemote reads the first element, so this must be set and non-empty before the fetch
	 * runs.
	 */
	private var currentTeams: List<Team>? = null
	private var showFullTables: Boolean = false
	protected var loaderView: View? = null
	private var theme: ForzaTheme? = null

	/**
	 * Filled once by fetchRemote; setupPager compares its size with the adapter's tab count to
	 * decide whether tabs still need adding.
	 */
	protected val tables = ArrayList<TournamentTable>()

	override fun getForzaTheme() = theme

	override fun isScreenRotationEnabled() = true

	override fun getInitialTab(): Int {
		return 0
	}

	override fun shouldSetupAdapter(): Boolean {
		return false
	}

	/**
	 * The fragment is found by the adapter's tag for position i; a fragment that has not been
	 * created yet is skipped.
	 */
	private fun notifyFragment(i: Int) {
		runOnUiThread {
			val fragment = supportFragmentManager.findFragmentByTag(adapter.makeFragmentTag(i)) as NotifiableFragment?
			fragment?.notifyDataSetChanged()
		}
	}

	override fun fetchRemote() {
		try {
			// Only the first team's tables are fetched, even when several teams were passed.
			tables.addAll(forzaApplication.teamService.fetchTournamentTables(currentTeams!![0]))
		} catch (e: IOException) {
			// On failure tables stay empty, so setupTabs adds no tabs and the loader is hidden.
			e.printStackTrace()
			runOnUiThread { loaderView?.visibility = View.GONE }
		}
		// Runs after both a successful and a failed fetch.
		runOnUiThread { onDatasetChanged() }
	}

	override fun shouldShowFullTables() = showFullTables

	override fun getCurrentTeamIds(): Collection<Long>? {
		return currentTeams?.map { it.id }
	}

	override fun getTable(tournamentId: Long): TournamentTableItem? {
		// Returns the first table whose tournament id matches; tables without a tournament never
		// match, and no match gives null.
		return tables.firstOrNull { tournamentId == it.tournament?.id }?.toTableItem()
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// For example, turning to landscape makes shouldShowFullTables return true, and turning
		// back to portrait makes it false; fragments learn of the change through the refresh
		// below.
		showFullTables = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
		onDatasetChanged()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
		setTitle(R.string.tables)
		// The tabs are rebuilt from the fetched tables, so their fragments are not recreated from
		// saved state.
		isAllowFragmentRecreation = false

		val extra_teams = intent.getSerializableExtra("extra_teams") as List<Team>?
		this.currentTeams = extra_teams

		// The fetch runs on an IO thread, and its Unit result is discarded.
		Observable.fromCallable { fetchRemote() }
			.subscribeOn(Schedulers.io())
			.subscribeIgnoringResults()

		this.theme = intent.getSerializableExtra("extra_theme") as ForzaTheme?
		setToolbarColors(theme)
		onThemeLoaded(theme)

		val extra_teams2 = currentTeams
		// The subtitle names the team only when exactly one team was passed.
		if (extra_teams2 != null) {
			if (extra_teams2.size == 1) {
				setSubtitle(extra_teams2[0].name)
			}
		}


		this.loaderView = findViewById(R.id.loader)
	}

	fun onDatasetChanged() {
		setupPager(viewPager, adapter)
		tabStrip?.notifyDataSetChanged()
		for (idx in 0 until adapter.count) {
			notifyFragment(idx)
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val itemId = item.itemId
		// Only the Up button is handled here; every other item goes to the superclass.
		if (itemId != android.R.id.home) return super.onOptionsItemSelected(item)
		this.supportFinishAfterTransition()
		return true
	}

	override fun setupPager(viewPager: ViewPager, tabsAdapter: TabsAdapter) {
		// The guard skips the work when nothing was fetched, or when the tab count already equals
		// the table count, as after a rotation. That keeps repeated calls from adding duplicate
		// tabs; with 3 tables and 3 tabs it returns at once.
		if (tables.size == 0 || tables.size == tabsAdapter.count) return
		Timber.tag("fullzs").d("tabsadapter size = " + tabsAdapter.count)
		val allTournaments = ArrayList<Tournament>()
		for (table in tables) {
			val tournament = table.tournament
			if (tournament != null) allTournaments.add(tournament)
		}
		allTournaments.forEach {
			val tournamentTabArgs = Bundle()
			// This id is the key that getTable matches against.
			tournamentTabArgs.putLong("argument_tournament_id", it.id)
			tabsAdapter.addTab(it.uniqueTournament.name, TournamentTableFragment::class.java, tournamentTabArgs, false)
		}

		tabsAdapter.notifyDataSetChanged()
		loaderView?.visibility = View.GONE
	}

	companion object
}
