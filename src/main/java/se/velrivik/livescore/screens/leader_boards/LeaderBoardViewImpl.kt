/*
 * Renders leader board states and turns user input into actions. Picking a chip in the filter line
 * pushes the selected keys into filterSubject, which maps them to a network request action. Header
 * logo clicks and player clicks are throttled and merged with those requests into actions.
 * consume() drives the adapter, header title and ad logo from each state. selectedType and
 * hasTrackedImpression carry over between states to decide scrolling and to log the ad impression
 * at most once per instance.
 */
package se.velrivik.livescore.screens.leader_boards

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import logging.Logger
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardAdapter
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardItem
import se.velrivik.livescore.screens.leader_boards.databinding.LeaderBoardFragmentBinding
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.view.selectable_filter_line_view.SelectableFilterLine
import se.velrivik.livescore.view.selectable_filter_line_view.SelectableFilterLineItem

class LeaderBoardViewImpl(
    activity: FragmentActivity,
    throttleDuration: Long,
    tournamentInfo: TournamentInfo,
    private val theme: AppTheme,
    private val binding: LeaderBoardFragmentBinding,
    private val adapter: LeaderBoardAdapter,
    private val adTracker: ForzaAdTracker,
) : LeaderBoardView {

    private val context = binding.root.context

    /**
     * Never reset, so only the first ad shown on this instance is tracked.
     */
    private var hasTrackedImpression: Boolean = false
    /**
     * Starts as the first type, matching the initial filter selection, so the first Content of
     * that type does not scroll to the top.
     */
    private var selectedType: LeaderBoardType = LeaderBoardType.values()[0]

    /**
     * Keeps the latest selection and replays it to each new subscriber of actions.
     */
    private val filterSubject = BehaviorRelay.create<List<String>>()

    /**
     * Layout direction comes from a boolean resource, and the filter line's work is bound to the
     * activity's lifecycle scope.
     */
    private val filterLine: SelectableFilterLine<Any?> = SelectableFilterLine.create(
        binding.topScorerFilters, {}, false, filterSubject::accept,
        context.resources.getDimensionPixelSize(R.dimen.b),
        context.resources.getDimensionPixelSize(R.dimen.b),
        reversed = context.resources.getBoolean(R.bool.a),
        scope = activity.lifecycleScope
    )

    /**
     * throttleFirst passes the first click and drops the rest within throttleDuration ms; for
     * example, with 500 a double tap 200 ms apart yields one AdClick.
     */
    private val adClickActions: Observable<LeaderBoardAction.AdClick> =
        binding.leaderBoardHeader.advertiserLogo
            .clicks()
            .throttleFirst(throttleDuration, TimeUnit.MILLISECONDS)
            .map { LeaderBoardAction.AdClick }

    /**
     * Empty selections are dropped; only the first selected key picks the type, paired with the
     * tournament's id and age group.
     */
    private val fireRequestActions: Observable<LeaderBoardAction.FireNetworkRequest> =
        filterSubject
            .filter { it.isNotEmpty() }
            .map { filters ->
                LeaderBoardAction.FireNetworkRequest(
                    tournamentInfo.id,
                    LeaderBoardType.findByApiRequestType(filters.first())!!,
                    tournamentInfo.ageGroup,
                    true
                )
            }

    /**
     * Player clicks use the same throttle window as ad clicks.
     */
    override val actions: Observable<LeaderBoardAction> = Observable.merge(
        adClickActions,
        adapter.playerClicks().throttleFirst(throttleDuration, TimeUnit.MILLISECONDS),
        fireRequestActions
    )

    init {
        binding.leaders.let { initLeaderBoards(it, adapter) }
        // Fills the filter line and selects the first type during construction.
        updateFilterLine()
    }

    /**
     * Five placeholder rows stand in for data while loading.
     */
    private fun createProgressItems(): List<LeaderBoardItem.Progress> = listOf(
        LeaderBoardItem.Progress(), LeaderBoardItem.Progress(),
        LeaderBoardItem.Progress(), LeaderBoardItem.Progress(),
        LeaderBoardItem.Progress()
    )

    private fun hideAd() {
        binding.leaderBoardHeader.advertiserLogo.makeGone()
    }

    private fun showAd(ad: ForzaAd.NativeAd) {
        binding.leaderBoardHeader.advertiserLogo.makeVisible()
        binding.leaderBoardHeader.advertiserLogo.setImageDrawable(ad.image)

        trackImpression(ad)
    }

    /**
     * showAd runs for every Content that carries an ad, so this flag keeps the tracker to one
     * impression.
     */
    private fun trackImpression(ad: ForzaAd.NativeAd) {
        if (!hasTrackedImpression) {
            adTracker.trackImpression(ad)
            hasTrackedImpression = true
        }
    }

    private fun updateFilterLine() {
        // Destructuring uses component1 and component2, so each item's key is the API request key
        // that later reaches filterSubject.
        val items = LeaderBoardType.values().map { (apiName, titleRes) ->
            SelectableFilterLineItem.createSimpleItem(
                itemKey = apiName,
                itemName = context.getString(titleRes),
                theme = theme
            )
        }
        filterLine.submitList(items)
        // Same type that selectedType starts with.
        filterLine.selectFilter(LeaderBoardType.values().first().apiRequestType)
    }

    private fun updateHeader(type: LeaderBoardType) {
        binding.leaderBoardHeader.title.setText(type.resId)
    }

    override fun consume(state: LeaderBoardState) {
        when (state) {
            LeaderBoardState.Progress -> adapter.updateItems(createProgressItems())
            is LeaderBoardState.Content -> {
                updateHeader(state.leaderBoardType)

                // A Content without an ad hides the logo, so an earlier ad does not linger.
                state.forzaAd?.let(::showAd) ?: hideAd()

                if (state.data.isEmpty()) {
                    // An empty result shows a single stub row and records the type without
                    // scrolling.
                    adapter.updateItems(listOf(LeaderBoardItem.EmptyStub)) {
                        selectedType = state.leaderBoardType
                    }
                } else {
                    adapter.updateItems(state.data) {
                        // Scrolls to the top only when the category changed, e.g. GOALS to
                        // ASSISTS, not when the same category is delivered again.
                        if (selectedType != state.leaderBoardType) {
                            selectedType = state.leaderBoardType
                            binding.leaders.scrollToPosition(0)
                        }
                    }
                }
            }
            is LeaderBoardState.Error -> Logger.d(state.error)
        }.exhaustive
    }
}
