/*
 * Shows a match list that mixes ads, coupon blocks, matches, headers, empty stubs and progress
 * rows in one RecyclerView. Each item kind is handled by a delegate registered with the shared
 * AdapterDelegateManager in the init block. View type lookup, holder creation and binding all pass
 * through that manager, using items taken from the AsyncListDiffer's current list. Clicks raised
 * inside delegates reach callbacks that push into PublishRelays, which callers subscribe to
 * through the public Observable getters. Ad holders are also told when they attach to or detach
 * from the window.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderViewHolder
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.calendar.match_list.adapter.delegate.EmptyStubDelegate
import se.velrivik.livescore.screens.calendar.match_list.adapter.delegate.MatchDelegate
import se.velrivik.livescore.screens.calendar.match_list.adapter.delegate.MatchListAdDelegate
import se.velrivik.livescore.screens.calendar.match_list.adapter.delegate.ProgressDelegate
import se.velrivik.livescore.screens.calendar.match_list.adapter.delegate.SectionHeaderDelegate
import se.velrivik.livescore.screens.calendar.match_list.adapter.delegate.SortByTimeHeaderDelegate
import se.velrivik.livescore.screens.calendar.match_list.adapter.delegate.TournamentHeaderDelegate
import se.velrivik.livescore.screens.calendar.match_list.adapter.delegate.coupon.CouponFooterDelegate
import se.velrivik.livescore.screens.calendar.match_list.adapter.delegate.coupon.CouponHeaderDelegate
import se.velrivik.livescore.screens.calendar.match_list.adapter.delegate.coupon.CouponMatchDelegate
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegateManager
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.adapter_delegate.ViewHolderEvent
import se.velrivik.livescore.utils.uikit.R
import se.velrivik.livescore.utils.uikit.models.MatchHolder

class MatchListAdapter(
    private val delegateManager: AdapterDelegateManager<MatchListItem>,
    context: Context,
    appTheme: AppTheme,
    imageLoader: ImageLoader,
    timeProvider: TimeProvider,
    isShimmerEffect: Boolean,
    webClientFactory: WebClientFactory,
    buildInfo: BuildInfo,
    lifecycle: Lifecycle
) : RecyclerView.Adapter<DelegateViewHolder>() {

    fun matchClicks(): Observable<MatchHolder> = _matchClicks
    fun allCompetitionsClicks(): Observable<Boolean> = _onAllCompetitionsClicks

    fun couponClicks(): Observable<ForzaAd.CouponAd> = _couponClicks
    /**
     * The differ owns the displayed list and posts change notifications to this adapter; its list
     * is empty until the first updateItems call, so the adapter starts with zero rows.
     */
    private val differ = AsyncListDiffer(this, MatchListDiffUtil())

    /**
     * Relays never terminate and emit only to current subscribers, so clicks made before a caller
     * subscribes are dropped.
     */
    private val _matchClicks = PublishRelay.create<MatchHolder>()
    private val _itemsEvents = PublishRelay.create<ViewHolderEvent>()
    private val _onAllCompetitionsClicks = PublishRelay.create<Boolean>()
    private val _followTournamentClicks = PublishRelay.create<Tournament>()
    /**
     * Carries the team together with the followed flag reported by the match row's listener.
     */
    private val _followTeamClicks = PublishRelay.create<Pair<Team, Boolean>>()
    private val _followMatchClicks = PublishRelay.create<MatchToFollowBundle>()
    private val _couponClicks = PublishRelay.create<ForzaAd.CouponAd>()
    /**
     * Receives the ad whose hide button was pressed in a match-list ad row.
     */
    private val _hideAdButtonClicks = PublishRelay.create<ForzaAd>()

    fun observeItemEvents(): Observable<ViewHolderEvent> = _itemsEvents
    fun followTournamentClicks(): Observable<Tournament> = _followTournamentClicks
    fun followTeamClicks(): Observable<Pair<Team, Boolean>> = _followTeamClicks
    fun followMatchClicks(): Observable<MatchToFollowBundle> = _followMatchClicks

    fun hideMatchListAdClicks(): Observable<ForzaAd> = _hideAdButtonClicks

    /**
     * Reads the differ's list, not a local copy, so the count stays in step with the diff results
     * it dispatched.
     */
    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Uses equals matching through indexOf and returns -1 when the element is not in the current
     * list.
     */
    fun getItemPosition(element: MatchListItem) = differ.currentList.indexOf(element)

    override fun getItemViewType(position: Int): Int {
        // Position must be within the differ's current list; the manager maps the item to the view
        // type of the delegate that accepts it.
        val item = differ.currentList[position]
        return delegateManager.getItemViewType(item)
    }

    fun updateItems(items: List<MatchListItem>) {
        // The diff is computed off the main thread and the current list is swapped only when it
        // finishes; a later call supersedes a diff still in progress.
        differ.submitList(items)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) {
        // Binding looks up the item again, so it uses whatever list the differ holds at bind time.
        val item = differ.currentList[position]
        delegateManager.onBindViewHolder(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: DelegateViewHolder) {
        // Only ad holders receive attach events; all other holders are left untouched.
        if (holder is AdHolderViewHolder) holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: DelegateViewHolder) {
        if (holder is AdHolderViewHolder) holder.onViewDetachedFromWindow()
    }
    
    override fun onViewRecycled(holder: DelegateViewHolder) {
        val isAdHolder = holder is AdHolderViewHolder
    }
    
    init {
        // One inflater is created here and shared by every delegate below.
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val teamNameUModifier = context.getString(R.string.u)

        // The hide button callback forwards the ad into the relay exposed by
        // hideMatchListAdClicks.
        delegateManager.registerViewItem(MatchListAdDelegate(lifecycle, webClientFactory, buildInfo, { _hideAdButtonClicks.accept(it) })) // matchlist ads

        delegateManager.registerViewItem(CouponHeaderDelegate(lifecycle, layoutInflater, timeProvider, { _couponClicks.accept(it) } )) // coupon header
        // Coupon match rows feed the same relay as regular match rows, so matchClicks emits taps
        // from both kinds of row.
        delegateManager.registerViewItem(CouponMatchDelegate(teamNameUModifier, layoutInflater, { _matchClicks.accept(it) }, appTheme)) // coupon matches
        delegateManager.registerViewItem(CouponFooterDelegate(layoutInflater)) // coupon footer
        delegateManager.registerViewItem(EmptyStubDelegate(layoutInflater)) // empty stub
        // The header callback ignores its first argument and forwards only the checked state, for
        // example true when the toggle is switched on.
        delegateManager.registerViewItem(
            SectionHeaderDelegate(
                appTheme, layoutInflater
            ) { _, isChecked -> _onAllCompetitionsClicks.accept(isChecked) }
        )

        // These callbacks are plain lambdas that wrap the relays. They are built once here and
        // passed to MatchDelegate.
        val onClickCallback = { match: MatchHolder -> _matchClicks.accept(match) }
        // Combines the two callback arguments into a single Pair so followTeamClicks emits one
        // value per tap.
        val followTeamClickListener = { team: Team, isTeamFollowed: Boolean -> _followTeamClicks.accept(team to isTeamFollowed) }
        val followedMatchClickListener = { matchToFollow: MatchToFollowBundle -> _followMatchClicks.accept(matchToFollow) }

        delegateManager.registerViewItem(
            MatchDelegate(
                teamNameUModifier,
                appTheme,
                layoutInflater,
                false,
                imageLoader,
                timeProvider,
                onClickCallback,
                followTeamClickListener,
                followedMatchClickListener
            )
        )

        // Tournament header follow taps are routed into followTournamentClicks.
        val onFollowTournamentClick = { tournament: Tournament -> _followTournamentClicks.accept(tournament) }
        delegateManager.registerViewItem(TournamentHeaderDelegate(layoutInflater, imageLoader, appTheme, onFollowTournamentClick))
        delegateManager.registerViewItem(SortByTimeHeaderDelegate(layoutInflater, appTheme))

        // The shimmer flag from the constructor reaches only the progress delegate.
        delegateManager.registerViewItem(ProgressDelegate(layoutInflater, appTheme, isShimmerEffect))
    }
}
