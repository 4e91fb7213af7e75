/*
 * Renders a competition dashboard: a fixtures card, group tables, top scorers, two ad cards and a
 * notification bell in the options menu. onCreate builds a WorldCupViewModel, registers four
 * forever-observers on its LiveData and starts its recurring fetch. Each emission drives one show*
 * method, which rebuilds its part of the inflated SwipeRefreshLayout. The competition is fetched
 * in a coroutine started in onCreateView; the menu, the playoff button and every Intent that opens
 * a detail screen read it afterwards. Views are looked up through findCachedView, whose cache is
 * cleared in onDestroyView, and the observers are removed in onDestroy.
 */
package se.velrivik.livescore.activities

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.MenuItemCompat
import android.arch.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.textColor
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.LifecycleAwareJob
import se.velrivik.livescore.R
import se.velrivik.livescore.actionbar.CompetitionNotificationProvider
import se.velrivik.livescore.activities.follow.FollowFixturesTabsActivity
import se.velrivik.livescore.activities.follow.FollowTopScorersActivity
import se.velrivik.livescore.activities.playofftree.PlayoffTreeActivity
import se.velrivik.livescore.activities.settings.NotificationsCompetitionActivity
import se.velrivik.livescore.ads.AdCard
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.AdConfigStorageImpl
import se.velrivik.livescore.ads.BatchAdRequestHandler
import se.velrivik.livescore.ads.OnAdCardHideListener
import se.velrivik.livescore.ads.controllers.WorldCupAdController
import se.velrivik.livescore.bitmaps.BitmapModifier
import se.velrivik.livescore.bitmaps.Circles
import se.velrivik.livescore.bitmaps.Flags
import se.velrivik.livescore.bitmaps.PlayerPhoto
import se.velrivik.livescore.misc.AnimationHelper
import se.velrivik.livescore.misc.Animations
import se.velrivik.livescore.misc.PicassoHelper
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.Subscription
import se.velrivik.livescore.model.TopScorer
import se.velrivik.livescore.model.TournamentTableEntryHolder
import se.velrivik.livescore.model.holder.MatchHolder
import se.velrivik.livescore.model.holder.PromotionHolder
import se.velrivik.livescore.legacy.api.model.entities.IdObject
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.model.remote.old_entities.TournamentTable
import se.velrivik.livescore.activities.follow.CompetitionDetailsActivity.SubActivity
import se.velrivik.livescore.utils.android.showSnackbar
import se.velrivik.livescore.model.remote.UniqueTournament
import se.velrivik.livescore.domain.SortOrder
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.view.ForzaTextView
import se.velrivik.livescore.view.MatchView

/**
 * Acts as the hide listener for both ad cards. didShow, inherited from TrackedFragment, is where
 * ad impressions are counted.
 */
class WorldCupFragment : TrackedFragment(), OnAdCardHideListener {
    /**
     * Memo of promotion-priority holders for each table, keyed by the sorted entry list itself.
     * HashMap keys use List equality, so two tables with equal entries share one memo entry. It
     * lives as long as the fragment, not just the view.
     */
    private val tableHolderCache = HashMap<List<TournamentTableEntry>, List<TournamentTableEntryHolder>>()
    /**
     * Assigned in onCreate. Reading it earlier, for example through updateListener, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: WorldCupViewModel

    /**
     * Null until the coroutine in onCreateView finishes. Until then the playoff button stays
     * hidden, the bell status is left untouched and Intents carry a null competition extra.
     */
    private var competition: UniqueTournament? = null

    /** The competition loadTournament found. */
    internal fun setCompetition(competition: UniqueTournament?) {
        this.competition = competition
    }

    /**
     * Set in onCreateView. While it is null, resolveTextColor and resolveAccentColor fall back to
     * resource colours.
     */
    private var theme: ForzaTheme? = null

    /**
     * Handed to Util.setFollowing and fired on mute, so any follow or mute change from a match row
     * leads to a full view-model refresh.
     */
    private val updateListener = Util.OnUpdateListener { viewModel.refresh() }

    /**
     * Assigned in onCreateOptionsMenu. bindNotificationStatus reads the action provider from it,
     * so subscription emissions that arrive before the menu exists are dropped.
     */
    private var notificationMenuItem: MenuItem? = null

    /**
     * Both controllers are created in setupAdCards only when an activity is attached; didShow uses
     * safe calls, so it copes with them being null.
     */
    private var topAdCardController: WorldCupAdController? = null

    private var middleAdCardController: WorldCupAdController? = null

