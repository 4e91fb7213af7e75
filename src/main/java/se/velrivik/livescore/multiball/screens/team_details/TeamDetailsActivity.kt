/*
 * Shows a team's page. It works out which team to show from saved state, a deep link or the launch
 * extras. It themes the screen from the team's colour and fills Club and Squad tabs plus a header
 * flipper of recent matches. Repository results arrive as Either values; each Right is stored in a
 * public read-only property and followed by onDatasetChanged, so every existing tab fragment
 * refreshes. Recent matches are refetched on a timer that a relay of on/off flags starts in init
 * and onResume and stops in onPause. Follow and notification state drive the action-bar providers,
 * and every subscription goes into one CompositeDisposable disposed in onDestroy.
 */
package se.velrivik.livescore.multiball.screens.team_details

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.actionbar.FollowToggleProvider
import se.velrivik.livescore.actionbar.TeamPageNotificationProvider
import se.velrivik.livescore.activities.LsViewPagerActivity
import se.velrivik.livescore.activities.NotifiableFragment
import se.velrivik.livescore.activities.follow.TeamNotFoundException
import se.velrivik.livescore.adapters.TabsAdapter
import se.velrivik.livescore.analytics.crashlytics.Crashlytics
import se.velrivik.livescore.common.PagerSlidingTabStrip
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.deeplinking.deeplink.TeamDeepLink
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.domain.NearestMatchBundle
import se.velrivik.livescore.domain.NotificationEntityMapper.toNotificationEntity
import se.velrivik.livescore.domain.NotificationScreenIntentData
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationStatus
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.TournamentTableItem
import se.velrivik.livescore.multiball.persistence.core.database.data_source.FollowedItemsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.GetFollowedItemsResult
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings
import se.velrivik.livescore.multiball.screens.team_details.model.RecentMatchesBundle
import se.velrivik.livescore.multiball.screens.team_details.view.MatchFlipper
import se.velrivik.livescore.notifications.FollowInteractor
import se.velrivik.livescore.notifications.MuteInteractor
import se.velrivik.livescore.notifications.NotificationSubscriptionRepository
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.deeplinking.deeplink_processor.TeamDeepLinkProcessor
import se.velrivik.livescore.screens.forza_challenge.ForzaChallengeAdCacheDataSource
import se.velrivik.livescore.screens.navigation.NavigationActivity
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.theme.ThemeHelper
import se.velrivik.livescore.theme.mapper.toAppTheme
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.utils.rx.completable.deferred
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.utils.uikit.displayNameWithSex
import se.velrivik.livescore.utils.uikit.models.TeamBundle
import se.velrivik.livescore.utils.uikit.models.toBundle
import se.velrivik.livescore.utils.uikit.models.toTeam
import timber.log.Timber

/**
 * Hosts the team page inside the base pager activity's layout. Team, squad, tournaments, tables
 * and theme can be read from outside but are set only here.
 */
class TeamDetailsActivity : LsViewPagerActivity("TeamPage", R.layout.layout_team_details), KodeinAware {

    companion object {
        /**
         * EXTRA_TEAM is used both in the launch extras and in onSaveInstanceState, so one lookup
         * in teamFromBundle serves both.
         */
        private const val DEEP_LINK = "deep_link_key"
        private const val EXTRA_TEAM = "intent_extra_team"
        private const val EXTRA_REFERRAL = "intent_extra_referral"

        /**
         * Puts the team in as a parcelable bundle along with the referral; onCreate reads it back
         * through teamFromBundle as its last fallback.
         */
        fun intent(context: Context, team: Team, referral: String): Intent {
            val intent = Intent(context, TeamDetailsActivity::class.java)
            val args = Bundle()
            args.putString(EXTRA_REFERRAL, referral)
            args.putParcelable(EXTRA_TEAM, team.toBundle())
            intent.putExtras(args)
            return intent
        }

        /**
         * CLEAR_TOP removes activities above an existing instance of this screen in the task.
         * NEW_TASK is added only for non-Activity contexts, which Android requires when starting
         * an activity from outside an activity.
         */
        fun deepLinkIntent(context: Context, teamDeepLink: TeamDeepLink, referral: String): Intent = Intent(context, TeamDetailsActivity::class.java)
            .putExtra(DEEP_LINK, teamDeepLink)
            .putExtra(EXTRA_REFERRAL, referral)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    }

