/*
 * Builds the Kodein module for the tournament entity screen, taking the tournament id and name
 * from the fragment's arguments and passing them to its own bindings and to the league table,
 * fixtures, notifications, ads and playoff tree sub-modules. Both values are lazy and read at most
 * once, and the id is read no later than when the sub-modules are imported at the end of this
 * block. Provider bindings give a new object on each lookup, while the views are singletons within
 * the container.
 */
package se.velrivik.livescore.screens.entity.tournament

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.domain.ContextEntityState
import se.velrivik.livescore.domain.ContextEntityType
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.screens.entity.EntityBinding
import se.velrivik.livescore.screens.entity.EntityFragment
import se.velrivik.livescore.screens.entity.EntityType
import se.velrivik.livescore.screens.entity.SectionsView
import se.velrivik.livescore.screens.entity.ads.entityAdModule
import se.velrivik.livescore.screens.entity.notifications.entityNotificationsModule
import se.velrivik.livescore.screens.fixtures.fixturesBaseModule
import se.velrivik.livescore.screens.fixtures.model.FixturesConfig
import se.velrivik.livescore.screens.match_info.league_table.TableViewMode
import se.velrivik.livescore.screens.match_info.league_table.di.leagueTableBaseModule
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListAdapterConfig
import se.velrivik.livescore.screens.playoff_trees.playoffTreeModule
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.utils.di.viewModelSingleton
import se.velrivik.livescore.utils.kotlin.unsafeLazy

fun EntityFragment.tournamentModule(
	referral: String,
	isInvite: Boolean,
	ageGroup: Int?
) = Kodein.Module("tournamentModule") {

	// Throws when the fragment has no arguments bundle at all; if the bundle lacks the key,
	// Bundle.getLong returns 0.
	val tournamentId by unsafeLazy {
		(arguments ?: throw RuntimeException("Tournament id should be provided")).getLong("TOURNAMENT_ID")
	}
	// Null when the arguments or the key are missing; consumers below turn it into an empty string
	// with orEmpty.
	val tournamentName by unsafeLazy { arguments?.getString("TOURNAMENT_NAME") }

	bind<ContextualEntity>() with provider {
		ContextualEntity(tournamentId, tournamentName, ContextEntityType.TOURNAMENT, ContextEntityState.NONE)
	}

	bind<EntityBinding>() with provider {
		// The fifth dependency is resolved through a factory that takes the tournament name as its
		// argument.
		TournamentBinding(
			instance(), instance(), instance(), instance(),
			instance(arg = tournamentName.orEmpty()), instance(),
			instance(), instance(),
			instance(), instance(),
			instance(), instance(),
			instance()
		)
	}

	bind<TournamentView>() with singleton {
		// The debounce interval comes from the "click-debounce" EpochTimeMillis binding and is
		// read once, because this is a singleton.
		TournamentView(
			instance(), instance(), instance(), instance(),
			referral = referral,
			schedulers = instance(),
			intervalMillis = instance<EpochTimeMillis>("click-debounce").time
		)
	}

	bind() from viewModelSingleton(fragment = this@tournamentModule) {
		TournamentViewModel(
			tournamentId,
			isInvite,
			instance(),
			instance(),
			instance(),
			instance(),
			instance(),
			instance()
		)
	}

	bind<SectionsView>() with singleton {
		// The theme is fetched once, when this singleton is first created.
		SectionsView(
			viewBinding, instance(), instance(), instance(), instance(), instance(), instance(), null, null, null, instance(),
			tournamentId,
			instance<AppThemeServiceProxy>().getTheme(),
			instance(), instance(),
			instance<EpochTimeMillis>("click-debounce").time
		)
	}

	// With importOnce, a module that has already been imported into the container is not imported
	// again.
	importOnce(leagueTableBaseModule(TableOf.TOURNAMENT, tournamentId, longArrayOf(), TableViewMode.CUT_TABLE))
	importOnce(fixturesBaseModule(FixturesConfig.TournamentFixtures(tournamentId, tournamentName, ageGroup, true), MatchListAdapterConfig.ShortForm))
	importOnce(entityNotificationsModule(EntityType.TOURNAMENT))
	importOnce(entityAdModule(EntityType.TOURNAMENT, tournamentId, ageGroup))
	importOnce(playoffTreeModule(tournamentId, tournamentName.orEmpty()))
}
