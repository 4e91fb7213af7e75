/*
 * Builds a Kodein module for a VoteLineupFragment that turns the fragment's argument bundle into
 * tagged Long and String singletons and wires the lineup and player-of-the-match objects that
 * consume them. Constructors pick up these values by tag: the match id goes to MatchStorageImpl
 * and LegacyLineupRepositoryImpl, and the team ids go to LineupViewModel and the repository.
 * Untagged instance() calls are resolved by type from the surrounding container. Every binding is
 * a singleton, created on first request and then reused, so the arguments must be set before the
 * first lookup.
 */
package se.velrivik.livescore.screens.potm.view.vote

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.R
import se.velrivik.livescore.activities.LineupViewModel
import se.velrivik.livescore.adapters.LineupAdapterWithHeaders
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.StorageMediatorFactory
import se.velrivik.livescore.screens.lineup.LegacyLineupRepositoryImpl
import se.velrivik.livescore.screens.lineup.LineupRepository
import se.velrivik.livescore.screens.lineup.datasources.LineupCacheDataSource
import se.velrivik.livescore.screens.lineup.datasources.LineupCacheDataSourceImpl
import se.velrivik.livescore.screens.lineup.datasources.LineupNetworkDataSource
import se.velrivik.livescore.screens.lineup.datasources.LineupNetworkDataSourceImpl
import se.velrivik.livescore.screens.potm.view.repository.PlayerOfTheMatchRepository
import se.velrivik.livescore.screens.potm.view.repository.PlayerOfTheMatchRepositoryImpl
import se.velrivik.livescore.storage.MatchStorage
import se.velrivik.livescore.storage.MatchStorageImpl

/**
 * Written as an extension so that the bindings can read arguments, call requireContext() and use
 * the fragment as the ViewModel owner.
 */
fun VoteLineupFragment.lineupModule(): Kodein.Module {
    return Kodein.Module(name = "lineupModule") {
        // getLong without a default gives 0L for a missing key, and the elvis covers a null
        // bundle, so an absent id resolves to 0 either way.
        bind<Long>("intent_extra_player_id") with singleton {
            arguments?.getLong(
                "intent_extra_player_id"
            ) ?: 0
        }
        bind<Long>("intent_extra_match_id") with singleton {
            arguments?.getLong(
                "intent_extra_match_id",
                0
            ) ?: 0
        }
        bind<Long>("intent_extra_unique_tournament_id") with singleton {
            arguments?.getLong(
                "intent_extra_unique_tournament_id",
                0
            ) ?: 0
        }

        // String values fall back to "" both when the key is missing and when the bundle is null.
        bind<String>("intent_extra_sponsor_logo") with singleton {
            arguments?.getString(
                "intent_extra_sponsor_logo",
                ""
            ) ?: ""
        }

        bind<String>("intent_extra_sponsor_name") with singleton {
            arguments?.getString("intent_extra_sponsor_name", "") ?: ""
        }

        bind<String>("intent_extra_potm_title") with singleton {
            arguments?.getString("intent_extra_potm_title", "") ?: ""
        }

        bind<Long>("intent_extra_home_team_id") with singleton {
            arguments?.getLong(
                "intent_extra_home_team_id"
            ) ?: 0
        }
        bind<Long>("intent_extra_away_team_id") with singleton {
            arguments?.getLong(
                "intent_extra_away_team_id"
            ) ?: 0
        }

        bind<String>("intent_extra_home_team_name") with singleton {
            arguments?.getString(
                "intent_extra_home_team_name",
                ""
            ) ?: ""
        }
        bind<String>("intent_extra_away_team_name") with singleton {
            arguments?.getString(
                "intent_extra_away_team_name",
                ""
            ) ?: ""
        }

        // The match id is injected by tag; the second dependency comes from another binding,
        // matched by type.
        bind<MatchStorage>() with singleton {
            MatchStorageImpl(
                instance<Long>("intent_extra_match_id"),
                instance()
            )
        }

        // The view model is obtained through the fragment's ViewModelProvider so it survives configuration changes
        bind<LineupViewModel>() with singleton {
            // The factory ignores modelClass and always builds a LineupViewModel, so the unchecked
            // cast holds only because it is used with get(LineupViewModel::class.java) below.
            val factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    LineupViewModel(
                        instance("intent_extra_home_team_id"),
                        instance("intent_extra_away_team_id"),
                        instance()
                    ) as T
            }
            // The factory runs only when no LineupViewModel is stored for this fragment yet;
            // otherwise the stored one is returned.
            ViewModelProviders.of(this@lineupModule, factory).get(LineupViewModel::class.java)
        }

        // The arguments are positional: two dependencies resolved by type, then the match, home
        // and away ids. All three ids are Long, so mixing up the tags would compile and pass the
        // wrong ids.
        bind<LineupRepository>() with singleton {
            LegacyLineupRepositoryImpl(
                instance(),
                instance(),
                instance<Long>("intent_extra_match_id"),
                instance<Long>("intent_extra_home_team_id"),
                instance<Long>("intent_extra_away_team_id")
            )
        }

        // The cache source is given the lineupTupleStorageMediator taken from the
        // StorageMediatorFactory binding.
        bind<LineupCacheDataSource>() with singleton {
            LineupCacheDataSourceImpl(
                instance<StorageMediatorFactory>().lineupTupleStorageMediator,
                instance()
            )
        }

        bind<LineupNetworkDataSource>() with singleton {
            LineupNetworkDataSourceImpl(
                instance(),
                instance()
            )
        }

        // The adapter starts with an empty Match() and a fixed substitute row layout.
        // requireContext() throws if the fragment is not attached when the adapter is first
        // requested.
        bind<LineupAdapterWithHeaders>() with singleton {
            LineupAdapterWithHeaders(
                requireContext(),
                instance(),
                Match(),
                R.layout.matchinfo_lineup_with_positions_substitute_item
            )
        }

        // The third dependency is resolved by the "preferences" tag; the other three are resolved
        // by type.
        bind<PlayerOfTheMatchRepository>() with singleton {
            PlayerOfTheMatchRepositoryImpl(
                instance(),
                instance(),
                instance("preferences"),
                instance()
            )
        }
    }
}
