/*
 * Declares the dependency graph for the notification center screen, built as an extension on its
 * activity so bindings can reach the activity's views, menu and identity. The binding object pulls
 * together the schedulers, view model, view and router, each resolved from this same module. The
 * view model gets the subscription repository, a team-name function, schedulers, the mute
 * interactor and data settings. The view receives whatever the container supplies for its third
 * argument. The themeables module is pulled in too.
 */
package se.velrivik.livescore.multiball.screens.notification_settings.di

import com.appsflyer.R
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.screens.notification_settings.NotificationCenterActivity
import se.velrivik.livescore.multiball.screens.notification_settings.NotificationCenterBinding
import se.velrivik.livescore.multiball.screens.notification_settings.NotificationCenterViewModel
import se.velrivik.livescore.multiball.screens.notification_settings.NotificationCenterViewModelImpl
import se.velrivik.livescore.multiball.screens.notification_settings.NotificationEntityRouter
import se.velrivik.livescore.multiball.screens.notification_settings.view.NotificationCenterView
import se.velrivik.livescore.multiball.screens.notification_settings.view.NotificationCenterViewImpl
import se.velrivik.livescore.notifications.MuteInteractor
import se.velrivik.livescore.notifications.NotificationSubscriptionRepository
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.di.viewModelSingleton
import se.velrivik.livescore.utils.tracking.Value

/**
 * The module is created per activity, so every `this@notificationCenterModule` below refers to the
 * activity that built it.
 */
internal fun NotificationCenterActivity.notificationCenterModule() = Kodein.Module("notificationCenterModule") {
    // The binding is a singleton within the container, so every caller that asks for it shares one
    // binding object.
    bind() from singleton {
        NotificationCenterBinding(
            schedulers = instance(),
            viewModel = instance(),
            view = instance(),
            router = instance()
        )
    }

    // The view model binding is handed the activity; how it is scoped comes from
    // `viewModelSingleton`, not from Kodein's plain `singleton`.
    bind<NotificationCenterViewModel>() with viewModelSingleton(activity = this@notificationCenterModule) {
        val repository: NotificationSubscriptionRepository = instance()
        // This resolves a `(Team) -> String` function from a factory bound elsewhere under this
        // exact tag; a tag mismatch fails at retrieval time.
        val teamNameProvider = factory<Team, String>(tag = "team_name_with_sex_provider")
        val dataSettings: DataSettings = instance()
        val schedulers: SchedulersFactory = instance()
        val muteInteractor: MuteInteractor = instance()
        NotificationCenterViewModelImpl(repository, teamNameProvider, schedulers, muteInteractor, dataSettings)
    }

    // The view wraps the activity's content view and `menu`, so this binding should be resolved
    // only after both exist.
    bind<NotificationCenterView>() with singleton { NotificationCenterViewImpl(findViewById(R.id.content), menu, instance()) }

    // As a `provider`, each retrieval builds a new router, passing the activity and the
    // notification center tracking value.
    bind() from provider { NotificationEntityRouter(this@notificationCenterModule, instance(), Value.NOTIFICATION_CENTER.value) }

    // `importOnce` skips the import if the same module is already in the container, so adding it
    // twice does not raise a duplicate-module error.
    importOnce(notificationSettingsThemeablesModule())
}
