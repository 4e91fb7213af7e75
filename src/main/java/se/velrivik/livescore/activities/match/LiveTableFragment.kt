/*
 * Shows a match's live tournament table or, if there is none, one segment of its playoff tree
 * inside the match-info screen. setData reads table entries and playoff trees from matchInfo and
 * picks one. Table entries are sorted by TeamPositionComparator and handed to a
 * TournamentTableAdapter. Its header holds an ad slot and an empty-state MessageBox, and its
 * footer holds promotion legends plus a full-table button. onCreateView must run before setData,
 * setupFooter or subscribeForAds, because it assigns adHolder and footer. Subscriptions go into
 * the inherited disposables, and a MotionLayout listener on the activity root toggles
 * swipe-to-refresh.
 */
package se.velrivik.livescore.activities.match

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout

import io.reactivex.rxkotlin.plusAssign

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance

import se.velrivik.livescore.R
import se.velrivik.livescore.activities.LsFragmentActivity
import se.velrivik.livescore.activities.MatchInfo
import se.velrivik.livescore.activities.follow.LiveTournamentTableFragment
import se.velrivik.livescore.activities.follow.TournamentTableHolder
import se.velrivik.livescore.activities.playofftree.PlayoffTree
import se.velrivik.livescore.activities.playofftree.PlayoffTreeActivity
import se.velrivik.livescore.activities.playofftree.PlayoffTreeFragment
import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.AdViewHolder
import se.velrivik.livescore.ad_system.di.AdViewHolderBundle
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.toMatchAdProperties
import se.velrivik.livescore.ad_system.targeted_odds.betslip.BetslipPresenter
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.adapters.TableAction
import se.velrivik.livescore.adapters.TournamentTableAdapter
import se.velrivik.livescore.bitmaps.Circles
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.deeplinking.deeplink.DeepLinkView
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.TournamentTableEntry
import se.velrivik.livescore.misc.PlayoffTreeUtil
import se.velrivik.livescore.model.TournamentTableEntryHolder
import se.velrivik.livescore.model.TournamentTableItem
import se.velrivik.livescore.model.holder.PromotionHolder
import se.velrivik.livescore.model.remote.old_entities.TournamentTable
import se.velrivik.livescore.model.toTableItem
import se.velrivik.livescore.multiball.mappers.fromLegacyTeam
import se.velrivik.livescore.multiball.mappers.toLegacyTableEntry
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_info.core.MatchInfoAdRefreshHandler
import se.velrivik.livescore.screens.match_info.core.MatchInfoSharedStateInteractor
import se.velrivik.livescore.screens.match_info.core.RefreshState
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.view.MessageBox
import se.velrivik.livescore.view.TablePromotionFooter

class LiveTableFragment : MatchInfoDetailsFragment(), KodeinAware {
    // Extends the closest Kodein: parent fragment, then the context chain, then the application.
    override val kodein = Kodein.lazy {
        val context: Context? = this@LiveTableFragment.context
        val parent = this@LiveTableFragment.parentFragment
        // A KodeinAware parent fragment wins; only without one is the context chain searched.
        if (parent != null && parent is KodeinAware) {
            extend(parent.kodein)
        } else if (context != null) {
            // Walks ContextWrapper.baseContext links and stops at the first KodeinAware object; a
            // context that is not a ContextWrapper ends the walk with null.
            var parent: Any? = context
            while (parent != null) {
                if (parent != this@LiveTableFragment && parent is KodeinAware) {
                    break
                } else {
                    parent = (parent as? ContextWrapper)?.baseContext
                }
            }
            // When the walk finds nothing, the application context is cast instead, so it must be
            // KodeinAware or this throws ClassCastException. With neither a parent nor a context,
            // nothing is extended.
            extend(((parent ?: context.applicationContext) as KodeinAware).kodein)
        }
        for (module in emptyArray<Kodein.Module>())
            importOnce(module)
    }

    private val navigationIntentFactory: NavigationIntentFactory by instance()
    private val adInteractor: AdInteractor by instance()
    /**
     * Factory bindings: each call passes its argument to the bound Kodein factory instead of
     * resolving one shared instance.
     */
    private val adRefreshHandlerFactory: (DeepLinkView) -> MatchInfoAdRefreshHandler by factory()
    private val adViewHolderFactory: (AdViewHolderBundle) -> AdViewHolder by factory()
    private val betslipPresenter: BetslipPresenter by instance()
    private val sharedStateInteractor: MatchInfoSharedStateInteractor by instance()

    /**
     * Kept across setData calls, so an empty list of trees leaves the previously shown tree in
     * place.
     */
    private var playoffTree: PlayoffTree? = null
    private var motionLayout: MotionLayout? = null

