/*
 * Builds this screen's dependency container lazily and ties the screen's bindings to the
 * fragment's lifecycles. The container extends the parent fragment's container when the parent is
 * KodeinAware; otherwise it extends the first KodeinAware context found by unwrapping the
 * fragment's context, falling back to the application's container. The screen module is then
 * imported on top. The view binding exists only between onCreateView and onDestroyView.
 * onViewCreated hooks theming to the view lifecycle and the league binding to the fragment
 * lifecycle.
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
import androidx.lifecycle.LifecycleObserver
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory
import org.kodein.di.generic.instance
import se.velrivik.livescore.core.BaseFragment
import se.velrivik.livescore.screens.match_info.league_table.databinding.LeagueTablePagesScreenBinding
import se.velrivik.livescore.screens.match_info.league_table.di.pagesLeagueTableModule
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.ui_delegates.MaterialContainerTransitionDelegate

class PagesLeagueTableFragment : BaseFragment(), MaterialContainerTransitionDelegate {

    override fun getHostFragment(): Fragment = this

    /**
     * Kodein.lazy defers this block until the first binding is resolved, so parentFragment and
     * context are read after attachment rather than at construction, when both are still null.
     */
    override val kodein: Kodein = pagesLeagueTableModule(this).let { module ->
        Kodein.lazy {
            val parent = parentFragment
            val fragmentContext = this@PagesLeagueTableFragment.context
            if (parent is KodeinAware) {
                extend(parent.kodein)
            } else if (fragmentContext != null) {
                val fragment: Any = this@PagesLeagueTableFragment
                // Walk down the wrapped contexts to the first KodeinAware one, else use the application
                var current: Context? = fragmentContext
                // The loop stops at the first KodeinAware context or at null once a non-wrapper
                // context has no base to unwrap. The fragment itself is skipped so the container
                // never extends itself.
                while (current != null && (current == fragment || current !is KodeinAware)) {
                    current = (current as? ContextWrapper)?.baseContext
                }
                // The "as" cast on the application context throws ClassCastException if the
                // application is not KodeinAware.
                extend(
                    (current as? KodeinAware)?.kodein
                        ?: (fragmentContext.applicationContext as KodeinAware).kodein
                )
            }
            // The screen module is imported once, with allowOverride false, so its bindings may
            // not replace ones inherited from the extended container.
            importOnce(module, false)
        }
    }

    private val leaguesBinding: LeagueTableBinding by instance()

    private val themeBinding: (List<Themeable>) -> ThemeBinding by kodein.factory()
    private val themeables: List<Themeable> by instance(tag = "pages_league_table_themeable")

    private var _viewBinding: LeagueTablePagesScreenBinding? = null

    /**
     * This throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    internal val viewBinding: LeagueTablePagesScreenBinding
        get() = _viewBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerTransition("tables_shared_element", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = LeagueTablePagesScreenBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Theming follows the view lifecycle, so a recreated view gets a fresh observer. The
        // league binding observes the longer fragment lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(themeBinding(themeables) as LifecycleObserver)
        lifecycle.addObserver(leaguesBinding)
    }

    companion object Contract {

        fun newInstance(entityId: Long, tableOf: TableOf): PagesLeagueTableFragment {
            return PagesLeagueTableFragment().apply {
                // bundleOf accepts tableOf only if it is a Bundle-supported type such as
                // Parcelable or Serializable; otherwise it throws IllegalArgumentException.
                arguments = bundleOf("entity_id" to entityId, "table_of" to tableOf)
            }
        }
    }
}
