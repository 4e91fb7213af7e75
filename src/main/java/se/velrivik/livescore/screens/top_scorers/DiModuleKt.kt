package se.velrivik.livescore.screens.top_scorers

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.Constants
import se.velrivik.livescore.R
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.AdRequest
import se.velrivik.livescore.ad_system.model.AdSystem
import se.velrivik.livescore.ad_system.model.AdUnitId
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.adapters.SortSpinnerAdapter
import se.velrivik.livescore.ads.ad_request.GamAdRequest
import se.velrivik.livescore.ads.gam.GamTemplateId
import se.velrivik.livescore.ads.top_scorers.TopScorersAdInteractor
import se.velrivik.livescore.ads.top_scorers.TopScorersAdInteractorImpl
import se.velrivik.livescore.ads.top_scorers.TopScorersAdState
import se.velrivik.livescore.ads.top_scorers.TopScorersOddsService
import se.velrivik.livescore.bitmaps.PlayerPhoto
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.utils.di.viewModelSingleton
import retrofit2.Retrofit

/**
 * Tag that keeps this screen's AdRequest and targeting map apart from other bindings of the same
 * types.
 */
internal const val TOP_SCORERS_TAG = "top_scorers_tag"

fun FollowTopScorersFragment.topScorersModule() = Kodein.Module("topScorersModule") {
    // Read lazily from the fragment arguments
    val uniqueTournamentId by lazy {
        (arguments?.getSerializable("uniqueTournament") as UniqueTournament).id
    }

    bind<TopScorersView>() with singleton { this@topScorersModule }

    // The view model starts in the Init state with no ad.
    bind<TopScorersViewModel>() with viewModelSingleton(this@topScorersModule) {
        TopScorersViewModelImpl(
            instance(),
            instance(),
            instance(),
            TopScorersState.Init,
            TopScorersAdState.NoAd
        )
    }

    bind<TopScorersAdInteractor>() with singleton {
        // The ad request is resolved first because its adSystem chooses which AdRepository is
        // injected.
        val adRequest = instance<AdRequest>(TOP_SCORERS_TAG)
        TopScorersAdInteractorImpl(
            instance<AdSystem, AdRepository>(arg = adRequest.adSystem),
            instance(),
            instance(),
            adRequest,
            instance(),
            instance()
        )
    }

    // The targeting map comes from the tagged binding below, so it carries tournamentId.
    bind<AdRequest>(TOP_SCORERS_TAG) with singleton {
        GamAdRequest(
            adPlacement = AdPlacement.TOP_SCORERS,
            adUnitId = AdUnitId.getAdUnitFor(AdPlacement.TOP_SCORERS, Constants.AD_UNIT_VARIANT).value,
            templateIds = listOf(GamTemplateId.NATIVE_AD.value),
            customTargeting = instance<Map<String, Any>>(TOP_SCORERS_TAG)
        )
    }

    bind<TopScorersOddsService>() with singleton {
        instance<Retrofit>("default-endpoint").create<TopScorersOddsService>(TopScorersOddsService::class.java)
    }

    // A fresh mutable map of default ad properties, built with no match, gets the tournament id
    // added. Reading uniqueTournamentId here or in the repository throws if the "uniqueTournament"
    // argument is missing or of another type.
    bind<Map<String, Any>>(TOP_SCORERS_TAG) with singleton {
        val map = instance<Match?, MutableMap<String, Any>>(tag = "default_ad_properties", arg = null)
        map["tournamentId"] = uniqueTournamentId
        map
    }

    bind<TopScorersRepository>() with singleton {
        // The URL is built for player id -1 and every "-1" in it becomes "{id}", giving a template
        // the repository fills in for each player.
        val photoUrl =
            PlayerPhoto.generateUrlFor(
                requireContext(),
                -1,
                PlayerPhoto.PhotoSizeType.MEDIUM_ROUND
            ).replace("-1", "{id}")
        val photoUrlLarge =
            PlayerPhoto.generateUrlFor(
                requireContext(),
                -1,
                PlayerPhoto.PhotoSizeType.LARGE_ROUND
            ).replace("-1", "{id}")
        TopScorersRepositoryImpl(
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            uniqueTournamentId,
            instance(),
            instance(),
            photoUrl,
            photoUrlLarge
        )
    }

    bind<TopScorersAdapter>() with singleton {
        TopScorersAdapter(
            this@topScorersModule.requireContext(),
            instance(),
            R.layout.follow_top_scorers_item,
            this@topScorersModule.requireContext().resources.getDimensionPixelSize(R.dimen.player_portrait_squad),
            instance()
        )
    }

    // The spinner offers goals first, then minutes per goal.
    bind<SortSpinnerAdapter>() with singleton {
        SortSpinnerAdapter(requireContext(), R.layout.follow_squad_spinner_selected_item,
            arrayOf(SortOrderType.GOALS, SortOrderType.MINS_PER_GOAL)
        )
    }

    bind<TopScorersBinding>() with singleton {
        TopScorersBinding(instance(), instance(), instance(), instance())
    }
}