    private lateinit var adHolder: AdHolder
    /**
     * Set by setUpTable from the first entry and read when the full-table button is clicked, to
     * pick the header layout.
     */
    private var tableHasTrends: Boolean = false
    private lateinit var footer: ViewGroup

    /**
     * Latest entries from matchInfo.tournamentTable. The footer legends and the full-table overlay
     * both read this field rather than the sorted copy.
     */
    private var liveTableEntries: List<TournamentTableEntry>? = null

    private val messageView: MessageBox by unsafeLazy { MessageBox(matchInfo.matchActivity) }

    /**
     * First touched in onAttach, after super.onAttach, so requireContext has a context to return.
     */
    private val adapter: TournamentTableAdapter by unsafeLazy {
        TournamentTableAdapter(requireContext(), matchInfo.match, ::handleTableAction)
    }

    /**
     * Looked up on each access. The view must exist then, or the cast to ViewGroup
     * throws.
     */
    private val playoffTreeColumn: ViewGroup get() = view?.findViewById<View>(R.id.playoff_column) as ViewGroup

    /**
     * Round type to container, rebuilt on each setUpPlayoffTree call and filled with only the
     * shown segment before populatePlayoffTree.
     */
    private val roundViews = HashMap<PlayoffTreeFragment.TournamentRoundType, ViewGroup>()

    private val progressBar: View get() = view?.findViewById<View>(R.id.progress_bar) as View

    /**
     * Added to the activity's root MotionLayout in onViewCreated and removed in onDestroyView and
     * onDestroy. This keeps a destroyed view from holding the listener.
     */
    private val transitionListener = object : MotionLayout.TransitionListener {
        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) { }

