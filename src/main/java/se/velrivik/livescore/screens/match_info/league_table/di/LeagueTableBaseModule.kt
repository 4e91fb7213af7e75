/*
 * Builds a Kodein module, as an extension on a Fragment, that wires the league-table screen's
 * router, list adapter, view model, interactor and tables data source. The fragment and its
 * `requireContext()` are captured, so bindings that use them must be resolved only while the
 * fragment is attached. Otherwise `requireContext()` throws. The view model pulls the interactor
 * from the container, and the interactor is built from the league-table storage mediator plus
 * other injected instances.
 */
package se.velrivik.livescore.screens.match_info.league_table.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.erased.*
import se.velrivik.livescore.multiball.api.data_source.TablesDataSource
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.StorageMediatorFactory
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableInteractor
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableInteractorImpl
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableRouter
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableRouterImpl
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableViewModel
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableViewModelImpl
import se.velrivik.livescore.screens.match_info.league_table.TableViewMode
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableAdapter
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItem
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableRequestInfo
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.utils.adapter_delegate.DefaultAdapterDelegateManager

fun Fragment.leagueTableBaseModule(
      tableOf: TableOf,
      entityId: Long,
      highLightedTeamIds: LongArray,
      tableViewMode: TableViewMode
) : Kodein.Module = Kodein.Module("leagueTableBaseModule") {
      // Singleton within the container, so the router keeps this fragment, its context and the
      // highlighted team IDs for as long as the container lives.
      bind<LeagueTableRouter>() with singleton {
            LeagueTableRouterImpl(
                  this@leagueTableBaseModule,
                  tableOf,
                  instance(),
                  requireContext(),
                  entityId,
                  highLightedTeamIds
            )
      }

      // `provider` builds a new adapter on every retrieval, each with its own delegate manager and
      // the theme read at that moment.
      bind() from provider {
            LeagueTableAdapter(
                  DefaultAdapterDelegateManager<LeagueTableItem>(),
                  instance<AppThemeServiceProxy>().getTheme(),
                  requireContext(),
                  instance(),
                  instance()
            )
      }

      // The view model is kept in the fragment's ViewModelProvider so it survives configuration changes
      bind<LeagueTableViewModel>() with singleton(sync = false) {
            // The factory runs only when the fragment's store has no `LeagueTableViewModelImpl`
            // yet. Later calls get the stored one, so the module's current arguments are then
            // ignored.
            ViewModelProvider(
                  this@leagueTableBaseModule,
                  object : ViewModelProvider.Factory {
                        // The factory ignores `modelClass` and always builds
                        // `LeagueTableViewModelImpl`, which matches the class passed to `get`
                        // below.
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                              return LeagueTableViewModelImpl(
                                    LeagueTableRequestInfo(entityId, tableOf),
                                    highLightedTeamIds,
                                    instance<LeagueTableInteractor>(),
                                    tableViewMode
                              ) as T
                        }
                  }
            ).get(LeagueTableViewModelImpl::class.java)
      }

      bind<LeagueTableInteractor>() with singleton {
            LeagueTableInteractorImpl(
                  instance<StorageMediatorFactory>().leagueTableStorageMediator,
                  instance(),
                  instance(),
                  instance()
            )
      }
      // Created once per container and shared by every binding that asks for `TablesDataSource`.
      bind<TablesDataSource>() with singleton { TablesDataSource.create(instance()) }
}
