/*
 * Builds a Kodein module, as an extension on LiveFeedsFragment, that wires the player-of-the-match
 * card and the match info screen from the fragment's matchBundle and views. Match and team ids and
 * names are bound first under string tags, and later bindings pull them back by tag. Each screen
 * follows one shape: a Binding joins a View, a ViewModel and a Router, with repositories and
 * interactors feeding the view model. Both view models come from the hosting activity's
 * ViewModelProvider, and the module ends by importing liveFeedModule.
 */
package se.velrivik.livescore.activities.match

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxrelay2.PublishRelay
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.R
import se.velrivik.livescore.activities.match.matchInfo.MatchInfoBinding
import se.velrivik.livescore.activities.match.matchInfo.MatchInfoInteractor
import se.velrivik.livescore.activities.match.matchInfo.MatchInfoInteractorImpl
import se.velrivik.livescore.activities.match.matchInfo.MatchInfoRepository
import se.velrivik.livescore.activities.match.matchInfo.MatchInfoRepositoryImpl
import se.velrivik.livescore.activities.match.matchInfo.MatchInfoRouter
import se.velrivik.livescore.activities.match.matchInfo.MatchInfoRouterImpl
import se.velrivik.livescore.activities.match.matchInfo.MatchInfoState
import se.velrivik.livescore.activities.match.matchInfo.MatchInfoView
import se.velrivik.livescore.activities.match.matchInfo.MatchInfoViewImpl
import se.velrivik.livescore.activities.match.matchInfo.MatchInfoViewModel
import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdViewHolder
import se.velrivik.livescore.ad_system.di.AdViewHolderBundle
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.toMatchAdProperties
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.screens.team_details.TeamRepository
import se.velrivik.livescore.multiball.screens.team_details.TeamRepositoryImpl
import se.velrivik.livescore.screens.match_info.live_feed.di.liveFeedModule
import se.velrivik.livescore.screens.potm.view.PlayerOfTheMatchBinding
import se.velrivik.livescore.screens.potm.view.PlayerOfTheMatchRouter
import se.velrivik.livescore.screens.potm.view.PlayerOfTheMatchRouterImpl
import se.velrivik.livescore.screens.potm.view.PlayerOfTheMatchState
import se.velrivik.livescore.screens.potm.view.PlayerOfTheMatchView
import se.velrivik.livescore.screens.potm.view.PlayerOfTheMatchViewImpl
import se.velrivik.livescore.screens.potm.view.PlayerOfTheMatchViewModel
import se.velrivik.livescore.screens.potm.view.interactors.PlayerOfTheMatchInteractor
import se.velrivik.livescore.screens.potm.view.interactors.PlayerOfTheMatchInteractorImpl
import se.velrivik.livescore.screens.potm.view.interactors.VoteInteractor
import se.velrivik.livescore.screens.potm.view.interactors.VoteInteractorImpl
import se.velrivik.livescore.screens.potm.view.interactors.VotingClosedInteractor
import se.velrivik.livescore.screens.potm.view.interactors.VotingClosedInteractorImpl
import se.velrivik.livescore.screens.potm.view.repository.PlayerOfTheMatchRepository
import se.velrivik.livescore.screens.potm.view.repository.PlayerOfTheMatchRepositoryImpl
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.utils.tracking.Value

/**
 * The two activity casts below run when this module body runs, so the fragment must be attached to
 * an AppCompatActivity by then or the cast throws. The singleton lambdas run later, on first
 * retrieval.
 */
