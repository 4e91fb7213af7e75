/*
 * Builds a fragment-scoped Kodein module for the paged league table screen. It reads the entity
 * id, highlighted team ids and table type from the fragment's arguments, binds the table view, its
 * binding object and a tagged list of themeables, and then imports the shared base module with
 * those same values. The view and binding are singletons, so each is built once per container.
 */
package se.velrivik.livescore.screens.match_info.league_table.di

import arrow.core.toOption
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableBinding
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableView
import se.velrivik.livescore.screens.match_info.league_table.PagesLeagueTableFragment
import se.velrivik.livescore.screens.match_info.league_table.PagesLeagueTableView
import se.velrivik.livescore.screens.match_info.league_table.TableViewMode
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableAdapter
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.theme.themeables.BackgroundThemeable
import se.velrivik.livescore.theme.themeables.TabsThemeable
import se.velrivik.livescore.theme.themeables.ToolbarThemeable
import se.velrivik.livescore.utils.kotlin.unsafeLazy

fun pagesLeagueTableModule(fragment: PagesLeagueTableFragment) = Kodein.Module(
    name = "pagesLeagueTableModule"
) {
    // Both names alias the same module builder receiver.
    val tableBindings = this
    val tableModule = this

    // The `!!` throws if the fragment has no arguments, and a missing key gives the Bundle default
    // of 0L.
    val entityId: Long by unsafeLazy { fragment.arguments!!.getLong("entity_id") }
    val highLightedTeamIds: LongArray by unsafeLazy {
        // Absent arguments or an absent key give an empty array instead of failing.
        fragment.arguments?.getLongArray("high_lighted_team_ids") ?: longArrayOf()
    }

    // The table type is required; a missing argument fails here
    val tableOf: TableOf by unsafeLazy {
        (fragment.arguments!!.takeIf { it.containsKey("table_of") }?.getSerializable("table_of") as TableOf?)
            .toOption().orNull()!!
    }

    tableBindings.bind<LeagueTableView>() with singleton {
        // The adapter is passed as a lambda, so it is resolved only when the view calls it. The
        // theme is read once, at construction.
        PagesLeagueTableView(
            fragment.viewBinding,
            fragment,
            { instance<LeagueTableAdapter>() },
            fragment.lifecycle,
            entityId,
            instance(),
            tableOf,
            instance<AppThemeServiceProxy>().getTheme(),
            instance()
        )
    }
    tableBindings.bind() from singleton {
        LeagueTableBinding(
            instance(),
            instance(),
            instance(),
            instance()
        )
    }

    // The tag separates this list from other `List<Themeable>` bindings.
    tableBindings.bind<List<Themeable>>(tag = "pages_league_table_themeable") with singleton {
        val binding = fragment.viewBinding
        listOf(
            ToolbarThemeable(binding.toolbar.toolbar),
            BackgroundThemeable(binding.backgroundImage, instance<ImageLoader>()),
            TabsThemeable(binding.tabs, instance<AppThemeServiceProxy>())
        )
    }

    // `importOnce` skips the import if a module with the same name is already imported.
    tableModule.importOnce(fragment.leagueTableBaseModule(tableOf, entityId, highLightedTeamIds, TableViewMode.MAIN_STATISTICS))
}
