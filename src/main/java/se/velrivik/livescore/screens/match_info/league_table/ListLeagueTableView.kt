/*
 * Renders league-table states into a list with a swipe-to-refresh wrapper and a toolbar, and turns
 * user input into LeagueTableAction values. The constructor sets up the toolbar and list padding
 * for the given TableOf and attaches the adapter. When a MotionLayout is given, it also ties a
 * transition listener to the lifecycle. Clicks, the menu item and pull-to-refresh are merged into
 * one actions stream, most of them throttled. consume maps each state to adapter items, the
 * refresh indicator and a status sent to the optional status wire.
 */
package se.velrivik.livescore.screens.match_info.league_table

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import logging.Logger
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_info.core.MatchInfoStatus
import se.velrivik.livescore.screens.match_info.core.MatchInfoStatusWire
import se.velrivik.livescore.screens.match_info.core.SwipeRefreshOnTransitionListener
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableAdapter
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItem
import se.velrivik.livescore.screens.match_info.league_table.databinding.LeagueTableFragmentBinding
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableAction
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableState
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.kotlin.unsafeLazy

class ListLeagueTableView(
    private val fragment: Fragment,
    private val viewBinding: LeagueTableFragmentBinding,
    private val motionLayout: MotionLayout?,
    private val adapter: LeagueTableAdapter,
    private val statusWire: MatchInfoStatusWire?,
    lifecycle: Lifecycle,
    throttleMillis: Long,
    schedulers: SchedulersFactory,
    private val tableOf: TableOf,
    themeables: List<Themeable>,
    themeBindingFactory: ((List<Themeable>) -> ThemeBinding?)?,
) : LeagueTableView {

    /**
     * Created on first access, which happens only in onCreate when a MotionLayout exists; the same
     * instance is later removed.
     */
    private val swipeRefreshOnTransitionListener by unsafeLazy {
        SwipeRefreshOnTransitionListener(viewBinding.swipeRefresh)
    }

    /**
     * Fed only by the toolbar's full-table menu item set up for tournament tables.
     */
    private val showFullTableRelay = PublishRelay.create<LeagueTableAction.ShowFullTable>()
    private val actionRelay = PublishRelay.create<LeagueTableAction>()

    /**
     * Team clicks and the action relay pass through unthrottled, while every other source keeps
     * only the first event per window. For example, with throttleMillis 500, two refresh pulls 200
     * ms apart yield one Refresh.
     */
    override val actions: Observable<LeagueTableAction> = Observable.merge<LeagueTableAction>(
        listOf(
            when {
                // For MATCH and TOURNAMENT each subscriber first receives
                // SetTableViewMode(MAIN_STATISTICS); TEAM tables get no initial mode action.
                tableOf != TableOf.TEAM -> actionRelay.startWith(LeagueTableAction.SetTableViewMode(TableViewMode.MAIN_STATISTICS))
                else -> actionRelay
            },
            adapter.teamClicks(),
            adapter.tournamentClicks().throttleFirst(
                throttleMillis,
                TimeUnit.MILLISECONDS,
                schedulers.computation()
            ),
            showFullTableRelay.throttleFirst(throttleMillis, TimeUnit.MILLISECONDS, schedulers.computation()),
            adapter.showFullTableClicks().throttleFirst(throttleMillis, TimeUnit.MILLISECONDS, schedulers.computation()),
            viewBinding.swipeRefresh.refreshes().throttleFirst(throttleMillis, TimeUnit.MILLISECONDS, schedulers.computation()).map { LeagueTableAction.Refresh },
        )
    )

    /**
     * The toolbar is shown only for TOURNAMENT; MATCH and TOURNAMENT add the same vertical list
     * padding, while TEAM keeps the list's own padding.
     */
    init {
        when (tableOf) {
            TableOf.MATCH -> {
                with(viewBinding) {
                    toolbar.toolbar.makeGone()
                    val padding = container.context.resources.getDimensionPixelSize(R.dimen.league_tables_vertical_padding)
                    leagueTableList.list.setPaddingRelative(0, padding, 0, padding)
                }
            }
            TableOf.TOURNAMENT -> {
                // A theme binding, if the factory returns one, is registered as a lifecycle
                // observer so it follows this screen's lifecycle.
                themeBindingFactory?.invoke(themeables)?.apply { lifecycle.addObserver(this) }
                with(viewBinding) {
                    with(toolbar.toolbar) {
                        inflateMenu(R.menu.league_table_menu)
                        // The item requests the full table with forceFullStatistics true, which
                        // the router turns into the full-table activity instead of a stacked
                        // fragment; returning true marks the click handled.
                        menu.findItem(R.id.show_full_table)?.setOnMenuItemClickListener {
                            showFullTableRelay.accept(LeagueTableAction.ShowFullTable(forceFullStatistics = true))
                            true
                        }
                        makeVisible()
                        setTitle(R.string.league_table_title)
                        setNavigationIcon(ContextUtil.getResIdFromAttr(context, android.R.attr.homeAsUpIndicator))
                        // Up navigation goes through the activity's back dispatcher, so it is
                        // handled like a system back press.
                        setNavigationOnClickListener { fragment.activity?.onBackPressedDispatcher?.onBackPressed() }
                    }
                    val padding = container.context.resources.getDimensionPixelSize(R.dimen.league_tables_vertical_padding)
                    leagueTableList.list.setPaddingRelative(0, padding, 0, padding)
                }
            }
            TableOf.TEAM -> viewBinding.toolbar.toolbar.makeGone()
        }.exhaustive

        // The Boolean argument is true only for tournament tables, and the returned value then
        // gets the adapter.
        viewBinding.leagueTableList.list.initLeagueTables(
            adapter,
            tableOf == TableOf.TOURNAMENT
        )
            .adapter = adapter

        if (motionLayout != null) {
            subscribeForHeaderMotion(lifecycle)
        }
    }

    /**
     * Adding an observer replays onCreate if the lifecycle is already created, and onDestroy
     * removes the listener so the MotionLayout stops calling into this view.
     */
    private fun subscribeForHeaderMotion(lifecycle: Lifecycle) {
        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    motionLayout?.addTransitionListener(swipeRefreshOnTransitionListener)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    motionLayout?.removeTransitionListener(swipeRefreshOnTransitionListener)
                }
            }
        )
    }

    override fun consume(state: LeagueTableState) {
        Logger.debug("State = $state")
        // Reports true only for a Content state other than NoTable, so NoTable reports that there
        // is no table.
        statusWire?.accept(MatchInfoStatus.LeagueTable(state is LeagueTableState.Content && state != LeagueTableState.Content.NoTable))
        when (state) {
            is LeagueTableState.Content.Error -> {
                // A content error stops the refresh indicator and is only logged; the list keeps
                // the items it already showed.
                viewBinding.swipeRefresh.isRefreshing = false
                Logger.error(state.throwable)
            }
            LeagueTableState.Content.NoTable -> {
                viewBinding.swipeRefresh.isRefreshing = false
                adapter.updateItems(listOf(LeagueTableItem.NoTable))
            }
            is LeagueTableState.Content.Tables -> {
                viewBinding.swipeRefresh.isRefreshing = false
                when (tableOf) {
                    TableOf.TOURNAMENT -> {
                        // The subtitle becomes the tournament name of the first Header item, or
                        // null when there is no header or it has no tournament.
                        val highlightedTeamId = state.items.find { it is LeagueTableItem.Header }?.let { (it as LeagueTableItem.Header).tournament?.name }
                        viewBinding.toolbar.toolbar.subtitle = highlightedTeamId
                    }
                    TableOf.MATCH,
                    TableOf.TEAM -> {
                    }
                }.exhaustive
                adapter.updateItems(state.items)
            }
            is LeagueTableState.Error -> {
                // Unlike a content error, this error replaces the list with the no-table item.
                viewBinding.swipeRefresh.isRefreshing = false
                adapter.updateItems(listOf(LeagueTableItem.NoTable))
            }
            // Progress swaps the list for a single progress item and leaves the refresh indicator
            // as it is.
            LeagueTableState.Progress -> adapter.updateItems(listOf(LeagueTableItem.Progress()))
        }.exhaustive
    }

}
