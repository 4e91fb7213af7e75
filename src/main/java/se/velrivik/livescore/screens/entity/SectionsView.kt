/*
 * Builds the entity screen's single vertical list by chaining whichever section adapters were
 * supplied into one ConcatAdapter, then decorating it with section titles and item offsets. Each
 * public action stream merges click events from one adapter, mostly throttled so repeated taps
 * within throttleMillis collapse to the first, and is an empty Observable when that adapter is
 * absent. Each consume overload takes one kind of state and either pushes items into the matching
 * adapter, records and logs an error, or removes the section. Leader board progress loops back out
 * as a network request action through a relay. Theme changes are compared by identifier and passed
 * to the notifications adapter only.
 */
package se.velrivik.livescore.screens.entity

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.entity.ads.adapter.EntityAdAdapter
import se.velrivik.livescore.screens.entity.ads.adapter.EntityAdItem
import se.velrivik.livescore.screens.entity.databinding.EntityScreenBinding
import se.velrivik.livescore.screens.entity.kit.EntityHeader
import se.velrivik.livescore.screens.entity.notifications.NotificationsAction
import se.velrivik.livescore.screens.entity.notifications.NotificationsState
import se.velrivik.livescore.screens.entity.notifications.ShowAllNotifications
import se.velrivik.livescore.screens.entity.notifications.Toggle
import se.velrivik.livescore.screens.entity.notifications.adapter.NotificationsAdapter
import se.velrivik.livescore.screens.entity.player.PlayerAction
import se.velrivik.livescore.screens.entity.player.stats.PlayerStatsAdapter
import se.velrivik.livescore.screens.entity.player.stats.PlayerStatsItem
import se.velrivik.livescore.screens.entity.player.stats.PlayerStatsState
import se.velrivik.livescore.screens.entity.player.stats.statistic_section.StatisticSectionViewHolder
import se.velrivik.livescore.screens.entity.player.stats.team_filter.TeamFilterViewHolder
import se.velrivik.livescore.screens.entity.team.adapter.TeamAdapter
import se.velrivik.livescore.screens.entity.tournament.ShowAllLeaderBoards
import se.velrivik.livescore.screens.entity.tournament.TournamentHeaderAction
import se.velrivik.livescore.screens.fixtures.FixturesAction
import se.velrivik.livescore.screens.fixtures.FixturesState
import se.velrivik.livescore.screens.leader_boards.LeaderBoardAction
import se.velrivik.livescore.screens.leader_boards.LeaderBoardState
import se.velrivik.livescore.screens.leader_boards.LeaderBoardType
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardAdapter
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardItem
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableAdapter
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItem
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItemDecoration
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableAction
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableState
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListAdapter
import se.velrivik.livescore.screens.playoff_trees.PlayoffTreeAdapter
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.recycler.animator.NoUpdateItemAnimator
import logging.Logger
import java.util.concurrent.TimeUnit.MILLISECONDS

/**
 * A null adapter means that section is absent: it is not added to the list, gets no title, its
 * action stream is empty and its consume overload returns at once.
 */
