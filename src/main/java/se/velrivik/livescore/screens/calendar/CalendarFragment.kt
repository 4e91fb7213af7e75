/*
 * Hosts the calendar screen as a fragment whose dependency container is built lazily by extending
 * the parent fragment's or nearest context's container and then importing the calendar module.
 * Once the view exists, the injected binding and a theme binding are registered as lifecycle
 * observers. Between view creation and view destruction, back-stack changes of the parent fragment
 * manager are forwarded to the binding. The hosting activity must be a BarsHolder, which is held
 * only while the fragment is attached.
 */
package se.velrivik.livescore.screens.calendar

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance

import se.velrivik.livescore.core.BarsHolder
import se.velrivik.livescore.core.BaseFragment
import se.velrivik.livescore.screens.calendar.di.calendarModule
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable

class CalendarFragment : BaseFragment() {

    private val modules = arrayOf(calendarModule())

    /**
     * Built on first access, so the first injected property read decides the parent: a KodeinAware
     * parent fragment wins, otherwise the context chain; with neither, nothing is extended and
     * only the calendar module is present.
     */
    override val kodein: Kodein = Kodein.lazy {
        val parent = this@CalendarFragment.parentFragment
        val fragmentContext = this@CalendarFragment.context
        if (parent is KodeinAware) {
            extend(parent.kodein)
        } else if (fragmentContext != null) {
            // Walk up the context chain to the closest Kodein container, falling back to the application
            var current: Context? = fragmentContext
            // Skips the fragment itself and any context that is not KodeinAware while unwrapping
            // ContextWrapper layers; a context that is not a wrapper ends the walk with null.
            while (current != null && ((current as Any) == this@CalendarFragment || current !is KodeinAware)) {
                current = (current as? ContextWrapper)?.baseContext
            }
            // With no container in the chain, the application context is cast directly, which
            // throws ClassCastException if it is not KodeinAware.
            val contextKodein = (current as? KodeinAware)?.kodein
                ?: (fragmentContext.applicationContext as KodeinAware).kodein
            extend(contextKodein)
        }
        modules.forEach {
            // The true flag lets the module's bindings override ones inherited from the extended
            // container, and importOnce skips a module already imported.
            importOnce(it, true)
        }
    }

    private val binding: CalendarBinding by instance()
    /**
     * Each invoke builds a new ThemeBinding for the given list, so it is called once and the
     * result is cached in themeObserver.
     */
    private val themeBinding: (List<Themeable>) -> ThemeBinding by kodein.factory()
    private val themeables: List<Themeable> by instance(tag = "calendar_themeables")

    var barsHolder: BarsHolder? = null

    private var themeObserver: ThemeBinding? = null

    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        binding.onBackStackChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalStateException when the hosting context does not implement BarsHolder.
        barsHolder = context as? BarsHolder
            ?: error("Root activity must implement ToolbarAware interface")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = view ?: inflater.inflate(R.layout.fragment_calendar, container, false)

    override fun onDetach() {
        barsHolder = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(binding)
        // Keeps a single theme observer for the fragment's lifetime even when the view is
        // destroyed and recreated.
        if (themeObserver == null) {
            themeObserver = themeBinding.invoke(themeables).also { lifecycle.addObserver(it) }
        }
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onDestroyView() {
        // Undoes the registration made in onViewCreated, so a destroyed view no longer reacts to
        // back-stack changes.
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    /**
     * Throws NullPointerException if called before onAttach or after onDetach.
     */
    fun requireBarsHolder(): BarsHolder = barsHolder!!

    companion object {
        /**
         * Stores the options under string keys that the reading side must match exactly.
         */
        fun newInstance(containerId: Int, isOddsTab: Boolean, showSearch: Boolean): CalendarFragment = CalendarFragment().apply {
            arguments = bundleOf(
                "fragment_container_id" to containerId,
                "is_odds_tab" to isOddsTab,
                "show_search" to showSearch
            )
        }
    }
}
