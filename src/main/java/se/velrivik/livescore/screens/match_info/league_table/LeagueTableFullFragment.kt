/*
 * Hosts the full league table screen: it builds a child Kodein container that extends the nearest
 * enclosing container and adds this screen's module, and it inflates the view binding. Once the
 * view exists, it attaches a theme binding and the league table binding as lifecycle observers.
 * Dependencies resolve lazily, so the container is first built when onViewCreated reads them.
 */
package se.velrivik.livescore.screens.match_info.league_table

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import se.velrivik.livescore.core.BaseFragment
import se.velrivik.livescore.screens.match_info.league_table.databinding.LeagueTableFullFragmentBinding
import se.velrivik.livescore.screens.match_info.league_table.di.leagueTableFullModule
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable

class LeagueTableFullFragment : BaseFragment() {

    private val modules: Array<Kodein.Module> = arrayOf(leagueTableFullModule())

    /**
     * The lazy block runs on first access, so a parent fragment or an attached context must exist
     * by then; with neither, only the screen modules are imported.
     */
    override val kodein: Kodein = Kodein.lazy {
        // Extends the closest Kodein: parent fragment, then the context chain, then the application
        (parentFragment as? KodeinAware)?.let {
            extend(it.kodein)
        } ?: context?.let { ctx ->
            val target = sequence<Context> {
                val context = ctx
                var current: Context? = context
                while (current != null) {
                    yield(current)
                    current = (current as? ContextWrapper)?.baseContext
                }
            }.firstOrNull { it is KodeinAware && it != this@LeagueTableFullFragment as Any } ?: ctx.applicationContext
            // The cast requires the application context to be KodeinAware whenever nothing in the
            // chain is.
            extend((target as KodeinAware).kodein)
        }

        modules.forEach { importOnce(it, false) }
    }

    private var _viewBinding: LeagueTableFullFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    internal val viewBinding get() = _viewBinding!!

    private val leaguesBinding: LeagueTableFullBinding by instance()
    private val themeBinding: (List<Themeable>) -> ThemeBinding by kodein.factory()
    private val themeables: List<Themeable> by instance(tag = "league_table_full_theme")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = LeagueTableFullFragmentBinding.inflate(inflater, container, false)

        return viewBinding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so the fragment keeps no reference to the destroyed view hierarchy.
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycle.addObserver(themeBinding(themeables))
        lifecycle.addObserver(leaguesBinding)
    }
}
