/*
 * Wires the entity-notifications screen into Kodein for one fragment. A notification bundle read
 * from the host activity's intent drives two things: whether the view's mute button is enabled,
 * and the view model's initial state. The view binding reads the fragment's menu and root view. It
 * can therefore only be resolved after the options menu exists and the fragment's view has been
 * created. The view model is obtained through ViewModelProvider scoped to the fragment, so it
 * outlives configuration changes. The router and entity provider are built anew on every
 * resolution.
 */
package se.velrivik.livescore.multiball.screens.notification_settings.di

import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.R
import se.velrivik.livescore.actionbar.MatchNotificationsMuteProvider
import se.velrivik.livescore.actionbar.SelectAllToggleProvider
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.multiball.screens.notification_settings.EntityNotificationsBinding
import se.velrivik.livescore.multiball.screens.notification_settings.EntityNotificationsFragment
import se.velrivik.livescore.multiball.screens.notification_settings.EntityNotificationsViewModel
import se.velrivik.livescore.multiball.screens.notification_settings.EntityNotificationsViewModelImpl
import se.velrivik.livescore.multiball.screens.notification_settings.NotificationEntityProvider
import se.velrivik.livescore.multiball.screens.notification_settings.NotificationEntityProviderImpl
import se.velrivik.livescore.multiball.screens.notification_settings.NotificationEntityRouter
import se.velrivik.livescore.multiball.screens.notification_settings.NotificationScreenIntentDataBundle
import se.velrivik.livescore.multiball.screens.notification_settings.model.EntityNotificationsState
import se.velrivik.livescore.multiball.screens.notification_settings.view.EntityNotificationsView
import se.velrivik.livescore.multiball.screens.notification_settings.view.EntityNotificationsViewImpl
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.utils.tracking.Value

internal fun EntityNotificationsFragment.entityNotificationsModule() = Kodein.Module("entityNotificationsModule") {

    // Lazy, so the intent is read on first use rather than when the module is built. The cast to a
    // non-null type throws if the fragment has no activity or the extra is absent.
    val intentDataBundle by lazy {
        this@entityNotificationsModule
            .activity
            ?.intent
            ?.getParcelableExtra<NotificationScreenIntentDataBundle>("notification_screen_intent_bundle") as NotificationScreenIntentDataBundle
    }

    // Bound under its own concrete type, and its four constructor arguments are resolved by
    // inferred type from this container.
    bind() from singleton {
        EntityNotificationsBinding(instance(), instance(), instance(), instance())
    }

    bind<EntityNotificationsView>() with singleton {
        val menu: Menu = this@entityNotificationsModule.menu
        val muteMenuItem = menu.findItem(R.id.actionMute)
        val view = this@entityNotificationsModule.requireView()
        // Both casts throw ClassCastException if these menu items carry a different action
        // provider class.
        val selectAllToggleProvider =
            MenuItemCompat.getActionProvider(menu.findItem(R.id.follow_menu_item)) as SelectAllToggleProvider
        val muteToggleProvider = Util.getBaseProvider(muteMenuItem) as MatchNotificationsMuteProvider
        // Only match entities allow muting. For example, type MATCH gives muteEnabled = true, and
        // any other type disables it.
        val isMatchesTab = intentDataBundle.type == NotificationEntityType.MATCH
        // blockingFirst blocks the resolving thread until the theme stream emits once. The accent
        // colour then becomes the radio group id.
        val appTheme = instance<AppThemeServiceProxy>().observeAppTheme().blockingFirst()
        val imageLoader = instance<ImageLoader>()
        // The tagged "click-debounce" binding supplies the throttle window for view clicks.
        val timeMillis = instance<EpochTimeMillis>("click-debounce")
        val schedulersFactory = instance<SchedulersFactory>()
        EntityNotificationsViewImpl(
            root = view,
            selectAllButton = selectAllToggleProvider,
            muteButton = muteMenuItem,
            muteButtonDrawableProvider = muteToggleProvider,
            muteEnabled = isMatchesTab,
            activity = this@entityNotificationsModule.requireActivity() as AppCompatActivity,
            radioGroupId = appTheme.accentColor,
            throttleMillis = timeMillis.time,
            schedulers = schedulersFactory,
            imageLoader = imageLoader
        )
    }

    // sync = false skips Kodein's locking around this singleton's creation.
    bind<EntityNotificationsViewModel>() with singleton(sync = false) {
        ViewModelProvider(
            this@entityNotificationsModule,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return EntityNotificationsViewModelImpl(
                        notificationSubscriptionRepository = instance(),
                        initState = EntityNotificationsState.Init(intentDataBundle = intentDataBundle),
                        muteInteractor = instance(),
                        analyticsEngine = instance(),
                        trackingContext = Value.NOTIFICATION_CENTER.value,
                        notificationEntityProvider = instance(),
                        buildInfo = instance()
                    ) as T
                }
            }
        ).get(EntityNotificationsViewModelImpl::class.java)
    }

    // A new router per resolution, and requireContext throws unless the fragment is attached at
    // that moment.
    bind() from provider {
        NotificationEntityRouter(
            this@entityNotificationsModule.requireContext(),
            instance(),
            Value.NOTIFICATION_SELECTION_MATCH.value
        )
    }

    // A fresh provider on every injection, backed by whatever multiballDataSource binding the
    // container supplies.
    bind<NotificationEntityProvider>() with provider {
        NotificationEntityProviderImpl(
            multiballDataSource = instance()
        )
    }
}
