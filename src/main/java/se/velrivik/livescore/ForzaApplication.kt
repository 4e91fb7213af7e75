package se.velrivik.livescore

import android.app.Application
import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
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
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker
import se.velrivik.livescore.application.task.AnalyticsWarmUpTask
import se.velrivik.livescore.application.task.InitLanguageTask
import se.velrivik.livescore.application.task.InitLoggerTask
import se.velrivik.livescore.application.task.multiball_migration.MultiballMigrationTask
import se.velrivik.livescore.bitmaps.BitmapCache
import se.velrivik.livescore.core.application.ApplicationDelegate
import se.velrivik.livescore.core.application.ApplicationDelegateImpl
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.core.ImplicitIntentFactory
import se.velrivik.livescore.core.NavigationFragmentFactory
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.di.adsModule
import se.velrivik.livescore.di.analyticsModule
import se.velrivik.livescore.di.apiModule
import se.velrivik.livescore.di.coroutinesModule
import se.velrivik.livescore.di.daoModule
import se.velrivik.livescore.di.debugEntitiesModule
import se.velrivik.livescore.di.glanceModule
import se.velrivik.livescore.di.networkModule
import se.velrivik.livescore.di.oldEntitiesModule
import se.velrivik.livescore.di.serializationModule
import se.velrivik.livescore.di.sharedPreferencesModule
import se.velrivik.livescore.features.di.featuresModule
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.image_loader.di.imageLoaderModule
import se.velrivik.livescore.multiball.persistence.core.preferences.di.preferencesModule
import se.velrivik.livescore.multiball.api.data_source.DemuxDataSource
import se.velrivik.livescore.multiball.api.data_source.DemuxDataSourceImpl
import se.velrivik.livescore.model.remote.data_source.AdDataSource
import se.velrivik.livescore.model.remote.data_source.AdDataSourceImpl
import se.velrivik.livescore.model.remote.data_source.MultiballDataSource
import se.velrivik.livescore.model.remote.data_source.MultiballDataSourceImpl
import se.velrivik.livescore.multiball.persistence.data_settings.AppIdSettings
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings
import se.velrivik.livescore.multiball.persistence.core.database.di.databaseModule
import se.velrivik.livescore.multiball.persistence.data_settings.dataSettingsModule
import se.velrivik.livescore.multiball.persistence.migration_settings.migrationSettingsModule
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.schedulers.SchedulersFactoryImpl
import se.velrivik.livescore.screens.ad_consent_settings.adConsentGlobalModule
import se.velrivik.livescore.profile.BadgeUpdater
import se.velrivik.livescore.theme.di.themeModule
import se.velrivik.livescore.time.timeModule
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.theme.ThemeHelper
import se.velrivik.livescore.utils.country.CountryHelperImpl
import se.velrivik.livescore.utils.locale.CountryHelper
import se.velrivik.livescore.utils.locale.LanguageStorage
import se.velrivik.livescore.utils.network.AppIdProvider
import android.os.Handler
import androidx.work.Configuration
import android.os.Looper
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.kodein.di.generic.factory
import se.velrivik.livescore.analytics.events.activity_lifecycle.ActivityLifecycleEvent
import se.velrivik.livescore.analytics.events.activity_lifecycle.activityLifecycleEvents
import se.velrivik.livescore.deeplinking.DeepLinkGenerator
import se.velrivik.livescore.deeplinking.DeepLinkGeneratorImpl
import se.velrivik.livescore.di.webViewModule
import se.velrivik.livescore.di.workModule
import se.velrivik.livescore.domain.CalendarPeriod
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.features.remote.Experiments
import se.velrivik.livescore.features.remote.ExperimentsImpl
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.features.remote.RemoteFeaturesBaseImpl
import se.velrivik.livescore.notifications.di.notificationsModule
import se.velrivik.livescore.profile.profileModule
import se.velrivik.livescore.remote_config.remoteConfigModule
import se.velrivik.livescore.screens.app_news.di.appNewsModule
import se.velrivik.livescore.screens.deeplinking.deepLinkModule
import se.velrivik.livescore.screens.betting_age_gating.di.bettingAgeGatingGlobalModule
import se.velrivik.livescore.screens.promotions.di.promotionsModule
import se.velrivik.livescore.multiball.persistence.calendar_settings.calendarSettingsModule
import se.velrivik.livescore.multiball.persistence.core.storage.di.storageModule
import se.velrivik.livescore.subscription.di.subscriptionModule
import se.velrivik.livescore.subscriptions.module.subscriptionEntitiesModule
import se.velrivik.livescore.utils.uikit.displayNameWithSex
import se.velrivik.livescore.wc_onboarding.wcOnboardingModule
import java.io.File

