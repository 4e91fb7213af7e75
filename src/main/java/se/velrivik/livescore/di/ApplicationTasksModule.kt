/*
 * Registers every application startup task in a Kodein module and assembles them into one ordered
 * list. Each task is bound as a singleton whose constructor arguments are resolved from the
 * container, either by type or by tag. The list under "application-task-list" then pulls those
 * same singletons in a fixed order. It also splices in a debug task list and tasks bound only by
 * tag, and adds one task depending on a feature flag. Because it is an extension on Application,
 * bindings can use the receiver's members directly.
 */
package se.velrivik.livescore.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.ad_system.advertising_settings.AdvertisingSettings
import se.velrivik.livescore.ad_system.prebid.InitPrebidTask
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.crashlytics.Crashlytics
import se.velrivik.livescore.application.task.AnalyticsWarmUpTask
import se.velrivik.livescore.application.task.CreateForzaNotificationChannelsTask
import se.velrivik.livescore.application.task.DispatchApplicationUpdateTask
import se.velrivik.livescore.application.task.FetchAdvertisingIdTask
import se.velrivik.livescore.application.task.HackCursorWindowTask
import se.velrivik.livescore.application.task.InitAndroidThreeTenTask
import se.velrivik.livescore.application.task.InitFirebaseMobileAdsTask
import se.velrivik.livescore.application.task.InitFirebaseRemoteConfigTask
import se.velrivik.livescore.application.task.InitImageLoaderTask
import se.velrivik.livescore.application.task.InitLanguageTask
import se.velrivik.livescore.application.task.InitLoggerTask
import se.velrivik.livescore.application.task.InitPaperTask
import se.velrivik.livescore.application.task.InitRemoteFeaturesAndExperimentsTask
import se.velrivik.livescore.application.task.InitRxDogTagTask
import se.velrivik.livescore.application.task.InitWorkManagerTask
import se.velrivik.livescore.application.task.LogGlobalEventsTask
import se.velrivik.livescore.application.task.NotificationsResetTask
import se.velrivik.livescore.application.task.PingFCMTokenTask
import se.velrivik.livescore.application.task.SignUpUserTask
import se.velrivik.livescore.application.task.SportsBetThemesUpdateTask
import se.velrivik.livescore.application.task.SyncPendingNotificationSubscriptionsTask
import se.velrivik.livescore.application.task.ThemeStorageMigrationTask
import se.velrivik.livescore.application.task.TrackUserInfoTask
import se.velrivik.livescore.application.task.UserIdMigrationTask
import se.velrivik.livescore.application.task.cache_purging.CachePurgingTask
import se.velrivik.livescore.application.task.cache_purging.cachePurgingModule
import se.velrivik.livescore.application.task.multiball_migration.MultiballMigrationTask
import se.velrivik.livescore.application.task.splash_screen_fetch.SplashScreenFetchTask
import se.velrivik.livescore.application.task.splash_screen_fetch.splashScreenModule
import se.velrivik.livescore.core.application.ApplicationLifecycle
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.features.model.MultiballCacheType
import se.velrivik.livescore.multiball.persistence.core.database.dao.HomeTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.data_source.FollowedItemsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationSubscriptionsDataSource
import se.velrivik.livescore.multiball.persistence.core.preferences.PreferencesFactory
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.FcmSettings
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache
import se.velrivik.livescore.theme.ThemeHelper
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.locale.CountryHelper
import java.util.ArrayList

/**
 * Being an Application extension lets the UserIdMigrationTask binding read the receiver's
 * contentResolver; the module name is what Kodein reports for these bindings.
 */
