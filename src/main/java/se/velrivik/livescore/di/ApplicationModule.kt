/*
 * Builds the app-wide Kodein module as an extension on Application, so every binding can reach the
 * Application, its resources, package manager and system services through this@applicationModule.
 * It registers tagged constants, singletons built once on first request, providers that build a
 * new object on each request, and one factory keyed by Team, then pulls in the other modules with
 * importOnce. Bindings here fetch their dependencies with instance() only when they are first
 * resolved. Tags such as "preferences" or "application-task-list", and types such as Features,
 * BuildInfo or StorageMediatorFactory, must therefore be bound by some module in the same
 * container.
 */
package se.velrivik.livescore.di

import android.app.Application
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.kodein.di.Kodein
import org.kodein.di.erased.*
import se.velrivik.livescore.AppIdProviderImpl
import se.velrivik.livescore.ImplicitIntentFactoryImpl
import se.velrivik.livescore.NavigationFragmentFactoryImpl
import se.velrivik.livescore.NavigationIntentFactoryImpl
import se.velrivik.livescore.PhoneServicesSettingsImpl
import se.velrivik.livescore.R
import se.velrivik.livescore.ad_system.coupons.di.couponsModule
import se.velrivik.livescore.analytics.events.activity_lifecycle.ActivityLifecycleEvent
import se.velrivik.livescore.analytics.events.activity_lifecycle.activityLifecycleEvents
import se.velrivik.livescore.bitmaps.BitmapCache
import se.velrivik.livescore.core.ImplicitIntentFactory
import se.velrivik.livescore.core.NavigationFragmentFactory
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.core.application.ApplicationDelegate
import se.velrivik.livescore.core.application.ApplicationDelegateImpl
import se.velrivik.livescore.core.application.ApplicationLifecycle
import se.velrivik.livescore.core.application.ApplicationLifecycleImpl
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker
import se.velrivik.livescore.deeplinking.DeepLinkGenerator
import se.velrivik.livescore.deeplinking.DeepLinkGeneratorImpl
import se.velrivik.livescore.domain.CalendarPeriod
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.features.di.featuresModule
import se.velrivik.livescore.di.featuresModule as toggleFeaturesModule
import se.velrivik.livescore.features.di.remoteFeaturesModule
import se.velrivik.livescore.image_loader.di.imageLoaderModule
import se.velrivik.livescore.multiball.persistence.calendar_settings.calendarSettingsModule
import se.velrivik.livescore.multiball.persistence.core.database.di.databaseModule
import se.velrivik.livescore.multiball.persistence.core.preferences.di.preferencesModule
import se.velrivik.livescore.multiball.persistence.core.storage.di.storageModule
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.StorageMediatorFactory
import se.velrivik.livescore.multiball.persistence.data_settings.AppIdSettings
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings
import se.velrivik.livescore.multiball.persistence.data_settings.dataSettingsModule
import se.velrivik.livescore.multiball.persistence.migration_settings.migrationSettingsModule
import se.velrivik.livescore.notifications.di.notificationsModule
import se.velrivik.livescore.profile.BadgeUpdater
import se.velrivik.livescore.profile.profileModule
import se.velrivik.livescore.remote_config.remoteConfigModule
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.schedulers.SchedulersFactoryImpl
import se.velrivik.livescore.screens.ad_consent_settings.adConsentGlobalModule
import se.velrivik.livescore.screens.app_news.di.appNewsModule
import se.velrivik.livescore.screens.betting_age_gating.di.bettingAgeGatingGlobalModule
import se.velrivik.livescore.screens.deeplinking.deepLinkModule
import se.velrivik.livescore.screens.lineup.datasources.LineupCacheDataSource
import se.velrivik.livescore.screens.lineup.datasources.LineupCacheDataSourceImpl
import se.velrivik.livescore.screens.promotions.di.promotionsModule
import se.velrivik.livescore.subscription.di.subscriptionModule
import se.velrivik.livescore.subscriptions.module.subscriptionEntitiesModule
import se.velrivik.livescore.team_widget.di.teamWidgetModule
import se.velrivik.livescore.theme.di.themeModule
import se.velrivik.livescore.time.timeModule
import se.velrivik.livescore.utils.country.CountryHelperImpl
import se.velrivik.livescore.utils.locale.CountryHelper
import se.velrivik.livescore.utils.locale.LanguageStorage
import se.velrivik.livescore.utils.network.AppIdProvider
import se.velrivik.livescore.utils.uikit.displayNameWithSex
import se.velrivik.livescore.wc_onboarding.wcOnboardingModule

