/*
 * Builds the calendar screen from a horizontal ViewPager2 of day pages, a TabLayout of date tabs
 * kept in step by a TabLayoutMediator, and toolbar edit and search items. User input (throttled
 * edit clicks, page swipes, search taps and date refresh requests) is merged into one actions
 * stream. consumeState, consumeTheme and consumeBetBuilderState push presenter output back into
 * the pager, tabs and toolbar. initScreenBars sets toolbarVisible, so the month title only
 * animates between it and cleanScreenBars, which also unregisters the reset listener.
 */
package se.velrivik.livescore.screens.calendar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jakewharton.rxbinding3.viewpager2.pageSelections
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import logging.Logger
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle
import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.matches_odds.BetBuilderState
import se.velrivik.livescore.ad_system.modal_advert.BottomSheetWebViewType
import se.velrivik.livescore.core.BarsHolder
import se.velrivik.livescore.core.BetBuilderAware
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.core.ToolbarAware
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.CalendarPeriod
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.calendar.adapter.CalendarPageAdapter
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.theme.themeables.TabsThemeable
import se.velrivik.livescore.utils.android.mutateAndSetTint
import se.velrivik.livescore.utils.recycler.scrolling_helpers.enforceSingleScrollDirection
import java.util.Locale
import java.util.concurrent.TimeUnit