class SectionsView(viewBinding: EntityScreenBinding,
                   private val header: EntityHeader,
                   private val adAdapter: EntityAdAdapter?,
                   private val matchListAdapter: MatchListAdapter?,
                   private val leagueTableAdapter: LeagueTableAdapter?,
                   private val leaderBoardAdapter: LeaderBoardAdapter?,
                   private val notificationsAdapter: NotificationsAdapter?,
                   private val firstTeamAdapter: TeamAdapter?,
                   private val secondTeamAdapter: TeamAdapter?,
                   private val playerStatsAdapter: PlayerStatsAdapter?,
                   private val playoffTreeAdapter: PlayoffTreeAdapter?,
                   private val tournamentId: Long,
                   appTheme: AppTheme,
                   private val analytics: AnalyticsEngine,
                   private val schedulers: SchedulersFactory,
                   private val throttleMillis: Long) : Themeable {

    /**
     * Handed once to EntitySectionsItemDecoration in init, so reassigning it in consumeTheme does
     * not reach that decoration; here it serves as the baseline for the identifier comparison.
     */
    private var theme: AppTheme = appTheme
    /**
     * Fixed to GOALS and used both in the request fired on progress and in the header item built
     * for content, so the two always agree.
     */
    private val leaderBoardType = LeaderBoardType.GOALS
    /**
     * Must be declared above the action fields: Kotlin runs property initializers in order, and
     * initLeaderBoardActions merges this relay, which would still be null if it were declared
     * later.
     */
    private val leaderBoardRelay: PublishRelay<LeaderBoardAction> = PublishRelay.create()

    /**
     * All six streams are built during construction, before init, so they may read only
     * constructor properties and the relay, not concatAdapter.
     */
    val tournamentHeaderActions: Observable<TournamentHeaderAction> = initTournamentHeaderActions()
    val fixturesActions: Observable<FixturesAction> = initFixturesActions()
    val leagueTableActions: Observable<LeagueTableAction> = initLeagueTableActions()
    val leaderBoardActions: Observable<LeaderBoardAction> = initLeaderBoardActions()
    val notificationsActions: Observable<NotificationsAction> = initNotificationActions()
    val playerActions: Observable<PlayerAction> = initPlayerActions()

    /**
     * Assigned in init, after the action streams already exist.
     */
    private val concatAdapter: ConcatAdapter

    init {

        // Isolated view types keep each child adapter's view type numbers separate, so two
        // adapters using the same number never share recycled ViewHolders; stable ids are switched
        // off for the combined list.
        val config = ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(true)
                .setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS)
                .build()

        // Starts empty; the non-null adapters are appended next.
        concatAdapter = ConcatAdapter(config, *arrayOf())

        // The order of these calls is the on-screen order from top to bottom: ad, fixtures, league
        // table, playoff tree, leader boards, first team, notifications, second team, player
        // stats; skipped nulls leave no gap.
        with(concatAdapter) {
            addAdapterNotNull(adAdapter)
            addAdapterNotNull(matchListAdapter)
            addAdapterNotNull(leagueTableAdapter)
            addAdapterNotNull(playoffTreeAdapter)
            addAdapterNotNull(leaderBoardAdapter)
            addAdapterNotNull(firstTeamAdapter)
            addAdapterNotNull(notificationsAdapter)
            addAdapterNotNull(secondTeamAdapter)
            addAdapterNotNull(playerStatsAdapter)
        }

        val recyclerView = viewBinding.recyclerView
        val context = recyclerView.context

        // Not stacked from the end, so the list opens at its first item.
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
            stackFromEnd = false
        }

        recyclerView.layoutManager = linearLayoutManager
        recyclerView.itemAnimator = NoUpdateItemAnimator()

        // Only adapters placed in this map get a section title, so the ad and player stats
        // sections never get one from this decoration.
        recyclerView.addItemDecoration(EntitySectionsItemDecoration(
                appTheme = theme,
                context = context,
                sectionHeaderHeightRes = R.dimen.section_header_height,
                adapters = hashMapOf<RecyclerView.Adapter<out RecyclerView.ViewHolder>, Int>().apply {
                    putNotNull(leagueTableAdapter, R.string.league_table)
                    putNotNull(leaderBoardAdapter, R.string.leader_boards)
                    putNotNull(notificationsAdapter, R.string.notifications)
                    putNotNull(matchListAdapter, R.string.fixtures)
                    putNotNull(firstTeamAdapter, R.string.first_team)
                    putNotNull(secondTeamAdapter, R.string.second_team)
                    putNotNull(playoffTreeAdapter, R.string.playoff_tree)
                }))

        // Whether an item gets a horizontal or bottom offset is decided per item by the two
        // predicates at the end of the class.
        recyclerView.addItemDecoration(ItemOffsetDecoration(
                context = context,
                horizontalOffsetSizeRes = R.dimen.horizontal_offset,
                hasHorizontalOffset = this::itemHasHorizontalOffset,
                bottomOffsetSizeRes = R.dimen.vertical_offset,
                hasBottomOffset = this::itemHasBottomOffset))

        // The league table decoration is added only when that section exists.
        if (leagueTableAdapter != null) {
            recyclerView.addItemDecoration(LeagueTableItemDecoration(context))
        }

        recyclerView.adapter = concatAdapter

        // Keeps the list at the top when items are inserted above the first visible one
        concatAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Acts only when the insert starts at position 0 while the first item is on screen; if
            // an ad arrives after fixtures are already shown, the manager would otherwise keep the
            // fixtures row anchored and leave the new ad above the viewport. Inserts made while
            // the user has scrolled down, or at later positions, are left alone.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                when  {
                    positionStart == 0 && linearLayoutManager.findFirstVisibleItemPosition() == 0 ->
                        linearLayoutManager.scrollToPositionWithOffset(0, 0)
                }
            }
        })
    }

    /**
     * The Unit fallback gives the null case a value; the Boolean returned by addAdapter is
     * discarded.
     */
    private fun ConcatAdapter.addAdapterNotNull(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?) =
            adapter?.let(::addAdapter) ?: Unit

    private fun createProgressItems(): List<LeaderBoardItem.Progress> = listOf(LeaderBoardItem.Progress())

    /**
     * Each source has its own throttleFirst window: with throttleMillis 500, match clicks at 0,
     * 200 and 600 ms emit the ones at 0 and 600. A show-all click carries a tournament-or-team
     * value and a view, mapped to the tournament or team variant by isTournament.
     */
    private fun initFixturesActions(): Observable<FixturesAction> =
            matchListAdapter?.let {
                Observable.merge(
                        it.matchClicks()
                                .throttleFirst(throttleMillis, MILLISECONDS, schedulers.computation())
                                .map(FixturesAction::MatchClick),
                        it.showAllFixturesClicks()
                                .throttleFirst(throttleMillis, MILLISECONDS, schedulers.computation())
                                .map { it.let { (tournamentOrTeam, view) ->
                                    if (tournamentOrTeam.isTournament)
                                        FixturesAction.ShowAllFixtures.OfTournament(view, tournamentOrTeam.tournament)
                                    else FixturesAction.ShowAllFixtures.OfTeam(view, tournamentOrTeam.team) }
                                })
            } ?: Observable.empty()

    /**
     * Relay events are not throttled, so every request fired on leader board progress gets
     * through; only player clicks are.
     */
    private fun initLeaderBoardActions(): Observable<LeaderBoardAction> =
            leaderBoardAdapter?.let { adapter ->
                Observable.merge(
                        leaderBoardRelay,
                        adapter.playerClicks().throttleFirst(throttleMillis, MILLISECONDS, schedulers.computation()))
            } ?: Observable.empty()

    /**
     * The three click sources are throttled separately, so a team click and a tournament click a
     * moment apart both pass.
     */
    private fun initLeagueTableActions() =
            leagueTableAdapter?.let {
                Observable.merge<LeagueTableAction>(
                        it.teamClicks().throttleFirst(throttleMillis, MILLISECONDS, schedulers.computation()),
                        it.tournamentClicks().throttleFirst(throttleMillis, MILLISECONDS, schedulers.computation()),
                        it.showFullTableClicks().throttleFirst(throttleMillis, MILLISECONDS, schedulers.computation()))
            } ?: Observable.empty()

    /**
     * Subscribes to actions() twice and splits it by type: show-all events are throttled, but
     * every Toggle passes, so no rapid switch change is lost.
     */
    private fun initNotificationActions(): Observable<NotificationsAction> =
            notificationsAdapter?.let {
                Observable.merge<NotificationsAction>(
                        it.actions().ofType(ShowAllNotifications::class.java)
                                .throttleFirst(throttleMillis, MILLISECONDS, schedulers.computation()),
                        it.actions().ofType(Toggle::class.java))
            } ?: Observable.empty()

    /**
     * Clicked team ids and tournament clicks use throttleFirst, but selected team ids use
     * throttleLast over 10 ms and keep only the latest value in each window: ids 3 then 7 within
     * the same 10 ms emit just 7.
     */
    private fun initPlayerActions(): Observable<PlayerAction> =
            playerStatsAdapter?.let { adapter ->
                Observable.merge<PlayerAction>(
                        adapter.observeClickedTeamId().map(PlayerAction::StatsTeamFilterClicked)
                                .throttleFirst(throttleMillis, MILLISECONDS, schedulers.computation()),

                        adapter.observeSelectedTeamId().throttleLast(10, MILLISECONDS, schedulers.computation())
                                .map(PlayerAction::StatsTeamFilterSelected),

                        adapter.observeClickedTournament().map(PlayerAction::ShowTournament)
                                .throttleFirst(throttleMillis, MILLISECONDS, schedulers.computation()))
            } ?: Observable.empty()

    /**
     * Each show-all-statistics event from the leader board adapter becomes ShowAllLeaderBoards
     * with that event's view; with no leader board adapter the stream is empty.
     */
    private fun initTournamentHeaderActions() =
            leaderBoardAdapter?.showAllPlayerStatistics()?.map<TournamentHeaderAction> { ShowAllLeaderBoards(it.view) }
                    ?.throttleFirst(throttleMillis, MILLISECONDS, schedulers.computation())
                    ?: Observable.empty()

    /**
     * A content-level error is only logged and leaves the current rows as they are, whereas a
     * top-level Error is tracked and replaces the rows with the no-table item.
     */
    fun consume(state: LeagueTableState) {
        if (leagueTableAdapter == null) return
        when (state) {
            is LeagueTableState.Content.Error -> {
                Logger.d(state.throwable)
            }

            LeagueTableState.Content.NoTable -> {
                leagueTableAdapter?.updateItems(listOf(LeagueTableItem.NoTable))
            }

            is LeagueTableState.Content.Tables -> {
                leagueTableAdapter?.updateItems(state.items)
            }

            is LeagueTableState.Error -> {
                analytics.track(EntityError(state.throwable, "LeagueTableState.Error"))
                leagueTableAdapter?.updateItems(listOf(LeagueTableItem.NoTable))
            }

            LeagueTableState.Progress -> {
                leagueTableAdapter?.updateItems(listOf(LeagueTableItem.Progress()))
            }
        }.exhaustive
    }

    /**
     * Content replaces the rows with shownItems. Error is tracked and logged without touching the
     * rows, and Init does nothing.
     */
    fun consume(state: NotificationsState) {
        if (notificationsAdapter == null) return
        when (state) {
            is NotificationsState.Content -> {
                notificationsAdapter?.updateItems(state.shownItems)
            }

            is NotificationsState.Error -> {
                analytics.track(EntityError(state.error, "NotificationsState.Error"))
                Logger.d(state.error)
            }

            NotificationsState.Init -> Unit

            NotificationsState.Unavailable -> {
                // Removes the section from the list and hides the header's notifications control;
                // nothing in this class adds the section back.
                notificationsAdapter?.let(concatAdapter::removeAdapter)
                header.setNotificationsVisibility(false)
            }
        }.exhaustive
    }

    /**
     * A null selectedItems clears the section through orEmpty. Expand changes nothing here, and
     * Error leaves the current rows in place.
     */
    fun consume(state: PlayerStatsState) {
        if (playerStatsAdapter == null) return
        when (state) {
            is PlayerStatsState.Progress -> {
                playerStatsAdapter.updateItems(listOf(PlayerStatsItem.Progress))
            }

            is PlayerStatsState.Content.Changed -> {
                playerStatsAdapter.updateItems(state.selectedItems.orEmpty())
            }

            is PlayerStatsState.Content.Expand -> Unit

            is PlayerStatsState.Error -> {
                analytics.track(EntityError(state.error, "PlayerStatsState.Error"))
                Logger.d(state.error)
            }
        }.exhaustive
    }

    /**
     * Unlike the consume overloads, this has no early return and simply forwards to the ad adapter
     * when one exists.
     */
    fun consumeEntityAd(items: List<EntityAdItem>) {
        adAdapter?.updateItems(items)
    }

    /**
     * Init does nothing and both error kinds leave the rows unchanged; the content error also logs
     * the concrete state class alongside the error.
     */
    fun consume(state: FixturesState) {
        if (matchListAdapter == null) return
        when (state) {
            is FixturesState.Init -> Unit

            is FixturesState.Progress -> {
                matchListAdapter?.updateItems(state.progressItems)
                // Makes this branch evaluate to Unit like the others, since the when is used as an
                // expression.
                Unit
            }

            is FixturesState.Error -> {
                analytics.track(EntityError(state.error, "FixturesState.Error"))
                Logger.d(state.error)
            }

            is FixturesState.Content.Error -> {
                analytics.track(EntityError(state.error, "FixturesState.Content.Error"))
                Logger.log("Content error. Error type = ${state::class.java}, error = ${state.error}.")
            }

            is FixturesState.Content.MatchListItems -> {
                matchListAdapter?.updateItems(state.items)
            }
        }.exhaustive
    }

    /**
     * A theme with the same identifier as the stored one is ignored, so repeated calls with an
     * equal theme do not restyle the notifications section.
     */
    override fun consumeTheme(theme: AppTheme) {

        if (this.theme.identifier != theme.identifier) {
            this.theme = theme
            notificationsAdapter?.consumeTheme(theme)
        }
    }

    override val canBeAsync: Boolean
        get() = true

    /**
     * Every Progress state both fires one FireNetworkRequest for this tournament (no age group, no
     * ad) through the relay and shows a single progress row.
     */
    fun consume(state: LeaderBoardState) {
        if (leaderBoardAdapter == null) return
        when (state) {
            LeaderBoardState.Progress -> {
                leaderBoardRelay.accept(LeaderBoardAction.FireNetworkRequest(
                        tournamentId = tournamentId,
                        leaderBoardType = leaderBoardType,
                        ageGroup = null,
                        withAd = false))
                leaderBoardAdapter?.updateItems(createProgressItems())
            }

            is LeaderBoardState.Content -> {
                // An empty result shows the empty stub instead of a header with no rows.
                if (state.data.isEmpty()) {
                    leaderBoardAdapter?.updateItems(listOf(LeaderBoardItem.EmptyStub))
                } else {
                    val header = LeaderBoardItem.Header(leaderBoardType)
                    // Only the first three entries are examined, and those that are not Content
                    // are dropped rather than replaced: for data [A, X, B, C] where X is not
                    // Content, the rows are A and B, and C is never shown. Each kept row has its
                    // odds cleared.
                    val leaders = state.data.take(3).mapNotNull { item ->
                        when (item) {
                            is LeaderBoardItem.Content -> item
                            else -> null
                        }
                    }.map { leader ->
                        leader.copy(payload = leader.payload.copy(
                                odds = null))
                    }.toTypedArray()
                    val showAllLeaders = LeaderBoardItem.ShowAll
                    // Final order is header, up to three leaders, then the show-all row.
                    leaderBoardAdapter?.updateItems(listOf(header, *leaders, showAllLeaders))
                }
                // Makes this branch evaluate to Unit, since the if/else above is the last
                // statement.
                Unit
            }

            is LeaderBoardState.Error -> {
                analytics.track(EntityError(state.error, "LeaderBoardState.Error"))
                Logger.d(state.error)
            }
        }.exhaustive
    }

    /**
     * The range excludes the last item of each adapter, so sections end without a trailing gap:
     * with itemCount 4, positions 0 to 2 get a bottom offset and 3 does not; with itemCount 0 the
     * range is empty. Ad, league table and playoff tree items never get one, and in player stats
     * the team filter and section heading rows are skipped.
     */
    private fun itemHasBottomOffset(
            adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
            position: Int,
            viewHolder: RecyclerView.ViewHolder) =

            position in 0 until adapter.itemCount - 1 && when (adapter) {
                is NotificationsAdapter -> true
                is LeaderBoardAdapter -> true
                is MatchListAdapter -> true
                is TeamAdapter -> true
                is PlayerStatsAdapter -> {
                    viewHolder !is TeamFilterViewHolder
                            && viewHolder !is StatisticSectionViewHolder
                }
                else -> false
            }

    /**
     * Every item gets a horizontal offset except the player stats team filter row.
     */
    private fun itemHasHorizontalOffset(
            adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
            position: Int,
            viewHolder: RecyclerView.ViewHolder) =

            when (adapter) {
                is PlayerStatsAdapter -> viewHolder !is TeamFilterViewHolder
                else -> true
            }

    /**
     * A null key is skipped, with Unit standing in as the result.
     */
    private fun <T, U> MutableMap<T, U>.putNotNull(element: T?, value: U) = element?.let { el -> put(el, value) } ?: Unit
}
