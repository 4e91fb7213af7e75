/*
 * Declares the Kodein bindings for subscriptions and purchases, as an extension on Application so
 * the legacy repository can get applicationContext. SubscriptionRepository and
 * SubscriptionInteractor are singletons shared by all consumers, while the provider bindings build
 * a fresh object on each retrieval. PurchaseInteractor is a factory, so each caller passes its own
 * bundle. Analytics, features, settings, caches and schedulers come from the enclosing container,
 * which must bind them or retrieval fails.
 */
package se.velrivik.livescore.subscription.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.FcmSettings
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.subscription.application_task.InitRevenueCatTask
import se.velrivik.livescore.subscription.application_task.RevenueCatMigrationTask
import se.velrivik.livescore.subscription.interactor.PurchaseInteractor
import se.velrivik.livescore.subscription.interactor.PurchaseInteractorImpl
import se.velrivik.livescore.subscription.interactor.RestorePurchasesInteractor
import se.velrivik.livescore.subscription.interactor.RestorePurchasesInteractorImpl
import se.velrivik.livescore.subscription.interactor.SubscriptionInteractor
import se.velrivik.livescore.subscription.interactor.SubscriptionInteractorImpl
import se.velrivik.livescore.subscription.repository.LegacySubscriptionRepository
import se.velrivik.livescore.subscription.repository.SubscriptionRepository
import se.velrivik.livescore.subscription.repository.SubscriptionRepositoryImpl

fun Application.subscriptionModule() = Kodein.Module("subscriptionModule") {
    // Dependencies are resolved when the singleton is first requested, not when the module is
    // loaded.
    bind<SubscriptionInteractor>() with singleton {
        SubscriptionInteractorImpl(
            analytics = instance<AnalyticsEngine>(),
            features = instance<Features>(),
            subscriptionRepository = instance<SubscriptionRepository>(),
            dataSettings = instance<DataSettings>(),
            schedulers = instance<SchedulersFactory>()
        )
    }
    // Each retrieval, including the one made for the migration task, builds a new instance.
    bind<RestorePurchasesInteractor>() with provider {
        RestorePurchasesInteractorImpl(
            schedulers = instance<SchedulersFactory>(),
            analyticsEngine = instance<AnalyticsEngine>()
        )
    }
    // The bundle's referral becomes entryPoint; because this binding takes an argument, callers
    // must request it in factory form.
    bind<PurchaseInteractor>() with factory { bundle: PurchaseInteractorBundle ->
        PurchaseInteractorImpl(
            activity = bundle.activity,
            entryPoint = bundle.referral,
            analyticsEngine = instance<AnalyticsEngine>(),
            schedulers = instance<SchedulersFactory>(),
            subscriptionRepository = instance<SubscriptionRepository>()
        )
    }
    bind<SubscriptionRepository>() with singleton { SubscriptionRepositoryImpl(analyticsEngine = instance<AnalyticsEngine>()) }
    // The bound type is inferred from the lambda, so it is looked up as
    // LegacySubscriptionRepository itself.
    bind() from provider { LegacySubscriptionRepository(schedulers = instance<SchedulersFactory>(), context = applicationContext) }
    // Both tasks are bound as ApplicationTask, so only the string tag tells them apart.
    bind<ApplicationTask>("init-revenue-cat-task") with provider {
        InitRevenueCatTask(
            subscriptionRepository = instance<SubscriptionRepository>(),
            fcmSettings = instance<FcmSettings>(),
            userIdCache = instance<UserIdCache>()
        )
    }
    // Gets the shared SubscriptionInteractor singleton plus fresh legacy repository and restore
    // interactor instances.
    bind<ApplicationTask>("revenue-cat-migration-task") with provider {
        RevenueCatMigrationTask(
            subscriptionInteractor = instance<SubscriptionInteractor>(),
            legacySubscriptionRepository = instance<LegacySubscriptionRepository>(),
            restorePurchasesInteractor = instance<RestorePurchasesInteractor>(),
            migrationSettings = instance<MigrationSettings>(),
            analyticsEngine = instance<AnalyticsEngine>(),
            schedulers = instance<SchedulersFactory>()
        )
    }
}
