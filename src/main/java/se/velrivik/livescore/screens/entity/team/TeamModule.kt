/*
 * Builds the Kodein dependency module for a team screen hosted by an EntityFragment, using a
 * TeamBundle read from the fragment's arguments as the source of the team id and name. Tagged
 * adapters, TeamView, an activity-scoped TeamViewModel and SectionsView are bound as singletons,
 * so every lookup within this container shares them. TeamBinding is bound as a provider and pulls
 * those shared pieces together with the routers and the view models from the imported modules. The
 * league table, fixtures, notifications and ad modules are imported with team-specific
 * configuration.
 */
package se.velrivik.livescore.screens.entity.team

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.core.toOption
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.domain.ContextEntityState
import se.velrivik.livescore.domain.ContextEntityType
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.screens.entity.EntityBinding
import se.velrivik.livescore.screens.entity.EntityFragment
import se.velrivik.livescore.screens.entity.EntityType
import se.velrivik.livescore.screens.entity.SectionsView
import se.velrivik.livescore.screens.entity.ads.entityAdModule
import se.velrivik.livescore.screens.entity.notifications.entityNotificationsModule
import se.velrivik.livescore.screens.entity.team.adapter.TeamAdapter
import se.velrivik.livescore.screens.fixtures.fixturesBaseModule
import se.velrivik.livescore.screens.fixtures.model.FixturesConfig
import se.velrivik.livescore.screens.match_info.league_table.TableViewMode
import se.velrivik.livescore.screens.match_info.league_table.di.leagueTableBaseModule
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListAdapterConfig
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.utils.adapter_delegate.DefaultAdapterDelegateManager
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.utils.uikit.models.TeamBundle

/**
 * Being an extension on EntityFragment, this@teamModule is the fragment; referral goes to
 * TeamView, isInvite becomes autoFollowPending, and ageGroup reaches the fixtures and ad modules.
 */
