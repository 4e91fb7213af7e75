/*
 * Builds a Kodein module that binds each notification interface to its implementation, using the
 * Application passed in and dependencies looked up from the container. Each instance() call
 * resolves a dependency by the constructor parameter's type, so the container that loads this
 * module must be able to supply all of them. Most bindings are singletons, so services that depend
 * on the same interface, such as PushSystemInteractor, receive one shared object.
 */
package se.velrivik.livescore.notifications.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import org.threeten.bp.Duration
import se.velrivik.livescore.multiball.persistence.core.database.di.followedItemsSubmodule
import se.velrivik.livescore.multiball.persistence.core.database.di.notificationSubscriptionsSubmodule
import se.velrivik.livescore.notifications.FollowInteractor
import se.velrivik.livescore.notifications.FollowInteractorImpl
import se.velrivik.livescore.notifications.MuteInteractor
import se.velrivik.livescore.notifications.MuteInteractorImpl
import se.velrivik.livescore.notifications.NotificationSubscriptionRemoteSyncInteractor
import se.velrivik.livescore.notifications.NotificationSubscriptionRemoteSyncInteractorImpl
import se.velrivik.livescore.notifications.NotificationSubscriptionRepository
import se.velrivik.livescore.notifications.NotificationSubscriptionRepositoryImpl
import se.velrivik.livescore.notifications.NotificationSubscriptionService
import se.velrivik.livescore.notifications.NotificationSubscriptionServiceImpl
import se.velrivik.livescore.notifications.PushSystemInteractor
import se.velrivik.livescore.notifications.PushSystemInteractorImpl
import se.velrivik.livescore.notifications.core.NotificationInteractor
import se.velrivik.livescore.notifications.core.NotificationInteractorImpl
import se.velrivik.livescore.utils.rx.completable.ConstantBackoff

fun notificationsModule(
    application: Application
) = Kodein.Module(allowSilentOverride = false, name = "notificationsModule") {
    // A singleton is created lazily on its first retrieval and then reused; the context comes from
    // the function argument, not from the container.
    bind<NotificationInteractor>() with singleton {
        NotificationInteractorImpl(
            context = application
        )
    }
    bind<PushSystemInteractor>() with singleton {
        // The retry strategy is built inline with maxRetries 3 and a retryInterval of 10 seconds,
        // rather than being resolved from the container.
        PushSystemInteractorImpl(
            schedulers = instance(),
            multiballService = instance(),
            retryStrategy = ConstantBackoff(
                maxRetries = 3,
                retryInterval = Duration.ofSeconds(10)
            )
        )
    }
    bind<NotificationSubscriptionService>() with singleton {
        // The pushSystemInteractor resolved here is the same singleton bound just above.
        NotificationSubscriptionServiceImpl(
            notificationSubscriptionsDataSource = instance(),
            defaultNotificationCategoriesDataSource = instance(),
            pushSystemInteractor = instance(),
            analyticsEngine = instance(),
            notificationDbInteractor = instance()
        )
    }
    bind<MuteInteractor>() with singleton {
        MuteInteractorImpl(
            dataSettings = instance(),
            analyticsEngine = instance(),
            schedulers = instance(),
            timeProvider = instance()
        )
    }
    bind<NotificationSubscriptionRemoteSyncInteractor>() with singleton {
        // debounceSeconds is fixed at 1L in this binding.
        NotificationSubscriptionRemoteSyncInteractorImpl(
            notificationSubscriptionsDataSource = instance(),
            pushSystemInteractor = instance(),
            fcmSettings = instance(),
            schedulers = instance(),
            analyticsEngine = instance(),
            debounceSeconds = 1L
        )
    }

    bind<NotificationSubscriptionRepository>() with singleton {
        NotificationSubscriptionRepositoryImpl(
            dataSettings = instance(),
            schedulers = instance(),
            notificationSubscriptionsDataSource = instance(),
            followedItemsDataSource = instance(),
            notificationSubscriptionService = instance(),
            notificationEntityDataSource = instance(),
            defaultNotificationCategoriesDataSource = instance(),
            analyticsEngine = instance()
        )
    }
    // Unlike the other bindings, provider builds a new FollowInteractorImpl on every retrieval, so
    // callers never share an instance.
    bind<FollowInteractor>() with provider {
        FollowInteractorImpl(
            followedItemsDataSource = instance(),
            notificationDbInteractor = instance(),
            analyticsEngine = instance()
        )
    }

    // importOnce skips a module that has already been imported into the container instead of
    // raising a duplicate-import error.
    importOnce(followedItemsSubmodule())
    importOnce(notificationSubscriptionsSubmodule())
}
