/*
 * Builds a Kodein module, bound to a Fragment, that provides the entity notifications view model,
 * list adapter and router as singletons within that module. The view model comes from the
 * fragment's ViewModelProvider, so it lives in the fragment's ViewModel store. The adapter and
 * router call requireContext and requireActivity, which throw if the fragment is not attached, so
 * they must be resolved only while it is attached.
 */
@file:JvmName("NotificationsModuleKt")

package se.velrivik.livescore.screens.entity.notifications

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.screens.entity.EntityType
import se.velrivik.livescore.screens.entity.notifications.adapter.NotificationItem
import se.velrivik.livescore.screens.entity.notifications.adapter.NotificationsAdapter
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.utils.adapter_delegate.DefaultAdapterDelegateManager
import se.velrivik.livescore.utils.tracking.Value

fun Fragment.entityNotificationsModule(entityType: EntityType) = Kodein.Module("entityNotificationsModule") {
    bind<EntityNotificationsViewModel>() with singleton {
        // The factory ignores modelClass and always builds EntityNotificationsViewModel from two
        // injected instances; the unchecked cast holds because get asks only for that class.
        ViewModelProvider(this@entityNotificationsModule, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                EntityNotificationsViewModel(instance(), instance()) as T
        }).get(EntityNotificationsViewModel::class.java)
    }

    bind<NotificationsAdapter>() with singleton {
        NotificationsAdapter(
            delegateManagerDelegate = DefaultAdapterDelegateManager<NotificationItem>(),
            context = requireContext(),
            appTheme = instance<AppThemeServiceProxy>().getTheme()
        )
    }

    bind<NotificationsRouter>() with singleton {
        NotificationsRouter(
            activity = requireActivity(),
            referral = when (entityType) {
                EntityType.TEAM -> Value.TEAM_PAGE.value
                EntityType.TOURNAMENT -> Value.TOURNAMENT_PAGE.value
                EntityType.PLAYER -> Value.PLAYER_PAGE.value
            },
            context = requireContext(),
            navigationIntentFactory = instance()
        )
    }
}