    override val kodein: Kodein = Kodein.lazy {
        // Extends the closest Kodein up the context chain, falling back to the application's one
        var context: Context? = this@TeamDetailsActivity
        var parentKodein: Kodein? = null
        // Skipping this activity keeps the loop from reading the kodein it is still building. Each
        // step unwraps one ContextWrapper, and a context that is not a wrapper ends the loop with
        // null.
        while (context != null) {
            if (context != this@TeamDetailsActivity && context is KodeinAware) {
                parentKodein = context.kodein
                break
            }
            context = (context as? ContextWrapper)?.baseContext
        }
        // If no wrapper in the chain was KodeinAware, the application must be, or this cast
        // throws.
        extend(parentKodein ?: (applicationContext as KodeinAware).kodein)
        // The team-details bindings are added on top of the parent container, at most once.
        importOnce(teamDetailsModule())
    }

    /**
     * Each delegate is resolved from kodein on first access, not when the activity is constructed.
     */
    private val crashlytics by instance<Crashlytics>()
    private val teamDeepLinkProcessor by instance<TeamDeepLinkProcessor>()
    private val teamRepository by instance<TeamRepository>()
    private val notificationSubscriptionRepository by instance<NotificationSubscriptionRepository>()
    private val imageLoader by instance<ImageLoader>()
    private val navigationIntentFactory by instance<NavigationIntentFactory>()
    private val schedulers by instance<SchedulersFactory>()
    private val timeProvider by instance<TimeProvider>()
    private val followedItems by instance<FollowedItemsDataSource>()
    private val followInteractor by instance<FollowInteractor>()
    private val dataSettings by instance<DataSettings>()
    private val phoneServicesSettings by instance<PhoneServicesSettings>()
    private val muteInteractor by instance<MuteInteractor>()
    /**
     * Sets the throttle window for match clicks in initMatchFlipper; its time is read as
     * milliseconds.
     */
    private val clickDebounce by instance<EpochTimeMillis>(tag = "click-debounce")
    private val forzaChallengeAdCacheDataSource by instance<ForzaChallengeAdCacheDataSource>()

    /**
     * Turns a Team into a string and is passed to toNotificationEntity each time a notification
     * entity is built for the team.
     */
    private val teamNameWithSexProvider by factory<Team, String>(tag = "team_name_with_sex_provider")
    private val themeHelper by instance<ThemeHelper>()

    /**
     * Disposed once in onDestroy; after that, adding to it disposes the new item at once.
     */
    private val disposables = CompositeDisposable()

    private lateinit var followProvider: FollowToggleProvider
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var matchFlipper: MatchFlipper
    /**
     * Stays false until the first setData in updateMatchFlipper; later updates go through
     * updateMatches.
     */
    private var matchFlipperPopulated: Boolean = false
    /**
     * Null until fetchTables first returns a Right.
     */
    var tableFeedItems: List<TournamentTableItem>? = null
        private set
    /**
     * Set in onCreate before init runs; every fetch is keyed by its id.
     */
    lateinit var team: Team
        private set
    /**
     * Null until fetchTournaments first returns a Right.
     */
    var tournaments: List<Tournament>? = null
        private set
    /**
     * Set by updateColors during init. loadTeamHeaderImage and updateMatchFlipper read it, so they
     * must run after updateColors.
     */
    lateinit var teamTheme: ForzaTheme
        private set
    /**
     * Assigned in onCreateOptionsMenu, which is why subscribeForNotifications is called only from
     * there.
     */
    private lateinit var notificationsItem: MenuItem
    /**
     * A PublishRelay keeps no value, so backgroundObserve sees only the flags sent after it
     * subscribes.
     */
    private val backgroundFetchingRelay = PublishRelay.create<Boolean>()

