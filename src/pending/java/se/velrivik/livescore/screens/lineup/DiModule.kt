/*
 * Builds the Kodein module for the lineup screen as an extension on LineupFragment, wiring the
 * view, adapter, pitch header, view model, bindings, interactors, repository, network data source,
 * match storage and team objects. Bindings are singletons within the container, except the view
 * model, which is scoped to the host activity. Providers resolve their dependencies through
 * instance(), so one object such as a tagged Team is shared by every consumer. The fragment's view
 * is read when the module is built, so building must wait until the view exists.
 */
package se.velrivik.livescore.screens.lineup

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import java.text.SimpleDateFormat
import java.util.Locale

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

import se.velrivik.livescore.R
import se.velrivik.livescore.activities.MatchInfo
import se.velrivik.livescore.activities.MatchInfoActivity
import se.velrivik.livescore.activities.match.LiveFeedFacade
import se.velrivik.livescore.activities.match.LiveFeedRepository
import se.velrivik.livescore.bitmaps.PlayerPhoto
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.multiball.persistence.data_settings.dataSettingsModule
import se.velrivik.livescore.screens.lineup.datasources.NetworkDataSource
import se.velrivik.livescore.screens.lineup.datasources.NetworkDataSourceImpl
import se.velrivik.livescore.screens.lineup.interactors.InjuriesAndSuspensionsInteractor
import se.velrivik.livescore.screens.lineup.interactors.InjuriesAndSuspensionsInteractorImpl
import se.velrivik.livescore.screens.lineup.interactors.LineupInteractor
import se.velrivik.livescore.screens.lineup.interactors.LineupInteractorImpl
import se.velrivik.livescore.screens.lineup.interactors.PlayerIndicatorInteractor
import se.velrivik.livescore.screens.lineup.interactors.PlayerIndicatorInteractorImpl
import se.velrivik.livescore.screens.lineup.widgets.PitchView
import se.velrivik.livescore.storage.MatchStorage
import se.velrivik.livescore.storage.MatchStorageImpl

/**
 * These tags are the only thing telling the two Team bindings apart, and both the adapter and the
 * pitch look teams up by them.
 */
const val HOME_TEAM = "HomeTeam"
const val AWAY_TEAM = "AwayTeam"

/**
 * Single dependency injection module that binds everything needed for the Lineup screen.
 */
fun LineupFragment.lineupModule(): Kodein.Module = Kodein.Module("lineupModule") {

    // The fragment's root view must already exist when the module is built
    val rootView = checkNotNull(view)
    // The root view is captured once, so the LineupViewImpl stays bound to the view that existed
    // when the module was built.
    bind<LineupView>() with singleton { LineupViewImpl(rootView) }
    // Because the adapter takes the pitch's headerView, resolving the adapter also creates the
    // PitchView singleton, and both then use that same instance.
    bind<LineupAdapter>() with singleton {
        LineupAdapter(
            context = requireContext(),
            pitchView = instance<PitchView>().headerView,
            isTablet = Util.isTablet(requireContext()),
            homeTeamName = instance<Team>(HOME_TEAM).name,
            awayTeamName = instance<Team>(AWAY_TEAM).name,
            imageLoader = instance()
        )
    }

    // The pitch layout is inflated with a null parent, so it is not attached to any view hierarchy
    // when created.
    bind<PitchView>() with singleton {
        PitchView(
            headerContext = requireContext(),
            homeTeam = instance(HOME_TEAM),
            awayTeam = instance(AWAY_TEAM),
            imageLoader = instance(),
            pitchView = View.inflate(requireContext(), R.layout.matchinfo_lineup_pitch, null)
        )
    }

    // requireActivity() runs when the module is built, and the cast throws ClassCastException if
    // the host is not an AppCompatActivity.
    bind<LineupViewModel>() with viewModelSingleton(requireActivity() as AppCompatActivity) {
        LineupViewModel(instance(), instance())
    }
    bind<LineupBinding>() with singleton { LineupBinding(instance(), instance()) }
    bind<AdControllerBinding>() with singleton { AdControllerBinding(instance()) }

    bind<LineupInteractor>() with singleton { LineupInteractorImpl(instance(), instance()) }
    bind<InjuriesAndSuspensionsInteractor>() with singleton { InjuriesAndSuspensionsInteractorImpl(instance()) }
    bind<PlayerIndicatorInteractor>() with singleton { PlayerIndicatorInteractorImpl(instance()) }
    bind<LineupRouter>() with singleton { LineupRouterImpl(requireContext()) }

    bind<LineupRepository>() with singleton { LineupRepositoryImpl(instance()) }

    // Two photo URLs are prepared, one for medium and one for large round images; Locale.US keeps
    // the yyyy-MM-dd output independent of the device locale.
    bind<NetworkDataSource>() with singleton {
        NetworkDataSourceImpl(
            remoteService = instance(),
            multiballService = instance(),
            schedulersFactory = instance(),
            legacyService = instance(),
            playerPhotoURLSmall = PlayerPhoto.getURL(requireContext(), PlayerPhoto.PhotoSizeType.MEDIUM_ROUND),
            playerPhotoURLLarge = PlayerPhoto.getURL(requireContext(), PlayerPhoto.PhotoSizeType.LARGE_ROUND),
            simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US),
            features = instance(),
            demuxDataSource = instance()
        )
    }
    bind<LiveFeedFacade>() with singleton { LiveFeedFacade(instance()) }
    bind<LiveFeedRepository>() with singleton { LiveFeedRepository(instance()) }
    bind<MatchStorage>() with singleton { MatchStorageImpl(instance()) }

    // The activity itself is used if it implements MatchInfo, otherwise the matchInfo of a
    // MatchInfoActivity; any other host makes the first lookup throw NullPointerException.
    bind<MatchInfo>() with singleton {
        when (val activity = requireActivity()) {
            is MatchInfo -> activity
            is MatchInfoActivity -> activity.matchInfo as MatchInfo
            else -> throw NullPointerException()
        }
    }

    // Each team is built once from the provider context and then shared by the pitch and the
    // adapter.
    bind<Team>(tag = HOME_TEAM) with singleton { HomeTeamFactory(this) }
    bind<Team>(tag = AWAY_TEAM) with singleton { AwayTeamFactory(this) }

    // importOnce skips the data settings module if the container has already imported it.
    importOnce(dataSettingsModule(requireActivity()))
}
