/*
 * Builds a Kodein module tied to one fragment that wires the default-notifications screen: a
 * binding object receives schedulers, the view model and the fragment itself, and the view model
 * is built from the subscription repository.
 */
package se.velrivik.livescore.multiball.screens.notification_settings.di

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.multiball.screens.notification_settings.DefaultNotificationsBinding
import se.velrivik.livescore.multiball.screens.notification_settings.DefaultNotificationsFragment
import se.velrivik.livescore.multiball.screens.notification_settings.DefaultNotificationsViewModel
import se.velrivik.livescore.multiball.screens.notification_settings.DefaultNotificationsViewModelImpl
import se.velrivik.livescore.notifications.NotificationSubscriptionRepository
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.di.viewModelSingleton

fun DefaultNotificationsFragment.defaultNotificationsModule() = Kodein.Module("defaultNotificationsModule") {
    // One binding object per container; its view model is resolved when first requested, so
    // declaring the view model binding afterwards still works.
    bind() from singleton {
        DefaultNotificationsBinding(
            instance<SchedulersFactory>(),
            instance<DefaultNotificationsViewModel>(),
            this@defaultNotificationsModule
        )
    }
    // The repository must be bound in an enclosing container, or resolution fails.
    bind<DefaultNotificationsViewModel>() with viewModelSingleton(fragment = this@defaultNotificationsModule) {
        DefaultNotificationsViewModelImpl(instance<NotificationSubscriptionRepository>())
    }
}
