/*
 * Hosts the home screen: it builds its own dependency graph, takes its bindings from it and hands
 * them to lifecycle observers. The graph is built lazily, on first use, on top of the closest
 * graph-providing parent. That first use happens in onViewCreated, after onAttach, so the parent
 * fragment or context is available by then. Back stack changes of the parent fragment manager
 * reach the binding only while a view exists.
 */
package se.velrivik.livescore.screens.home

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
import se.velrivik.livescore.screens.home.di.homeModule
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable

class HomeFragment : BaseFragment() {

    /**
     * Non-null only between onAttach and onDetach.
     */
    var barsHolder: BarsHolder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host context is not a BarsHolder, error() throws IllegalStateException and the
        // attach fails.
        if (context is BarsHolder) {
            barsHolder = context
        } else {
            error("Root activity must implement ToolbarAware interface")
        }
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the fragment keeps no reference to the activity once it
        // is detached.
        barsHolder = null
        super.onDetach()
    }

    // Extends the closest parent Kodein (parent fragment, context chain or application) with the home module
    override val kodein: Kodein = run {
        val modules = arrayOf(homeModule())
        // Kodein.lazy defers this block until the first retrieval, so parentFragment and context
        // are read then, not when the property is initialised during construction.
        Kodein.lazy {
            val parentFragment = this@HomeFragment.parentFragment
            val context = this@HomeFragment.context
            if (parentFragment is KodeinAware) {
                extend(parentFragment.kodein)
            } else if (context != null) {
                val self: Any = this@HomeFragment
                var current: Context? = context
                // Walks down the ContextWrapper chain, skipping the fragment itself and
                // non-KodeinAware contexts; e.g. a theme wrapper around a KodeinAware activity
                // takes one step to the activity. It ends at null once a context that is not a
                // wrapper is passed over.
                while (current != null && (current == self || current !is KodeinAware)) {
                    current = (current as? ContextWrapper)?.baseContext
                }
                // With no KodeinAware context in the chain, the application context is cast, which
                // throws ClassCastException if it is not KodeinAware.
                val parentKodein = if (current != null) {
                    (current as KodeinAware).kodein
                } else {
                    (context.applicationContext as KodeinAware).kodein
                }
                extend(parentKodein)
            }
            for (module in modules) {
                // The false argument disallows overriding bindings from the parent graph.
                importOnce(module, false)
            }
        }
    }

    /**
     * Resolved lazily on first access, which happens in onViewCreated.
     */
    private val binding by instance<HomeBinding>()
    /**
     * A factory: every call with a Themeable list builds a new ThemeBinding.
     */
    private val themeBinding by kodein.factory<List<Themeable>, ThemeBinding>()
    private val themeables: List<Themeable> by instance(tag = "home_app_theme")

    /**
     * Kept as one instance so the same object can be removed in onDestroyView.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener { binding.onBackStackChanged() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding follows the fragment lifecycle, while a fresh ThemeBinding follows each view
        // lifecycle.
        lifecycle.addObserver(binding)
        viewLifecycleOwner.lifecycle.addObserver(themeBinding(themeables))
        // Notify the binding about every back stack change
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated so the listener does not outlive the view.
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    companion object {

        /**
         * The Bundle key "show_search" holds the showOdds value.
         */
        fun newInstance(fragmentContainerId: Int, showOdds: Boolean): HomeFragment = HomeFragment().apply {
            arguments = bundleOf(
                "fragment_container_id" to fragmentContainerId,
                "show_search" to showOdds
            )
        }
    }
}