fun Application.applicationModule() =
    Kodein.Module("applicationModule") {

    // Kodein matches on both type and tag. A consumer of these two must ask for EpochTimeMillis,
    // while the next two are plain Long values.
    constant("input-debounce") with EpochTimeMillis(800L)
    constant("click-debounce") with EpochTimeMillis(200L)
    constant("throttle-first-skip-duration") with 100L
    constant("bottom-bar-animation-duration") with 300L

    // Read once, when the module is built rather than when the constant is requested. If the
    // lookup of the app's own package throws NameNotFoundException, the value falls back to
    // "UNKNOWN".
    val versionName = try {
        this@applicationModule.applicationContext.packageManager
            .getPackageInfo(this@applicationModule.packageName, 0).versionName
    } catch (_: PackageManager.NameNotFoundException) { "UNKNOWN" }

    constant("version_name") with versionName

    // A fixed list of seven categories, bound under this tag for whoever asks for the initial
    // defaults.
    constant("initial_default_notifications") with listOf(
            NotificationCategory.MATCH_REMINDER,
            NotificationCategory.LINEUP,
            NotificationCategory.KICKOFF,
            NotificationCategory.GOAL,
            NotificationCategory.RED_CARD,
            NotificationCategory.VIDEO,
            NotificationCategory.END_OF_MATCH)

    // No type argument is given, so Kodein takes the bound type, CalendarPeriod, from the
    // singleton's result.
    bind() from singleton { CalendarPeriod(3, 8) }

    bind<SchedulersFactory>() with singleton { SchedulersFactoryImpl() }

    bind<BitmapCache>() with singleton {
        // memoryClass is the per-app heap limit in megabytes. A device reporting 256 gives 1024 *
        // 1024 * 256 / 8 = 33,554,432 bytes.
        val maxMemory = (this@applicationModule.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .memoryClass
        // An eighth of the app's memory class, in bytes
        BitmapCache(1024 * 1024 * maxMemory / 8)
    }


    // As a provider, each request calls activityLifecycleEvents() again and wraps it in share().
    // Subscribers to one returned Observable share a single upstream subscription, but two
    // separate requests get two independent streams.
    bind<Observable<ActivityLifecycleEvent>>("activity_lifecycle_events") with provider {
        this@applicationModule
                .activityLifecycleEvents()
                .share()
    }

    // The task list is looked up by the "application-task-list" tag, so that tagged binding must
    // exist when this singleton is first requested.
    bind<ApplicationDelegate>() with singleton {
        ApplicationDelegateImpl(
                this@applicationModule,
                instance("application-task-list")
        )
    }

    // useCustomLocale.value and the ietf_language_tag string are read only once, when this
    // singleton is first created. Later changes to that feature value or to the resource
    // configuration do not reach this CountryHelper.
    bind<CountryHelper>() with singleton {
        CountryHelperImpl(
                this@applicationModule,
                instance("preferences"),
                instance<Features>().useCustomLocale.value,
                instance(),
                this@applicationModule.resources.getString(R.string.ietf_language_tag),
                instance<CrashlyticsTracker>()
        )
    }

    bind<LanguageStorage>() with singleton {
        LanguageStorage.create(this@applicationModule, instance("preferences"))

    }

    bind<AppIdProvider>() with singleton {
        // The same debug flag is passed for both boolean parameters of AppIdProviderImpl.
        val isDebug = instance<BuildInfo>().isDebug
        AppIdProviderImpl(
                instance<AppIdSettings>(),
                isDebug,
                isDebug
        )
    }

    // A provider, so each request returns a new Handler. Every one of them is tied to the main
    // looper, and anything posted through it runs on the main thread.
    bind<Handler>() with provider {
        Handler(Looper.getMainLooper())
    }

    // A singleton, so every consumer of this tag gets the same relay and an accept from one
    // reaches all subscribers. PublishRelay keeps no last value, so a subscriber sees only events
    // sent after it subscribed.
    bind<PublishRelay<Unit>>("player-of-the-match") with singleton {
        PublishRelay.create<Unit>()
    }

    bind<NavigationIntentFactory>() with singleton {
        NavigationIntentFactoryImpl()
    }

    bind<ImplicitIntentFactory>() with singleton {
        ImplicitIntentFactoryImpl()
    }

    bind<NavigationFragmentFactory>() with singleton {
        NavigationFragmentFactoryImpl()
    }

    bind<ApplicationLifecycle>() with singleton {
        ApplicationLifecycleImpl()
    }

    // A provider, so each request builds a new DeepLinkGeneratorImpl with its dependency resolved
    // anew.
    bind<DeepLinkGenerator>() with provider {
        DeepLinkGeneratorImpl(instance())
    }

    // Each request builds a new data source. Its storage mediator comes from whatever
    // StorageMediatorFactory the container returns, so whether the data is shared depends on that
    // factory's binding.
    bind<LineupCacheDataSource>() with provider {
        LineupCacheDataSourceImpl(
                instance<StorageMediatorFactory>().lineupTupleStorageMediator,
                instance()
        )
    }

    // A factory: callers pass a Team and get a freshly formatted String each time, using the
    // Application's current resources. Nothing is cached.
    bind<String>("team_name_with_sex_provider") with factory { team: Team ->
        team.displayNameWithSex(this@applicationModule.resources)
    }

    bind<BadgeUpdater>() with singleton {
        BadgeUpdater()
    }

    bind<PhoneServicesSettings>() with singleton {
        PhoneServicesSettingsImpl(this@applicationModule)
    }

    // importOnce skips a module whose name has already been imported, so a module pulled in here
    // and again by another module is added only once. A type and tag bound in two different
    // modules still makes the container fail when it is built, unless overriding is allowed.
    importOnce(coroutinesModule())
    importOnce(apiModule())
    importOnce(databaseModule())
    importOnce(oldEntitiesModule())
    importOnce(serializationModule())
    importOnce(analyticsModule())
    importOnce(featuresModule())
    // the feature toggles (features.toggle.Features) that the older screens read
    importOnce(toggleFeaturesModule())
    importOnce(remoteFeaturesModule())
    importOnce(applicationUpdateModule())
    importOnce(applicationTasksModule())
    importOnce(debugEntitiesModule())
    importOnce(sharedPreferencesModule())
    importOnce(preferencesModule())
    importOnce(storageModule())
    importOnce(daoModule())
    importOnce(networkModule())
    importOnce(networkDataSourceModule())
    importOnce(deepLinkModule())
    importOnce(googleAdManagerModule())
    importOnce(imageLoaderModule())
    importOnce(timeModule())
    importOnce(themeModule())
    importOnce(calendarSettingsModule())
    importOnce(dataSettingsModule())
    importOnce(migrationSettingsModule())
    importOnce(adsModule())
    importOnce(appGlobalAdsModule())
    importOnce(adCacheDataSourceModule())
    importOnce(webViewModule())
    // Unlike the other imports, this module is given the Application itself.
    importOnce(notificationsModule(this@applicationModule))
    importOnce(remoteConfigModule())
    importOnce(teamWidgetModule())
    importOnce(subscriptionModule())
    importOnce(subscriptionEntitiesModule())
    importOnce(adConsentGlobalModule())
    importOnce(bettingAgeGatingGlobalModule())
    importOnce(glanceModule())
    importOnce(workModule())
    importOnce(profileModule())
    importOnce(promotionsModule())
    importOnce(appNewsModule())
    importOnce(wcOnboardingModule())
    importOnce(couponsModule())
}