fun EntityFragment.teamModule(referral: String, isInvite: Boolean, ageGroup: Int?) = Kodein.Module("teamModule") {

    // Read on first use; the team-specific imports at the end of this block use it, so a missing
    // argument bundle or missing "TEAM_BUNDLE" key ends in the RuntimeException below.
    val teamBundle by unsafeLazy {
        this@teamModule.arguments
            ?.takeIf { it.containsKey("TEAM_BUNDLE") }
            ?.getParcelable<Parcelable>("TEAM_BUNDLE")
            .toOption()
            .orNull() as TeamBundle?
            ?: throw RuntimeException("TeamBundle should be provided")
    }

    // A provider, so each request builds a fresh ContextualEntity of type TEAM with state NONE.
    bind<ContextualEntity>() with provider {
        ContextualEntity(id = teamBundle.id, name = teamBundle.name, type = ContextEntityType.TEAM, state = ContextEntityState.NONE)
    }

    // Both adapters are built identically; the tags keep them as two separate singletons, later
    // shared by TeamView and SectionsView.
    bind(tag = "SQUAD_ADAPTER") from singleton {
        TeamAdapter(this@teamModule.requireContext(), DefaultAdapterDelegateManager(), instance())
    }

    bind(tag = "COMPETITIONS_ADAPTER") from singleton {
        TeamAdapter(this@teamModule.requireContext(), DefaultAdapterDelegateManager(), instance())
    }

    // The click debounce interval comes from the EpochTimeMillis bound under the "click-debounce"
    // tag.
    bind() from singleton {
        TeamView(
            teamNameWithSexProvider = factory<Team, String>(tag = "team_name_with_sex_provider"),
            squadAdapter = instance(tag = "SQUAD_ADAPTER"),
            teamCompetitionsAdapter = instance(tag = "COMPETITIONS_ADAPTER"),
            entityHeader = instance(),
            remoteFeatures = instance(),
            countryHelper = instance(),
            analyticsEngine = instance(),
            referral = referral,
            schedulers = instance(),
            throttleMillis = instance<EpochTimeMillis>(tag = "click-debounce").time,
        )
    }

    // The view model is scoped to the hosting activity
    val activity = this@teamModule.requireActivity()
    // ViewModelProvider returns the TeamViewModel already held by the activity's store if there is
    // one, so this factory runs only when none exists yet.
    bind() from singleton {
        val viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always builds a TeamViewModel, so the generic
                // return needs an unchecked cast.
                @Suppress("UNCHECKED_CAST")
                return TeamViewModel(
                    teamId = teamBundle.id,
                    autoFollowPending = isInvite,
                    followedItems = instance(),
                    followInteractor = instance(),
                    multiballDataSource = instance(),
                    notificationsViewModel = instance(),
                    schedulers = instance(),
                    networkConnectivityDataSource = instance(),
                    teamNameWithSexProvider = factory<Team, String>(tag = "team_name_with_sex_provider")
                ) as T
            }
        }
        ViewModelProvider(activity, viewModelFactory).get(TeamViewModel::class.java)
    }

    bind() from singleton {
        // Reuses the same two tagged adapter instances that TeamView gets; the player stats and
        // playoff tree adapters are null here, and tournamentId carries the team id.
        SectionsView(
            viewBinding = this@teamModule.viewBinding,
            header = instance(),
            adAdapter = instance(),
            matchListAdapter = instance(),
            leagueTableAdapter = instance(),
            leaderBoardAdapter = instance(),
            notificationsAdapter = instance(),

            firstTeamAdapter = instance(tag = "SQUAD_ADAPTER"),
            secondTeamAdapter = instance(tag = "COMPETITIONS_ADAPTER"),
            playerStatsAdapter = null,
            playoffTreeAdapter = null,
            tournamentId = teamBundle.id,
            appTheme = instance<AppThemeServiceProxy>().getTheme(),
            analytics = instance(),
            schedulers = instance(),
            throttleMillis = instance<EpochTimeMillis>(tag = "click-debounce").time
        )
    }

    // A new TeamBinding is made per lookup, but the views and TeamViewModel it receives are
    // singletons, so repeated bindings share them.
    bind<EntityBinding>() with provider {
        TeamBinding(
            teamRouter = instance<TeamRouter>(),
            teamView = instance<TeamView>(),
            sectionsView = instance(),
            fixturesRouter = instance(),
            leagueTableRouter = instance(),
            notificationsRouter = instance(),
            fixturesViewModel = instance(),
            teamViewModel = instance<TeamViewModel>(),
            leagueTableViewModel = instance(),
            entityNotificationsViewModel = instance(),
            entityAdViewModel = instance(),
            schedulers = instance(),
        )
    }

    // A provider, so each lookup creates a new TeamRouter bound to this fragment and its context.
    bind() from provider {
        TeamRouter(this@teamModule, instance(), this@teamModule.requireContext())
    }

    // Team league table in cut mode with no highlighted team ids; importOnce skips a module that
    // the container has already imported.
    importOnce(leagueTableBaseModule(
        tableOf = TableOf.TEAM,
        entityId = teamBundle.id,
        highLightedTeamIds = longArrayOf(),
        tableViewMode = TableViewMode.CUT_TABLE
    ))
    // Short-mode fixtures for this team, filtered by ageGroup and shown with the short-form match
    // list layout.
    importOnce(fixturesBaseModule(
        fixturesConfig = FixturesConfig.TeamFixtures(
            id = teamBundle.id,
            title = teamBundle.name,
            ageGroup = ageGroup,
            isShortMode = true,
        ),
        matchListAdapterConfig = MatchListAdapterConfig.ShortForm,
    ))
    // Notifications and ads are both configured for the TEAM entity type; the ad module also gets
    // the team id and age group.
    importOnce(entityNotificationsModule(EntityType.TEAM))
    importOnce(entityAdModule(EntityType.TEAM, teamBundle.id, ageGroup))
}