        override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) { }

        override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, notFullyExpanded: Boolean, progress: Float) {
            // Swipe-to-refresh is disabled while a trigger reports notFullyExpanded, and enabled
            // otherwise.
            swipeRefreshLayout?.isEnabled = !notFullyExpanded
        }

        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) { }
    }

    /**
     * Only OpenTeam is acted on, and only while an activity is attached; every other action is
     * ignored.
     */
    private fun handleTableAction(tableAction: TableAction) {
        when (tableAction) {
            is TableAction.OpenTeam -> {
                activity?.let { activity ->
                    activity.startActivity(navigationIntentFactory.teamScreenIntent(
                            activity,
                            tableAction.team.fromLegacyTeam(),
                            tableAction.referral
                    ))
                }

            }
            else -> {
            }
        }
    }

    private fun setUpPlayoffTree(playoffTree: PlayoffTree) {
        hasContent = true
        messageView.visibility = View.GONE
        // The swipe-refresh container holding the table list is hidden, so only the playoff column
        // shows.
        swipeRefreshLayout?.visibility = View.GONE

        // Cleared first so views from a previously shown tree are not populated again.
        roundViews.clear()
        val finalContainer = playoffTreeColumn.findViewById<ViewGroup>(R.id.final_container)
        finalContainer?.removeAllViews()
        val segment = playoffTree.roundOfShownSegment
        val middleContainer = playoffTreeColumn.findViewById<ViewGroup>(R.id.middle_container)
        middleContainer?.removeAllViews()
        // Only non-final segments get the fixed middle width; a FINAL segment keeps the layout's
        // own width.
        if (segment != PlayoffTreeFragment.TournamentRoundType.FINAL) {
            val layoutParams = middleContainer?.layoutParams
            layoutParams?.width = matchInfo.matchActivity.resources.getDimensionPixelSize(R.dimen.playoff_widget_middle_size)
            middleContainer?.layoutParams = layoutParams
        }

        playoffTreeColumn.visibility = View.VISIBLE
        val clickTarget = playoffTreeColumn.findViewById<View>(R.id.click_target)
        val isStandAlone = matchInfo.isStandalone
        if (clickTarget != null) {
            clickTarget.visibility = View.VISIBLE
            // In standalone mode a click finishes the match activity; otherwise it opens
            // PlayoffTreeActivity for this tournament and match, with the current theme.
            clickTarget.setOnClickListener {
                if (isStandAlone) {
                    matchInfo.matchActivity.finish()
                } else {
                    val intent = Intent(activity, PlayoffTreeActivity::class.java)
                    val tournament = matchInfo.match.uniqueTournament
                    intent.putExtra("extra_tournament", tournament)
                    intent.putExtra("extra_match_id", matchInfo.match.id)
                    intent.putExtra("intent_extra_theme", matchInfo.currentTheme)
                    startActivity(intent)
                }
            }
        }
        val titleView = playoffTreeColumn.findViewById<TextView>(R.id.title)
        titleView?.setText(segment?.nameResource ?: 0)

        titleView?.setTextColor(matchInfo.currentTheme.matchlistTextColor)
        titleView?.visibility = View.VISIBLE
        // Captured before population so every round view ends up with the column's layout params.
        val layoutParamsPlayoffTreeColumn = playoffTreeColumn.layoutParams
        roundViews[segment] = playoffTreeColumn
        view?.let {
            // populatePlayoffTree fills each container in roundViews inside the fragment view;
            // nothing is drawn if the view is already gone.
            PlayoffTreeUtil.populatePlayoffTree(activity, "Match Info - Playoff Tree", it as ViewGroup, roundViews)
        }

        roundViews.keys.forEach { key ->
            roundViews[key]?.layoutParams = layoutParamsPlayoffTreeColumn
        }
    }

    /**
     * The caller passes a non-empty list; data[0] below relies on it.
     */
    private fun setUpTable(data: List<TournamentTableEntry>) {
        playoffTreeColumn.visibility = View.GONE
        hasContent = true
        messageView.visibility = View.GONE
        swipeRefreshLayout?.visibility = View.VISIBLE
        // Position ascending, then name; entries without a position go last.
        val sortedList = data.sortedWith(TeamPositionComparator)
        // A null match gives no team ids.
        adapter.currentTeamIds = matchInfo.match?.let {
            listOf(it.homeTeam.id, it.awayTeam.id)
        } ?: emptyList()
        matchInfo.lastUpdated?.let {
            adapter.setLastUpdated(it)
        }
        // Entries are converted to legacy form before promotion priorities are assigned.
        adapter.setData(TournamentTableEntryHolder.updateWithPromotionPrio(sortedList.map { it.toLegacyTableEntry() }))
        // Works from liveTableEntries, which setData assigned just before calling this method.
        updateTableFooter()
        // A non-empty trend on the first entry is taken to mean the whole table has a form column.
        tableHasTrends = !data[0].trend.isNullOrEmpty()
    }

    /**
     * Runs once per onCreateView, with footer already inflated.
     */
    private fun setupFooter() {
        val showFullTableBtn = footer.findViewById<View>(R.id.show_full_table)
        showFullTableBtn?.setOnClickListener {
            val liveTournamentTableFragment = LiveTournamentTableFragment()
            liveTournamentTableFragment.setTournamentTableHolder(object : TournamentTableHolder {
                // Built on each call from the current liveTableEntries, so the overlay shows the
                // latest data, not data from when the listener was set.
                override fun getTable(tournamentId: Long): TournamentTableItem? {
                    val table = TournamentTable()
                    table.tournament = matchInfo.match.tournament
                    table.entries = liveTableEntries?.map { it.toLegacyTableEntry() }
                    return table.toTableItem()
                }

                // With no current team ids and fetchRemote doing nothing, the overlay relies only
                // on this local table.
                override fun getCurrentTeamIds(): Collection<Long>? {
                    return null
                }

                override fun getForzaTheme(): ForzaTheme {
                    return matchInfo.currentTheme
                }

                override fun shouldShowFullTables(): Boolean {
                    return true
                }

                override fun fetchRemote() { }

            })
            val args = Bundle()
            args.putBoolean("clickable_teams", false)
            // Chosen at click time, so it follows the most recent setUpTable.
            if (tableHasTrends) {
                args.putInt("header_layout_resource", R.layout.row_match_info_table_header_with_form)
            } else {
                args.putInt("header_layout_resource", R.layout.row_match_info_table_header_without_form)
            }
            args.putBoolean("horizontal_scroll", true)
            args.putBoolean("table_has_trends", tableHasTrends)
            liveTournamentTableFragment.arguments = args
            (activity as? LsFragmentActivity)?.showOverlayFragment(liveTournamentTableFragment, true)
        }
        // Hidden until updateTableFooter shows it after a table is set up.
        footer.visibility = View.GONE
    }

    private fun subscribeForAds() {
        val adRefreshHandler = adRefreshHandlerFactory(DeepLinkView.TABLE)
        val viewHolder = adViewHolderFactory(AdViewHolderBundle(adHolder, false))
        // Ads are delivered on the main thread to a view holder bound to adHolder, which
        // onCreateView assigns.
        val adsDisposable = adInteractor.observeAds()
                                    .observeOn(schedulers.mainThread())
                                    .subscribe(viewHolder::consumeAd)
        disposables += adsDisposable
        // Only NEEDS_UPDATE states go on. switchMapSingle drops a pending shared-state lookup when
        // a newer refresh arrives.
        val refreshDisposable = adRefreshHandler.observeRefreshState()
                .filter { it == RefreshState.NEEDS_UPDATE }
                .switchMapSingle { sharedStateInteractor.observeCurrentSharedState() }
                .doOnNext { state ->
                    matchBundle?.let {
                        // A table-header ad is requested only while a match bundle is present;
                        // refreshes without one emit nothing.
                        adInteractor.emitAdRequest(AdRequestIntent.MatchInfoWebAd(
                                state.contextualEntity,
                                AdPlacement.TableHeader,
                                it.toMatchAdProperties()
                        ))
                    }
                }
                .subscribe()
        disposables += refreshDisposable
        // The handler's own refresh subscription is tied to the same disposables, so all three
        // streams end together.
        disposables += adRefreshHandler.subscribeForRefreshState()
    }

    /**
     * Shows at most six promotion legends, one per footer child at the same index; children past
     * the number of holders are left unchanged.
     */
    private fun updateTableFooter() {
        val holdersForTable = PromotionHolder.getHoldersForTable(
                liveTableEntries?.map { it.toLegacyTableEntry() }
        )
        val res = matchInfo.matchActivity.resources
        holdersForTable.take(6).forEachIndexed { index, holder ->
            footer.getChildAt(index)?.let { view ->
                val tableFooter = view as TablePromotionFooter
                tableFooter.visibility = View.VISIBLE
                val color = TournamentTableEntryHolder.getColorForPromotionPrio(matchInfo.matchActivity.resources, holder.prio)
                // A priority with no colour gets no circle.
                if (color == null) {
                    tableFooter.setPromotionDrawable(null)
                } else {
                    val circleSize = res.getDimension(R.dimen.match_info_table_circle_size).toInt()
                    // The circle drawable is set on the footer only when the callback delivers it.
                    Circles.INSTANCE.getCircle(matchInfo.matchActivity, listView, color, circleSize, circleSize, object : Circles.CircleCallback {
                        override fun onCircleReady(drawable: BitmapDrawable?) {
                            tableFooter.setPromotionDrawable(drawable)
                        }
                    })
                }
                tableFooter.setPromotionText(holder.type.res)
            }
        }
        footer.visibility = View.VISIBLE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        listView?.setHasFixedSize(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigning the adapter here creates it, so header and footer calls in onCreateView reuse
        // this instance.
        listAdapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_match_info_live_table, container, false)
        messageView.setTitle(R.string.matchinfo_activity_list_is_empty)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val spacing = resources.getDimensionPixelSize(R.dimen.space_2x)
        layoutParams.marginStart = spacing
        layoutParams.marginEnd = spacing
        layoutParams.topMargin = spacing
        layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.space_1x)
        messageView.layoutParams = layoutParams
        adHolder = AdHolder(requireContext())
        // Headers and footers are cleared first because the adapter outlives a recreated view;
        // without this, each recreation would add duplicates. Order is ad slot, then message box.
        adapter.clearHeaderViews()
        adapter.addHeaderView(adHolder)
        adapter.addHeaderView(messageView)
        adapter.clearFooterViews()
        footer = inflater.inflate(R.layout.legacy_table_footer, container, false) as ViewGroup
        setupFooter()
        adapter.addFooterView(footer)
        disposables += matchInfo.observeTeamsWithLiveMatches().subscribe {
            // Without a match bundle the status defaults to BEFORE.
            adapter.setMultiballTeamsWithLiveMatches(it, matchBundle?.matchStatus ?: MatchStatus.BEFORE)
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Footers are cleared so the footer view is not left attached to the adapter.
        adapter.clearFooterViews()
        motionLayout?.removeTransitionListener(transitionListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called each time a view is created, so ad subscriptions are set up again for every new
        // view.
        subscribeForAds()
        motionLayout = requireActivity().findViewById(R.id.root)
        motionLayout?.addTransitionListener(transitionListener)
    }

    override fun postSetData() {
        matchInfo.selectTab(MatchInfo.MatchInfoTab.LIVE_TABLE)
    }

    /**
     * Decision example: entries [] with a tree present shows the tree. Entries null with no tree
     * shows the message box, and the progress bar stays visible.
     */
    override fun setData() {
        progressBar.visibility = View.VISIBLE
        matchInfo.playoffTreeWrapper?.playoffTrees?.let {
            // An empty tree list keeps the earlier tree; a non-empty one replaces it with its
            // first tree.
            playoffTree = it.firstOrNull() ?: playoffTree
        }
        liveTableEntries = matchInfo.tournamentTable?.entries
        if (liveTableEntries == null && playoffTree == null) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }
        when {
            // A non-empty table always takes precedence over a playoff tree.
            liveTableEntries != null && !liveTableEntries.isNullOrEmpty() -> liveTableEntries?.let { setUpTable(it) }
            playoffTree != null -> playoffTree?.let { setUpPlayoffTree(it) }

            else -> {
                messageView.visibility = View.VISIBLE
                // Marks the tab as having nothing to show.
                hasContent = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        motionLayout?.removeTransitionListener(transitionListener)
    }
}
