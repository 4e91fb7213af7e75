/*
 * Wires the team club fragment's ad dependencies into Kodein, feeding them the team held by the
 * hosting activity and views from the fragment's own layout. Bindings that read the team or the
 * view resolve them only when first requested, so the fragment must be attached to a
 * TeamDetailsActivity, and must have created its view, before those instances are retrieved.
 */
package se.velrivik.livescore.multiball.screens.team_details

import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.view.entity_info.EntityInfoAdHandler
import se.velrivik.livescore.ad_system.view.entity_info.EntityInfoAdPresenter
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.domain.ContextEntityState
import se.velrivik.livescore.domain.ContextEntityType
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.multiball.R
import se.velrivik.livescore.utils.kotlin.unsafeLazy

fun TeamClubFragment.teamDetailsClubModule() = Kodein.Module("teamDetailsClubModule") {
    // The cast throws a ClassCastException if the fragment is hosted by any other activity; the
    // team is read once, on first use.
    val team by unsafeLazy { (requireActivity() as TeamDetailsActivity).team }

    bind() from singleton {
        TeamAdBinding(instance(), instance(), instance())
    }

    // ViewModel scoped to this fragment, created through a factory backed by Kodein
    bind() from singleton {
        // The factory ignores modelClass and always builds a TeamAdViewModel, so the unchecked
        // cast only holds for that class; ViewModelProvider returns the stored instance on later
        // calls.
        ViewModelProvider(this@teamDetailsClubModule, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = TeamAdViewModel(
                instance(),
                team.id,
                team.ageGroup,
                instance()
            ) as T
        }).get(TeamAdViewModel::class.java)
    }

    // A provider builds a new handler on each retrieval, and requireView throws if the fragment's
    // view does not exist yet.
    bind<EntityInfoAdHandler>() with provider {
        EntityInfoAdHandler.Factor.create(
            EntityInfoAdPresenter.Factory.create(
                requireView().findViewById<ViewGroup>(R.id.ad_card_container),
                layoutInflater,
                instance<ForzaAdTracker>(),
                instance<AdLinkRouter>(),
                instance<WebClientFactory>(),
                instance<DeepLinkActionsCallbackFactory>()
            ),
            instance<AnalyticsEngine>()
        )
    }

    // A fresh entity describing this team is built for each retrieval, always typed TEAM with
    // state NONE.
    bind<ContextualEntity>() with provider {
        ContextualEntity(
            team.id,
            team.name,
            ContextEntityType.TEAM,
            ContextEntityState.NONE
        )
    }
}
