package se.velrivik.livescore.activities.follow

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.kodein.di.generic.factory2
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.util.ForzaAdTracker
import se.velrivik.livescore.ads.EntityInfoAdHandler
import se.velrivik.livescore.ads.EntityInfoAdHandlerImpl
import se.velrivik.livescore.ads.EntityInfoAdPresenter
import se.velrivik.livescore.ads.EntityInfoAdPresenterImpl
import se.velrivik.livescore.ads.table.TableHeaderAdInteractor
import se.velrivik.livescore.ads.table.TableHeaderAdInteractorImpl
import se.velrivik.livescore.ads.top_scorers.TopScorersAdState
import se.velrivik.livescore.bitmaps.PlayerPhoto
import se.velrivik.livescore.domain.ContextEntityState
import se.velrivik.livescore.domain.ContextEntityType
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.top_scorers.TopScorersBinding
import se.velrivik.livescore.screens.top_scorers.TopScorersRepository
import se.velrivik.livescore.screens.top_scorers.TopScorersRepositoryImpl
import se.velrivik.livescore.screens.top_scorers.TopScorersState
import se.velrivik.livescore.screens.top_scorers.TopScorersView
import se.velrivik.livescore.screens.top_scorers.TopScorersViewModel
import se.velrivik.livescore.screens.top_scorers.TopScorersViewModelImpl
import se.velrivik.livescore.utils.di.viewModelSingleton

fun CompetitionDetailsMainActivity.competitionAdModule() = Kodein.Module("competitionAdModule")  {

    // Taken from the competition extra, or else from the "id" query parameter of the intent data
    val tournamentId by lazy {
        (this@competitionAdModule.intent.getSerializableExtra("COMPETITION_OBJECT") as? UniqueTournament)?.id
            ?: this@competitionAdModule.intent?.data?.getQueryParameter("id")?.toLong()
            ?: throw RuntimeException("Need competition or competition id!")
    }

    // Singleton, so the binding resolves one handler once and keeps it, even though the handler
    // binding itself is a provider.
    bind<CompetitionBinding>() with singleton {
        val factory = instance<SchedulersFactory>()
        val model = instance<CompetitionAdViewModel>()
        val forzaAdTracker = instance<ForzaAdTracker>()
        val entityInfoAdHandler = instance<EntityInfoAdHandler>()

        CompetitionBinding(
            schedulers = factory,
            viewModel = model,
            competitionView = this@competitionAdModule,
            entityInfoAdHandler = entityInfoAdHandler,
            forzaAdTracker = forzaAdTracker
        )
    }
    // The built ad layer's interactors take the competition in each request (as the tournament page's).
    bind<CompetitionAdViewModel>() with viewModelSingleton(activity = this@competitionAdModule) {
        CompetitionAdViewModelImpl(instance(), instance(), tournamentId, instance())
    }

    // Table header ad
    // As the tournament page builds it; the legacy page reads the ad's legacy odds URL.
    bind<TableHeaderAdInteractor>() with provider {
        TableHeaderAdInteractorImpl(instance(), instance(), instance(), instance(), instance(),
            instance<BuildInfo>().isDebug, isMultiball = false, instance())
    }
    // tournamentId is lazy, so it is read from the intent only when the first ad request is
    // resolved. It throws if neither the extra nor an "id" parameter exists.
    bind<ContextualEntity>() with provider {
        ContextualEntity(tournamentId, this@competitionAdModule.competition?.name, ContextEntityType.TOURNAMENT, ContextEntityState.NONE)
    }

    // Provider, so each resolution creates a new handler with a new presenter bound to the
    // activity's adContainer.
    bind<EntityInfoAdHandler>() with provider {
        val presenterFactory = factory<ViewGroup, EntityInfoAdPresenter>()
        val adViewGroup = this@competitionAdModule.adContainer
        EntityInfoAdHandlerImpl(
            adPresenter = presenterFactory(adViewGroup),
            analyticsEngine = instance()
        )
    }

    // Factory keyed by container, so the same presenter setup can serve any ViewGroup passed in.
    bind<EntityInfoAdPresenter>() with factory {
        container: ViewGroup ->
        EntityInfoAdPresenterImpl(
            container = container,
            layoutInflater = this@competitionAdModule.layoutInflater,
            adTracker = instance(),
            adLinkRouter = instance(),
            webClientFactory = instance(),
            deepLinkActionsCallbackFactory = instance()
        )
    }


}

fun CompetitionDetailsActivity.competitionModule() = Kodein.Module("competitionModule")  {

    // Taken from the competition extra, or else from the "id" query parameter of the intent data
    val tournamentId by lazy {
        (this@competitionModule.intent.getSerializableExtra("COMPETITION_OBJECT") as? UniqueTournament)?.id
            ?: this@competitionModule.intent?.data?.getQueryParameter("id")?.toLong()
            ?: throw RuntimeException("Need competition or competition id!")
    }

    // The activity itself serves as the TopScorersView.
    bind<TopScorersView>() with singleton {
        this@competitionModule
    }

    // The view model is scoped to this activity as owner, and the cast requires the activity to be
    // an AppCompatActivity.
    // The page shows no top-scorers ad (no ad interactor; the page consumes no ad state).
    bind<TopScorersViewModel>() with viewModelSingleton(activity = this@competitionModule as AppCompatActivity) {
        TopScorersViewModelImpl(instance(), null, instance(), TopScorersState.Init, TopScorersAdState.NoAd)
    }

    bind<TopScorersRepository>() with singleton {
        // Builds a URL template by generating the photo URL for player id -1 and putting "{id}" in
        // place of "-1". The medium round size is the success URL and the large round size is the
        // failure URL.
        val success = PlayerPhoto.getPhotoUrl(this@competitionModule, -1, PlayerPhoto.PhotoSizeType.MEDIUM_ROUND)
            .replace("-1", "{id}")

        val failure = PlayerPhoto.getPhotoUrl(this@competitionModule, -1, PlayerPhoto.PhotoSizeType.LARGE_ROUND)
            .replace("-1", "{id}")
        TopScorersRepositoryImpl(
            legacyService = instance(),
            teamDao = instance(),
            schedulers = instance(),
            uniqueTournamentId = tournamentId,
            photoUrl = success,
            photoUrlLarge = failure
        )
    }

    bind<TopScorersBinding>() with singleton {
        TopScorersBinding(instance(), instance(), instance(), instance())
    }
}
