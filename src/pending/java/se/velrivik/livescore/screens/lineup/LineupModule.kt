/*
 * Builds the Kodein dependency module for the lineup screen as an extension on LineupFragment, so
 * every binding closes over the fragment's view, arguments, context and activity. The bindings
 * wire the view, adapter, pitch, view model, ad pieces, interactors, repositories and network data
 * source to each other through instance() lookups, mostly as singletons. When the
 * multiballRefactoring feature is on, team names and badges come from the MatchInfoFragment's
 * match bundle; otherwise they come from the MatchInfo match and a badge URL template. The
 * fragment's view must exist when the module is built.
 */
package se.velrivik.livescore.screens.lineup

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.R
import se.velrivik.livescore.activities.MatchInfo
import se.velrivik.livescore.activities.MatchInfoActivity
import se.velrivik.livescore.activities.MatchInfoFragment
import se.velrivik.livescore.activities.match.LiveFeedFacade
import se.velrivik.livescore.activities.match.LiveFeedRepository
import se.velrivik.livescore.ad_system.model.AdRequest
import se.velrivik.livescore.ads.lineup.LineupHeaderAdInteractor
import se.velrivik.livescore.bitmaps.PlayerPhoto
import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.features.toggle.Features
import se.velrivik.livescore.misc.TeamBadge
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.screens.lineup.datasources.NetworkDataSource
import se.velrivik.livescore.screens.lineup.datasources.NetworkDataSourceImpl
import se.velrivik.livescore.screens.lineup.interactors.InjuriesAndSuspensionsInteractor
import se.velrivik.livescore.screens.lineup.interactors.LineupInteractor
import se.velrivik.livescore.screens.lineup.interactors.PlayerIndicatorInteractor
import se.velrivik.livescore.screens.lineup.widgets.PitchView
import se.velrivik.livescore.storage.MatchStorage
import se.velrivik.livescore.utils.networkDateFormat