    /**
     * Lazily created map from view id to the found view. A lookup that finds nothing stores null,
     * and because null counts as a miss the id is searched again on the next call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Kept so that onDestroy can remove them from the view model's LiveData.
    private val topScorersObserver = Observer<Collection<TopScorer>> { showTopScorers(it) }
    /**
     * The fixtures card is looked up again from the current view on every emission, so when no
     * view exists showFixtures receives a null card.
     */
    private val matchHoldersObserver = Observer<Collection<MatchHolder>> { showFixtures(view?.findViewById<View>(R.id.fixturesCard) as CardView?, it) }
    private val subscriptionsObserver = Observer<Collection<Subscription<out IdObject>>> { bindNotificationStatus(it) }
    private val tournamentTablesObserver = Observer<Collection<TournamentTable>> { showTables(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requires an attached activity, because a null application fails the non-null cast to the
        // application class.
        viewModel = WorldCupViewModel(activity?.application as ForzaApplication).apply {
            topScorers.observeForever(topScorersObserver)
            // observeForever is not bound to a lifecycle (onDestroy removes these observers), so
            // callbacks can fire before onCreateView or after the view is gone. Each show* method
            // must therefore cope with a null view or context.
            matchHolders.observeForever(matchHoldersObserver)
            subscriptions.observeForever(subscriptionsObserver)
            tournamentTables.observeForever(tournamentTablesObserver)

            // The fragment is passed as the lifecycle owner. load(owner, setting) is read as the
            // view model's recurring fetch (RecurringEventViewModel.fetchRecurring), at the update
            // interval the user set (as the home list reads it).
            fetchRecurring(this@WorldCupFragment, SettingsHelper.getRefreshInterval((activity?.application as ForzaApplication).getSettings()))
        }

        // Without this call onCreateOptionsMenu never runs and the notification bell never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root must be a SwipeRefreshLayout: hideProgress checks for that type before it stops
        // the refresh spinner.
        val rootView = inflater.inflate(R.layout.world_cup_fragment, container, false) as SwipeRefreshLayout

        // The fixtures card is wired before the competition is known. The playoff button, which
        // depends on the competition, is set up later in showFixtures.
        setupFixturesCard(rootView.findViewById<View>(R.id.fixturesCard) as CardView)
        setupAdCards(rootView)

        // Runs on the main dispatcher with a parent job built from the fragment's lifecycle, so
        // competition is assigned on the UI thread.
        launch(UI, parent = LifecycleAwareJob(lifecycle)) {
            // The tournament list's "World Cup" is read as the view model's competition (the
            // repository's World Cup, as loadTournament reads it).
            competition = viewModel.fetchUniqueTournament()

            // Once the competition has arrived, the menu is rebuilt so the bell's click Intent and
            // status see it. The context check skips the rebuild if the fragment was detached in
            // the meantime.
            if(context != null) {
                activity!!.invalidateOptionsMenu()
            }
        }

        theme = (activity?.application as ForzaApplication).getCurrentTheme()
        // Pull-to-refresh triggers a re-fetch. The spinner is cleared by hideProgress when
        // fixtures or top scorers arrive.
        rootView.setOnRefreshListener { viewModel.refresh() }

        return rootView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        if(context != null) {
            inflater.inflate(R.menu.world_cup_menu, menu)
            notificationMenuItem = menu.findItem(R.id.notification_icon)
            // Non-null local copy that shadows the field, so the lambdas below need no further
            // null checks.
            val notificationMenuItem = notificationMenuItem!!

            (MenuItemCompat.getActionProvider(notificationMenuItem) as CompetitionNotificationProvider?
                    ?: CompetitionNotificationProvider(context!!).also {
                        MenuItemCompat.setActionProvider(notificationMenuItem, it)
                    }).setOnClickListener {
                val i = Intent().apply {
                    setClass(context, NotificationsCompetitionActivity::class.java)
                    putExtra("intent_extra_referal", Value.WORLD_CUP.value)
                    // competition is read when the bell is clicked, not when the menu is built, so
                    // it reflects whatever the coroutine has stored by then.
                    putExtra("idObject", competition)
                }
                startActivity(i)
            }
        }
    }

    /**
     * Sets status 1 when at least one subscription exists and 0 when the collection is empty; for
     * example, two subscriptions give 1. A null collection, a missing menu item or provider, or an
     * unknown competition leaves the bell unchanged.
     */
    private fun bindNotificationStatus(_subscriptions: Collection<Subscription<out IdObject>>?) {
        if(_subscriptions != null) {
            val provider = notificationMenuItem?.let { MenuItemCompat.getActionProvider(it) }
                    as? CompetitionNotificationProvider

            if (provider != null && competition != null) {
                when {
                    _subscriptions.isEmpty() -> provider.setNotificationsStatus(0)
                    else -> provider.setNotificationsStatus(1)
                }
            }
        }
    }

    private fun showFixtures(_fixturesCard: CardView?, _holders: Collection<MatchHolder>?) {
        // Hides progress before the early return, so an empty or null result still stops the
        // spinner.
        hideProgress()

        // On an empty or null result, or without a context, the card keeps whatever visibility and
        // content it already had.
        if (context == null || _holders == null || _holders.isEmpty()) {
            return
        }

        _fixturesCard?.apply {
            this@WorldCupFragment.view?.findViewById<TextView>(R.id.show_fixtures_head)?.apply {
                text = getString(R.string.showAll)
                textColor = resolveAccentColor()
                setOnClickListener { openSection(SubActivity.FIXTURES) }
            }


            // Fades the card and its header in only the first time; later emissions just refill
            // the list.
            if (visibility != View.VISIBLE) {
                Animations.fadeIn(this)
                Animations.fadeIn(this@WorldCupFragment.view?.findViewById<View>(R.id.fixturesHeaderContainer))
            }
        }

        // Re-run on every emission because the competition, and with it hasPlayoffTree, may arrive
        // after the first fixtures do.
        setupPlayoffButton(_fixturesCard)

        _fixturesCard?.findViewById<TextView>(R.id.season_name)?.visibility = View.GONE

        // The header date comes from the first holder in iteration order. If its kickoff is today
        // the header reads as today's matches; otherwise the upcoming-matches string is formatted
        // with that kickoff's date.
        val headerText = when {
            Util.isSameDay(_holders.first().match?.kickoffAt, Date()) -> getString(R.string.todays_matches)
            else -> getString(R.string.upcoming_matches, Util.formatDate(context, _holders.first().match?.kickoffAt))
        }
        (findCachedView(R.id.fixturesHeader) as ForzaTextView?)?.text = headerText
        (findCachedView(R.id.fixturesHeader) as ForzaTextView?)?.textColor = resolveTextColor()

        fillFixtureList(_holders, _fixturesCard)
    }

    /**
     * A null competition or a null hasPlayoffTree counts as false and hides the button.
     */
    private fun setupPlayoffButton(_fixturesCard: CardView?) {

        val button = _fixturesCard?.findViewById<ForzaTextView>(R.id.show_playoff_tree)
        when {
            competition?.hasPlayoffTree ?: false -> {
                button?.visibility = View.VISIBLE
                theme?.accentColor?.apply { button?.setTextColor(this) }
                button?.setOnClickListener { openSection(SubActivity.PLAYOFF_TREE) }
            }
            else -> button?.visibility = View.GONE
        }

    }

    /**
     * The selector drawable is set only on API 21 and up, because Context.getDrawable(int) exists
     * only from Lollipop. The click listener is set on every version.
     */
    internal fun setupFixturesCard(_fixturesCard: CardView) {
        _fixturesCard.findViewById<View>(R.id.bottomContainer).let {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                it.backgroundDrawable = it.context.getDrawable(R.drawable.selector_pressable)
            }

            it.setOnClickListener { openSection(SubActivity.FIXTURES) }
        }
        // The in-card show-fixtures link is hidden; the header's show-all link opens the same
        // section.
        _fixturesCard.findViewById<TextView>(R.id.show_fixtures).setVisibility(View.GONE)
    }

