/*
 * Hosts the edit screen: it builds its own Kodein container on top of the nearest parent one, adds
 * the edit-screen module, and injects the screen and theme bindings from it. The injected
 * properties are lazy, so the container is first built when onViewCreated reads them, after
 * onAttach has checked the host activity. The bindings are then attached to the fragment lifecycle
 * as observers.
 */
package se.velrivik.livescore.screens.edit_screen

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.core.os.bundleOf
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import se.velrivik.livescore.core.BarsHolder
import se.velrivik.livescore.core.BaseFragment
import se.velrivik.livescore.screens.edit_screen.di.editScreenModule
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.kotlin.unsafeLazy

class EditFragment : BaseFragment() {

    // Extends the closest Kodein: the parent fragment's, else the first KodeinAware context
    // in the wrapper chain, else the application's.
    override val kodein: Kodein by Kodein.lazy {
        val parentFragment = parentFragment
        val context = context
        if (parentFragment != null && parentFragment is KodeinAware) {
            extend(parentFragment.kodein)
        } else if (context != null) {
            val fragment: Any = this@EditFragment
            var current: Context? = context
            while (true) {
                if (current == null) {
                    // Reached when no context in the wrapper chain is KodeinAware; the cast throws
                    // if the application is not KodeinAware either.
                    extend((context.applicationContext as KodeinAware).kodein)
                    break
                }
                if (current != fragment && current is KodeinAware) {
                    extend(current.kodein)
                    break
                }
                current = (current as? ContextWrapper)?.baseContext
            }
        }
        // Passing false means the module may not override bindings already in the extended
        // container.
        importOnce(this@EditFragment.editScreenModule(), false)
    }

    private val binding: EditBinding by instance()
    /**
     * A factory, so each call builds a new ThemeBinding from the list it is given.
     */
    private val themeBinding: (List<Themeable>) -> ThemeBinding by kodein.factory()
    private val themeables: List<Themeable> by instance(tag = "edit_app_theme")

    internal var barsHolder: BarsHolder? = null

    /**
     * Resolved on first access; requireActivity throws if the fragment is not attached at that
     * moment.
     */
    internal val dispatcher: OnBackPressedDispatcher by unsafeLazy { requireActivity().onBackPressedDispatcher }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a BarsHolder makes attachment fail at once.
        barsHolder = context as? BarsHolder
            ?: throw IllegalStateException("Root activity must implement ToolbarAware interface")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.edit_screen, container, false)
    }

    override fun onDetach() {
        // Cleared before super so the detached fragment keeps no reference to the activity.
        barsHolder = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(binding)
        lifecycle.addObserver(themeBinding(themeables))
    }

    companion object {
        fun newInstance(config: EditScreenConfig): EditFragment {
            val fragment = EditFragment()
            // bundleOf throws if the config is of a type a Bundle cannot hold.
            fragment.arguments = bundleOf("edit_screen_config" to config)
            return fragment
        }
    }
}