fun Application.applicationTasksModule() = Kodein.Module("applicationTasksModule") {
    // importOnce skips a module that has already been imported into the same container, so another
    // module importing the same submodule does not cause duplicate bindings.
    importOnce(splashScreenModule())
    importOnce(cachePurgingModule())

    // A singleton binding builds its instance the first time it is requested and returns that same
    // instance afterwards. The seven untagged instance() calls are matched to constructor
    // parameters by position, with each type inferred from that parameter.
    bind<AnalyticsWarmUpTask>() with singleton {
        AnalyticsWarmUpTask(
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
        )
    }

    bind<NotificationsResetTask>() with singleton {
        NotificationsResetTask(
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
        )
    }

    // Takes no dependencies, so resolving it cannot fail on a missing binding.
    bind<InitPaperTask>() with singleton { InitPaperTask() }

    // The older push subscriptions' token ping (service/SubscriptionService).
    bind<PingFCMTokenTask>() with singleton { PingFCMTokenTask(instance(), instance(tag = "preferences")) }

    // Constructor arguments are resolved when the task is first requested, which is when the task
    // list below is built.
    bind<InitLoggerTask>() with singleton {
        InitLoggerTask(
            instance(),
        )
    }

    bind<InitImageLoaderTask>() with singleton {
        InitImageLoaderTask(
            instance(),
        )
    }

    // The third argument comes from the PreferencesFactory, called with "preferences" at
    // construction time, rather than from the "preferences" tagged binding used elsewhere.
    bind<CreateForzaNotificationChannelsTask>() with singleton {
        CreateForzaNotificationChannelsTask(
            instance(),
            instance(),
            instance<PreferencesFactory>().getCustomAndroidPreferences("preferences"),
            instance(),
        )
    }

    // The last three arguments are tagged because an untagged instance() would pick the type's
    // default binding, and these parameters need specific named ones.
    bind<InitRemoteFeaturesAndExperimentsTask>() with singleton {
        InitRemoteFeaturesAndExperimentsTask(
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(tag = "preferences"),
            instance(tag = "remote_features"),
            instance(tag = "experiments"),
        )
    }

    bind<InitFirebaseRemoteConfigTask>() with singleton {
        InitFirebaseRemoteConfigTask(
            instance(),
        )
    }

    bind<InitFirebaseMobileAdsTask>() with singleton {
        InitFirebaseMobileAdsTask(
            instance(),
        )
    }

    // The locals have explicit types so instance() can infer what to fetch. Note that userIdCache
    // is resolved first but passed second, after analyticsEngine.
    bind<SignUpUserTask>() with singleton {
        // Dependencies are resolved in this order before being passed on
        val userIdCache: UserIdCache = instance()
        val analyticsEngine: AnalyticsEngine = instance()
        val crashlytics: Crashlytics = instance()
        val countryHelper: CountryHelper = instance()
        val dataSettings: DataSettings = instance()
        val timeProvider: TimeProvider = instance()
        SignUpUserTask(
            analyticsEngine,
            userIdCache,
            crashlytics,
            countryHelper,
            dataSettings,
            timeProvider,
        )
    }

    // Only the third argument is tagged; all others resolve by their parameter types.
    bind<LogGlobalEventsTask>() with singleton {
        LogGlobalEventsTask(
            instance(),
            instance(),
            instance(tag = "activity_lifecycle_events"),
            instance(),
            instance(),
            instance(),
            instance(),
        )
    }

    // This task gets the factory's default database preferences, not the "preferences" store the
    // other tasks use.
    bind<HackCursorWindowTask>() with singleton {
        HackCursorWindowTask(
            instance(),
            instance(),
            instance(),
            instance<PreferencesFactory>().getDefaultDatabasePreferences(),
        )
    }

    // Both arguments resolve by type when the task is first built.
    bind<InitAndroidThreeTenTask>() with singleton {
        InitAndroidThreeTenTask(
            instance(),
            instance(),
        )
    }

    bind<FetchAdvertisingIdTask>() with singleton {
        FetchAdvertisingIdTask(
            instance(),
        )
    }

    bind<InitLanguageTask>() with singleton {
        InitLanguageTask(
            instance(),
        )
    }

    // Only the lifecycle's stream is handed over, not the ApplicationLifecycle object itself.
    bind<SyncPendingNotificationSubscriptionsTask>() with singleton {
        SyncPendingNotificationSubscriptionsTask(
            instance<ApplicationLifecycle>().stream,
            instance(),
            instance(),
        )
    }

    // As with SignUpUserTask, resolution order differs from argument order. advertisingSettings is
    // fetched sixth but passed last, after themeHelper.
    bind<TrackUserInfoTask>() with singleton {
        // Dependencies are resolved in this order before being passed on
        val analyticsEngine: AnalyticsEngine = instance()
        val followedItemsDataSource: FollowedItemsDataSource = instance()
        val homeTeamDao: HomeTeamDao = instance()
        val notificationSubscriptionsDataSource: NotificationSubscriptionsDataSource = instance()
        val fcmSettings: FcmSettings = instance()
        val advertisingSettings: AdvertisingSettings = instance()
        val countryHelper: CountryHelper = instance()
        val themeHelper: ThemeHelper = instance()
        TrackUserInfoTask(
            analyticsEngine,
            followedItemsDataSource,
            homeTeamDao,
            notificationSubscriptionsDataSource,
            fcmSettings,
            countryHelper,
            themeHelper,
            advertisingSettings,
        )
    }

    bind<MultiballMigrationTask>() with singleton {
        MultiballMigrationTask(
            instance(),
            instance(),
            instance(),
        )
    }

    bind<InitRxDogTagTask>() with singleton {
        InitRxDogTagTask()
    }

    // Named arguments bind by parameter name, so reordering these lines does not change which
    // value goes where.
    bind<ThemeStorageMigrationTask>() with singleton {
        ThemeStorageMigrationTask(
            dataSettings = instance(),
            splashScreenRepository = instance(),
            migrationSettings = instance(),
            settings = instance(tag = "preferences"),
            themeHelper = instance()
        )
    }

    // The "preferences" tag selects the same named binding used by ThemeStorageMigrationTask and
    // PingFCMTokenTask.
    bind<SportsBetThemesUpdateTask>() with singleton {
        SportsBetThemesUpdateTask(
            dataSettings = instance(),
            settings = instance(tag = "preferences"),
            themeHelper = instance(),
            splashScreenFetchInteractor = instance()
        )
    }

    // contentResolver comes from the Application receiver of this module function, not from the
    // container.
    bind<UserIdMigrationTask>() with singleton {
        UserIdMigrationTask(
            instance(),
            instance(),
            instance(tag = "preferences"),
            contentResolver
        )
    }

    // The list is itself a singleton, so it is built once. Its contents and order stay fixed for
    // the life of the container.
    bind<List<ApplicationTask>>(tag = "application-task-list") with singleton {
        // Features is read only while the list is built. A later change to multiballCache does not
        // add or remove HackCursorWindowTask.
        val features: Features = instance()
        // Each add fetches the task's singleton, so the list holds the same instances as the
        // individual bindings. Insertion order is the order in which anyone iterating the list
        // sees the tasks.
        ArrayList<ApplicationTask>().apply {
            add(instance<InitLoggerTask>())
            add(instance<AnalyticsWarmUpTask>())
            add(instance<InitRxDogTagTask>())
            add(instance<InitAndroidThreeTenTask>())
            // Paper's store, which the older match storage (storage/MatchStorageImpl) keeps its
            // entries in, is opened here; nothing else starts it.
            add(instance<InitPaperTask>())
            add(instance<LogGlobalEventsTask>())
            add(instance<UserIdMigrationTask>())
            // The debug list's entries are inserted at this position, between UserIdMigrationTask
            // and the optional HackCursorWindowTask. If that list is empty, nothing is added here.
            addAll(instance<List<ApplicationTask>>(tag = "debug-application-task-list"))
            // When the cache type is anything other than DB, HackCursorWindowTask is never
            // requested. Because singletons are lazy, it is then never constructed either.
            if (features.multiballCache.value == MultiballCacheType.DB) {
                add(instance<HackCursorWindowTask>())
            }
            add(instance<FetchAdvertisingIdTask>())
            add(instance<ThemeStorageMigrationTask>())
            add(instance<SportsBetThemesUpdateTask>())
            add(instance<MultiballMigrationTask>())
            add(instance<SignUpUserTask>())
            // These entries are bound only as ApplicationTask under a tag. Their concrete types
            // are not visible here, and each tag must have a matching binding or building the list
            // fails.
            add(instance<ApplicationTask>(tag = "init-revenue-cat-task"))
            add(instance<ApplicationTask>(tag = "revenue-cat-migration-task"))
            add(instance<InitRemoteFeaturesAndExperimentsTask>())
            add(instance<InitFirebaseRemoteConfigTask>())
            add(instance<CreateForzaNotificationChannelsTask>())
            add(instance<NotificationsResetTask>())
            add(instance<PingFCMTokenTask>())
            add(instance<SyncPendingNotificationSubscriptionsTask>())
            add(instance<InitImageLoaderTask>())
            // CachePurgingTask and SplashScreenFetchTask (300) are not bound in this module's own
            // body, so they must resolve through the imported modules or elsewhere in the
            // container.
            add(instance<CachePurgingTask>())
            add(instance<InitFirebaseMobileAdsTask>())
            add(instance<SplashScreenFetchTask>())
            add(instance<TrackUserInfoTask>())
            add(instance<ApplicationTask>(tag = "emoji-compat-task"))
            add(instance<InitWorkManagerTask>())
            add(instance<InitPrebidTask>())
            add(instance<DispatchApplicationUpdateTask>())
            // The list always contains 30 fixed entries plus the debug list's entries, plus one
            // more when the cache type is DB. For example, an empty debug list with a DB cache
            // gives 31 tasks, ending with this tagged task.
            add(instance<ApplicationTask>(tag = "aat-kit-task"))
        }
    }
}