fun LineupFragment.lineupModule() = Kodein.Module(name = "lineupModule") {

    // checkNotNull throws IllegalStateException if there is no view yet or any more; this runs
    // when the module is built, not on first lookup.
    val view = checkNotNull(view)
    // A missing arguments bundle or a missing "lineup_deeplink" key both give false.
    val isDeeplink = arguments?.getBoolean("lineup_deeplink", false) ?: false

    bind<LineupView>() with singleton { createLineupView(view) }
    // The adapter takes the PitchView's headerView, so resolving the adapter also creates the
    // PitchView singleton.
    bind<LineupAdapter>() with singleton {
        LineupAdapter(
            requireContext(),
            instance<PitchView>().headerView,
            homeTeamName = instance("HomeTeamName"),
            awayTeamName = instance("AwayTeamName"),
            isTablet = Util.isTablet(requireContext()),
            imageLoader = instance()
        )
    }

    bind<PitchView>() with singleton {
        PitchView(
            homeTeamBadge = if (instance<Features>().multiballRefactoring.value) {
                // With no matchBundle, the Image gets a null URL.
                Image(instance<MatchInfoFragment>().matchBundle?.homeTeamThumbnailImageUrl, null)
            } else {
                // Every "{id}" in the template is replaced by the team id in decimal, so id 42
                // puts "42" in its place.
                Image(TeamBadge.getBadgeUrlTemplate(TeamBadge.Size.MEDIUM).replace("{id}", instance<Long>("HomeTeamId").toString()), null)
            },
            awayTeamBadge = if (instance<Features>().multiballRefactoring.value) {
                Image(instance<MatchInfoFragment>().matchBundle?.awayTeamThumbnailImageUrl, null)
            } else {
                Image(TeamBadge.getBadgeUrlTemplate(TeamBadge.Size.MEDIUM).replace("{id}", instance<Long>("AwayTeamId").toString()), null)
            },
            context = requireContext(),
            homeTeamName = instance("HomeTeamName"),
            awayTeamName = instance("AwayTeamName"),
            imageLoader = instance(),
            pitchLayout = View.inflate(requireContext(), R.layout.matchinfo_lineup_pitch, null)
        )
    }

    // Evaluated eagerly, so a host activity that is not an AppCompatActivity makes module creation
    // throw ClassCastException.
    val activity = requireActivity() as AppCompatActivity
    bind<LineupViewModel>() with viewModelSingleton(activity) {
        createLineupViewModel(isDeeplink)
    }
    bind<LineupHeaderAdInteractor>() with singleton { createLineupHeaderAdInteractor() }
    // Consumers must ask with the same tag, "lineup_module_tag", to get this AdRequest.
    bind<AdRequest>(tag = "lineup_module_tag") with singleton {
        createGamAdRequest()
    }
    bind<LineupBinding>() with singleton {
        // this@lineupModule is the fragment receiving this extension, handed to LineupBinding
        // directly rather than through a binding.
        LineupBinding(
            schedulersFactory = instance(), lineupView = instance(),
            viewModel = instance(),
            lineupRouter = instance(),
            lineupFragment = this@lineupModule,
            lineupAdView = instance(),
            forzaAdTracker = instance()
        )
    }
    bind<LineupAdView>() with singleton { createLineupAdView() }
    bind<LineupInteractor>() with singleton { createLineupInteractor() }
    bind<InjuriesAndSuspensionsInteractor>() with singleton { createInjuriesAndSuspensionsInteractor() }
    bind<PlayerIndicatorInteractor>() with singleton { createPlayerIndicatorInteractor() }

    bind<LineupRouter>() with singleton {
        LineupRouterImpl(
            requireContext()
        )
    }
    bind<LineupRepository>() with singleton { createLineupRepository() }

    bind<NetworkDataSource>() with singleton {
        NetworkDataSourceImpl(
            playerThumbnailImageTemplate = PlayerPhoto.imageTemplate(requireContext(), PlayerPhoto.PhotoSizeType.MEDIUM_ROUND),
            playerFullImageTemplate = PlayerPhoto.imageTemplate(requireContext(), PlayerPhoto.PhotoSizeType.LARGE_ROUND),
            remoteService = instance(),
            multiballService = instance(),
            schedulersFactory = instance(),
            features = instance(),
            legacyService = instance(),
            dateFormat = networkDateFormat
        )
    }
    bind<LiveFeedFacade>() with singleton { createLiveFeedFacade() }
    bind<LiveFeedRepository>() with singleton { createLiveFeedRepository() }
    bind<MatchStorage>() with singleton { createMatchStorage() }
    bind<MatchInfo>() with singleton {
        // The activity itself is checked first. A MatchInfoActivity that does not implement
        // MatchInfo falls back to its matchInfoFragment, and the cast throws ClassCastException if
        // that fragment is no MatchInfo. Any other activity throws NullPointerException.
        when (val c = requireActivity()) {
            is MatchInfo -> c
            is MatchInfoActivity -> c.matchInfoFragment as MatchInfo
            else -> throw NullPointerException()
        }
    }
    bind<MatchInfoFragment>() with singleton {
        // Only a MatchInfoActivity host works here. Because the flag-on name and badge paths use
        // this binding, that path throws NullPointerException in any other activity.
        when (val c = requireActivity()) {
            is MatchInfoActivity -> c.matchInfoFragment
            else -> throw NullPointerException()
        }
    }
    // The team ids are only read by the flag-off badge path above.
    bind<Long>("MatchId") with singleton { createMatchId() }
    bind<Long>("HomeTeamId") with singleton { createHomeTeamId() }
    bind<Long>("AwayTeamId") with singleton { createAwayTeamId() }
    bind<String>("HomeTeamName") with singleton {
        // With the flag on, a missing bundle or name yields an empty string. With it off, the name
        // comes from getNameWithDescription on the MatchInfo match using the fragment context.
        if (instance<Features>().multiballRefactoring.value) {
            instance<MatchInfoFragment>().matchBundle?.homeTeamName ?: ""
        } else {
            instance<MatchInfo>().getMatch().homeTeam.getNameWithDescription(requireContext())
        }
    }
    bind<String>("AwayTeamName") with singleton {
        // Uses the same rules as HomeTeamName, applied to the away side.
        if (instance<Features>().multiballRefactoring.value) {
            instance<MatchInfoFragment>().matchBundle?.awayTeamName ?: ""
        } else {
            instance<MatchInfo>().getMatch().awayTeam.getNameWithDescription(requireContext())
        }
    }
    bind<Boolean>("UseModernLineup") with singleton { createUseModernLineup() }
}
