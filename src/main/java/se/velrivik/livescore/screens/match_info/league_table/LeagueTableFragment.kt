/*
 * Hosts the league table inside another screen. It builds its own Kodein container on top of the
 * nearest parent container, inflates a view binding, and on view creation logs a view event and
 * attaches the resolved LeagueTableBinding to its lifecycle. Dependencies are resolved lazily, so
 * the container is built only when leaguesBinding or analyticsEngine is first read in
 * onViewCreated. newInstance passes the entity id and table type in as arguments.
 */
package se.velrivik.livescore.screens.match_info.league_table

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.ViewLoadedEvent
import se.velrivik.livescore.core.BaseFragment
import se.velrivik.livescore.screens.match_info.league_table.databinding.LeagueTableFragmentBinding
import se.velrivik.livescore.screens.match_info.league_table.di.leagueTableModule
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.utils.ui_delegates.MaterialContainerTransitionDelegate

class LeagueTableFragment : BaseFragment(), MaterialContainerTransitionDelegate {

    // Extends the closest Kodein (parent fragment, else the context chain) and imports this screen's modules
    override val kodein by Kodein.lazy(allowSilentOverride=false) {
        // A KodeinAware parent fragment wins. Otherwise the context chain is walked from the given
        // context, unwrapping each ContextWrapper. When the chain runs out, the application's
        // Kodein is used, which requires the Application to be KodeinAware.
        fun Kodein.MainBuilder.importIt(fragment: Fragment?, context: Context?) {
            if (fragment != null && fragment is KodeinAware) {
                    extend(fragment.kodein)
            } else if (context != null) {
                var kodein: Kodein? = null
                var baseContext: Context? = context
                while(kodein == null) {
                    if (baseContext == null) {
                        kodein = (context.applicationContext as KodeinAware).kodein
                    } else {
                        if ((baseContext as Any?) != this@LeagueTableFragment && baseContext is KodeinAware) {
                            kodein = (baseContext as KodeinAware).kodein
                        } else {
                            baseContext = (baseContext as? ContextWrapper)?.baseContext ?: null
                        }
                    }
                }
                extend(kodein)
            }
            // modules is declared below kodein but is already set here, because the lazy block
            // runs only on first access after construction. allowOverride false means these
            // bindings may not replace ones inherited through extend.
            modules.forEach { importOnce(it, allowOverride=false) }
        }
        importIt(parentFragment, context)
    }

    private val leaguesBinding by instance<LeagueTableBinding>()
    private val analyticsEngine by instance<AnalyticsEngine>()

    private var binding: LeagueTableFragmentBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, and reading it outside that span
     * throws.
     */
    internal val viewBinding:LeagueTableFragmentBinding get() = binding!!

    private val modules = arrayOf(leagueTableModule(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerTransition("tables_shared_element", false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LeagueTableFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsEngine.track(ViewLoadedEvent(Value.TOURNAMENT_PAGE_TABLE.value, Value.TOURNAMENT_PAGE.value))
        // The binding observes the fragment's own lifecycle, not the view lifecycle.
        lifecycle.addObserver(leaguesBinding)
    }

    override fun getHostFragment(): Fragment = this

    companion object Contract {
         /**
          * Sets the entity id and table type as fragment arguments, which the framework keeps when
          * it recreates the fragment.
          */
         fun newInstance(entityId: Long, tableOf: TableOf): LeagueTableFragment {
             return LeagueTableFragment().apply {
                 arguments = bundleOf(
                     "entity_id" to entityId,
                     "table_of" to tableOf
                 )
             }
         }
    }
}
