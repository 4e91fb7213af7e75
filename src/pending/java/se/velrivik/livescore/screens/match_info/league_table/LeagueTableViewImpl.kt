/*
 * Binds the league table screen: it sets up the list, turns list and pull-to-refresh gestures into
 * one throttled action stream, and renders incoming states. Each state handed to consume stops the
 * refresh spinner, reports readiness on the shared status wire and swaps the adapter's items. The
 * header transition listener is tied to the lifecycle, attached on create and detached on destroy.
 * The constructor must run before consume, since init wires the list to the adapter.
 */
package se.velrivik.livescore.screens.match_info.league_table

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_info.core.MatchInfoStatus
import se.velrivik.livescore.screens.match_info.core.MatchInfoStatusWire
import se.velrivik.livescore.screens.match_info.core.SwipeRefreshOnTransitionListener
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableAdapter
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItem
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItemDecoration
import se.velrivik.livescore.screens.match_info.league_table.databinding.LeagueTableFragmentBinding
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableAction
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableState
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.recycler.animator.NoUpdateItemAnimator

internal class LeagueTableViewImpl(
    private val binding: LeagueTableFragmentBinding,
    private val layout: MotionLayout,
    private val adapter: LeagueTableAdapter,
    private val statusWire: MatchInfoStatusWire,
    lifecycle: Lifecycle,
    clickDebounceTime: Long,
    schedulers: SchedulersFactory
) : LeagueTableView {

    /**
     * Declared above init so it is already set when the lifecycle observer is added, which may
     * call onCreate right away if the lifecycle is past CREATED.
     */
    private val swipeRefreshListener = SwipeRefreshOnTransitionListener(binding.refresher)

    /**
     * throttleFirst keeps the first event and drops repeats inside the window; with 500 ms, taps
     * at 0, 200 and 600 ms let through 0 and 600. Each source is throttled on its own, so a team
     * tap does not block a tournament tap.
     */
    override val actions: Observable<LeagueTableAction> = Observable.merge(
        adapter.teamClicks().throttleFirst(clickDebounceTime, TimeUnit.MILLISECONDS, schedulers.computation()),
        adapter.tournamentClicks().throttleFirst(clickDebounceTime, TimeUnit.MILLISECONDS, schedulers.computation()),
        adapter.showFullTableClicks().throttleFirst(clickDebounceTime, TimeUnit.MILLISECONDS, schedulers.computation()),
        binding.refresher.refreshes()
            .throttleFirst(clickDebounceTime, TimeUnit.MILLISECONDS, schedulers.computation())
            .map { LeagueTableAction.Refresh }
    )

    init {
        initRecycler()
        subscribeForHeaderMotion(lifecycle)
    }

    private fun initRecycler() {
        with(binding.leagueTables) {
            val context = binding.root.context
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@LeagueTableViewImpl.adapter
            // Uses NoUpdateItemAnimator so that updating rows in place does not animate.
            itemAnimator = NoUpdateItemAnimator()
            addItemDecoration(LeagueTableItemDecoration(context))
            // Fixed size lets RecyclerView skip relayout of the list itself when only item
            // contents change.
            setHasFixedSize(true)
        }
    }

    /**
     * Pairs add and remove of the same listener instance so the MotionLayout holds no listener
     * after the owner is destroyed.
     */
    private fun subscribeForHeaderMotion(lifecycle: Lifecycle) {
        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    layout.addTransitionListener(swipeRefreshListener)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    layout.removeTransitionListener(swipeRefreshListener)
                }
            }
        )
    }

    override fun consume(state: LeagueTableState) {
        j.a.a.a("State = $state")
        // Any state ends a running pull-to-refresh, whether it brings content, an error or
        // progress.
        binding.refresher.isRefreshing = false
        // Published before the items change, so listeners see readiness for every state, including
        // Progress, which reports false.
        statusWire.accept(MatchInfoStatus.LeagueTable(state.isReady))
        when (state) {
            is LeagueTableState.Progress -> adapter.updateItems(listOf(LeagueTableItem.Progress))
            is LeagueTableState.Error -> adapter.updateItems(listOf(LeagueTableItem.NoTable))
            // An empty content result is shown the same way as a load error, with a single
            // no-table row.
            LeagueTableState.Content.NoTable -> adapter.updateItems(listOf(LeagueTableItem.NoTable))
            is LeagueTableState.Content.Error -> j.a.a.d(state.throwable)
            is LeagueTableState.Content.Tables -> adapter.updateItems(state.items)
        }.exhaustive
    }

    /**
     * True for every Content except NoTable: Tables gives true, Content.Error also gives true, and
     * Progress or Error gives false.
     */
    private val LeagueTableState.isReady
        get() = this is LeagueTableState.Content && this !is LeagueTableState.Content.NoTable
}
