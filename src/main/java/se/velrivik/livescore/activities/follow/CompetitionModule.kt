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
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.AdRequest
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.util.ForzaAdTracker
import se.velrivik.livescore.ads.EntityInfoAdHandler
import se.velrivik.livescore.ads.EntityInfoAdHandlerImpl
import se.velrivik.livescore.ads.EntityInfoAdPresenter
import se.velrivik.livescore.ads.EntityInfoAdPresenterImpl
import se.velrivik.livescore.ads.ad_request.GamAdRequest
import se.velrivik.livescore.ads.table.TableHeaderAdInteractor
import se.velrivik.livescore.ads.table.TableHeaderAdInteractorImpl
import se.velrivik.livescore.ads.team.EntityInfoAdInteractor
import se.velrivik.livescore.ads.team.EntityInfoAdInteractorImpl
import se.velrivik.livescore.bitmaps.PlayerPhoto
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.top_scorers.TopScorersBinding
import se.velrivik.livescore.screens.top_scorers.TopScorersRepository
import se.velrivik.livescore.screens.top_scorers.TopScorersRepositoryImpl
import se.velrivik.livescore.screens.top_scorers.TopScorersView
import se.velrivik.livescore.screens.top_scorers.TopScorersViewModel
import se.velrivik.livescore.screens.top_scorers.TopScorersViewModelImpl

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
            model = model,
            activity = this@competitionAdModule,
            adHandler = entityInfoAdHandler,
            tracker = forzaAdTracker
        )
    }
    bind<CompetitionAdViewModel>() with viewModelSingleton(
        factory = { CompetitionAdViewModelImpl(instance(), instance()) },
        owner = this@competitionAdModule
    )

    // Table header ad
    bind<TableHeaderAdInteractor>() with provider { TableHeaderAdInteractorImpl(instance(tag = AdPlacement.TABLE_HEADER)) }
    // Tagged by placement so that each interactor gets the request for its own slot. Because this
    // is a provider, every resolution creates a new GamAdRequest.
    bind<AdRequest>(tag = AdPlacement.TABLE_HEADER) with provider {
        // tournamentId is lazy, so it is read from the intent only when the first ad request or
        // repository is resolved. It throws if neither the extra nor an "id" parameter exists, and
        // toLong throws on a non-numeric id.
        GamAdRequest(AdPlacement.TABLE_HEADER, tournamentId)
    }

    // Info ad
    bind<EntityInfoAdInteractor>() with provider { EntityInfoAdInteractorImpl(instance(tag = AdPlacement.COMPETITION_INFO)) }
    bind<AdRequest>(tag = AdPlacement.COMPETITION_INFO) with provider {
        GamAdRequest(AdPlacement.COMPETITION_INFO, tournamentId)
    }

    // Provider, so each resolution creates a new handler with a new presenter bound to the
    // activity's adContainer.
    bind<EntityInfoAdHandler>() with provider {
        val presenterFactory = factory<ViewGroup, EntityInfoAdPresenter>()
        val adViewGroup = this@competitionAdModule.adContainer
        EntityInfoAdHandlerImpl(
            presenter = presenterFactory(adViewGroup),
            analyticsEngine = instance()
        )
    }

    // Factory keyed by container, so the same presenter setup can serve any ViewGroup passed in.
    bind<EntityInfoAdPresenter>() with factory {
        container: ViewGroup ->
        EntityInfoAdPresenterImpl(
            viewGroup = container,
            layoutInflater = this@competitionAdModule.layoutInflater,
            forzaAdTracker = instance(),
            webViewClientFactory = factory2<WebView, ForzaAd.ClickableAd.WebViewAd, WebViewClient>(),
            webChromeClientFactory = factory<ForzaAd, WebChromeClient>()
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
    bind<TopScorersViewModel>() with viewModelSingleton(
        { TopScorersViewModelImpl(instance()) },
        this@competitionModule as AppCompatActivity
    )

    bind<TopScorersRepository>() with singleton {
        // Builds a URL template by generating the photo URL for player id -1 and putting "{id}" in
        // place of "-1". The medium round size is the success URL and the large round size is the
        // failure URL.
        val success = PlayerPhoto.generateUrlFor(this@competitionModule, -1, PlayerPhoto.PhotoSizeType.MEDIUM_ROUND)
            .replace("-1", "{id}")

        val failure = PlayerPhoto.generateUrlFor(this@competitionModule, -1, PlayerPhoto.PhotoSizeType.LARGE_ROUND)
            .replace("-1", "{id}")
        TopScorersRepositoryImpl(
            service = instance(),
            countryService = instance(),
            teamRepository = instance(),
            multiballService = instance(),
            demuxDataSource = instance(),
            features = instance(),
            tournamentId = tournamentId,
            schedulersFactory = instance(),
            successUrl = success,
            failureUrl = failure
        )
    }

    bind<TopScorersBinding>() with singleton {
        TopScorersBinding(instance(), instance())
    }
}