    /**
     * Empty until fetchSquad returns a Right; an empty result also hides the tab strip.
     */
    var squad = listOf<Player>()
        private set
    /**
     * Fallback theme used when the team has no three-part colour; it is computed on first use.
     */
    private val defaultTheme by unsafeLazy { themeHelper.defaultTheme }
    /**
     * Keeps the latest entity for withLatestFrom in subscribeForFollowingStatus, which drops
     * unfollow events that arrive before any entity.
     */
    private val notificationsStream = BehaviorRelay.create<NotificationEntity>()

    /**
     * Maps each followed-teams result to whether this team's id is in it; an Error result counts
     * as not followed. Because it is built on first access, team must already be set.
     */
    private val isTeamFollowedStream: Observable<Boolean> by lazy {
        followedItems.observeFollowedTeams()
            .map { result ->
                when (result) {
                    is GetFollowedItemsResult.Success -> result.teams.map { it.id }
                    is GetFollowedItemsResult.Error -> emptyList<Long>()
                }
            }
            .map { followedIds -> followedIds.contains(team.id) }
    }

    init {
        // Opts out of a base activity default
        baseFeatureEnabled = false
    }

    /**
     * Views and toolbar are set up before the team is resolved because init uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matchFlipper = findViewById(R.id.match_flipper)
        appBarLayout = findViewById(R.id.app_bar_layout)
        initToolbar()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        appBarLayout.addOnOffsetChangedListener(MatchFlipperFadeListener())

        // Saved state is checked first, so a recreated screen keeps its team. A deep link comes
        // next and is resolved synchronously, then the plain launch extras.
        val foundTeam = teamFromBundle(savedInstanceState)?.run { this.toTeam() }
            ?: teamFromDeepLink(intent)
            ?: teamFromBundle(intent?.extras)?.run { this.toTeam() }

        // Without a team nothing can load, so the error is logged, init is skipped and the screen
        // closes.
        if (foundTeam == null) {
            Timber.e(TeamNotFoundException())
            finish()
        } else {
            team = foundTeam
            init()
        }
    }

    /**
     * Returns null when the bundle is null or has no team entry.
     */
    private fun teamFromBundle(bundle: Bundle?): TeamBundle? = bundle?.getParcelable(EXTRA_TEAM) as TeamBundle?

    private fun teamFromDeepLink(intent: Intent): Team? = if (intent.hasExtra(DEEP_LINK)) {
        // hasExtra was checked above, so the key is present here.
        val teamDeepLink = intent.getParcelableExtra<TeamDeepLink>(DEEP_LINK)!!
        // blockingFirst holds the calling thread until the processor's first Either arrives. A
        // Left is logged and gives null; a Right gives the team, which may itself be null.
        teamDeepLinkProcessor
            .getMultiballTeam(teamDeepLink)
            .blockingFirst().fold(
                ifLeft = {
                    Timber.e(it)
                    null
                },
                ifRight = {
                    it?.also {
                        // For invite links only, the team is followed, and the
                        // default-notifications step is subscribed only after the follow
                        // completes.
                        if (teamDeepLink.isInvite) {
                            disposables.add(
                                followInteractor.followTeam(it, Value.TEAM_PAGE.value)
                                    .andThen(
                                        notificationSubscriptionRepository
                                            .applyDefaultNotificationsIfNotPresented(
                                                it.toNotificationEntity(teamNameWithSexProvider), Value.TEAM_PAGE.value
                                            ).deferred()
                                    )
                                    .observeOn(schedulers.mainThread())
                                    .subscribe({
                                        // Here it is still the resolved team from also, because a
                                        // Completable's completion callback takes no argument.
                                        Toast
                                            .makeText(this@TeamDetailsActivity, getString(R.string.followed_xxx, it.name), Toast.LENGTH_SHORT)
                                            .show()
                                        Timber.d("Team is followed from deeplink")
                                    }, { Timber.e(it, "Team is not followed from deeplink") })
                            )
                        }
                    }
                }
            )
    } else null