/**
 * The app's Application (named in the manifest). It is KodeinAware: activities, services and
 * workers reach the app's container through `(applicationContext as KodeinAware).kodein`.
 *
 * The container is built from the modules in di/ that are in the build; di/ApplicationModule.kt
 * (which imports all of them, binds ApplicationDelegate and, through ApplicationTasksModule, the
 * "application-task-list") takes their place once it compiles. onCreate runs
 * `instance<ApplicationDelegate>().initialize()`, the start-up tasks in the list's order. WorkManager
 * (whose initializer the manifest disables) gets the Configuration that di/WorkModule.kt binds.
 */
class ForzaApplication : Application(), KodeinAware, Configuration.Provider {

    override val kodein: Kodein = Kodein.lazy {
        bind<Context>() with instance(this@ForzaApplication)
        bind<Application>() with instance(this@ForzaApplication)
        // What Kodein's Android module gives: the resources of the context asked on (on(app).instance<Resources>()).
        bind<Resources>() with contexted<Application>().provider { context.resources }
        // And the default preferences of that context (storageModule's "shared_preferences" asks for them).
        bind<SharedPreferences>() with contexted<Application>().provider { PreferenceManager.getDefaultSharedPreferences(context) }
        import(sharedPreferencesModule())
        import(coroutinesModule())
        import(glanceModule())
        import(preferencesModule())
        import(oldEntitiesModule())
        import(themeModule())
        import(featuresModule())
        import(networkModule())
        import(imageLoaderModule())
        import(adConsentGlobalModule())
        import(migrationSettingsModule())
        import(analyticsModule())
        import(apiModule())
        import(dataSettingsModule())
        import(debugEntitiesModule())
        import(timeModule())
        import(serializationModule())
        import(databaseModule())
        import(daoModule())
        import(remoteConfigModule())
        import(storageModule())
        import(calendarSettingsModule())
        import(webViewModule())
        import(subscriptionModule())
        import(subscriptionEntitiesModule())
        import(bettingAgeGatingGlobalModule())
        import(workModule())
        import(profileModule())
        import(promotionsModule())
        import(appNewsModule())
        import(wcOnboardingModule())
        import(deepLinkModule())
        import(notificationsModule(this@ForzaApplication))
        import(adsModule())
        // The app's cache directory, which di/ApiModule's HTTP cache asks for as "cache".
        bind<File>(tag = "cache") with singleton { cacheDir }
        // Until di/ApplicationModule.kt compiles, its bindings that the start needs stand here,
        // written as it writes them.
        constant("input-debounce") with EpochTimeMillis(800L)
        constant("click-debounce") with EpochTimeMillis(200L)
        constant("throttle-first-skip-duration") with 100L
        constant("bottom-bar-animation-duration") with 300L
        constant("initial_default_notifications") with listOf(
            NotificationCategory.MATCH_REMINDER,
            NotificationCategory.LINEUP,
            NotificationCategory.KICKOFF,
            NotificationCategory.GOAL,
            NotificationCategory.RED_CARD,
            NotificationCategory.VIDEO,
            NotificationCategory.END_OF_MATCH)
        bind() from singleton { CalendarPeriod(3, 8) }
        bind<SchedulersFactory>() with singleton { SchedulersFactoryImpl() }
        // features/di/RemoteFeaturesModule.kt's, until it compiles (its DevCycle implementation waits):
        // the remote features are the base values, which RemoteFeaturesDevCycleImpl falls back to.
        bind<RemoteFeatures>() with singleton { RemoteFeaturesBaseImpl() }
        bind<Experiments>() with singleton { ExperimentsImpl(instance(tag = "experiments")) }
        bind<Observable<ActivityLifecycleEvent>>("activity_lifecycle_events") with provider {
            this@ForzaApplication.activityLifecycleEvents().share()
        }
        bind<Handler>() with provider { Handler(Looper.getMainLooper()) }
        bind<PublishRelay<Unit>>("player-of-the-match") with singleton { PublishRelay.create<Unit>() }
        bind<DeepLinkGenerator>() with provider { DeepLinkGeneratorImpl(instance()) }
        bind<String>("team_name_with_sex_provider") with factory { team: Team ->
            team.displayNameWithSex(resources)
        }
        constant("version_name") with (try {
            packageManager.getPackageInfo(packageName, 0).versionName ?: "UNKNOWN"
        } catch (_: PackageManager.NameNotFoundException) { "UNKNOWN" })
        bind<CountryHelper>() with singleton {
            CountryHelperImpl(
                this@ForzaApplication,
                instance("preferences"),
                instance<Features>().useCustomLocale.value,
                instance(),
                resources.getString(R.string.ietf_language_tag),
                instance<CrashlyticsTracker>()
            )
        }
        bind<LanguageStorage>() with singleton { LanguageStorage.create(this@ForzaApplication, instance("preferences")) }
        bind<AppIdProvider>() with singleton {
            val isDebug = instance<BuildInfo>().isDebug
            AppIdProviderImpl(instance<AppIdSettings>(), isDebug, isDebug)
        }
        bind<BadgeUpdater>() with singleton { BadgeUpdater() }
        bind<PhoneServicesSettings>() with singleton { PhoneServicesSettingsImpl(this@ForzaApplication) }
        bind<NavigationIntentFactory>() with singleton { NavigationIntentFactoryImpl() }
        bind<ImplicitIntentFactory>() with singleton { ImplicitIntentFactoryImpl() }
        bind<NavigationFragmentFactory>() with singleton { NavigationFragmentFactoryImpl() }
        // di/NetworkDataSourceModule.kt's and di/ApplicationTasksModule.kt's, written as they write them.
        bind<DemuxDataSource>() with singleton { DemuxDataSourceImpl(instance()) }
        bind<AdDataSource>() with singleton { AdDataSourceImpl(instance(), instance(), instance()) }
        bind<MultiballDataSource>() with singleton { MultiballDataSourceImpl(instance(), instance()) }
        bind<InitLanguageTask>() with singleton { InitLanguageTask(instance()) }
        bind<BitmapCache>() with singleton {
            BitmapCache(1024 * 1024 * (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass / 8)
        }
        bind<ApplicationDelegate>() with singleton {
            ApplicationDelegateImpl(this@ForzaApplication, instance<MutableList<ApplicationTask>>("application-task-list"))
        }
        // The tasks of di/ApplicationTasksModule.kt's "application-task-list" whose modules are in
        // the build, in its order; the module's own binding replaces this one once it compiles.
        bind<AnalyticsWarmUpTask>() with singleton {
            AnalyticsWarmUpTask(instance(), instance(), instance(), instance(), instance(), instance(), instance())
        }
        bind<MultiballMigrationTask>() with singleton { MultiballMigrationTask(instance(), instance(), instance()) }
        bind<MutableList<ApplicationTask>>(tag = "application-task-list") with singleton {
            ArrayList<ApplicationTask>().apply {
                add(InitLoggerTask(instance()))
                add(instance<AnalyticsWarmUpTask>())
                add(instance<MultiballMigrationTask>())
            }
        }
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

    /** The app's settings file, the same one the container binds as "preferences". */
    fun getSettings(): SharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE)

    /** The Amazon analytics service of the container (settings/SettingsHelper and the tracked activities ask for it). */
    fun getAmazonService(): AmazonService = kodein.direct.instance()

    /** The theme helper of the container (settings screens and action-bar providers ask for it). */
    fun getThemeHelper(): ThemeHelper = kodein.direct.instance()

    /** The theme in use, as the theme helper resolves it (the tracked activities ask for it). */
    fun getCurrentTheme(): ForzaTheme? = getThemeHelper().currentTheme

    /** The bitmap cache of the container (bitmaps/Circles asks for it). */
    fun getBitmapCache(): BitmapCache = kodein.direct.instance()
}
