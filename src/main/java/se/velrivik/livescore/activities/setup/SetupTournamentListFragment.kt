/*
 * Shows a list of tournaments during setup and keeps the shared selection in the view model's
 * selectedTournaments in step with what the user checks. Checking or unchecking a tournament also
 * applies the same state to every tournament that leagueCupAssociations lists under its id. The
 * select-all button runs the same path for each adapter item. viewModel is set in onCreate from
 * the activity's scope, so every fragment of the same activity shares one selection, and it must
 * be set before any check arrives.
 */
package se.velrivik.livescore.activities.setup

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.adapters.SetupUniqueTournamentAdapter
import se.velrivik.livescore.common.SelectAllHeaderListFragment
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament
import se.velrivik.livescore.misc.ForzaLogger

/**
 * itemLayout is only passed on to the adapter built in createAdapter.
 */
abstract class SetupTournamentListFragment protected constructor(headerLayout: Int, internal val itemLayout: Int)
    : SelectAllHeaderListFragment<SetupUniqueTournamentAdapter, UniqueTournament>(headerLayout) {

    private val forzaApplication by lazy { activity?.application as ForzaApplication }

    /** Cleared by the national leagues step when it attaches; nothing reads it. */
    @JvmField
    protected var autoSelectEnabled = true

    init {
        setupMode = true
    }

    protected lateinit var viewModel: StartupGuideViewModel

    /**
     * Adding a tournament already in the set, or removing one that is absent, changes nothing, so
     * repeated checks are harmless.
     */
    private fun <T> MutableSet<T>.changeCheckedState(obj: T, isChecked: Boolean) {
        if (isChecked) add(obj) else remove(obj)
    }

    /**
     * Updates the selection for the tournament and for every tournament associated with it.
     */
    private fun tournamentChecked(tournament: UniqueTournament, isChecked: Boolean) {
        viewModel.selectedTournaments.changeCheckedState(tournament, isChecked)

        // Map keys are unique, so this filter yields at most one entry: the associated ids of this
        // tournament, or none.
        val csIndex = viewModel.leagueCupAssociations.filter { it.key == tournament.id }
        for (id in csIndex) {
            // Ids the service cannot resolve are dropped. Example: if 10 maps to [20, 30],
            // checking 10 adds 10, 20 and 30.
            id.value.mapNotNull { forzaApplication.uniqueTournamentService.getUniqueTournamentById(it) }
                .forEach { viewModel.selectedTournaments.changeCheckedState(it, isChecked) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        listView?.setFadingEdgeLength(0)
        listAdapter = getAdapter()
    }

    override fun onClickSelectAll() {
        val adapter = listAdapter as SetupUniqueTournamentAdapter
        // If every item is already checked, the click unchecks all of them; otherwise it checks
        // all of them.
        val select = !areAllItemsChecked()

        for (i in 0 until adapter.itemCount) {
            val ut = adapter.getItem(i)

            ForzaLogger.log("selectallasd", "${if (ut != null) ut.name else "NULL"}")

            if (ut != null) {
                adapter.setItemChecked(ut, select)
                tournamentChecked(ut, select)
                // This runs tournamentChecked a second time with the adapter's own state, which
                // the set operations absorb.
                onItemChecked(ut, adapter.isChecked(ut))
            }
        }

        updateSelectAllButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no activity when it is created.
        viewModel =
            activity?.let {
                ViewModelProviders.of(it).get(StartupGuideViewModel::class.java)
            }!!
    }

    override fun createAdapter(): SetupUniqueTournamentAdapter {
        return SetupUniqueTournamentAdapter(activity, itemLayout, javaClass.simpleName)
    }

    override fun notifyActivityAboutItemCheck(tournament: UniqueTournament?, isChecked: Boolean) {
        tournament?.let { tournamentChecked(it, isChecked) }
    }

    override fun onItemChecked(tournament: UniqueTournament, isChecked: Boolean) {
        updateSelectAllButton()
        notifyActivityAboutItemCheck(tournament, isChecked)
    }
}