    /**
     * While the base reports an overlay, back goes to the base implementation; otherwise the
     * screen finishes directly with the slide-down exit.
     */
    override fun onBackPressed() {
        if (isShowingOverlay) super.onBackPressed()
        else finish()
    }

    /**
     * Every exit through finish, including back and a failed team lookup, uses the slide-down exit
     * animation and no enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_down)
    }

    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Throws if the toolbar is missing or its parent is not a FrameLayout. The bottom margin
        // is zeroed before the toolbar becomes the action bar.
        val params = toolbar?.layoutParams as FrameLayout.LayoutParams
        params.bottomMargin = 0
        toolbar.layoutParams = params

        setSupportActionBar(toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.team_details, menu)
        // The notifications item is hidden when the phone-services state has notification features
        // off.
        notificationsItem = menu.findItem(R.id.notifications)
            .also { it.isVisible = phoneServicesSettings.getState().isNotificationFunctionEnabled }

        // The follow item's provider must be a FollowToggleProvider. Both subscriptions start here
        // because they need the providers from the inflated menu.
        followProvider = MenuItemCompat.getActionProvider(menu.findItem(R.id.follow)) as FollowToggleProvider
        followProvider.setActivity(this)
        subscribeForNotifications()
        subscribeForFollowingStatus()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // The false flag is passed through to NavigationActivity.intent as given.
            val upIntent = NavigationActivity.intent(
                this,
                false
            )

            // Up rebuilds a back stack to navigation when the platform says the task must be
            // recreated or this screen is the task root, for example when it was opened from a
            // deep link in a new task. Otherwise it just finishes.
            if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot) {
                TaskStackBuilder.create(this)
                    .addNextIntent(upIntent)
                    .startActivities()
            } else finish()

            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Streams are stopped before the base tears down the views they update.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Falls back to the default tracking value when the launch extra is missing. The team view
        // and page load are recorded each time the screen starts.
        val referral = intent?.getStringExtra(EXTRA_REFERRAL) ?: Value.DEFAULT.value
        amazonService.recordViewedTeam(referral, team.id.toInt(), team.name)
        amazonService.recordViewLoaded(Value.TEAM_PAGE.value, referral)
    }

    override fun onResume() {
        super.onResume()
        // Restarts polling with an immediate fetch, since the interval's first tick has zero
        // delay.
        setBackgroundFetchingEnabled(true)
    }

    override fun onPause() {
        // Stops the polling timer while the screen is paused.
        setBackgroundFetchingEnabled(false)
        super.onPause()
    }

    /**
     * Order matters. updateColors sets teamTheme before anything reads it.
     * periodicallyFetchMatchesInfo subscribes to the PublishRelay before
     * setBackgroundFetchingEnabled(true) sends a flag; in the other order that flag would be lost
     * and polling would wait for onResume.
     */
    private fun init() {
        crashlytics.setLong("latest_team_id", team.id)
        updateColors()
        fetchSquad()
        periodicallyFetchMatchesInfo()
        setBackgroundFetchingEnabled(true)
        initMatchFlipper()
        loadTeamHeaderImage()
        title = team.displayNameWithSex(resources, false)
        // Tables are fetched only after the tournaments stream completes; if that stream errors,
        // andThen never subscribes to tables.
        disposables.add(
            fetchTournaments()
                .andThen(fetchTables()).subscribe()
        )
    }

