/*
 * Builds the Kodein dependency module for a league table screen, scoped to one fragment. Fragment
 * arguments are read lazily, so they are only touched when a binding first resolves. The table
 * view, the binding and the themeable list are singletons within the container. The binding wires
 * the view to a view model and router that this module does not declare itself. The same argument
 * values also configure an imported base module.
 */
package se.velrivik.livescore.screens.match_info.league_table.di

import androidx.constraintlayout.motion.widget.MotionLayout
import arrow.core.toOption
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factoryOrNull
import org.kodein.di.erased.instance
import org.kodein.di.erased.instanceOrNull
import org.kodein.di.erased.singleton
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_info.core.MatchInfoStatusWire
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableBinding
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableFragment
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableRouter
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableView
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableViewModel
import se.velrivik.livescore.screens.match_info.league_table.ListLeagueTableView
import se.velrivik.livescore.screens.match_info.league_table.TableViewMode
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableAdapter
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.theme.themeables.BackgroundThemeable
import se.velrivik.livescore.theme.themeables.ToolbarThemeable
import se.velrivik.livescore.utils.kotlin.unsafeLazy

fun leagueTableModule(fragment: LeagueTableFragment) = Kodein.Module("leagueTableModule") {
    // Throws if the fragment has no arguments; a missing key yields the Bundle default of 0 rather
    // than failing.
    val entityId by unsafeLazy { fragment.arguments!!.getLong("entity_id") }
    val rootViewId by unsafeLazy { fragment.arguments!!.getInt("root_id") }
    // Falls back to an empty array when the arguments or the key are absent, so highlighting is
    // optional.
    val highLightedTeamIds by unsafeLazy {
        fragment.arguments?.getLongArray("high_lighted_team_ids") ?: longArrayOf()
    }
    // Fails on first use if "table_of" is absent or null; a value of another type fails the cast
    // instead.
    val tableOf by unsafeLazy {
        (fragment.arguments!!.takeIf { it.containsKey("table_of") }
            ?.getSerializable("table_of") as TableOf?).toOption().orNull()!!
    }

    bind<LeagueTableView>() with singleton {
        val viewBinding = fragment.viewBinding
        // The MotionLayout is looked up in the host activity by the passed root id. The status
        // wire and theme binding factory are nullable, so those features can be absent.
        ListLeagueTableView(
            fragment = fragment,
            viewBinding = viewBinding,
            motionLayout = fragment.requireActivity().findViewById<MotionLayout>(rootViewId),
            adapter = instance<LeagueTableAdapter>(),
            statusWire = instanceOrNull<MatchInfoStatusWire>(),
            lifecycle = fragment.lifecycle,
            throttleMillis = instance<EpochTimeMillis>("click-debounce").time,
            schedulers = instance<SchedulersFactory>(),
            tableOf = tableOf,
            themeables = instance<List<Themeable>>("league_table_themeable"),
            themeBindingFactory = factoryOrNull<List<Themeable>, ThemeBinding>(),
        )
    }

    // The bound type is inferred as LeagueTableBinding from the lambda's return value.
    bind() from singleton {
        LeagueTableBinding(
            schedulers = instance<SchedulersFactory>(),
            view = instance<LeagueTableView>(),
            viewModel = instance<LeagueTableViewModel>(),
            router = instance<LeagueTableRouter>(),
        )
    }

    // This tag must match the one the list view requests above, or that lookup fails.
    bind<List<Themeable>>("league_table_themeable") with singleton {
        val viewBinding = fragment.viewBinding

        listOf(
            ToolbarThemeable(viewBinding.toolbar.toolbar),
            BackgroundThemeable(viewBinding.backgroundImage, instance<ImageLoader>()),
        )
    }

    // The base module always gets the main statistics mode here; importOnce skips it if a module
    // of that name is already imported.
    importOnce(
        fragment.leagueTableBaseModule(
            tableOf = tableOf,
            entityId = entityId,
            highLightedTeamIds = highLightedTeamIds,
            tableViewMode = TableViewMode.MAIN_STATISTICS,
        )
    )
}