class CalendarViewImpl(
  val root: View,
  private val barsHolder: BarsHolder,
  private val calendarAdapter: CalendarPageAdapter,
  private val calendarPeriod: CalendarPeriod,
  private var theme: AppTheme,
  editThrottleMillis: Long,
  private val navigationIntentFactory: NavigationIntentFactory,
  schedulers: SchedulersFactory,
  themeServiceProxy: AppThemeServiceProxy,
  private val adRouter: AdLinkRouter,
  private val animationDuration: Long,
  private val useAnimation: Boolean,
  private val searchVisible: Boolean
) : CalendarView {

  /**
   * Cached month name. It starts as the calendar string until the first state arrives, and
   * initToolbar reapplies it each time the bars are set up.
   */
  private var title: String = root.context.getString(R.string.calendar)
  private val disposables = CompositeDisposable()
  /**
   * True only between initScreenBars and cleanScreenBars. While it is false, consumeState only
   * caches the title.
   */
  private var toolbarVisible: Boolean = false
  /**
   * Pixel values, which changeDateTextSize applies with COMPLEX_UNIT_PX so no second density
   * scaling happens.
   */
  private val selectedTabTextSize = root.context.resources.getDimension(R.dimen.selected_tab_text_size)
  private val unselectedTabTextSize = root.context.resources.getDimension(R.dimen.unselected_tab_text_size)

  private val calendarPager: ViewPager2 = root.findViewById(R.id.calendar_day)
  private val tabLayout: TabLayout = root.findViewById(R.id.calendar_tabs)

  /**
   * The initial theme is applied at construction so the tabs are themed before any consumeTheme
   * call.
   */
  private val tabsThemeable = TabsThemeable(tabLayout, themeServiceProxy).also { it.consumeTheme(theme) }
  /**
   * Lazy, so the mediator is built after the pager and tab fields exist. consumeTheme detaches and
   * reattaches it to rerun the tab callback with new colours.
   */
  private val tabMediator by lazy { initTabLayoutMediator(root, tabLayout, calendarPager) }

  private var editActionProvider = createEditActionProvider(root.context, theme)
  /**
   * throttleFirst passes the first click and drops the rest within the window. For example, with
   * 500 ms, clicks at 0, 200 and 600 ms give two EditClick events.
   */
  private val editActions: Observable<CalendarAction> = editActionProvider
    .clicks()
    .throttleFirst(editThrottleMillis, TimeUnit.MILLISECONDS, schedulers.computation())
    .map { CalendarAction.EditClick }
  private val searchClicks: PublishRelay<CalendarAction.SearchClick> = PublishRelay.create()

  /**
   * pageSelections emits the current item on subscribe. skip(1) drops that emission, so only real
   * page changes become SwitchPage.
   */
  private val pageSwitchActions: Observable<CalendarAction> = calendarPager
    .pageSelections()
    .skip(1)
    .doOnNext { Logger.log("Page selected: $it") }
    .map(CalendarAction::SwitchPage)
  private val dateRefreshes = PublishRelay.create<CalendarAction.RefreshDates>()

  /**
   * The relays are hot, so refreshes or search taps accepted before anyone subscribes are lost.
   */
  private val allActions: Observable<CalendarAction> =
    Observable.merge(listOf(editActions, pageSwitchActions, dateRefreshes, searchClicks))

  /**
   * The adapter must be set on the pager before tabMediator.attach(), because the mediator needs a
   * pager adapter to build tabs.
   */
  init {
    initCalendarDay()
    initTabs(tabLayout)
    tabMediator.attach()
  }

  override val actions: Observable<CalendarAction>
    get() = allActions

  override val canBeAsync: Boolean
    get() = true

  override fun initScreenBars() {
    initToolbar(barsHolder)
    barsHolder.showBottomBar()
    // Invoked from navigation to return to today. cleanScreenBars passes null to drop it.
    navigationIntentFactory.registerResetCalendarDayListener {
      resetCalendarDay()
    }
  }

  override fun cleanScreenBars() {
    toolbarVisible = false
    disposables.clear()
    navigationIntentFactory.registerResetCalendarDayListener(null)
  }

  override fun consumeBetBuilderState(state: BetBuilderState) {
    // Throws ClassCastException if barsHolder does not implement BetBuilderAware.
    val betBuilderAware = barsHolder as BetBuilderAware
    // The listener is replaced on every state, so it always opens the latest URL. A null URL
    // becomes an empty string.
    betBuilderAware.setOnClickListener {
      adRouter.openModalAdLink(
        root.context,
        state.betBuilderUrl.orEmpty(),
        true,
        BottomSheetWebViewType.BET_BUILDER_POPUP
      )
    }
    // The pager's bottom padding animates to the bet builder dimension while the builder is shown,
    // and back to 0 when it is hidden.
    if (state.isShown) {
      calendarPager.animateBottomPadding(
        animationDuration, root.context.resources.getDimension(R.dimen.bet_builder_bottom_padding).toInt()
      )
      betBuilderAware.showBetBuilder()
    } else {
      calendarPager.animateBottomPadding(animationDuration, 0)
      betBuilderAware.hideBetBuilder()
    }
    betBuilderAware.setOddsCounter(state.oddsCounter)
    betBuilderAware.setOddsCoefficient(state.currentOddsChances)
  }

  override fun consumeState(state: CalendarState) {
    Logger.log("State = $state")
    // Runs after the adapter applies the new dates. The pager then jumps without animation.
    calendarAdapter.updateDates(state.dates) {
      calendarPager.setCurrentItem(state.pagePosition, false)

      tabLayout.scrollToTabAfterLayout {
        // The second tab and the second-to-last tab get offset scrolls. With 7 dates and the
        // selection at index 1, the strip scrolls to position 0 plus 0.25. At index 5 it scrolls
        // to 5 plus 0.75. With only 3 dates, index 1 matches both checks and the first branch
        // wins. A date missing from the list gives -1 and falls to else.
        val indexOf = state.dates.indexOf(state.selectedDate)
        if (indexOf == 1) {
          tabLayout.setScrollPosition(0, 0.25f, false, true)
          tabLayout.selectTab(tabLayout.getTabAt(state.pagePosition), true)
        } else if (indexOf == state.dates.lastIndex - 1) {
          tabLayout.setScrollPosition(state.dates.lastIndex - 1, 0.75f, false, true)
          tabLayout.selectTab(tabLayout.getTabAt(state.pagePosition), true)
        } else {
          tabLayout.setScrollPosition(state.pagePosition, 0f, false, true)
        }
        // Halts any scroll still running on the pager's inner RecyclerView after the jump.
        calendarPager.getRecyclerView().stopScroll()
      }
    }

    // Month name in the default locale with its first letter upper-cased, e.g. "January" for an
    // English locale.
    val newTitle = state.selectedDate.month
      .getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
      .capitalize()

    title = newTitle

    // Comparing with the shown title keeps repeated states for the same month from restarting the
    // animation.
    if (toolbarVisible && newTitle != barsHolder.toolbar.title) {
      animateTitleChange(barsHolder.toolbar, title)
    }
  }

  override fun consumeTheme(theme: AppTheme) {
    // Emissions with the same identifier are ignored, so tabs are not rebuilt needlessly.
    if (this.theme.identifier == theme.identifier) return
    this.theme = theme
    tabsThemeable.consumeTheme(theme)
    // The reattached mediator callback reads the theme field set above to recolour every tab.
    tabMediator.detach()
    tabMediator.attach()

    editActionProvider.consumeTheme(theme)
    barsHolder.toolbar
      .menu
      .findItem(R.id.search)
      ?.icon
      ?.mutateAndSetTint(theme.textColor)

    Logger.log("Calendar theme is changed.")
  }

  private fun animateTitleChange(toolbar: Toolbar, title: String) {
    val textView = toolbar.getToolbarTitle()

    if (textView != null) {
      // Fades to 40% over 100 ms, swaps the title when the fade-out ends or is cancelled, then
      // fades back over 100 ms.
      val fadeOut = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0.4f)
      val fadeIn = ObjectAnimator.ofFloat(textView, "alpha", 0.4f, 1f)
      fadeIn.duration = 100L
      fadeOut.duration = 100
      fadeOut.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
          toolbar.title = title
        }

        override fun onAnimationCancel(animation: Animator) {
          toolbar.title = title
        }

        override fun onAnimationStart(animation: Animator) {}
      })
      val animSet: AnimatorSet = AnimatorSet()
      animSet.play(fadeIn).after(fadeOut)
      animSet.start()
    } else {
      toolbar.title = title
    }
  }

  private fun Toolbar.getToolbarTitle(): TextView? =
    this.children.firstOrNull { it is TextView } as TextView?

  private inner class DateViewHolder(view: View) {
    val date: TextView = view.findViewById(R.id.date)
    val weekDay: TextView = view.findViewById(R.id.weekday)
  }

  /**
   * Only the date text is resized. Tabs without a custom view are left alone.
   */
  private fun changeDateTextSize(tab: TabLayout.Tab, textSize: Float) {
    tab.customView?.let {
      val dateTextView = it.findViewById<TextView>(R.id.date)
      dateTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
  }

  private fun createEditActionProvider(context: Context, theme: AppTheme): EditActionProvider =
    EditActionProvider(context, theme)

  private fun initCalendarDay() {
    calendarPager
      .getRecyclerView()
      .enforceSingleScrollDirection()

    // Keeps two pages on each side of the current one alive.
    calendarPager.offscreenPageLimit = 2
    calendarPager.adapter = calendarAdapter
    calendarPager.orientation = ORIENTATION_HORIZONTAL
  }

  private fun initTabLayoutMediator(view: View, layout: TabLayout, pager: ViewPager2) =
    TabLayoutMediator(layout, pager, { tab, position ->
      var holder = tab.customView?.tag as? DateViewHolder

      if (holder == null) {
        val customView = LayoutInflater
          .from(view.context)
          .inflate(R.layout.calendar_tab, layout, false)
          .apply { tab.customView = this }

        holder = DateViewHolder(customView)
        tab.customView?.tag = holder
      }

      val date = holder.date
      val weekDay = holder.weekDay

      date.text = calendarAdapter.getDayOfMonth(position)
      weekDay.text = calendarAdapter.getDayOfWeek(position)

      tab.contentDescription = calendarAdapter.getDateDescription(position)

      val dateOnPosition = calendarAdapter.getDateOnPosition(position)
      val todayDate = calendarAdapter.todayDate
      val dayOfWeek = dateOnPosition.dayOfWeek
      val weekend = dayOfWeek == DayOfWeek.SATURDAY || dayOfWeek == DayOfWeek.SUNDAY
      // setTextAppearance can set a text colour from the style, so the theme colour is set
      // afterwards to win.
      weekDay.setTextAppearance(if (weekend) R.style.weekend else R.style.weekday_default)
      weekDay.setTextColor(theme.textColor)
      // Today gets the accent colour, past days the secondary colour, and future days the normal
      // text colour.
      date.setTextColor(
        when {
          dateOnPosition.isEqual(todayDate) -> theme.accentColor
          dateOnPosition.isBefore(todayDate) -> theme.secondaryTextColor
          else -> theme.textColor
        }
      )
    })

  private fun initTabs(layout: TabLayout) {
    layout.isSmoothScrollingEnabled = false
    layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      // Tapping the current tab again scrolls the day's content to the top.
      override fun onTabReselected(tab: TabLayout.Tab) = calendarAdapter.scrollToTop(true)
      override fun onTabSelected(tab: TabLayout.Tab) = changeDateTextSize(tab, selectedTabTextSize)
      override fun onTabUnselected(tab: TabLayout.Tab) = changeDateTextSize(tab, unselectedTabTextSize)
    })
  }

  private fun initToolbar(aware: ToolbarAware) {
    aware.toolbar.visibility = View.VISIBLE
    toolbarVisible = true
    aware.toolbar.title = title

    // Clearing first keeps repeated initScreenBars calls from duplicating menu items.
    aware.toolbar.menu.clear()
    aware.toolbar.inflateMenu(R.menu.calendar_menu)
    // The edit item's action view comes from editActionProvider, whose clicks feed editActions.
    MenuItemCompat.setActionProvider(
      aware.toolbar.menu.findItem(R.id.edit),
      editActionProvider
    )
    aware.toolbar.menu.findItem(R.id.search)?.let { searchTab ->
      searchTab.isVisible = searchVisible
      searchTab.icon?.mutateAndSetTint(theme.accentTextColor)
      // Returning true marks the click as handled.
      searchTab.setOnMenuItemClickListener {
        searchClicks.accept(CalendarAction.SearchClick)
        true
      }
    }
  }

  /**
   * Three cases. If today is not in the list, a RefreshDates Initial for today is emitted. If
   * today is already the shown page, its content scrolls to the top. Otherwise the pager animates
   * to the period's current-date position.
   */
  private fun resetCalendarDay() {
    if (!calendarAdapter.isTodayInCurrentList()) {
      dateRefreshes.accept(CalendarAction.RefreshDates(UpdateDatesDirection.Initial, calendarAdapter.todayDate))
    } else {
      val currentDate = calendarAdapter.getDateOnPosition(calendarPager.currentItem)
      if (currentDate.isEqual(calendarAdapter.todayDate)) {
        calendarAdapter.scrollToTop(true)
      } else {
        calendarPager.setCurrentItem(calendarPeriod.currentDatePositionFromStart, true)
      }
    }
  }

  private fun TabLayout.scrollToTabAfterLayout(action: () -> Unit) {
    val observer = this.viewTreeObserver
    if (observer.isAlive) {
      // Existing global layout listeners are notified before this one is added, so action waits
      // for the next layout pass. It then runs once and unregisters itself. If the observer is not
      // alive, action never runs.
      observer.dispatchOnGlobalLayout()
      observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          this@scrollToTabAfterLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
          action()
        }
      })
    }
  }
}