    private fun setupAdCards(view: View) {
        val topAdCard = view.findViewById<AdCard>(R.id.top_ad_card)
        // Both ad cards report back to onAdCardHidden on this fragment.
        topAdCard.setOnAdCardHideListener(this)

        val middleAdCard = view.findViewById<AdCard>(R.id.middle_ad_card)
        middleAdCard.setOnAdCardHideListener(this)

        // Without an attached activity no controllers are created and no ads are requested.
        activity?.let {
            topAdCardController = WorldCupAdController(it as Activity, AdPlacement.WORLD_CUP_TOP, topAdCard)
            middleAdCardController = WorldCupAdController(it as Activity, AdPlacement.WORLD_CUP_MIDDLE, middleAdCard)

            // One batch handler requests both placements in a single call rather than one request
            // per card.
            BatchAdRequestHandler((it.application as ForzaApplication).getRemoteService(), listOf(topAdCardController, middleAdCardController),
                    AdConfigStorageImpl((it.application as ForzaApplication).analyticsEngine()))
                    .requestAdsAsync(null)
        }
    }

    override fun didShow() {
        super.didShow()

        // Called each time the fragment is shown, so every show counts an impression for each card
        // whose controller exists.
        topAdCardController?.trackImpression()
        middleAdCardController?.trackImpression()
    }

