/*
 * Builds the Kodein modules for the leader board screen. The ad module binds one shared ad
 * interactor whose dependencies all come from the container. The screen module reads the
 * tournament from the fragment arguments on first use. It then binds the view, the screen binding,
 * the router lookup and a tournament ContextualEntity, and imports the base module once.
 */
package se.velrivik.livescore.screens.leader_boards.di

import android.os.Parcelable
import androidx.fragment.app.Fragment
import arrow.core.toOption
import org.kodein.di.Kodein
import org.kodein.di.erased.*
import se.velrivik.livescore.domain.ContextEntityState
import se.velrivik.livescore.domain.ContextEntityType
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.screens.leader_boards.LeaderBoardBinding
import se.velrivik.livescore.screens.leader_boards.LeaderBoardFragment
import se.velrivik.livescore.screens.leader_boards.LeaderBoardRouter
import se.velrivik.livescore.screens.leader_boards.LeaderBoardView
import se.velrivik.livescore.screens.leader_boards.LeaderBoardViewImpl
import se.velrivik.livescore.screens.leader_boards.TournamentInfo
import se.velrivik.livescore.screens.leader_boards.ad.LeaderBoardAdInteractor
import se.velrivik.livescore.screens.leader_boards.ad.LeaderBoardAdInteractorImpl
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.utils.kotlin.unsafeLazy

fun Fragment.leaderBoardAdModule() = Kodein.Module("leaderBoardAdModule") {
    bind<LeaderBoardAdInteractor>() with singleton {
        // The interactor resolves ContextualEntity from the container, and leaderBoardModule binds
        // one for the tournament.
        LeaderBoardAdInteractorImpl(
            adRepository = instance(),
            schedulers = instance(),
            leaderBoardOddsService = instance(),
            adRequestFactory = instance(),
            analyticsEngine = instance(),
            contextualEntity = instance()
        )
    }
}

fun LeaderBoardFragment.leaderBoardModule() = Kodein.Module("leaderBoardModule") {
    // The tournament is passed in the fragment arguments and must be present
    val tournamentInfo by unsafeLazy {
        // requireArguments throws if the fragment has no arguments. A missing key yields null
        // here.
        val competition: Parcelable? = this@leaderBoardModule.requireArguments()
            .takeIf { it.containsKey("intent_extra_competition") }
            ?.getParcelable<Parcelable>("intent_extra_competition")
        // A missing tournament throws NullPointerException, and another Parcelable type throws
        // ClassCastException. This runs lazily, when a binding first reads tournamentInfo.
        competition.toOption().orNull()!! as TournamentInfo
    }

    bind<LeaderBoardView>() with provider {
        // Provider builds a new view on each request. The theme is read at that moment, and the
        // click throttle comes from the tagged "click-debounce" time.
        LeaderBoardViewImpl(
            activity = this@leaderBoardModule.requireActivity(),
            throttleDuration = instance<EpochTimeMillis>("click-debounce").time,
            tournamentInfo = tournamentInfo,
            binding = this@leaderBoardModule.viewBinding,
            adapter = instance(),
            adTracker = instance(),
            theme = instance<AppThemeServiceProxy>().getTheme()
        )
    }

    bind() from singleton {
        LeaderBoardBinding(
            schedulers = instance(),
            router = factory<String, LeaderBoardRouter>().invoke(tournamentInfo.name),
            view = instance(),
            viewModel = instance()
        )
    }
    bind<ContextualEntity>() with provider {
        // Provider builds a fresh TOURNAMENT entity with state NONE on each request.
        ContextualEntity(
            id = tournamentInfo.id,
            name = tournamentInfo.name,
            type = ContextEntityType.TOURNAMENT,
            state = ContextEntityState.NONE
        )
    }

    // importOnce skips the base module if this container already imported it.
    importOnce(this@leaderBoardModule.leaderBoardBaseModule())
}