fun LiveFeedsFragment.liveFeedsModule() = Kodein.Module(name = "liveFeedsModule") {
    // A null bundle or null matchId falls back through orNoId, so a missing id becomes -1L,
    // computed once on first request.
    bind<Long>("match_id") with singleton { matchBundle?.matchId.orNoId() }

    // Missing team names fall back to the empty string through orEmpty, so these bindings never
    // yield null.
    bind<String>("home_team_name") with singleton { matchBundle?.homeTeamName.orEmpty() }
    bind<String>("away_team_name") with singleton { matchBundle?.awayTeamName.orEmpty() }
    bind<Long>("home_team_id") with singleton { matchBundle?.homeTeamId.orNoId() }
    bind<Long>("away_team_id") with singleton { matchBundle?.awayTeamId.orNoId() }

    // Team names arrive through the tagged bindings above, while the thumbnail URLs are read
    // straight from matchBundle and default to empty when absent.
    bind<PlayerOfTheMatchRouter>() with singleton {
        PlayerOfTheMatchRouterImpl(
            requireActivity(),
            instance("home_team_name"),
            instance("away_team_name"),
            matchBundle?.homeTeamThumbnailImageUrl.orEmpty(),
            matchBundle?.awayTeamThumbnailImageUrl.orEmpty()
        )
    }

    bind() from singleton {
        PlayerOfTheMatchBinding(
            instance(),
            instance<PlayerOfTheMatchView>(),
            instance<PlayerOfTheMatchViewModel>(),
            instance<PlayerOfTheMatchRouter>()
        )
    }

    // The view draws into potmCard and also takes the PublishRelay tagged "player-of-the-match",
    // so that tag must resolve in the container.
    bind<PlayerOfTheMatchView>() with singleton {
        PlayerOfTheMatchViewImpl(
            potmCard,
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance<PublishRelay<Unit>>("player-of-the-match")
        )
    }

    bind<PlayerOfTheMatchRepository>() with singleton {
        // One dependency is resolved by the "preferences" tag, the others by type.
        PlayerOfTheMatchRepositoryImpl(instance(), instance(), instance("preferences"), instance())
    }

    bind<VotingClosedInteractor>() with singleton {
        VotingClosedInteractorImpl(instance(), instance())
    }

    bind<VoteInteractor>() with singleton {
        // The debug flag is read from BuildInfo once, when the singleton is built, and passed in
        // as a plain Boolean.
        VoteInteractorImpl(instance(), instance(), instance(), instance<BuildInfo>().isDebug, instance())
    }

    // View model is held by the hosting activity's ViewModelStore
    val potmActivity = activity as AppCompatActivity
    // With sync = false this singleton takes no lock. The factory ignores modelClass and always
    // builds PlayerOfTheMatchViewModel, so the unchecked cast holds only because get asks for that
    // class. The factory runs only when the activity's store has no such view model yet. Otherwise
    // the stored one is returned and its instance() arguments are not resolved.
    bind() from singleton(sync = false) {
        ViewModelProvider(potmActivity, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return PlayerOfTheMatchViewModel(
                    PlayerOfTheMatchState.Init,
                    instance(),
                    instance()
                ) as T
            }
        }).get(PlayerOfTheMatchViewModel::class.java)
    }

    // A provider builds a new interactor on every request. matchBundle!! requires the bundle to be
    // non-null at that moment, or it throws.
    bind<PlayerOfTheMatchInteractor>() with provider {
        PlayerOfTheMatchInteractorImpl(
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            matchBundle!!,
            instance()
        )
    }

    bind() from singleton {
        MatchInfoBinding(
            instance(),
            instance<MatchInfoView>(),
            instance<MatchInfoViewModel>(),
            instance<MatchInfoRouter>()
        )
    }

    // Two ad view holders come from the AdViewHolderBundle factory: the native odds holder with
    // the flag true and the footer holder with false. The theme and the "click-debounce" time are
    // read once, when the view is built.
    bind<MatchInfoView>() with singleton {
        MatchInfoViewImpl(
            this@liveFeedsModule.footerView,
            matchInfo.view,
            instance<AppThemeServiceProxy>().getTheme(),
            instance(),
            instance(),
            matchInfo.view,
            factory<AdViewHolderBundle, AdViewHolder>()(
                AdViewHolderBundle(matchInfo.view.findViewById<AdHolder>(R.id.native_odds_ad_holder), true)
            ),
            factory<AdViewHolderBundle, AdViewHolder>()(
                AdViewHolderBundle(matchInfo.view.findViewById<AdHolder>(R.id.footer_ad), false)
            ),
            instance<EpochTimeMillis>("click-debounce").time,
            instance(),
            instance(),
            instance()
        )
    }

    // View model is held by the hosting activity's ViewModelStore
    val matchInfoActivity = activity as AppCompatActivity
    // Both AdInteractor arguments resolve the same binding by type. Both ad results start as NoAd
    // and the state starts as Init. The ad properties are derived from matchBundle only when the
    // store first creates the view model.
    bind() from singleton(sync = false) {
        ViewModelProvider(matchInfoActivity, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return MatchInfoViewModel(
                    instance(),
                    instance<AdInteractor>(),
                    instance<AdInteractor>(),
                    instance(),
                    instance(),
                    instance<Long>("throttle-first-skip-duration"),
                    instance(),
                    matchBundle!!.toMatchAdProperties(),
                    instance(),
                    instance(),
                    MatchInfoState.Init,
                    AdResult.NoAd,
                    AdResult.NoAd
                ) as T
            }
        }).get(MatchInfoViewModel::class.java)
    }

    bind<TeamRepository>() with singleton {
        TeamRepositoryImpl(instance(), instance(), instance(), instance(), instance())
    }

    bind<MatchInfoRouter>() with singleton {
        // The router receives Value.PREVIOUS_MEETINGS.value as a fixed string argument, alongside
        // four resolved dependencies.
        MatchInfoRouterImpl(requireActivity(), Value.PREVIOUS_MEETINGS.value, instance(), instance(), instance(), instance())
    }

    bind<MatchInfoRepository>() with singleton {
        // The repository is keyed by the tagged "match_id", so a missing bundle id reaches it as
        // -1L.
        MatchInfoRepositoryImpl(instance(), instance(), instance(), instance<Long>("match_id"))
    }

    bind<MatchInfoInteractor>() with singleton {
        MatchInfoInteractorImpl(instance(), instance())
    }

    // importOnce skips the import when a module with the same name has already been imported into
    // the container.
    importOnce(liveFeedModule())
}

/**
 * Maps null to -1L and passes every non-null value through unchanged: null gives -1L, 0L stays 0L
 * and 42L stays 42L.
 */
fun Long?.orNoId(): Long = this ?: -1L
