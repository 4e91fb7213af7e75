/*
 * Builds a Kodein module, as an extension on PlayerDetailsActivity, for the player details screen.
 * The repository feeds a view model kept in the activity's ViewModelStore. A binding then joins
 * that view model with the activity as the view and with an ad holder found in its layout. The
 * team id producer is called only when the view model is first created. findViewById runs when the
 * binding is first resolved, so the layout must be set by then.
 */
package se.velrivik.livescore.multiball.screens.player_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton

import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdViewHolder
import se.velrivik.livescore.ad_system.di.AdViewHolderBundle
import se.velrivik.livescore.ad_system.targeted_odds.betslip.BetslipPresenter
import se.velrivik.livescore.ad_system.targeted_odds.betslip.BetslipPresenterImpl
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.domain.ContextEntityState
import se.velrivik.livescore.domain.ContextEntityType
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.R
import se.velrivik.livescore.screens.deeplinking.deeplink_processor.PlayerDeepLinkProcessor
import se.velrivik.livescore.theme.ThemeHelper

fun PlayerDetailsActivity.playerInfoModule(contextualTeamIdProducer: () -> Long) = Kodein.Module("playerInfoModule") {
    // The data source is resolved from the container by the constructor's parameter type.
    bind<PlayerInfoRepository>() with singleton { PlayerInfoRepositoryImpl(instance()) }

    bind<PlayerInfoViewModel>() with singleton {
        // The view model is scoped to the activity's ViewModelStore
        ViewModelProvider(
                this@playerInfoModule,
                object : ViewModelProvider.Factory {
                    // ViewModelProvider calls create only when the store holds no
                    // PlayerInfoViewModelImpl yet, so an existing instance skips these arguments
                    // and the producer call.
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        // modelClass is ignored, and get below always requests
                        // PlayerInfoViewModelImpl, so the cast matches.
                        @Suppress("UNCHECKED_CAST")
                        return PlayerInfoViewModelImpl(
                            playerId = this@playerInfoModule.playerId,
                            contextualTeamId = contextualTeamIdProducer(),
                            repository = instance(),
                            adInteractor = instance<AdInteractor>(),
                            themeHelper = instance<ThemeHelper>(),
                            analyticsEngine = instance<AnalyticsEngine>(),
                            isDebug = instance<BuildInfo>().isDebug,
                            contextualEntity = instance()
                        ) as T
                    }
                }).get(PlayerInfoViewModelImpl::class.java)
    }

    // The ad view holder is made once, through the factory bound for AdViewHolderBundle.
    bind() from singleton {
        PlayerInfoBinding(
            schedulers = instance(),
            viewModel = instance(),
            playerDetailsView = this@playerInfoModule,
            adViewHolder = factory<AdViewHolderBundle, AdViewHolder>().invoke(
                AdViewHolderBundle(
                    adHolder = this@playerInfoModule.findViewById<AdHolder>(R.id.player_info_ad),
                    // The bundle takes the web view background flag; the ad sits on its own card.
                    transparentWebViewBackground = false
                )
            )
        )
    }

    // Provider, not singleton: each lookup builds a new entity from the activity's current
    // playerId and playerName.
    bind<ContextualEntity>() with provider { ContextualEntity(this@playerInfoModule.playerId, this@playerInfoModule.playerName, ContextEntityType.PLAYER, ContextEntityState.NONE) }

    bind() from provider {
        PlayerDeepLinkProcessor(demuxDataSource = instance(), schedulers = instance())
    }

    // A new presenter is built on each lookup, bound to the activity's fragment manager.
    bind<BetslipPresenter>() with provider {
        BetslipPresenterImpl(this@playerInfoModule.supportFragmentManager)
    }
}
