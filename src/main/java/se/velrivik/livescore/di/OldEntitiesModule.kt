/*
 * Registers a Kodein module on the Application that provides shared singletons for the database
 * helper, remote service, theme handling, date holding and notifications. Each singleton is built
 * on first request and reused after that. Dependencies are looked up by type, and some by tag
 * ("preferences", "current_themes").
 */
package se.velrivik.livescore.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.on
import org.kodein.di.erased.singleton
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.analytics.crashlytics.Crashlytics
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache
import se.velrivik.livescore.remote.DateHolder
import se.velrivik.livescore.remote.DateHolderImpl
import se.velrivik.livescore.remote.RemoteService
import se.velrivik.livescore.service.NotificationService
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.EtagDao
import se.velrivik.livescore.sql.NotificationDao
import se.velrivik.livescore.subscription.interactor.SubscriptionInteractor
import se.velrivik.livescore.theme.ThemeChanger
import se.velrivik.livescore.theme.ThemeDescriptionStorage
import se.velrivik.livescore.theme.ThemeHelper
import se.velrivik.livescore.theme.ThemeStorage
import se.velrivik.livescore.utils.locale.CountryHelper
import se.velrivik.livescore.utils.network.AppIdProvider

fun Application.oldEntitiesModule(): Kodein.Module = Kodein.Module("oldEntitiesModule") {
    // importOnce lets other modules import the same module too without raising a duplicate-import
    // error.
    importOnce(oldDaoEntitiesModule())

    bind<DbHelper>() with singleton {
        DbHelper(
            instance<Context>(),
            instance<AnalyticsEngine>()
        )
    }

    // RemoteService asks for DateHolder, which is bound further down. This works because bindings
    // are resolved lazily when first retrieved, not in the order they are declared.
    bind<RemoteService>() with singleton {
        RemoteService(
            instance<Application>(),
            instance<DateHolder>(),
            instance<AppIdProvider>(),
            instance<Crashlytics>(),
            instance<AnalyticsEngine>(),
            instance<EtagDao>(),
            instance<UserIdCache>(),
            instance<CountryHelper>()
        )
    }

    // The bound type is inferred from the lambda's result, ThemeHelper. Building it first builds
    // RemoteService if that does not exist yet.
    bind() from singleton {
        ThemeHelper(
            instance<Context>(),
            // Resources are resolved in the context of the application
            on(this@oldEntitiesModule).instance<Resources>(),
            instance<SharedPreferences>("preferences"),
            instance<AmazonService>(),
            instance<RemoteService>(),
            instance("current_themes"),
            instance<BuildInfo>(),
            instance<AnalyticsEngine>(),
            instance<Crashlytics>(),
            instance<ThemeStorage>(),
            instance<ThemeDescriptionStorage>(),
            instance<CountryHelper>(),
            instance<RemoteFeatures>(),
            instance<SubscriptionInteractor>()
        )
    }

    // ThemeChanger points at the same ThemeHelper singleton, so both types share one object and
    // its state.
    bind<ThemeChanger>() with singleton { instance<ThemeHelper>() }

    bind<DateHolder>() with singleton { DateHolderImpl() }

    // The second argument's type is inferred from the NotificationService constructor parameter.
    bind<NotificationService>() with singleton {
        NotificationService(instance<NotificationDao>(), instance())
    }
}
