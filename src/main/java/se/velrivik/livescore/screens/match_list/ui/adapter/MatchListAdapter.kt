/*
 * Feeds a RecyclerView from a list of MatchListItem values that AsyncListDiffer compares in the
 * background, and hands each row to the view delegate registered for its type in a
 * ThemeableAdapterDelegateManager. User actions arrive through the delegates' callbacks, go into
 * PublishRelay fields, and leave through public accessors as Observable streams, so the screen
 * subscribes to the adapter rather than to the views. The match-list ad delegate is paused,
 * resumed and destroyed from three sources: the host Lifecycle, the scroll state of the attached
 * RecyclerView, and every data change. All three rely on checkAdVisibility, which needs the
 * LinearLayoutManager captured when the adapter is attached. A theme change is pushed to every
 * delegate and forces a full rebind.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import java.text.NumberFormat
import java.util.Locale

import logging.Logger

import org.threeten.bp.format.DecimalStyle

import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.domain.MatchNotificationsBundle
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.TeamToFollowBundle
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.odds.ChosenOutcome
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem.FixturesShowAll
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.EmptyStubDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.FilterDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.FixturesMatchHeaderDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.FixturesShowAllDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.GenderHeaderDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.MatchDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.MatchListAdDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.MatchListTournamentFooterAdDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.OddsFooterDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.ProgressDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.SectionHeaderDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.SortByTimeHeaderDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.TeamHeaderDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.TeamNoMatchDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.TeamNoMatchesHeaderDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.TournamentHeaderDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.calendar_odds_filter.CalendarOddsFilterDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.coupon.CouponFooterDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.coupon.CouponHeaderDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.coupon.CouponMatchDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.coupon.CouponNotificationsToggleDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.match_of_the_day.MatchOfTheDayWebViewDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.tv_listings_banner.TvListingsBannerDelegate
import se.velrivik.livescore.screens.match_list.ui.adapter.delegate.tv_match.TvMatchDelegate
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.theme.ThemeableAdapterDelegateManager
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegateManager
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.uikit.models.MatchHolder
import se.velrivik.livescore.utils.uikit.models.TournamentHolder

/**
 * Most constructor arguments go straight into the delegates built in init. Only lifecycle is kept
 * as a property, because the scroll listener, the data observer and the lifecycle observer read
 * its current state later.
 */
