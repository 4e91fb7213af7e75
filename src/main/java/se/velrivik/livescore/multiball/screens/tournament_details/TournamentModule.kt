/*
 * Builds two Kodein dependency modules for tournament screens: ad bindings for the multiball main
 * activity and general bindings for the details activity. Both work out the tournament id lazily
 * through a shared helper, so the activity's intent and tournament are read only when a binding
 * that needs the id is first resolved. The bindings close over the activity itself, which means
 * each module must be built from a live activity. Provider bindings create a new object on each
 * lookup, while singletons are created once per Kodein instance.
 */
package se.velrivik.livescore.multiball.screens.tournament_details

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.ad_system.targeted_odds.betslip.BetslipPresenter
import se.velrivik.livescore.ad_system.targeted_odds.betslip.BetslipPresenterImpl
import se.velrivik.livescore.ad_system.view.entity_info.EntityInfoAdHandler
import se.velrivik.livescore.ad_system.view.entity_info.EntityInfoAdPresenter
import se.velrivik.livescore.ads.table.TableHeaderAdInteractor
import se.velrivik.livescore.ads.table.TableHeaderAdInteractorImpl
import se.velrivik.livescore.domain.ContextEntityState
import se.velrivik.livescore.domain.ContextEntityType
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.persistence.core.database.di.followedItemsSubmodule
import se.velrivik.livescore.screens.deeplinking.deeplink_processor.TournamentDeepLinkProcessor
import se.velrivik.livescore.screens.leader_boards.LeaderBoardInteractor

/**
 * Later sources override earlier ones: the fallback id first, then the tournament's id, then the
 * intent extra when an intent exists. getLongExtra returns the current value if the extra is
 * absent. For example, with fallback 0, tournament id 42 and an intent without the extra, the
 * result is 42; if the intent carries 7, the result is 7.
 */
private fun getTournamentId(intent: Intent?, tournament: Tournament?, fallbackTournamentId: Long): Long {
    var tournamentId = fallbackTournamentId
    if (tournament != null) tournamentId = tournament.id
    if (intent != null) {
        tournamentId = intent.getLongExtra("TOURNAMENT_ID", tournamentId)
    }

    // Zero or negative ids, such as an untouched fallback of 0 with no tournament and no extra,
    // throw instead of returning an unusable id.
    if (tournamentId <= 0) {
        throw RuntimeException("Need competition or competition id!")
    }
    return tournamentId
}

fun TournamentDetailsMainActivity.tournamentAdModule() = Kodein.Module("tournamentAdModule") {
    // Because this is lazy, a missing id throws on first resolution of a binding that uses it, not
    // when the module is built.
    val tournamentId by lazy {
        getTournamentId(
                this@tournamentAdModule.intent,
                this@tournamentAdModule.tournament,
                this@tournamentAdModule.tournamentId
        )
    }

    bind<TournamentBinding>() with singleton {
        TournamentBinding(
                instance(),
                instance(),
                this@tournamentAdModule,
                instance()
        )
    }
    // Resolving through ViewModelProvider keeps the view model in the activity's store. The
    // factory runs only when the store has no instance yet, so the tournament id and age group are
    // captured at first creation.
    bind<TournamentAdViewModel>() with singleton(sync = false) {
        ViewModelProvider(this@tournamentAdModule, object : ViewModelProvider.Factory {
            // The cast to T is unchecked and relies on the requested class being
            // TournamentAdViewModelImpl.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = TournamentAdViewModelImpl(
                    instance(),
                    instance(),
                    tournamentId,
                    this@tournamentAdModule.tournament?.ageGroup,
                    instance(),
            ) as T
        }).get(TournamentAdViewModelImpl::class.java)
    }
    bind<TableHeaderAdInteractor>() with provider {
        TableHeaderAdInteractorImpl(
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance<BuildInfo>().isDebug,
                isMultiball = true,
                instance()
        )
    }
    bind<EntityInfoAdHandler>() with provider {
        // The presenter inflates its views into the activity's adContainer, so this should be
        // resolved only after that container exists.
        EntityInfoAdHandler.Factor.create(
                EntityInfoAdPresenter.Factory.create(
                        container = this@tournamentAdModule.adContainer,
                        layoutInflater = this@tournamentAdModule.layoutInflater,
                        adTracker = instance(),
                        adLinkRouter = instance(),
                        webClientFactory = instance(),
                        deepLinkActionsCallbackFactory = instance(),
                ),
                analyticsEngine = instance(),
        )
    }
    // A new entity is built on each lookup, so it reflects the tournament's name at that moment; a
    // null tournament gives a null name.
    bind<ContextualEntity>() with provider {
        ContextualEntity(tournamentId, this@tournamentAdModule.tournament?.name, ContextEntityType.TOURNAMENT, ContextEntityState.NONE)
    }
}

fun TournamentDetailsActivity.tournamentModule() = Kodein.Module("tournamentModule") {
    // importOnce prevents the followed-items bindings from being imported twice into the same
    // container.
    importOnce(followedItemsSubmodule())

    val tournamentId by lazy {
        getTournamentId(
                this@tournamentModule.intent,
                this@tournamentModule.tournament,
                this@tournamentModule.tournamentId
        )
    }

    bind() from provider {
        TournamentDeepLinkProcessor(
                instance(),
                instance(),
        )
    }

    bind<ContextualEntity>() with provider {
        ContextualEntity(tournamentId, this@tournamentModule.tournament?.name, ContextEntityType.TOURNAMENT, ContextEntityState.NONE)
    }
    // As a singleton, one interactor is shared across every lookup within this Kodein instance.
    bind<LeaderBoardInteractor>() with singleton {
        LeaderBoardInteractor.create(
                multiballService = instance(),
                schedulers = instance(),
        )
    }
    bind<BetslipPresenter>() with provider {
        // Each lookup wraps the activity's current supportFragmentManager.
        BetslipPresenterImpl(this@tournamentModule.supportFragmentManager)
    }
}
