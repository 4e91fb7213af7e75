package se.velrivik.livescore

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.wifi.WifiManager
import android.preference.PreferenceManager
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.contexted
import org.kodein.di.generic.provider
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.kodein.di.generic.with
import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.bitmaps.BitmapCache
import se.velrivik.livescore.palette.PaletteHandler
import se.velrivik.livescore.core.application.ApplicationDelegate
import se.velrivik.livescore.di.applicationModule
import se.velrivik.livescore.remote.RemoteService
import se.velrivik.livescore.sql.AppNewsDao
import se.velrivik.livescore.sql.CategoryDao
import se.velrivik.livescore.sql.CountryDao
import se.velrivik.livescore.sql.EtagDao
import se.velrivik.livescore.sql.FollowTeamDao
import se.velrivik.livescore.sql.ManagerLiveFeedDao
import se.velrivik.livescore.sql.MatchDao
import se.velrivik.livescore.sql.SubscriptionDao
import se.velrivik.livescore.sql.TeamDao
import se.velrivik.livescore.sql.TeamNewsDao
import se.velrivik.livescore.sql.TournamentDao
import se.velrivik.livescore.multiball.persistence.calendar_settings.CalendarRepository
import se.velrivik.livescore.service.AppNewsRepository
import se.velrivik.livescore.service.AppNewsRepositoryImpl
import se.velrivik.livescore.service.CategoryService
import se.velrivik.livescore.service.CountryService
import se.velrivik.livescore.service.NotificationService
import se.velrivik.livescore.service.PlayerService
import se.velrivik.livescore.service.SearchService
import se.velrivik.livescore.service.SubscriptionService
import se.velrivik.livescore.settings.CalendarSettings
import se.velrivik.livescore.settings.HomeSettings
import se.velrivik.livescore.service.TeamService
import se.velrivik.livescore.service.TournamentService
import se.velrivik.livescore.service.UniqueTournamentService
import se.velrivik.livescore.sql.UniqueTournamentDao
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.theme.ThemeHelper
import se.velrivik.livescore.tracking.InstantFeedbackService
import se.velrivik.livescore.utils.locale.CountryHelper
import androidx.work.Configuration
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The app's Application (named in the manifest). It is KodeinAware: activities, services and
 * workers reach the app's container through `(applicationContext as KodeinAware).kodein`.
 *
 * The container is di/ApplicationModule.kt (which imports the modules of di/ and binds
 * ApplicationDelegate over di/ApplicationTasksModule.kt's "application-task-list"), with what
 * Kodein's Android module gives. onCreate runs `instance<ApplicationDelegate>().initialize()`, the
 * start-up tasks in the list's order. WorkManager (whose initializer the manifest disables) gets
 * the Configuration that di/WorkModule.kt binds.
 */
open class ForzaApplication : Application(), KodeinAware, Configuration.Provider {

    override val kodein: Kodein = Kodein.lazy {
        bind<Context>() with instance(this@ForzaApplication)
        bind<Application>() with instance(this@ForzaApplication)
        // What Kodein's Android module gives: the resources of the context asked on (on(app).instance<Resources>()).
        bind<Resources>() with contexted<Application>().provider { context.resources }
        // And, as its context finder gives them, the app's resources asked for with no context (LeagueTableFullActivity).
        bind<Resources>() with provider { resources }
        // And the default preferences of that context (storageModule's "shared_preferences" asks for them).
        bind<SharedPreferences>() with contexted<Application>().provider { PreferenceManager.getDefaultSharedPreferences(context) }
        // And its Wi-Fi manager (the ad properties that di/GoogleAdManagerModule builds ask for it on the app).
        bind<WifiManager>() with contexted<Application>().provider { context.getSystemService(Context.WIFI_SERVICE) as WifiManager }
        import(applicationModule())
        // The app's cache directory, which di/ApiModule's HTTP cache asks for as "cache".
        bind<File>(tag = "cache") with singleton { cacheDir }
    }

    /** Runs the start-up tasks (ApplicationDelegateImpl, in the task list's order). */
    override fun onCreate() {
        super.onCreate()
        // What the manifest's FacebookInitProvider does before onCreate on a device (a host that
        // starts no content providers, as Robolectric, skips it); a second call does nothing.
        FacebookSdk.sdkInitialize(this)
        // And what its FirebaseInitProvider does: the default FirebaseApp from the google-services settings.
        FirebaseApp.initializeApp(this)
        kodein.direct.instance<ApplicationDelegate>().initialize()
    }

    /** WorkManager's configuration, with the worker factories of di/WorkModule.kt. */
    override val workManagerConfiguration: Configuration
        get() = kodein.direct.instance()

    /** The installed version's code (AlertUpgradeActivity shows it as the current version). */
    @Suppress("DEPRECATION")
    fun getVersionCode(): Int = packageManager.getPackageInfo(packageName, 0).versionCode

    /** The installed version's name (the legacy push registration ping sends it as app_version). */
    fun getVersionName(): String? = packageManager.getPackageInfo(packageName, 0).versionName

    /** The app's settings file, the same one the container binds as "preferences". */
    fun getSettings(): SharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE)

    /** The Amazon analytics service of the container (settings/SettingsHelper and the tracked activities ask for it). */
    fun getAmazonService(): AmazonService = kodein.direct.instance()

    /** The instant feedback forward of the legacy tracking.AmazonService (over the container's forzalytics tracker). */
    fun getInstantFeedbackService(): InstantFeedbackService = InstantFeedbackService(kodein.direct.instance())

    /** The theme helper of the container (settings screens and action-bar providers ask for it). */
    fun getThemeHelper(): ThemeHelper = kodein.direct.instance()

    /** The theme in use, as the theme helper resolves it (the tracked activities ask for it). */
    fun getCurrentTheme(): ForzaTheme? = getThemeHelper().currentTheme

    /** The palette of the theme in use (palette/ForzaPalette.setUpView asks for it). */
    fun getPaletteHandler(): PaletteHandler = PaletteHandler(getThemeHelper())

    /** The bitmap cache of the container (bitmaps/Circles asks for it). */
    fun getBitmapCache(): BitmapCache = kodein.direct.instance()

    /** The followed-teams DAO of the container (the legacy services' base, service/Service, hands it out). */
    fun getFollowTeamDao(): FollowTeamDao = kodein.direct.instance()

    /** The legacy API's request runner of the container (the legacy services fetch through it). */
    fun getRemoteService(): RemoteService = kodein.direct.instance()

    /** The categories DAO of the container (the legacy category service stores into it). */
    fun getCategoryDao(): CategoryDao = kodein.direct.instance()

    /** The ETag DAO of the container (the legacy services ask for it). */
    fun getEtagDao(): EtagDao = kodein.direct.instance()

    /** The teams DAO of the container (the legacy requests look up a team by id in it). */
    fun getTeamDao(): TeamDao = kodein.direct.instance()

    /** The unique tournaments DAO of the container (the legacy requests look up a tournament by id in it). */
    fun getUniqueTournamentDao(): UniqueTournamentDao = kodein.direct.instance()

    /** The countries DAO of the container (the legacy requests look up a country by id in it). */
    fun getCountryDao(): CountryDao = kodein.direct.instance()

    /** The country helper of the container (the legacy teams request reads the locale from it). */
    fun countryHelper(): CountryHelper = kodein.direct.instance()

    private val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    /** Runs the task off the main thread (bitmaps/SquadPlayerHelper draws its jerseys there). */
    fun execute(task: Callable<*>): Future<*> = executor.submit(task)

    /** The push registration the older registration service hands its token to. */
    fun getPushRegistrationService(): se.velrivik.livescore.notifications.PushRegistrationService =
        se.velrivik.livescore.notifications.PushRegistrationService(kodein.direct.instance(), kodein.direct.instance(), getSettings())

    /** The system's notification text colour (the status bar's event text), for the C2DM receiver's own notification view. */
    @Suppress("DEPRECATION")
    fun getNotificationTextColor(): Int? =
        android.widget.TextView(this).apply { setTextAppearance(this@ForzaApplication, android.R.style.TextAppearance_StatusBar_EventContent) }.currentTextColor

    /** The settings file under the name the older settings helper (root SettingsHelper) reads it by: the container's "preferences". */
    fun getSettingsPreferences(): SharedPreferences = kodein.direct.instance(tag = "preferences")

    /** The push-registration preferences (the container's "gcm" file), where the older settings keep the instance-id token. */
    fun getGcmPreferences(): SharedPreferences = kodein.direct.instance(tag = "gcm")

    /** The tournaments DAO of the container (the older tournament service stores into it). */
    fun getTournamentDao(): TournamentDao = kodein.direct.instance()

    /** The older tournament service (getTournamentService()), one per application as the older Application kept its services. */
    val tournamentService: TournamentService by lazy { TournamentService(this) }

    /** The older unique tournament service (getUniqueTournamentService()), one per application. */
    val uniqueTournamentService: UniqueTournamentService by lazy { UniqueTournamentService(this) }

    /** The older team service (getTeamService()), one per application. */
    val teamService: TeamService by lazy { TeamService(this) }

    /** The search over the stored teams and competitions (getSearchService()), on the older team and unique tournament services. */
    val searchService: SearchService by lazy { SearchService(this, teamService, uniqueTournamentService) }

    /** The calendar's settings (sort orders and sections of the match list), on the container's settings and calendar repository. */
    val calendarSettings: CalendarSettings by lazy {
        CalendarSettings(getSettings(), getAmazonService(), kodein.direct.instance<CalendarRepository>())
    }

    /** The older push subscription sync (getSubscriptionService()), one per application, on the container's DAO, settings and remote service. */
    val subscriptionService: SubscriptionService by lazy {
        SubscriptionService(getSubscriptionDao(), getSettings(), getRemoteService(), this, kodein.direct.instance(), kodein.direct.instance())
    }

    /** The app news DAO, one per application (the older app news repository stores the news in it). */
    val appNewsDao: AppNewsDao by lazy { AppNewsDao(this) }

    /** The older app news repository (getAppNewsRepository()), on the legacy API and the app news DAO; the container's AppNewsInteractor. */
    val appNewsRepository: AppNewsRepositoryImpl by lazy { AppNewsRepositoryImpl(getRemoteService(), appNewsDao, getSettings(), kodein.direct.instance()) }

    /** The older category service (getCategoryService()), one per application. */
    val categoryService: CategoryService by lazy { CategoryService(this) }

    /** The countries service of the container (getCountryService()). */
    fun getCountryService(): CountryService = kodein.direct.instance()

    /** The older player service (getPlayerService()), on the legacy API and the team repository. */
    val playerService: PlayerService by lazy { PlayerService(getRemoteService(), teamService) }

    /** The home screen's settings (its favourite teams), on the app's settings file. */
    fun getHomeSettings(): HomeSettings = HomeSettings(getSettings())

    /** The notifications service of the container (the older screens' notification centre). */
    fun getNotificationService(): NotificationService = kodein.direct.instance()

    /** The matches DAO of the container (the older services store matches in it). */
    fun getMatchDao(): MatchDao = kodein.direct.instance()

    /** The push subscriptions DAO of the container (the older services count subscriptions in it). */
    fun getSubscriptionDao(): SubscriptionDao = kodein.direct.instance()

    /** The managers DAO (getManagerLiveFeedDao()), one per application as the older Application kept its DAOs (the older team service stores a team's manager in it). */
    val managerLiveFeedDao: ManagerLiveFeedDao by lazy { ManagerLiveFeedDao(this) }

    /** The team news DAO (getTeamNewsDao()), one per application (the older team service stores a team's news in it). */
    val teamNewsDao: TeamNewsDao by lazy { TeamNewsDao(this) }

    /** The older match service (getMatchService()), one per application, on the container's DAOs and the settings file. */
    val matchService: se.velrivik.livescore.service.MatchService by lazy {
        se.velrivik.livescore.service.MatchService(getMatchDao(), getRemoteService(), kodein.direct.instance(), getSubscriptionDao(), getSettings(),
            getFollowTeamDao(), subscriptionService, calendarSettings, se.velrivik.livescore.settings.ReporterSettings(getSettings()), kodein.direct.instance())
    }

    /** The container's analytics engine (the older repositories report non-fatal errors through it). */
    fun analyticsEngine(): se.velrivik.livescore.analytics.AnalyticsEngine = kodein.direct.instance()

    /** The legacy API's retrofit service (the older day lists' requests, RemoteService's *Retrofit calls). */
    fun getLegacyService(): se.velrivik.livescore.legacy.api.LegacyService = kodein.direct.instance()

    /** The ad configuration DAO (getAdzerkConfigDao()), one per application (the older ad services keep the ad server's config in it). */
    val adzerkConfigDao: se.velrivik.livescore.sql.AdzerkConfigDao by lazy { se.velrivik.livescore.sql.AdzerkConfigDao(this) }

    /** Told when the teams and competitions have been loaded again (after a language change). */
    interface OnTeamsAndCompetitionsLoadedListener {
        fun onTeamsAndCompetitionsLoaded()
    }

    /** The listener the older main screen sets while it shows that teams and competitions update. */
    var onTeamsAndCompetitionsLoadedListener: OnTeamsAndCompetitionsLoadedListener? = null

    /** The main screen's last tab, kept in the settings file. */
    fun getTabSettings(): se.velrivik.livescore.screens.main.MainTabSettings = se.velrivik.livescore.screens.main.MainTabSettingsImpl(getSettings())

    /**
     * Fetches the app news off the main thread, then queues each unread item in the main screen's
     * popup as a news message under the new-messages title (the older main screen's resume). A failed
     * fetch queues what is stored.
     */
    fun loadMessages(messageHandler: se.velrivik.livescore.messages.MessageHandler) {
        val titleFactory = se.velrivik.livescore.messages.MessageTitleFactoryImpl(this)
        val mainThread = android.os.Handler(android.os.Looper.getMainLooper())
        Thread {
            try {
                appNewsRepository.fetchAppNews()
            } catch (e: java.io.IOException) {
                se.velrivik.livescore.misc.ForzaLogger.logException(e)
            }
            val unread = appNewsRepository.getUnreadAppNews()
            val title = titleFactory.getNewMessageTitle(appNewsRepository)
            mainThread.post {
                unread.forEach { messageHandler.addMessage(se.velrivik.livescore.messages.PopupMessage.NewsMessage(it, title)) }
                messageHandler.showNextMessage(false)
            }
        }.start()
    }
    /** The Custom Tabs helper the older lists and cards open links with (getCustomTabActivityHelper()). */
    val customTabActivityHelper: se.velrivik.livescore.misc.CustomTabActivityHelper by lazy { se.velrivik.livescore.misc.CustomTabActivityHelper() }

    /** The older screens' tracker (getTracker()): votes and page views. */
    val tracker: se.velrivik.livescore.tracking.Tracker by lazy { se.velrivik.livescore.tracking.Tracker(this) }

    /** The transfer news of teams and competitions, with the user's votes (getTransferNewsManager()). */
    val transferNewsManager: se.velrivik.livescore.service.TransferNewsManager by lazy { se.velrivik.livescore.service.TransferNewsManager(this) }

    /** The match questions and the user's votes (getQuestionService()), on the app's remote service, question tables and settings. */
    val questionService: se.velrivik.livescore.service.QuestionService by lazy {
        se.velrivik.livescore.service.QuestionService(getRemoteService(), se.velrivik.livescore.sql.ForzaQuestionDao(this),
            se.velrivik.livescore.sql.ForzaQuestionVoteDao(this), getSettings())
    }
    /** A season's predicted table and its winner picks (the older services' getPredictionsTableDao/getPredictionsWinnerDao()). */
    val predictionsTableDao: se.velrivik.livescore.sql.PredictionsTableDao by lazy { se.velrivik.livescore.sql.PredictionsTableDao(this) }
    val predictionsWinnerDao: se.velrivik.livescore.sql.PredictionsWinnerDao by lazy { se.velrivik.livescore.sql.PredictionsWinnerDao(this) }

    /** The seasons open to predictions (getSeasonPredictionDao(), getSeasonService()). */
    val seasonPredictionsDao: se.velrivik.livescore.sql.SeasonPredictionsDao by lazy { se.velrivik.livescore.sql.SeasonPredictionsDao(this) }
    val seasonPredictionService: se.velrivik.livescore.service.SeasonPredictionService by lazy { se.velrivik.livescore.service.SeasonPredictionService(this) }

    /** The user's season predictions (getPredictionsService()) and the requests they send (getJsonRemoteService()). */
    val predictionsService: se.velrivik.livescore.service.PredictionsService by lazy { se.velrivik.livescore.service.PredictionsService(this) }
    val jsonRemoteService: se.velrivik.livescore.remote.JsonRemoteService by lazy { se.velrivik.livescore.remote.JsonRemoteService(this, getRemoteService()) }

    /** The followed items (each object's notification subscriptions; getFollowService()), on the subscription service. */
    val followService: se.velrivik.livescore.service.FollowService by lazy { se.velrivik.livescore.service.FollowService(subscriptionService) }

    /** The teams' stored fan approvals and the user's votes (the older team page's approval card). */
    val approvalDao: se.velrivik.livescore.sql.ApprovalDao by lazy { se.velrivik.livescore.sql.ApprovalDao(this) }

    /** The settings file under the older Application's name (getPreferences()). */
    fun getPreferences(): SharedPreferences = getSettings()
    /** The image loader the older pages load photos with (getPicasso()). */
    fun getPicasso(): com.squareup.picasso.Picasso = com.squareup.picasso.Picasso.get()

    /**
     * What a squad list shown outside a FollowDetails page reads (getSquadListDataSource(); FollowSquadActivity
     * hands the squad in itself): the app's theme and image loader, with no tables, matches or squad of its own.
     */
    fun getSquadListDataSource(): se.velrivik.livescore.activities.follow.FollowDetails =
        object : se.velrivik.livescore.activities.follow.FollowDetails {
            override fun getTable(): Collection<se.velrivik.livescore.model.remote.old_entities.TournamentTable>? = null
            override fun getCurrentTheme(): ForzaTheme? = this@ForzaApplication.getCurrentTheme()
            override fun getMatches(): Collection<se.velrivik.livescore.model.holder.MatchHolder>? = null
        }

    /** The legacy database (getDbHelper()): the base data load holds its write lock while it stores (InitialDataLoader). */
    fun getDbHelper(): se.velrivik.livescore.sql.DbHelper = kodein.direct.instance()

    /** The user's settings as the base data load updates them (getSettingsService()): the device's country. */
    val settingsService: se.velrivik.livescore.service.SettingsService by lazy { se.velrivik.livescore.service.SettingsService(getSettings()) }

    /** The older transfer service (getTransferService(): the GCM service's transfer push team) and its DAO (getTransferNewsDao()). */
    val transferNewsDao: se.velrivik.livescore.sql.TransferNewsDao by lazy { se.velrivik.livescore.sql.TransferNewsDao(this) }
    val transferService: se.velrivik.livescore.service.TransferService by lazy { se.velrivik.livescore.service.TransferService(this) }

    /** The teams' fan approval fetched and the user's votes sent (the team page's approval card). */
    val approvalService: se.velrivik.livescore.service.ApprovalService by lazy { se.velrivik.livescore.service.ApprovalService(this) }
}
