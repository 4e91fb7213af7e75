/*
 * Builds the Kodein module for the player screen of an EntityFragment. The player id and name come
 * lazily from the fragment's arguments. Bindings cover the contextual entity, PlayerBinding, the
 * view model, the view, router, repository, stats adapter and sections view, mostly resolving
 * their dependencies through instance(). The module then imports the notification and ad modules
 * for the player entity once each.
 */
package se.velrivik.livescore.screens.entity.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.domain.ContextEntityState
import se.velrivik.livescore.domain.ContextEntityType
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.screens.entity.EntityBinding
import se.velrivik.livescore.screens.entity.EntityFragment
import se.velrivik.livescore.screens.entity.EntityType
import se.velrivik.livescore.screens.entity.SectionsView
import se.velrivik.livescore.screens.entity.ads.entityAdModule
import se.velrivik.livescore.screens.entity.notifications.entityNotificationsModule
import se.velrivik.livescore.screens.entity.player.stats.PlayerStatsAdapter
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.utils.adapter_delegate.DefaultAdapterDelegateManager
import se.velrivik.livescore.utils.kotlin.unsafeLazy

fun EntityFragment.playerModule(
    referral: String,
    ageGroup: Int?
) = Kodein.Module("playerModule") {

    val playerId by unsafeLazy {
        // Bundle.getLong returns 0 when the key is absent, so this throws only when the fragment
        // has no arguments at all.
        this@playerModule.arguments?.getLong("PLAYER_ID") ?: throw RuntimeException("Player id should be provided")
    }

    val playerName by unsafeLazy {
        // Stays null when no name was passed, and is then handed to ContextualEntity as null.
        this@playerModule.arguments?.getString("PLAYER_NAME")
    }

    // A provider binding, so each lookup builds a fresh ContextualEntity with state NONE.
    bind<ContextualEntity>() with provider { ContextualEntity(playerId, playerName, ContextEntityType.PLAYER, ContextEntityState.NONE) }
    bind<EntityBinding>() with provider { PlayerBinding(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }

    // The view model is kept by the fragment's ViewModelProvider, so the singleton itself needs no locking
    bind() from singleton(sync = false) {
        // The factory runs only when this fragment's ViewModelProvider has no stored
        // PlayerViewModel; otherwise the stored one is returned and none of these instance()
        // lookups happen. The unchecked cast holds because only PlayerViewModel::class.java is
        // requested.
        ViewModelProvider(this@playerModule, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val context = this@playerModule.requireContext()

                return PlayerViewModel(
                    context,
                    playerId,
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance()
                ) as T
            }
        })[PlayerViewModel::class.java]
    }

    bind() from singleton {
        PlayerView(
            instance(),
            instance(),
            instance(),
            instance(),
            referral,
            instance(),
            instance<EpochTimeMillis>(tag = "click-debounce").time
        )
    }
    bind<PlayerRouter>() with singleton { PlayerRouterImpl(this@playerModule.requireActivity(), instance()) }
    bind() from singleton { PlayerRepositoryImpl(instance(), instance()) }
    // Tied to the fragment's lifecycleScope, and the theme is read once when the singleton is
    // first created.
    bind() from singleton {
        PlayerStatsAdapter(
            context = this@playerModule.requireContext(),
            scope = this@playerModule.lifecycleScope,
            appTheme = instance<AppThemeServiceProxy>().getTheme(),
            delegateManagerDelegate = DefaultAdapterDelegateManager(),
            imageLoader = instance()
        )
    }
    // Shares the click-debounce time with PlayerView, and reads the theme once at creation.
    bind() from singleton {
        SectionsView(
            this@playerModule.viewBinding,
            instance(),
            instance(),
            null,
            null,
            null,
            null,
            null,
            null,
            instance(),
            null,
            playerId,
            instance<AppThemeServiceProxy>().getTheme(),
            instance(),
            instance(),
            instance<EpochTimeMillis>(tag = "click-debounce").time
        )
    }

    importOnce(
        entityNotificationsModule(EntityType.PLAYER)
    )

    // Passing playerId here reads the fragment's arguments when the module is built, so a fragment
    // without arguments fails at this point.
    importOnce(
        entityAdModule(
            entityType = EntityType.PLAYER,
            entityId = playerId,
            ageGroup = ageGroup
        )
    )
}
