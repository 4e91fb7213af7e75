/*
 * Builds the Kodein module for the full league table fragment, binding its view, a binding object
 * built from three injected instances and a tagged status-bar theme list. Fragment arguments are
 * read lazily and handed to the shared base module in full-statistics mode.
 */
package se.velrivik.livescore.screens.match_info.league_table.di

import arrow.core.toOption
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableFullBinding
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableFullFragment
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableFullViewImpl
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableView
import se.velrivik.livescore.screens.match_info.league_table.TableViewMode
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf
import se.velrivik.livescore.theme.themeables.StatusBarThemeable
import se.velrivik.livescore.utils.kotlin.unsafeLazy

fun LeagueTableFullFragment.leagueTableFullModule() = Kodein.Module("leagueTableFullModule") {
    // Throws if the fragment has no arguments; a missing key yields 0.
    val entityId by unsafeLazy { arguments!!.getLong("match_id") }
    // A missing array becomes empty, so no team is highlighted.
    val highLightedTeamIds by unsafeLazy { arguments!!.getLongArray("high_lighted_team_ids") ?: LongArray(0) }
    // Throws when "table_of" is absent, because the null result reaches the final !!.
    val tableOf: TableOf by unsafeLazy {
        (arguments!!.takeIf { it.containsKey("table_of") }?.getSerializable("table_of") as TableOf?)
            .toOption().orNull()!!
    }

    bind<LeagueTableView>() with singleton {
        LeagueTableFullViewImpl(viewBinding, instance())
    }
    bind() from singleton {
        LeagueTableFullBinding(
            instance(),
            instance(),
            instance()
        )
    }
    bind<List<StatusBarThemeable>>(tag = "league_table_full_theme") with singleton {
        // requireActivity throws if the fragment is detached when this is first resolved.
        listOf(StatusBarThemeable(requireActivity().window))
    }
    // importOnce skips the base module if it was already imported.
    importOnce(
        this@leagueTableFullModule.leagueTableBaseModule(
            tableOf,
            entityId,
            highLightedTeamIds,
            TableViewMode.FULL_STATISTICS
        )
    )
}
