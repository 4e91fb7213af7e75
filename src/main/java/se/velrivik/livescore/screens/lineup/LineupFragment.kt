/*
 * Fragment for the lineup screen that builds its own Kodein container by extending one parent
 * container and importing the lineup module, then pulls its bindings from that container. When the
 * activity is created, it registers the lineup binding, and a theme binding for the lineup view,
 * as lifecycle observers. The container is lazy, so the parent fragment and context are read at
 * first retrieval rather than at construction.
 */
package se.velrivik.livescore.screens.lineup

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory
import org.kodein.di.generic.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.core.BaseFragment
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable

class LineupFragment : BaseFragment() {

    /**
     * lineupFragmentModule() runs when the fragment is constructed, but the block below runs only
     * when something is first retrieved from this container.
     */
    override val kodein = lineupFragmentModule().let { module ->
        Kodein.lazy {
            val ownFragment = this@LineupFragment
            val parentFragment = ownFragment.parentFragment
            val appContext = ownFragment.context

            // Extends exactly one source: a KodeinAware parent fragment first, else the nearest
            // KodeinAware context in the wrapper chain, else the application context; with no
            // context, nothing is extended.
            fun Kodein.MainBuilder.extendFromLogin() {
                if (parentFragment is KodeinAware) {
                    extend(parentFragment.kodein)
                    return
                }

                if (appContext == null) {
                    return
                }

                // Walk up the context wrappers looking for the nearest KodeinAware context
                var context: Context? = appContext
                var kodeinAware: KodeinAware? = null
                while (context != null) {
                    // The comparison with ownFragment keeps the fragment from extending itself.
                    if (context != ownFragment as Any && context is KodeinAware) {
                        kodeinAware = context
                        break
                    }
                    // The walk stops when a context is not a ContextWrapper or its base context is
                    // null.
                    context = (context as? ContextWrapper)?.baseContext
                }

                if (kodeinAware != null) {
                    extend(kodeinAware.kodein)
                } else {
                    // This cast throws ClassCastException if the application context is not
                    // KodeinAware.
                    val app = appContext.applicationContext as KodeinAware
                    extend(app.kodein)
                }
            }
            extendFromLogin()

            // importOnce skips the lineup module if the extended container has already imported
            // it.
            importOnce(module)
        }
    }

    private val lineupBinding by instance<LineupBinding>()
    private val themeBinding by factory<List<Themeable>, ThemeBinding>()
    private val lineupView by instance<LineupView>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(lifecycle) {
            addObserver(lineupBinding)
            // themeBinding is a factory that takes the Themeables to theme; only the lineup view
            // is passed.
            addObserver(themeBinding(listOf(lineupView)))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_lineup, container, false)

    companion object
}
