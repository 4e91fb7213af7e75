/*
 * Builds the dependency-injection module for an entity screen from the fragment's arguments. The
 * argument values are read lazily. The entity type is read as soon as the `when` at the end runs
 * during module setup, so a missing type fails then. Two singletons are bound: the header and the
 * list of themeables. After that, exactly one type-specific module is imported, and both
 * leaderboard modules are imported for every type.
 */
package se.velrivik.livescore.screens.entity

import arrow.core.toOption
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.instanceOrNull
import org.kodein.di.erased.singleton
import se.velrivik.livescore.ad_system.AdViewHolder
import se.velrivik.livescore.ad_system.di.AdViewHolderBundle
import se.velrivik.livescore.screens.entity.kit.EntityHeader
import se.velrivik.livescore.screens.entity.kit.EntityHeaderImpl
import se.velrivik.livescore.screens.entity.player.playerModule
import se.velrivik.livescore.screens.entity.player.stats.PlayerStatsAdapter
import se.velrivik.livescore.screens.entity.team.teamModule
import se.velrivik.livescore.screens.entity.tournament.tournamentModule
import se.velrivik.livescore.screens.leader_boards.di.leaderBoardAdModule
import se.velrivik.livescore.screens.leader_boards.di.leaderBoardBaseModule
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.theme.themeables.BackgroundThemeable
import se.velrivik.livescore.theme.themeables.StatusBarThemeable
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.kotlin.unsafeLazy

fun EntityFragment.entityModule() = Kodein.Module(name = "entityModule") {
    // A missing or null ENTITY_TYPE argument throws here and stops module construction.
    val entityType by unsafeLazy {
        val arguments = arguments
        val value = if (arguments != null && arguments.containsKey("ENTITY_TYPE")) arguments.getSerializable(
            "ENTITY_TYPE"
        ) as EntityType? else null
        value.toOption().orNull() ?: throw RuntimeException("EntityType should be provided")
    }
    // The default -1 and any lower value become null, so an age group of 0 is kept but -1 means
    // none.
    val ageGroup by unsafeLazy {
        arguments?.getInt("AGE_GROUP", -1)?.takeIf { it > -1 }
    }
    val referral by unsafeLazy {
        arguments?.getString("intent_extra_referral") ?: ""
    }
    val isInvite by unsafeLazy {
        arguments?.getBoolean("is_invite") ?: false
    }

    // The header is created once, on first request. It takes the theme and dark-mode flag as they
    // are at that moment, plus an ad holder from the factory, placed in the view's adHolder slot.
    bind<EntityHeader>() with singleton {
        val themeService = instance<AppThemeServiceProxy>()
        EntityHeaderImpl(
            this@entityModule,
            viewBinding,
            themeService.getTheme(),
            themeService.isDarkModeEnabled(),
            instance(),
            instance(),
            factory<AdViewHolderBundle, AdViewHolder>().invoke(
                AdViewHolderBundle(
                    viewBinding.adHolder,
                    true
                )
            )
        )
    }

    // `listOfNotNull` drops the stats adapter when nothing is bound for it, so the list holds
    // three or four entries.
    bind<List<Themeable>>(tag = "entity_themeables") with singleton {
        listOfNotNull<Themeable>(
            instance<SectionsView>(),
            instanceOrNull<PlayerStatsAdapter>(),
            BackgroundThemeable(viewBinding.mainBackground, instance()),
            StatusBarThemeable(requireActivity().window)
        )
    }

    // `exhaustive` makes this `when` fail to compile if an entity type is added without a branch.
    // The `also` block adds the leaderboard modules after the type module.
    when (entityType) {
        EntityType.TEAM -> importOnce(teamModule(referral, isInvite, ageGroup))
        EntityType.TOURNAMENT -> importOnce(tournamentModule(referral, isInvite, ageGroup))
        EntityType.PLAYER -> importOnce(playerModule(referral, ageGroup))
    }.exhaustive.also {
        importOnce(leaderBoardBaseModule())
        importOnce(leaderBoardAdModule())
    }
}
