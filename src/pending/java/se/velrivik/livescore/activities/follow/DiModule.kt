/*
 * Defines two Kodein modules as extensions on activities, so their bindings can use the activity
 * as a context and read its launch intent. The first module wires the top-scorers view, view
 * model, repository, binding and ad controller. The second wires the competition binding, the
 * table-header ad controller, the ad view model, the GAM interactor and the ad-property map that
 * the interactor pulls in by tag. Every binding is a singleton within the container that imports
 * the module.
 */
package se.velrivik.livescore.activities.follow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.Constants
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.controllers.CompetitionTableHeaderAdController
import se.velrivik.livescore.ads.controllers.CompetitionTableHeaderAdControllerImpl
import se.velrivik.livescore.ads.controllers.TopScorersAdController
import se.velrivik.livescore.ads.controllers.TopScorersAdControllerImpl
import se.velrivik.livescore.ads.gam.AdPropertiesBuilder
import se.velrivik.livescore.ads.gam.AdUnitId
import se.velrivik.livescore.ads.gam.GamTemplateId
import se.velrivik.livescore.ads.table.TableHeaderAdResult
import se.velrivik.livescore.ads.table.TableHeaderGamInteractor
import se.velrivik.livescore.ads.table.TableHeaderGamInteractorImpl
import se.velrivik.livescore.ads.top_scorers.TopScorersAdState
import se.velrivik.livescore.bitmaps.PlayerPhoto
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament
import se.velrivik.livescore.screens.top_scorers.TopScorersBinding
import se.velrivik.livescore.screens.top_scorers.TopScorersRepository
import se.velrivik.livescore.screens.top_scorers.TopScorersRepositoryImpl
import se.velrivik.livescore.screens.top_scorers.TopScorersState
import se.velrivik.livescore.screens.top_scorers.TopScorersView
import se.velrivik.livescore.screens.top_scorers.TopScorersViewModel
import se.velrivik.livescore.screens.top_scorers.TopScorersViewModelImpl

fun CompetitionDetailsActivity.competitionModule() = Kodein.Module("competitionModule") {
    // This is resolved on first access, not when the module is built. A serialized
    // UniqueTournament extra wins; otherwise the id query parameter of the data URI is used, so
    // "?id=17" gives 17L. With neither present, the first binding that reads it throws, and a
    // non-numeric id makes toLong throw.
    val tournamentId by lazy {
        (intent.getSerializableExtra("COMPETITION_OBJECT") as? UniqueTournament)?.id
            ?: intent?.data?.getQueryParameter("id")?.toLong()
            ?: throw RuntimeException("Need competition or competition id!")
    }

    // The activity itself is the view, so this singleton lives only as long as the activity's
    // container.
    bind<TopScorersView>() with singleton { this@competitionModule }

    bind<TopScorersViewModel>() with singleton {
        // Going through ViewModelProviders stores the instance in the activity's ViewModelStore.
        // The factory runs only when no TopScorersViewModelImpl is stored yet; after a
        // configuration change the retained instance comes back and the initial states below are
        // not used.
        ViewModelProviders.of(
            this@competitionModule,
            object : ViewModelProvider.Factory {
                // The cast is unchecked because create ignores modelClass and always returns the
                // impl.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    return TopScorersViewModelImpl(
                        instance(),
                        null,
                        instance(),
                        TopScorersState.Init,
                        TopScorersAdState.NoAd
                    ) as T
                }
            }
        ).get(TopScorersViewModelImpl::class.java)
    }

    bind<TopScorersRepository>() with singleton {
        TopScorersRepositoryImpl(
            service = instance(),
            countryService = instance(),
            teamRepository = instance(),
            imagesService = instance(),
            demuxDataSource = instance(),
            tournamentId = tournamentId,
            mediumSizePlayerPhotoUrl = PlayerPhoto
                .generateUrlFor(this@competitionModule, -1, PlayerPhoto.PhotoSizeType.MEDIUM_ROUND)
                .replace("-1", "{id}"),
            largeSizePlayerPhotoUrl = PlayerPhoto
                .generateUrlFor(this@competitionModule, -1, PlayerPhoto.PhotoSizeType.LARGE_ROUND)
                .replace("-1", "{id}"),
            features = instance(),
            schedulersFactory = instance()
        )
    }

    bind<TopScorersBinding>() with singleton {
        TopScorersBinding(instance(), instance(), instance(), instance())
    }

    bind<TopScorersAdController>() with singleton { TopScorersAdControllerImpl(instance()) }
}

fun CompetitionDetailsMainActivity.competitionAdModule() = Kodein.Module("competitionAdModule") {
    // This follows the same lookup order as competitionModule, but against this activity's intent.
    val tournamentId by lazy {
        (intent.getSerializableExtra("COMPETITION_OBJECT") as? UniqueTournament)?.id
            ?: intent?.data?.getQueryParameter("id")?.toLong()
            ?: throw RuntimeException("Need competition or competition id!")
    }

    bind<CompetitionBinding>() with singleton {
        CompetitionBinding(
            schedulersFactory = instance(),
            competitionViewModel = instance(),
            competitionView = CompetitionViewImpl(context = this@competitionAdModule),
            competitionTableHeaderAdController = instance()
        )
    }

    bind<CompetitionTableHeaderAdController>() with singleton {
        CompetitionTableHeaderAdControllerImpl(instance())
    }

    bind<CompetitionAdViewModel>() with singleton {
        CompetitionAdViewModel(
            tableHeaderGamInteractor = instance(),
            subscriptionRepository = instance(),
            tableAdState = TableHeaderAdResult.NoAd
        )
    }

    bind<TableHeaderGamInteractor>() with singleton {
        TableHeaderGamInteractorImpl(
            adRepository = instance(),
            schedulersFactory = instance(),
            tableOddsService = instance(),
            adUnitId = AdUnitId.getAdUnitFor(AdPlacement.TABLE_HEADER, Constants.AD_UNIT_MODE),
            templateId = GamTemplateId.WEB_AD,
            adTag = instance(tag = "table_header_ad_tag"),
            logTag = "gam_table_ad"
        )
    }

    // The tag keeps this map apart from any untagged Map<String, Any> binding, and the singleton
    // means the properties are built once.
    bind<Map<String, Any>>(tag = "table_header_ad_tag") with singleton {
        AdPropertiesBuilder(
            context = this@competitionAdModule,
            matchDao = instance(),
            countryHelper = instance(),
            buildInfo = instance(),
            preferences = instance(tag = "preferences"),
            teamRepository = instance(),
            themeService = instance(),
            uniqueTournamentRepository = instance(),
            wifiManager = instance()
        ).build(null).apply {
            // These entries are added to the map returned by build(null). Reading tournamentId
            // here triggers its lazy lookup, so a missing id throws the first time this map is
            // requested.
            put("table_type", "static")
            put("tournamentId", tournamentId)
        }
    }
}
