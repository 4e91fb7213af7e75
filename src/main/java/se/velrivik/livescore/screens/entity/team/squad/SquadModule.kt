/*
 * Builds the dependency graph for one team squad fragment. The team id and referral are read from
 * the fragment's arguments only when first needed. SquadBinding is created fresh on each request
 * and pulls the view model, the squad view and schedulers from this graph. SquadView receives the
 * single TeamAdapter, and the view model is built with the team id.
 */
package se.velrivik.livescore.screens.entity.team.squad

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.theme.themeables.BackgroundThemeable
import se.velrivik.livescore.theme.themeables.ToolbarThemeable
import se.velrivik.livescore.screens.entity.team.TeamViewModel
import se.velrivik.livescore.screens.entity.team.adapter.TeamAdapter
import se.velrivik.livescore.utils.adapter_delegate.DefaultAdapterDelegateManager
import se.velrivik.livescore.utils.di.viewModelSingleton
import se.velrivik.livescore.utils.kotlin.unsafeLazy

fun teamSquadModule(fragment: TeamSquadFragment) = Kodein.Module(name = "teamSquadModule") {
    // A missing TEAM_ID key defaults to -1, so takeIf returns null and the RuntimeException is
    // thrown when TeamViewModel is first built. requireArguments also throws if the fragment has
    // no arguments bundle.
    val teamId by unsafeLazy {
        fragment.requireArguments().getLong("TEAM_ID", -1).takeIf { it > -1 }
            ?: throw RuntimeException("EntityType should be provided")
    }
    val referral by unsafeLazy {
        // Unlike teamId, a missing bundle or key does not throw here; the referral falls back to
        // an empty string.
        fragment.arguments?.getString("intent_extra_referral")
            ?: ""
    }
    // A provider creates a new SquadBinding on every retrieval.
    bind() from provider {
        SquadBinding(
            teamViewModel = instance(),
            squadView = instance(),
            schedulers = instance()
        )
    }
    bind() from singleton {
        TeamAdapter(
            context = fragment.requireContext(),
            delegateManager = DefaultAdapterDelegateManager(),
            imageLoader = instance()
        )
    }
    bind() from singleton {
        SquadView(
            viewBinding = fragment.viewBinding,
            fragment = fragment,
            squadAdapter = instance(),
            referral = referral,
            analyticsEngine = instance()
        )
    }
    // The view model is scoped to the hosting activity
    bind() from viewModelSingleton(activity = fragment.requireActivity()) {
        TeamViewModel(
            teamId = teamId,
            autoFollowPending = false,
            followedItems = instance(),
            followInteractor = instance(),
            multiballDataSource = instance(),
            notificationsViewModel = instance(),
            schedulers = instance(),
            networkConnectivityDataSource = instance(),
            teamNameWithSexProvider = factory(tag = "team_name_with_sex_provider")
        )
    }

    // Consumers must request this list by tag. Resolve it only once fragment.viewBinding is
    // available, since both themeables wrap its views.
    bind<List<Themeable>>(tag = "TEAM_SQUAD_THEMEABLE") with singleton {
        with(fragment.viewBinding) {
            listOf(
                ToolbarThemeable(toolbar.toolbar),
                BackgroundThemeable(backgroundView, instance())
            )
        }
    }
}