    private fun loadTeamHeaderImage() {
        findViewById<ImageView>(R.id.team_header_imageview).let {
            // A null full image URL is passed as an empty source; the same grey square is shown
            // while loading and on error.
            val image = ImageRequest.Builder()
                .from(team.backgroundImage.full ?: "")
                .errorPlaceHolder(R.drawable.grey_placeholder_square)
                .placeHolder(R.drawable.grey_placeholder_square)
                .into(it)
                .build()
            imageLoader.load(image)
        }

        findViewById<View>(R.id.team_header_image_container).run {
            // The integer resource is a percentage, so a value of 60 becomes 0.6 alpha on the
            // team's primary colour over the header image.
            val alpha = resources.getInteger(R.integer.team_image_overlay_alpha) / 100f
            setBackgroundColor(Util.adjustAlpha(teamTheme.primaryColor, alpha))
        }
    }

    private fun subscribeForNotifications() {
        // The provider must be a TeamPageNotificationProvider. Each emitted entity is stored in
        // notificationsStream before being reduced to a legacy code for the icon.
        val notificationsStatusView = MenuItemCompat.getActionProvider(notificationsItem) as TeamPageNotificationProvider

        notificationsStatusView.setActivity(this)
        notificationsStatusView.setOnClickListener { openNotificationsScreen() }

        disposables.add(
            notificationSubscriptionRepository
                .observeNotificationEntityWithDefault(team.toNotificationEntity(teamNameWithSexProvider))
                .doOnNext { notificationsStream.accept(it) }
                .map(this::getLegacyNotificationStatus)
                .observeOn(schedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = { notificationsStatusView.setNotificationsStatus(it) }
                )
        )
    }

    // Legacy status codes: 0 - none, 1 - enabled, 2 - muted
    private fun getLegacyNotificationStatus(notificationEntity: NotificationEntity): Int {
        val status = notificationEntity.status

        // NONE gives 0. Any other status gives 2 when all notifications are muted and 1 otherwise;
        // for example, CUSTOMIZE with everything muted yields 2.
        return when (status) {
            NotificationStatus.NONE -> 0
            NotificationStatus.DEFAULT,
            NotificationStatus.CUSTOMIZE -> if (muteInteractor.areAllNotificationsMuted()) 2
            else 1
        }
    }

    /**
     * Opens notification settings for this team's entity, tagged with the team-page source.
     */
    private fun openNotificationsScreen() {
        startActivity(
            navigationIntentFactory
                .entityNotificationsScreenIntent(
                    this,
                    NotificationScreenIntentData.NotificationEntity(team.toNotificationEntity(teamNameWithSexProvider)),
                    Value.TEAM_PAGE.value
                )
        )
    }

    override fun setupPager(pager: ViewPager, tabsAdapter: TabsAdapter?) {
        // Adds one tab per enum entry in declaration order, so tab positions equal ordinals, which
        // notifyFragment and getInitialTab rely on. National teams show the Club tab titled as
        // country.
        TeamPageTab.values().forEach {
            val tabName = if (it == TeamPageTab.CLUB && team.isNational) R.string.country else it.nameResource
            tabsAdapter?.addTab(getString(tabName), it.fragment, null, true)
        }
    }

    override fun shouldSetupAdapter(): Boolean = true

    override fun shouldTrackPageView(): Boolean = false

    /**
     * Opens on the Club tab at position 0.
     */
    override fun getInitialTab(): Int = TeamPageTab.CLUB.ordinal

    override fun usesCurrentTheme(): Boolean = false