    private fun fillFixtureList(_holders: Collection<MatchHolder>,
                                _fixturesCard: CardView?) {
        // layoutInflater and the match descriptor need an attached host, so the list is left
        // untouched when the fragment is not added.
        if (!isAdded) return

        val list = _fixturesCard?.findViewById<LinearLayout>(R.id.fixtures_list)?.apply {
            // Existing rows are removed first, so each emission replaces the list instead of
            // appending to it.
            removeAllViews()
        }

        var i = 0
        // Rows are grouped under a header only when their descriptor differs from the last header
        // shown. With descriptors A, A, B, headers appear on rows 0 and 2. Row 0 always shows a
        // header, even when its descriptor is empty.
        var lastMatchDescription = ""
        _holders.forEach { holder ->
            val match = holder.match
            // The descriptor is null for a match with neither a stage name nor a round: read as no header text.
            val matchDescription = Match.getMatchDescriptor(context, match, false) ?: ""

            val showHeader = (i == 0 || matchDescription != lastMatchDescription)

            val v = layoutInflater.inflate(R.layout.list_header_match, list, false).also {
                if (showHeader) {
                    it.findViewById<TextView>(R.id.header_text)?.apply {
                        val params = layoutParams as ViewGroup.MarginLayoutParams
                        params.marginStart = 0
                        text = matchDescription
                    }

                    it.findViewById<ImageView>(R.id.context_menu_header)?.visibility = View.GONE

                    it.findViewById<ImageView>(R.id.badge_icon)?.visibility = View.GONE
                    it.findViewById<ImageView>(R.id.header_icon)?.visibility = View.GONE


                    // Updated only where a header is shown, so each comparison is against the most
                    // recent visible header.
                    lastMatchDescription = matchDescription
                } else {
                    // Rows in the same group hide the whole header container, not just the text,
                    // so no empty header strip remains.
                    it.findViewById<View>(R.id.header_container)?.visibility = View.GONE
                }

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    it.elevation = 0f
                }
                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                // Margins are zeroed so the rows sit flush inside the card.
                params.setMargins(0, 0, 0, 0)
            }

            val matchView = v.findViewById<MatchView<MatchHolder>>(R.id.match_view)
            // The running index i is passed as the list position, and the follow callbacks forward
            // it to Util.setFollowing.
            matchView.bind(Value.WORLD_CUP.value, holder, createPopupCallback(),
                    SortOrder.PRIORITY, theme, i)
            matchView.setOnClickListener {
                Util.openMatch(requireActivity(), match,
                        bundleOf("intent_extra_referal" to Value.WORLD_CUP.value))
            }

            // The ad image and big flag are hidden for every row in this list.
            matchView.findViewById<ImageView>(R.id.ad_image)?.visibility = View.GONE
            matchView.findViewById<ImageView>(R.id.big_flag)?.visibility = View.GONE

            list?.addView(v)

            i++
        }