class MatchListAdapter(
  delegateManagerDelegate: AdapterDelegateManager<MatchListItem>,
  context: Context,
  appTheme: AppTheme,
  imageLoader: ImageLoader,
  timeProvider: TimeProvider,
  shimmerEnabled: Boolean,
  webClientFactory: WebClientFactory,
  buildInfo: BuildInfo,
  matchListAdapterConfig: MatchListAdapterConfig,
  messageJsInterfaceFactory: MessageJsInterface.Factory,
  private val lifecycle: Lifecycle,
  isCompact: Boolean,
  deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory
) : RecyclerView.Adapter<DelegateViewHolder>(), Themeable {

  override val canBeAsync: Boolean
    get() = true

  /**
   * Holds the theme that was last applied, so that consumeTheme can compare identifiers and skip a
   * repeated theme. The delegates are still created with the constructor value and only see later
   * themes through delegateManager.consumeTheme.
   */
  private var appTheme: AppTheme = appTheme
  private val delegateManager = ThemeableAdapterDelegateManager(delegateManagerDelegate)
  /**
   * Created once with the locale that is the default at construction and shared with
   * OddsFooterDelegate, so a later change of locale does not reach it.
   */
  private val numberFormat = NumberFormat.getInstance(Locale.getDefault())
  /**
   * currentList is the only item source for the count, view types, binding and position lookups.
   * It changes only when a submitted diff is committed, and at that point the differ sends range
   * notifications to this adapter, which adapterAdLifecycleObserver also receives.
   */
  private val differ: AsyncListDiffer<MatchListItem> = AsyncListDiffer(this, MatchListDiffUtil())

  /**
   * Each relay below is fed by a delegate callback and returned by a public accessor. PublishRelay
   * does not replay, so a subscriber only sees events emitted after it subscribes, and a relay
   * never completes or errors.
   */
  private val matchClicksRelay = PublishRelay.create<MatchHolder>()
  private val tournamentClicksRelay = PublishRelay.create<TournamentHolder>()
  private val teamClicksRelay = PublishRelay.create<Team>()
  private val allCompetitionsClicksRelay = PublishRelay.create<Boolean>()
  private val genderChangedRelay = PublishRelay.create<Sex>()
  private val followTournamentRelay = PublishRelay.create<Tournament>()
  private val followTeamRelay = PublishRelay.create<TeamToFollowBundle>()
  private val followMatchRelay = PublishRelay.create<MatchToFollowBundle>()
  private val couponClicksRelay = PublishRelay.create<String>()
  private val couponToggleNotificationsRelay = PublishRelay.create<Pair<String, Boolean>>()
  private val hideMatchListAdRelay = PublishRelay.create<ForzaAd>()
  private val matchListAdClicksRelay = PublishRelay.create<ForzaAd>()
  private val setNotificationsRelay = PublishRelay.create<MatchNotificationsBundle>()
  private val muteMatchRelay = PublishRelay.create<Pair<Long, Boolean>>()
  private val addToCalendarRelay = PublishRelay.create<Pair<ExternalCalendarBundle, Boolean>>()
  private val adDisplaysRelay = PublishRelay.create<ForzaAd>()
  private val showAllFixturesRelay = PublishRelay.create<Pair<FixturesShowAll, View>>()
  private val selectedFiltersRelay = PublishRelay.create<List<MatchListFilterType>>()
  private val addOutcomesRelay = PublishRelay.create<ChosenOutcome>()
  private val removeOutcomesRelay = PublishRelay.create<ChosenOutcome>()

  private var attachedRecyclerView: RecyclerView? = null
  /**
   * While the list is dragged the ad keeps its current state. While a fling settles the ad is
   * paused. Once scrolling is idle the ad runs again only if the lifecycle is at least RESUMED and
   * the ad row is on screen. This listener is added in onAttachedToRecyclerView for every config,
   * ShortForm included.
   */
  private val adLifecycleScrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      when (newState) {
        RecyclerView.SCROLL_STATE_IDLE -> {
          if (lifecycle.currentState.isAtLeast(
              Lifecycle.State.RESUMED) && checkAdVisibility()) {
            resumeAd()
          } else {
            pauseAd()
          }
        }
        RecyclerView.SCROLL_STATE_SETTLING -> pauseAd()
      }
    }
  }
  private var linearLayoutManager: LinearLayoutManager? = null
  /**
   * Every kind of change notification, including those sent by AsyncListDiffer commits, is routed
   * to onChanged. As a result, inserting, removing or moving rows re-checks whether the ad row is
   * still inside the visible range.
   */
  private val adapterAdLifecycleObserver = object : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
      // Below RESUMED the ad is paused even when it is visible, for example when a list update
      // lands while the screen is paused.
      if (lifecycle.currentState.isAtLeast(
          Lifecycle.State.RESUMED)) {
        if (checkAdVisibility()) {
          resumeAd()
        } else {
          pauseAd()
        }
      } else {
        pauseAd()
      }
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
        onChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
    override fun onItemRangeChanged(
      positionStart: Int, itemCount: Int, payload: Any?) = onChanged()
  }

  /**
   * Kept as a field, unlike most delegates, because pauseAd, resumeAd and destroyAd call its
   * lifecycle methods. Its hide, click and display callbacks feed three separate relays.
   */
  private val matchListAdDelegate = MatchListAdDelegate(matchListAdapterConfig,
      webClientFactory, buildInfo, hideMatchListAdRelay::accept, matchListAdClicksRelay::accept,
      adDisplaysRelay::accept, messageJsInterfaceFactory, imageLoader,
      deepLinkActionsCallbackFactory)
  /**
   * This delegate and the next three web delegates report displays into the same adDisplaysRelay
   * as matchListAdDelegate, so adDisplays() merges all five sources. None of these four is paused,
   * resumed or destroyed by this adapter.
   */
  private val matchListTournamentFooterAdDelegate = MatchListTournamentFooterAdDelegate(
      webClientFactory, buildInfo, messageJsInterfaceFactory, imageLoader,
      deepLinkActionsCallbackFactory,
      adDisplaysRelay::accept)

  private val matchOfTheDayWebViewDelegate = MatchOfTheDayWebViewDelegate(webClientFactory,
      messageJsInterfaceFactory, buildInfo, imageLoader, deepLinkActionsCallbackFactory,
      adDisplaysRelay::accept)

  private val tvListingsBannerDelegate = TvListingsBannerDelegate(webClientFactory,
      messageJsInterfaceFactory, buildInfo, imageLoader, deepLinkActionsCallbackFactory,
      adDisplaysRelay::accept)

  private val calendarOddsFilterDelegate = CalendarOddsFilterDelegate(webClientFactory,
      messageJsInterfaceFactory, buildInfo, imageLoader, deepLinkActionsCallbackFactory,
      adDisplaysRelay::accept)

  init {
    // One inflater is created here and shared by every delegate that takes one.
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val teamNameModifier = context.getString(R.string.o)

    // True when DecimalStyle.of accepts the default locale and false when it throws. The flag is
    // passed to CouponMatchDelegate, MatchDelegate and TvMatchDelegate.
    val showTeamNameModifier = try {
      DecimalStyle.of(Locale.getDefault())
      true
    } catch (ignore: Exception) {
      false
    }

    //registering all view delegates
    delegateManager.registerViewItem(matchListAdDelegate)
    delegateManager.registerViewItem(matchListTournamentFooterAdDelegate)
    delegateManager.registerViewItem(matchOfTheDayWebViewDelegate)
    delegateManager.registerViewItem(tvListingsBannerDelegate)
    delegateManager.registerViewItem(calendarOddsFilterDelegate)
    // Only the coupon id of the clicked item is forwarded, which is why couponClicks() emits
    // strings.
    delegateManager.registerViewItem(
      CouponHeaderDelegate(
        inflater, imageLoader, timeProvider, appTheme,
        onCreateCouponClick = { couponClicksRelay.accept(it.couponId) }
      ))
    // Coupon match rows and plain match rows push into the same click, follow, notification, mute
    // and calendar relays, so a subscriber cannot tell which delegate produced an event.
    delegateManager.registerViewItem(
      CouponMatchDelegate(
        showTeamNameModifier, teamNameModifier, appTheme, inflater, imageLoader, timeProvider,
        { matchClicksRelay.accept(it) },
        { followTeamRelay.accept(it) },
        { followMatchRelay.accept(it) },
        { setNotificationsRelay.accept(it) },
        muteMatchClickListener = { matchId: Long, isMuted: Boolean ->
          muteMatchRelay.accept(Pair(matchId, isMuted))
        },
        addToCalendarClickListener = { item: ExternalCalendarBundle, added: Boolean ->
          addToCalendarRelay.accept(Pair(item, added))
        },
        showOdds = isCompact))
    delegateManager.registerViewItem(CouponFooterDelegate(inflater, imageLoader))
    // The coupon id and the new toggle state are paired before they reach the relay, and
    // couponToggleNotificationsClicks() exposes them in that order.
    delegateManager.registerViewItem(
      CouponNotificationsToggleDelegate(appTheme, inflater, couponToggleNotificationsListener = { id: String, enabled: Boolean ->
            couponToggleNotificationsRelay.accept(id to enabled)
          }))
    delegateManager.registerViewItem(EmptyStubDelegate(inflater))
    // The first callback argument is dropped, so only the boolean state reaches
    // allCompetitionsClicksRelay.
    delegateManager.registerViewItem(
      SectionHeaderDelegate(appTheme, inflater,
          { _, state -> allCompetitionsClicksRelay.accept(state) }, imageLoader))
    delegateManager.registerViewItem(GenderHeaderDelegate(genderChangedRelay::accept))
    delegateManager.registerViewItem(
      MatchDelegate(
          showTeamNameModifier,
          teamNameModifier,
          appTheme,
          inflater,
          imageLoader,
          timeProvider,
          { matchClicksRelay.accept(it) },
          { followTeamRelay.accept(it) },
          { followMatchRelay.accept(it) },
          { setNotificationsRelay.accept(it) },
          { matchId: Long, isMuted: Boolean -> muteMatchRelay.accept(matchId to isMuted) },
          matchListAdapterConfig,
          { item: ExternalCalendarBundle, added: Boolean -> addToCalendarRelay.accept(item to added) },
          isCompact))
    delegateManager.registerViewItem(
      TournamentHeaderDelegate(inflater, imageLoader, appTheme,
          { followTournamentRelay.accept(it) }, { tournamentClicksRelay.accept(it) }))
    delegateManager.registerViewItem(SortByTimeHeaderDelegate(inflater, appTheme))
    delegateManager.registerViewItem(
      ProgressDelegate(inflater, appTheme, shimmerEnabled, matchListAdapterConfig))
    delegateManager.registerViewItem(FixturesMatchHeaderDelegate(inflater, appTheme, timeProvider))
    delegateManager.registerViewItem(
      TeamHeaderDelegate(inflater, imageLoader, appTheme,
          { teamClicksRelay.accept(it) }))
    delegateManager.registerViewItem(TeamNoMatchesHeaderDelegate(inflater, appTheme))
    delegateManager.registerViewItem(
      TeamNoMatchDelegate(inflater, imageLoader, appTheme,
          { teamClicksRelay.accept(it) }))
    delegateManager.registerViewItem(
      FixturesShowAllDelegate(inflater,
          { item: FixturesShowAll, view: View -> showAllFixturesRelay.accept(item to view) }))
    // FilterDelegate receives the lifecycle's coroutine scope, so any coroutine it launches there
    // is cancelled when the lifecycle is destroyed.
    delegateManager.registerViewItem(
      FilterDelegate(context,
          onSelectionChanged = selectedFiltersRelay::accept,
          scope = lifecycle.coroutineScope,
          theme = appTheme))
    delegateManager.registerViewItem(
      TvMatchDelegate(teamNameModifier, inflater,
          onClickCallback = { matchClicksRelay.accept(it) }, appTheme = appTheme,
          isCompact = showTeamNameModifier, imageLoader = imageLoader))
    delegateManager.registerViewItem(
      OddsFooterDelegate(
          appTheme,
          inflater,
          numberFormat,
          onAddOutcome = addOutcomesRelay::accept,
          onRemoveOutcome = removeOutcomesRelay::accept
      ))
    // For the ShortForm config no lifecycle observer is added. The adapter data observer is then
    // never registered, and destroyAd, which is only reached through that observer, is never
    // called. The scroll listener still pauses and resumes the ad.
    if (matchListAdapterConfig !is MatchListAdapterConfig.ShortForm) {
      registerAdLifecycleListening()
    }
  }

  override fun getItemCount(): Int = differ.currentList.size

  override fun getItemViewType(position: Int): Int {
    val item = differ.currentList[position]
    return delegateManager.getItemViewType(item)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder =
      delegateManager.onCreateViewHolder(parent, viewType)

  /**
   * The view type is derived again from the same committed item, which keeps the binding delegate
   * consistent with the one that created the holder.
   */
  override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) {
    val viewType = getItemViewType(position)
    val item = differ.currentList[position]

    delegateManager.onBindViewHolder(holder, viewType, item)
  }

  fun adDisplays(): Observable<ForzaAd> = adDisplaysRelay

  fun addToCalendarClicks(): Observable<Pair<ExternalCalendarBundle, Boolean>> =
      addToCalendarRelay

  fun allCompetitionsClicks(): Observable<Boolean> = allCompetitionsClicksRelay

  /**
   * A theme with the same identifier changes nothing. For a theme with a new identifier, the field
   * is updated, every registered delegate receives the theme, and notifyDataSetChanged rebinds all
   * rows. That rebind also goes through adapterAdLifecycleObserver.onChanged when the observer is
   * registered.
   */
  override fun consumeTheme(theme: AppTheme) {
    if (this.appTheme.identifier != theme.identifier) {
      this.appTheme = theme
      delegateManager.consumeTheme(theme)
      notifyDataSetChanged()
      Logger.log("Theme is changed. NotifyDataSetChanged is called.")
    }
  }

  fun couponClicks(): Observable<String> = couponClicksRelay

  fun couponToggleNotificationsClicks(): Observable<Pair<String, Boolean>> =
      couponToggleNotificationsRelay

  fun followMatchClicks(): Observable<MatchToFollowBundle> = followMatchRelay

  fun followTeamClicks(): Observable<TeamToFollowBundle> = followTeamRelay

  fun followTournamentClicks(): Observable<Tournament> = followTournamentRelay

  fun genderChangedClicks(): Observable<Sex> = genderChangedRelay

  /**
   * Uses equals on the committed list. It returns -1 when the element is absent, and the first
   * index when duplicates exist. A list that was submitted but is still being diffed is not
   * considered.
   */
  fun getItemPosition(element: MatchListItem): Int = differ.currentList.indexOf(element)

  fun hideMatchListAdClicks(): Observable<ForzaAd> = hideMatchListAdRelay

  fun matchClicks(): Observable<MatchHolder> = matchClicksRelay

  fun matchListAdClicks(): Observable<ForzaAd> = matchListAdClicksRelay

  fun muteMatchClicks(): Observable<Pair<Long, Boolean>> = muteMatchRelay

  /**
   * hide() wraps the relay so that callers cannot cast the stream back to a relay and push values
   * into it. The plain accessors above return the relay itself, typed as Observable.
   */
  fun observeAddOutcomes(): Observable<ChosenOutcome> {
    return addOutcomesRelay.hide()
  }

  fun observeRemoveOutcomes(): Observable<ChosenOutcome> {
    return removeOutcomesRelay.hide()
  }

  fun observeSelectedFilters(): Observable<List<MatchListFilterType>> {
    return selectedFiltersRelay.hide()
  }

  /**
   * The listener is removed from the previous RecyclerView first, so attaching to another view
   * does not leave it on both. The layout manager is read only here: if it is not a
   * LinearLayoutManager, or is not set yet, the field stays null and checkAdVisibility returns
   * false until the next attach.
   */
  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    attachedRecyclerView?.removeOnScrollListener(adLifecycleScrollListener)
    attachedRecyclerView = recyclerView
    linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
    attachedRecyclerView?.addOnScrollListener(adLifecycleScrollListener)
  }

  /**
   * Clearing both fields makes checkAdVisibility report false while the adapter is detached, so
   * data changes during that time pause the ad.
   */
  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    attachedRecyclerView?.removeOnScrollListener(adLifecycleScrollListener)
    attachedRecyclerView = null
    linearLayoutManager = null
  }

  fun setNotificationsClicks(): Observable<MatchNotificationsBundle> = setNotificationsRelay

  fun showAllFixturesClicks(): Observable<Pair<FixturesShowAll, View>> = showAllFixturesRelay

  fun teamClicks(): Observable<Team> = teamClicksRelay

  fun tournamentClicks(): Observable<TournamentHolder> = tournamentClicksRelay

  /**
   * The diff is computed off the main thread, and the new items become visible to the adapter only
   * when it is committed. AsyncListDiffer ignores a resubmission of the same list instance.
   */
  fun updateItems(items: List<MatchListItem>) {
    differ.submitList(items)
  }

  /**
   * The callback runs once the submitted list is committed as currentList. From then on
   * getItemPosition and getItemCount reflect the new items.
   */
  fun updateItems(items: List<MatchListItem>, callback: () -> Unit) {
    differ.submitList(items) { callback() }
  }

  /**
   * Example: with rows 3 to 9 visible, an ad at index 5 gives true, an ad at 12 gives false, and
   * no ad (-1) gives false. A null layout manager always gives false.
   */
  private fun checkAdVisibility() : Boolean{
    linearLayoutManager?.let { layoutManager ->
      val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
      val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
      val adPosition = getPositionOfType<MatchListItem.Advert.MatchListAd>()
      // The > -1 guard matters when the layout manager reports no visible rows. Both range ends
      // are then -1 (RecyclerView.NO_POSITION), and a missing ad, also -1, would otherwise count
      // as visible.
      return adPosition > -1 && adPosition in firstVisibleItem..lastVisibleItem
    } ?: run {
      return false
    }
  }

  private fun destroyAd() {
    matchListAdDelegate.onDestroy()
  }

  /**
   * Returns only the first matching index and scans the whole committed list on every call.
   */
  private inline fun <reified T : MatchListItem> getPositionOfType(): Int =
      differ.currentList.indexOfFirst { it is T }

  private fun pauseAd() {
    matchListAdDelegate.onPause()
  }

  /**
   * Lifecycle.addObserver delivers the events up to the current state when the observer is added.
   * If the owner is already created, onCreate still runs at once and registers the data observer.
   */
  private fun registerAdLifecycleListening() {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onCreate(owner: LifecycleOwner) {
        registerAdapterDataObserver(adapterAdLifecycleObserver)
      }

      // On resume the ad is resumed only when visible. An ad that is not visible stays in the
      // paused state set by onPause.
      override fun onResume(owner: LifecycleOwner) {
        if (checkAdVisibility()) {
          resumeAd()
        }
      }

      override fun onPause(owner: LifecycleOwner) {
        pauseAd()
      }

      // The data observer is unregistered before the ad is destroyed, so no later change
      // notification calls pauseAd or resumeAd on a destroyed delegate.
      override fun onDestroy(owner: LifecycleOwner) {
        unregisterAdapterDataObserver(adapterAdLifecycleObserver)
        destroyAd()
      }

    })
  }

  private fun resumeAd() {
    matchListAdDelegate.onResume()
  }
}
