/*
 * Wires the follow top-scorers screen's dependencies into a Kodein module built from the fragment
 * itself, keyed to one competition. Each binding is created on first retrieval and then reused.
 * The tournament id therefore comes from the arguments only when a binding first needs it. The
 * view model, ad interactor, repository, adapters and binding are all resolved from this graph.
 * The tag string keeps this screen's ad request and ad property map apart from other bindings of
 * those types.
 */
package se.velrivik.livescore.screens.top_scorers

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.Constants
import se.velrivik.livescore.R
import se.velrivik.livescore.ad_system.AdRequest
import se.velrivik.livescore.ad_system.AdRequestFactory
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.adapters.SortSpinnerAdapter
import se.velrivik.livescore.ads.top_scorers.TopScorersGamInteractor as TopScorersAdInteractor
import se.velrivik.livescore.ads.top_scorers.TopScorersAdInteractorImpl
import se.velrivik.livescore.ads.top_scorers.TopScorersAdState
import se.velrivik.livescore.bitmaps.PlayerPhoto
import se.velrivik.livescore.domain.ContextEntityState
import se.velrivik.livescore.domain.ContextEntityType
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.legacy.api.model.entities.IdObject
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.utils.di.viewModelSingleton
import retrofit2.Retrofit

internal const val TOP_SCORERS_TAG = "top_scorers_tag"

fun FollowTopScorersFragment.topScorersModule() = Kodein.Module("topScorersModule") {
    // Read lazily from the fragment arguments: the competition, of whichever UniqueTournament form
    // its screen hands on (each is an IdObject).
    val uniqueTournamentId by lazy {
        (arguments?.getSerializable("uniqueTournament") as IdObject).id
    }

    // The fragment is its own view, so view model code resolving TopScorersView gets this
    // fragment.
    bind<TopScorersView>() with singleton { this@topScorersModule }

    // Scoped to the fragment as a view model. It starts in the Init state with no ad loaded, and
    // its other three arguments are resolved by type.
    bind<TopScorersViewModel>() with viewModelSingleton(fragment = this@topScorersModule) {
        TopScorersViewModelImpl(
            instance(),
            instance(),
            instance(),
            TopScorersState.Init,
            TopScorersAdState.NoAd
        )
    }

    bind<TopScorersAdInteractor>() with singleton {
        // The tag selects the tournament-specific request bound below rather than any untagged
        // AdRequest binding.
        val adRequest = instance<AdRequest>(TOP_SCORERS_TAG)
        TopScorersAdInteractorImpl(
            instance<AdRepository>(),
            instance(),
            instance(),
            adRequest,
            instance()
        )
    }

    // The top-scorers request of the competition, as the app's ad request factory builds it (its
    // placement, ad unit, native template and the tournament's targeting).
    bind<AdRequest>(TOP_SCORERS_TAG) with singleton {
        instance<AdRequestFactory>().getAdRequest(AdRequestIntent.TopScorers(
            ContextualEntity(uniqueTournamentId, null, ContextEntityType.TOURNAMENT, ContextEntityState.NONE),
            uniqueTournamentId, null))
    }

    // Starts from the shared default ad properties, asked for with no match, and adds this
    // competition's id under "tournamentId".
    bind<Map<String, Any>>(TOP_SCORERS_TAG) with singleton {
        val map = instance<Match?, MutableMap<String, Any>>(tag = "default_ad_properties", arg = null)
        map["tournamentId"] = uniqueTournamentId
        map
    }

    // requireContext throws if the fragment is detached, so this binding and the adapters below
    // must first be retrieved while it is attached.
    bind<TopScorersRepository>() with singleton {
        // Asks for the photo URL of the placeholder id -1 and replaces that text with "{id}",
        // giving a template into which the repository can put each player's id. The large photo
        // URL below is built the same way.
        val photoUrl =
            PlayerPhoto.getPhotoUrl(
                requireContext(),
                -1,
                PlayerPhoto.PhotoSizeType.MEDIUM_ROUND
            ).replace("-1", "{id}")
        val photoUrlLarge =
            PlayerPhoto.getPhotoUrl(
                requireContext(),
                -1,
                PlayerPhoto.PhotoSizeType.LARGE_ROUND
            ).replace("-1", "{id}")
        TopScorersRepositoryImpl(
            instance(),
            instance(),
            instance(),
            uniqueTournamentId,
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

    bind<SortSpinnerAdapter>() with singleton {
        // The spinner offers exactly two sort orders, with goals first.
        SortSpinnerAdapter(requireContext(), R.layout.follow_squad_spinner_selected_item,
            arrayOf(SortOrderType.GOALS, SortOrderType.MINS_PER_GOAL)
        )
    }

    bind<TopScorersBinding>() with singleton {
        TopScorersBinding(instance(), instance(), instance(), instance())
    }
}