        list?.visibility = View.VISIBLE
    }

    private fun showTables(tableList: Collection<TournamentTable>?) {
        // Returns before touching the view cache when there is no view or context.
        if (context == null || view == null)
            return

        // A null or empty table list hides both the tables header and the card. The double bang
        // assumes the layout contains tableCardView.
        if (tableList == null || tableList.isEmpty()) {
            (findCachedView(R.id.tablesHeaderContainer) as RelativeLayout).visibility = View.GONE
            findCachedView(R.id.tableCardView)!!.visibility = View.GONE
            return
        }

        (findCachedView(R.id.show_full_table) as ForzaTextView).visibility = View.GONE
        (findCachedView(R.id.show_full_table_head) as ForzaTextView).apply {
            text = this@WorldCupFragment.context?.getString(R.string.showAll)
            textColor = resolveAccentColor()
            setOnClickListener {
                openGroupTable(null)
            }
        }

        findCachedView(R.id.tableCardView)!!.findViewById<LinearLayout>(R.id.table_list).let {
            // Cleared first so a new emission replaces the previous tables.
            it.removeAllViews()
            it.setBackgroundColor(Util.getColor(context, R.color.main_bg))

            fillTable(it, tableList.toList(), view?.findViewById<View>(R.id.content_container), R.layout.tournament_table_list_header, R.layout.tournament_table_item)

        }

        (findCachedView(R.id.tablesHeaderContainer) as RelativeLayout).visibility = View.VISIBLE
        (findCachedView(R.id.tablesHeader) as ForzaTextView).apply { textColor = resolveTextColor() }

        findCachedView(R.id.tableCardView)!!.visibility = View.VISIBLE
    }

    private fun resolveTextColor(): Int {
        // A matchlistTextColor of -1 is treated like a missing value and falls back to the theme's
        // textColor, as does null. Without a theme the main_text resource is used, and without a
        // context the result is 0.
        val textColor = theme?.let { it ->
            val color = if (it.matchlistTextColor != null && it.matchlistTextColor == -1) it.textColor else it.matchlistTextColor
            color ?: it.textColor
        } ?: context?.let { ContextCompat.getColor(it, R.color.main_text) }
        return textColor ?: 0
    }

    private fun resolveAccentColor(): Int {
        // Uses the theme accent if present, otherwise the accent resource, and 0 when there is
        // neither a theme nor a context.
        val accentColor = theme?.accentColor ?: context?.let { ContextCompat.getColor(it, R.color.accent) }
        return accentColor ?: 0
    }

    private fun fillTable(listView: LinearLayout,
                          tournamentTables: List<TournamentTable>,
                          contentContainer: View?,
                          headerResId: Int,
                          rowResId: Int) {
        // When this combined list is non-null, footers are added once after all tables; when it is
        // null, each table gets footers built from its own entries.
        val promotionHolderList: Collection<PromotionHolder>? = Util.getPromotionHolders(tournamentTables, context)

        for (table in tournamentTables) {
            val tournament = table.tournament
            val tableList = table.entries
            val v = layoutInflater.inflate(headerResId, listView, false)
            v.findViewById<View>(R.id.item).visibility = View.GONE
            v.findViewById<View>(R.id.match_ongoing_header).visibility = View.GONE
            val tvTitle = v.findViewById<TextView>(R.id.title)
            // The title is the table's addonName when both a tournament and an addonName exist;
            // otherwise it is the generic table string.
            if (tournament != null) {
                val addonName = table.addonName
                if (addonName != null) {
                    tvTitle.text = addonName
                } else {
                    tvTitle.setText(R.string.table)
                }
            } else {
                tvTitle.setText(R.string.table)
            }

            // The header is added before its rows, so each table appears as a header followed by
            // its rows in the shared LinearLayout.
            listView.addView(v)

            // Hides the form, wins, draws, losses and goals columns; only position, team, played,
            // goal difference and points remain visible.
            v.findViewById<View>(R.id.header_form).visibility = View.GONE
            v.findViewById<View>(R.id.header_wins).visibility = View.GONE
            v.findViewById<View>(R.id.header_draws).visibility = View.GONE
            v.findViewById<View>(R.id.header_losses).visibility = View.GONE
            v.findViewById<View>(R.id.header_goals_for).visibility = View.GONE
            v.findViewById<View>(R.id.header_goals_against).visibility = View.GONE

            // Sorts a copy by ascending position, leaving the source list untouched. compareValues
            // places null positions first.
            val orderedTableList = ArrayList(tableList)
            orderedTableList.sortWith(Comparator { first, second -> compareValues(first.position, second.position) })

            var i = 0
            for (tableItem in orderedTableList) {
                val holderView = layoutInflater.inflate(rowResId, listView, false)

                val teamIcon = holderView.findViewById<View>(R.id.team_flag)
                val team = tableItem.team


                val positionText = holderView.findViewById<TextView>(R.id.position)
                positionText.text = String.format(Locale.getDefault(), "%d", tableItem.position)
                // The index i refers to the sorted list, which must be the same list used as the
                // memo key so that the row and its holder line up.
                val prio = getPromotionPrio2(orderedTableList, i)
                val color = TournamentTableEntryHolder.getColorForPromotionPrio(holderView.resources, prio)
                // A null colour means no promotion marker: the background is removed and the
                // position text uses main_text. Otherwise the position text uses secondary_text
                // over a circle of that colour, sized by squad_shirt_size.
                if (color == null) {
                    holderView.findViewById<View>(R.id.promotion_background).setBackgroundResource(0)
                    holderView.findViewById<TextView>(R.id.position)
                            .setTextColor(Util.getColor(holderView.context, R.color.main_text))

                } else {
                    holderView.findViewById<TextView>(R.id.position)
                            .setTextColor(Util.getColor(holderView.context, R.color.secondary_text))

                    val size = holderView.resources.getDimension(R.dimen.squad_shirt_size).toInt()
                    val promotionImageView = holderView.findViewById<View>(R.id.promotion_background)
                    BitmapDrawable(resources, Circles.getCircle(color, size, size)).let { circle -> promotionImageView.background = circle }
                }

                // By default the up arrow is INVISIBLE, which keeps its space, and the down arrow
                // is GONE. A positive change shows up, a negative one shows down, and zero or null
                // keeps the default.
                holderView.findViewById<View>(R.id.up).visibility = View.INVISIBLE
                holderView.findViewById<View>(R.id.down).visibility = View.GONE
                val change = tableItem.change
                if (change != null) {
                    val delta = change
                    if (delta > 0) {
                        holderView.findViewById<View>(R.id.down).visibility = View.GONE
                        holderView.findViewById<View>(R.id.up).visibility = View.VISIBLE
                    } else if (delta < 0) {
                        holderView.findViewById<View>(R.id.down).visibility = View.VISIBLE
                        holderView.findViewById<View>(R.id.up).visibility = View.GONE
                    }
                }
                holderView.findViewById<View>(R.id.match_ongoing).visibility = View.GONE

                val teamName = holderView.findViewById<TextView>(R.id.team)
                // A row without a team hides both name and flag and gets no click listener.
                if (team != null) {
                    teamName.text = team.name
                    teamIcon.visibility = View.VISIBLE
                    PicassoHelper.loadImage(holderView.context,
                            Flags.getFlagUrl(team.countryId), teamIcon, true,
                            BitmapModifier.RoundBitmapTransformWithBorder())
                    holderView.findViewById<View>(R.id.item)
                            .setOnClickListener {
                                Util.openIdObject(requireActivity(), team, Value.WORLD_CUP.value)
                            }
                } else {
                    teamIcon.visibility = View.GONE
                    teamName.visibility = View.GONE
                }

                val playedText = holderView.findViewById<TextView>(R.id.item_played)
                playedText.text = String.format(Locale.getDefault(), "%d", tableItem.matchesPlayed)

                val goalDifferenceText = holderView.findViewById<TextView>(R.id.item_goal_difference)
                goalDifferenceText.text = String.format(Locale.getDefault(), "%d", tableItem.goalDifference)

                val pointsText = holderView.findViewById<TextView>(R.id.item_points)
                pointsText.text = String.format(Locale.getDefault(), "%d", tableItem.points)

                holderView.findViewById<TextView>(R.id.item_wins).visibility = View.GONE
                holderView.findViewById<TextView>(R.id.item_draws).visibility = View.GONE
                holderView.findViewById<TextView>(R.id.item_losses).visibility = View.GONE
                holderView.findViewById<TextView>(R.id.item_goals_for).visibility = View.GONE
                holderView.findViewById<TextView>(R.id.item_goals_against).visibility = View.GONE
                holderView.findViewById<LinearLayout>(R.id.form_container).visibility = View.GONE

                // Reuses the inflated params when they are margin params; otherwise new
                // MATCH_PARENT by WRAP_CONTENT params are created.
                val params = holderView.layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)

                params.topMargin = 0
                // Only the last row gets a bottom margin. For a four-row table that is i == 3,
                // which gets padding_medium.
                if (i == orderedTableList.size - 1) {
                    params.bottomMargin = holderView.resources.getDimensionPixelSize(
                            R.dimen.padding_medium)
                } else {
                    params.bottomMargin = 0
                }

                holderView.layoutParams = params
                holderView.visibility = View.VISIBLE

                listView.addView(holderView)
                i++
            }

            // Per-table footers are added only when no combined promotion list was found.
            if (promotionHolderList == null) {
                val holders = PromotionHolder.getHoldersForTable(orderedTableList)
                addPromotionFooters(holders, listView)
            }
        }
        if (promotionHolderList != null) {
            addPromotionFooters(promotionHolderList, listView)
        }
    }

    private fun addPromotionFooters(holders: Collection<PromotionHolder>,
                                    listView: LinearLayout) {
        // Each holder becomes one footer: a circle coloured by its prio and a label taken from
        // holder.type, which must be non-null.
        for (holder in holders) {
            // Inflated with the activity and no parent; the view is then added to listView.
            val footer = View.inflate(activity, R.layout.tournament_table_footer, null)

            val image = footer.findViewById<ImageView>(R.id.promotion_background)
            val color = TournamentTableEntryHolder.getColorForPromotionPrio(footer.resources, holder.prio)

            val size = footer.resources.getDimension(R.dimen.table_footer_circle_size).toInt()
            BitmapDrawable(resources, Circles.getCircle(color, size, size)).let { circle -> image.setImageDrawable(circle) }
            val promotionText = footer.findViewById<TextView>(R.id.promotionText)
            promotionText.setText(holder.type!!.res)
            listView.addView(footer)
        }
    }

    /**
     * The first call for a table computes holders for all of its rows and memoizes them, and later
     * rows read the memo. For four rows, row 0 computes and rows 1 to 3 hit the cache. If the
     * computation returns null, null is returned and nothing is stored, so every row recomputes.
     */
    private fun getPromotionPrio2(orderedTableList: List<TournamentTableEntry>, i: Int): Int? {
        val holderList = tableHolderCache[orderedTableList]
        return if (holderList != null) {
            holderList[i].promotionPrio
        } else {
            val holders = TournamentTableEntryHolder.updateWithPromotionPrio(orderedTableList)
            return holders?.let {
                tableHolderCache[orderedTableList] = it
                it[i].promotionPrio
            }
        }
    }

    private fun createPopupCallback(): MatchView.MatchPopupCallback {
        // A new callback object is built for each row. Follow toggles with a null tournament or
        // team are ignored.
        return object : MatchView.MatchPopupCallback {
            // The row menu's callbacks under the built MatchView's names (onToggleFollow*,
            // onToggleMute, onScoreReported(match)).
            override fun onToggleFollowMatch(match: Match, referrer: String, listPosition: Int) {
                toggleMatchFollow(match, listPosition)
            }

            override fun onToggleFollowTournament(tournament: se.velrivik.livescore.legacy.api.model.entities.UniqueTournament?, match: Match, referrer: String, listPosition: Int) {
                if (tournament != null) toggleCompetitionFollow(match, tournament, listPosition)
            }

            override fun onToggleFollowTeam(team: Team?, match: Match, referrer: String, listPosition: Int) {
                if (team != null) toggleTeamFollow(match, team, listPosition)
            }

            override fun onToggleMute(match: Match, muted: Boolean) {
                // force refresh
                updateListener.onUpdate()
            }

            override fun onScoreReported(match: Match) {
                // Nothing is shown if the view is already gone.
                view?.showSnackbar(R.string.score_reported_confirmed)
            }
        }
    }

    private fun toggleMatchFollow(match: Match, position: Int) {
        // The new value is the inverse of the state the match object carries. updateListener
        // refreshes the view model once Util.setFollowing calls it.
        val newFollowingValue = !match.isFollowed
        Util.setFollowing(activity as Activity?, match, newFollowingValue, false, Value.WORLD_CUP.value, position,
                updateListener)
    }

    private fun toggleCompetitionFollow(match: Match, competition: se.velrivik.livescore.legacy.api.model.entities.UniqueTournament, position: Int) {
        // Competition follow state is read from the match rather than from the competition
        // argument.
        val newFollowingValue = !match.isCompetitionFollowed
        Util.setFollowing(activity as Activity?, competition, newFollowingValue, false, Value.WORLD_CUP.value, position,
                updateListener)
    }

    private fun toggleTeamFollow(match: Match, team: Team, position: Int) {
        // Whether this particular team is followed is read from the match.
        val newFollowingValue = !match.isTeamFollowed(team)
        Util.setFollowing(activity as Activity?, team, newFollowingValue, false, Value.WORLD_CUP.value, position,
                updateListener)
    }


    private fun showTopScorers(topScorers: Collection<TopScorer>?) {
        // Called before the view lookup, so the spinner is cleared even when the card cannot be
        // found.
        hideProgress()

        // All work goes through findCachedView, so without a view this block is skipped entirely.
        findCachedView(R.id.topScorersCard)?.apply {
            // An empty or null list hides both the card and its header container.
            if (topScorers == null || topScorers.isEmpty()) {
                visibility = View.GONE
                (findCachedView(R.id.topScorersHeaderContainer) as RelativeLayout?)?.visibility = View.GONE
            } else {
                val scorerList = findCachedView(R.id.topScorersCard)
                        ?.findViewById<ViewGroup>(R.id.top_scorer_list)
                // Old rows are removed so each emission replaces the list.
                scorerList?.removeAllViews()

                // One placeholder drawable, sized player_portrait_squad and taken through the
                // application's bitmap cache, is shared by every scorer row.
                this@WorldCupFragment.context?.resources?.let { res ->
                    val imageSize = res.getDimensionPixelSize(R.dimen.player_portrait_squad)
                    val placeholderDrawable = PlayerPhoto.getPlaceholder(this@WorldCupFragment.resources, imageSize,
                            (activity?.application as ForzaApplication).getBitmapCache())

                    topScorers.forEach { scorerList?.addView(createScorerView(it, imageSize, placeholderDrawable)) }
                }

                findCachedView(R.id.topScorersCard)?.findViewById<LinearLayout>(R.id.card_content)?.apply {
                    setOnClickListener { openSection(SubActivity.TOP_SCORERS) }
                }
                view?.findViewById<TextView>(R.id.topScorersHeader)?.apply {
                    textColor = resolveTextColor()
                }

                view?.findViewById<TextView>(R.id.show_all_head)?.apply {
                    textColor = resolveAccentColor()
                    setOnClickListener { openSection(SubActivity.TOP_SCORERS) }
                }

                // The in-card show-all and title are hidden; the header's show-all link and the
                // card content both open the top-scorers section.
                findCachedView(R.id.topScorersCard)?.findViewById<FrameLayout>(R.id.show_all)?.visibility = View.GONE
                findCachedView(R.id.topScorersCard)?.findViewById<LinearLayout>(R.id.title_container)?.visibility = View.GONE


                // Fades the card in only the first time it becomes visible.
                if (visibility != View.VISIBLE) {
                                        Animations.fadeIn(this)
                }
            }

            hideProgress()
        }


    }

    private fun createScorerView(topScorer: TopScorer,
                                 imageSize: Int,
                                 placeholderImage: Drawable): View {
        val inflater = layoutInflater
        // The card is passed only as the parent for layout params; the view is not attached here,
        // and the caller adds it to the list.
        val parent = findCachedView(R.id.topScorersCard) as CardView

        val scorerView = inflater.inflate(R.layout.follow_top_scorers_item, parent, false)

        // A main_bg circle sits behind the photo as its background.
        scorerView.findViewById<View>(R.id.header_image).background =
                BitmapDrawable(resources, Circles.getCircle(Util.getColor(context, R.color.main_bg), imageSize, imageSize))

        val photoUrl = PlayerPhoto.getPhotoUrl(context, topScorer.id, PlayerPhoto.PhotoSizeType.SMALL_ROUND)
        val imageView = scorerView.findViewById<View>(R.id.header_image)
        // Loads a round small photo resized to imageSize, using the shared placeholder while
        // loading and on error.
        PicassoHelper.loadWithResize(context, photoUrl, imageView, false, placeholderImage, placeholderImage,
                BitmapModifier.RoundBitmapTransform(), Pair<Int?, Int?>(imageSize, imageSize))

        scorerView.findViewById<TextView>(R.id.name).text = topScorer.name
        val teamText = scorerView.findViewById<TextView>(R.id.club)
        // A null countryName leaves the club view as inflated; an empty one hides it.
        if (topScorer.countryName != null) {
            if (topScorer.countryName!!.isNotEmpty()) {
                teamText.visibility = View.VISIBLE
                teamText.text = topScorer.countryName
            } else {
                teamText.visibility = View.GONE
            }
        }

        scorerView.findViewById<View>(R.id.goals).visibility = View.VISIBLE
        val goalsText = scorerView.findViewById<TextView>(R.id.goals)
        // Chooses the plural form by goal count, so one goal and three goals get different
        // strings.
        goalsText.text = scorerView.resources.getQuantityString(R.plurals.xdGoals, topScorer.goals, topScorer.goals)

        val flagImageView = scorerView.findViewById<ImageView>(R.id.flag)
        flagImageView.maxHeight = resources.getDimensionPixelSize(R.dimen.small_flag_max_height)
        // A countryId of 0 is treated as having no country, and the flag is hidden.
        if (topScorer.countryId != 0L) {
            flagImageView.visibility = View.VISIBLE
            PicassoHelper.loadImage(context, Flags.getFlagUrl(topScorer.countryId, false), flagImageView, true)
        } else {
            flagImageView.visibility = View.GONE
        }

        scorerView.setOnClickListener {
            // The scorer opens the player's page (Util.openIdObject's player branch).
            val player = se.velrivik.livescore.model.remote.old_entities.Player().apply { id = topScorer.id; name = topScorer.name }
            Util.openIdObject(requireActivity(), player, Value.WORLD_CUP.value)
        }

        return scorerView
    }

    /**
     * A null groupName opens the table screen without a group selected.
     */
    private fun openGroupTable(groupName: String?) {
        Intent().also {
            it.setClass(context, WorldCupTableActivity::class.java)
            it.putExtra("intent_competition", competition)
            it.putExtra("intent_group_name", groupName)
            it.putExtra("intent_extra_referal", Value.WORLD_CUP.value)
            startActivity(it)
        }
    }

    private fun openSection(subActivity: SubActivity) {
        val intent = Intent().apply {
            // The referral extra is added for every section; each branch then sets the target
            // activity and its own extras.
            putExtra("intent_extra_referal", Value.WORLD_CUP.value)
        }
        when (subActivity) {
            SubActivity.FIXTURES -> {
                intent.apply {
                    setClass(context, FollowFixturesTabsActivity::class.java)
                    putExtra("intent_extra_competition", competition)
                    putExtra("intent_extra_theme", this@WorldCupFragment.theme)
                }
            }
            SubActivity.TOP_SCORERS -> {
                intent.apply {
                    setClass(context, FollowTopScorersActivity::class.java)
                    putExtra("intent_extra_competition", competition)
                    putExtra("intent_extra_theme", this@WorldCupFragment.theme)
                }
            }
            // The notifications screen is told it was started from the notification center and
            // receives no theme.
            SubActivity.NOTIFICATIONS -> {
                intent.apply {
                    setClass(context, NotificationsCompetitionActivity::class.java)
                    putExtra("idObject", competition)
                    putExtra("startFromNotificationCenter", true)
                }
            }
            SubActivity.PLAYOFF_TREE -> {
                intent.apply {
                    setClass(context, PlayoffTreeActivity::class.java)
                    putExtra("extra_tournament", competition)
                    putExtra("intent_extra_theme", this@WorldCupFragment.theme)
                }
            }
            else -> {
            }
        }
        startActivity(intent)
    }

    private fun hideProgress() {
        // Does nothing when the view is null or not a SwipeRefreshLayout. Otherwise it hides the
        // initial progress bar and stops the pull-to-refresh spinner.
        view.apply {
            if (this is SwipeRefreshLayout) {
                findViewById<ProgressBar>(R.id.content_progress_bar)?.visibility = View.GONE
                isRefreshing = false
            }
        }
    }

    override fun onAdCardHidden(adCard: AdCard) {
        // Runs the 100 ms hide animation, then sets GONE after 200 ms so the card's space
        // collapses only after the animation.
        AnimationHelper.hideView(adCard, 100)
        adCard.postDelayed({ adCard.visibility = View.GONE }, 200)
    }

    /**
     * Cached lookups are valid only for the current view hierarchy, which is why onDestroyView
     * clears the cache. Without a view it returns null and stores nothing.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var squadTables: View? = viewCache!![viewId]
        if (squadTables == null) {
            val rootView = view ?: return null
            squadTables = rootView.findViewById<View>(viewId)
            viewCache!![viewId] = squadTables
        }

        return squadTables
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the cache so views from the destroyed hierarchy are not returned for a newly
        // created one.
        clearViewCache()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the observeForever calls in onCreate. These observers have no lifecycle
        // owner, so without this removal they would keep firing and keep the fragment referenced.
        viewModel.topScorers.removeObserver(topScorersObserver)
        viewModel.matchHolders.removeObserver(matchHoldersObserver)
        viewModel.subscriptions.removeObserver(subscriptionsObserver)
        viewModel.tournamentTables.removeObserver(tournamentTablesObserver)
    }
}