    /**
     * Only a Right updates the squad and a Left is ignored. An empty squad also hides the tab
     * strip through hideSquadTab.
     */
    private fun fetchSquad() {
        disposables.add(
            teamRepository
                .fetchSquad(team.id)
                .observeOn(schedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        it.fold(
                            ifLeft = {},
                            ifRight = {
                                squad = it
                                onDatasetChanged()
                                if (squad.isEmpty()) hideSquadTab()
                            }
                        )
                    }
                )
        )
    }

    /**
     * Completes when the repository stream completes. Each Right along the way replaces
     * tournaments and refreshes the tabs; Lefts are ignored.
     */
    private fun fetchTournaments(): Completable = teamRepository
        .fetchTournaments(team.id)
        .observeOn(schedulers.mainThread())
        .doOnNext { eitherTournaments ->
            eitherTournaments.fold(
                ifLeft = {},
                ifRight = {
                    tournaments = it
                    onDatasetChanged()
                }
            )
        }.let { Completable.fromObservable(it) }

    /**
     * Works like fetchTournaments, but each Right replaces tableFeedItems.
     */
    private fun fetchTables(): Completable = teamRepository
        .fetchTables(team.id)
        .observeOn(schedulers.mainThread())
        .doOnNext { tableIdsCompare ->
            tableIdsCompare.fold(
                ifLeft = {},
                ifRight = {
                    tableFeedItems = it
                    onDatasetChanged()
                }
            )
        }.let { Completable.fromObservable(it) }

    /**
     * Finds the fragment by the adapter's tag for this position. A position whose fragment does
     * not exist yet is skipped, and the cast throws if the fragment there is not a
     * NotifiableFragment.
     */
    private fun notifyFragment(position: Int) {
        (supportFragmentManager.findFragmentByTag(adapter.makeFragmentTag(position)) as NotifiableFragment?)?.notifyDataSetChanged()
    }

    /**
     * Redraws the tab titles, then tells every existing tab fragment to reload from this
     * activity's properties.
     */
    private fun onDatasetChanged() {
        tabStrip.notifyDataSetChanged()
        val count = adapter.count
        for (index in 0 until count) notifyFragment(index)
    }

    /**
     * Each tick starts a fetch, and switchMap drops a fetch still running from the previous tick.
     * The result is not stored here; updateMatchFlipper reads the repository's current matches
     * after a Right.
     */
    private fun periodicallyFetchMatchesInfo() {
        disposables.add(
            backgroundObserve()
                .switchMap { teamRepository.fetchRecentMatches(team.id) }
                .observeOn(schedulers.mainThread())
                .subscribe {
                    it.fold(
                        ifLeft = {},
                        ifRight = {
                            onDatasetChanged()
                            updateMatchFlipper()
                        }
                    )
                }
        )
    }

    private fun updateColors() {
        val mainColor = team.mainColor
        // A colour is used only when there are exactly three parts, read as red, green and blue;
        // for example [200, 16, 46] gives Color.rgb(200, 16, 46). Any other size falls back to the
        // default theme.
        val color = if (mainColor.size == 3) Color.rgb(mainColor[0].toInt(), mainColor[1].toInt(), mainColor[2].toInt())
        else null
        // The theme lookup runs on the io scheduler while blockingGet holds the calling thread, so
        // teamTheme is set before init continues.
        setContentTheme(
            Single
                .fromCallable { color?.let { themeHelper.getThemeForColor(it) } ?: defaultTheme }
                .subscribeOn(schedulers.io()).blockingGet()
        )
    }

    private fun setContentTheme(theme: ForzaTheme) {
        teamTheme = theme
        // The toolbar gets a copy of the team theme with a transparent background and white text,
        // so the header image shows through.
        val toolbarTheme = ForzaTheme(teamTheme).apply {
            primaryColor = Color.TRANSPARENT
            textColor = ContextCompat.getColor(this@TeamDetailsActivity, R.color.white)
        }
        onThemeLoaded(toolbarTheme)
        setToolbarColors(toolbarTheme)

        findViewById<PagerSlidingTabStrip>(R.id.sliding_tab_strip).run {
            // The tab strip gets another copy with a white background and the fa_blue text colour.
            setCustomTheme(ForzaTheme(teamTheme).apply {
                primaryColor = Color.WHITE
                textColor = ContextCompat.getColor(this@TeamDetailsActivity, R.color.fa_blue)
            }.toAppTheme())
            setCustomTypeFace(Typeface.create("sans-serif-medium", Typeface.NORMAL))
            updateTabStyles()
            invalidateTabs()
        }
        findViewById<View>(R.id.team_details_toolbar_container).setBackgroundColor(ContextUtil.getColorCompat(this, R.color.scaffold))
    }

    private fun subscribeForFollowingStatus() {
        disposables.add(
            isTeamFollowedStream
                .observeOn(schedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = { onFollowingChanged(it) }
                )
        )

        // An unfollow prompts only when the latest notification entity has a status other than
        // NONE.
        disposables.add(
            observeTeamUnfollowed()
                .withLatestFrom(notificationsStream)
                .filter { (_, notification) -> notification.status != NotificationStatus.NONE }
                .observeOn(schedulers.mainThread())
                .subscribe { askClearNotifications() }
        )
    }

    /**
     * buffer(2, 1) emits overlapping pairs of consecutive values, so [true, false] maps to true,
     * meaning an unfollow. startWith(false) and distinctUntilChanged let only changes into true
     * through, so each unfollow fires once.
     */
    private fun observeTeamUnfollowed(): Observable<Unit> = isTeamFollowedStream
        .buffer(2, 1)
        .map { (was, now) -> was && !now }
        .startWith(false)
        .distinctUntilChanged()
        .filter { it }
        .map { Unit }

    private fun onFollowingChanged(isFollowing: Boolean) {
        updateFollowButton(isFollowing)
        // Only the Club tab is refreshed, found at its enum ordinal position.
        notifyFragment(TeamPageTab.CLUB.ordinal)
    }

    private fun updateFollowButton(isFollowing: Boolean) {
        followProvider.setFollowed(isFollowing)
        followProvider.setTextResource(if (isFollowing) R.string.following else R.string.follow)
        // The listener captures the state at this call and is replaced on every change, so a click
        // acts on the state last shown.
        followProvider.setOnClickListener { if (isFollowing) unfollowTeam() else followTeam() }
    }

    private fun followTeam() {
        // Runs on io, and completion and errors are not observed here. The button changes only
        // through isTeamFollowedStream, not through this call.
        disposables.add(
            followInteractor.followTeam(team, Value.TEAM_PAGE.value)
                .subscribeOn(schedulers.io())
                .subscribe()
        )
    }

    private fun unfollowTeam() {
        // Same as followTeam, for unfollowing by id.
        disposables.add(
            followInteractor.unfollowTeam(team.id, Value.TEAM_PAGE.value)
                .subscribeOn(schedulers.io())
                .subscribe()
        )
    }

    /**
     * True starts the polling ticks and false stops them.
     */
    private fun setBackgroundFetchingEnabled(value: Boolean) = backgroundFetchingRelay.accept(value)

    /**
     * A new update interval restarts the whole chain. Each true flag starts an interval that fires
     * at once and then every updateInterval seconds until the next false; an interval of 30 ticks
     * at 0, 30 and 60 s. Repeated true flags restart the timer.
     */
    private fun backgroundObserve(): Observable<Long> = dataSettings.observeUpdateInterval()
        .switchMap { updateInterval ->
            backgroundFetchingRelay
                .filter { it }
                .switchMap {
                    Observable.interval(0, updateInterval.toLong(), TimeUnit.SECONDS, schedulers.newThread())
                        .takeUntil(backgroundFetchingRelay.filter { !it })
                }
        }

    private fun initMatchFlipper() {
        matchFlipper.apply {
            imageLoader = this@TeamDetailsActivity.imageLoader
            timeProvider = this@TeamDetailsActivity.timeProvider
            // Touches are passed on to the app bar, and returning false lets the flipper still
            // handle them.
            setOnTouchListener { _, event -> initMatchFlipperTouch(event) }

            // throttleFirst lets the first click in each clickDebounce window through and drops
            // the rest, so a fast double tap opens one match screen.
            disposables.add(
                matchClicks()
                    .throttleFirst(clickDebounce.time, TimeUnit.MILLISECONDS, schedulers.computation())
                    .observeOn(schedulers.mainThread())
                    .subscribe {
                        startActivity(navigationIntentFactory.matchInfoIntent(
                            context = this@TeamDetailsActivity,
                            subParent = Value.MATCH_FLIPPER.value,
                            data = it
                        ))
                    }
            )
        }
    }

    private fun initMatchFlipperTouch(event: MotionEvent): Boolean {
        appBarLayout.onTouchEvent(event)
        return false
    }

    private fun updateMatchFlipper() {
        // Does nothing while the repository has no recent matches.
        val matches = recentMatchesBundle?.recentMatches ?: return

        // Posting queues the update on the flipper's message queue. The first run hands over the
        // team with setData, and later runs only swap the matches.
        matchFlipper.post {
            matchFlipper.setCurrentTheme(teamTheme)
            if (matchFlipperPopulated) matchFlipper.updateMatches(matches)
            else {
                matchFlipper.setData(team, matches)
                matchFlipperPopulated = true
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key as the launch extra, so onCreate's first lookup finds it after
        // recreation.
        outState.putParcelable(EXTRA_TEAM, team.toBundle())
    }

    private fun hideSquadTab() {
        // Called for an empty squad: it hides the tabs, calls setLocked(true) on the pager, and
        // moves the bottom margin from the toolbar to the flipper.
        tabStrip.visibility = View.GONE
        viewPager.setLocked(true)
        val matchFlipperLp = matchFlipper.layoutParams as FrameLayout.LayoutParams?
        val toolbar = findViewById<View>(R.id.toolbar)
        val toolbarLp = toolbar.layoutParams as FrameLayout.LayoutParams?
        matchFlipperLp?.bottomMargin = resources.getDimensionPixelSize(R.dimen.team_header_margin)
        toolbarLp?.bottomMargin = 0
        matchFlipper.layoutParams = matchFlipperLp
        toolbar.layoutParams = toolbarLp
    }

    private fun askClearNotifications() {
        // Yes removes all notifications for the team; No only closes the dialog.
        AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogTheme))
            .setMessage(getString(R.string.stop_news_about_team_in_all_forza_apps, team.name))
            .setPositiveButton(R.string.R_yes) { _, _ -> unsubscribeNotifications() }
            .setNegativeButton(R.string.R_no) { _, _ -> }
            .create()
            .show()
    }

    private fun unsubscribeNotifications() {
        disposables += notificationSubscriptionRepository
            .removeAllNotificationsForEntities(team.toNotificationEntity(teamNameWithSexProvider)).subscribe()
    }

    /**
     * Null until the repository holds a recent-matches bundle.
     */
    val currentNearestMatches: NearestMatchBundle?
        get() = recentMatchesBundle?.nearestMatch

    /**
     * Read from the repository on each access rather than kept here.
     */
    private val recentMatchesBundle: RecentMatchesBundle?
        get() = teamRepository.currentRecentMatches

    private inner class MatchFlipperFadeListener : AppBarLayout.OnOffsetChangedListener {
        /**
         * The fade start is computed once as half_flipper_margin / 2.8, so a 280 px margin gives
         * 100. Alpha then drops by 0.01 per pixel of offset; with 100, an offset of -40 gives 0.6.
         */
        private val temp = (resources.getDimensionPixelSize(R.dimen.half_flipper_margin) / 2.8f).toInt()

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            matchFlipper.alpha = (temp - abs(verticalOffset)) / 100f
        }
    }

    /**
     * Declaration order fixes tab positions and the ordinals used throughout the class.
     */
    private enum class TeamPageTab constructor(val nameResource: Int, val fragment: Class<*>) {
        CLUB(R.string.club, TeamClubFragment::class.java),
        SQUAD(R.string.squad, TeamSquadFragment::class.java)
    }
}
