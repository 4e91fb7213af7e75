/*
 * Shows the challenge screen's layout and passes its lifecycle to a binding obtained through
 * Kodein dependency injection. The injector is built lazily from the nearest parent fragment or
 * context that supplies one, with this screen's module imported on top. The binding is resolved
 * from that injector on its first access, which happens in onViewCreated after the view has been
 * inflated.
 */
package se.velrivik.livescore.multiball.screens.forza_challenge

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance

import se.velrivik.livescore.R
import se.velrivik.livescore.core.BaseFragment

class ForzaChallengeFragment : BaseFragment() {

    // Each access builds a lazy Kodein that extends the closest parent Kodein and imports this screen's module.
    override val kodein: Kodein
        get() {
            val modules = arrayOf(forzaChallengeModule())
            return Kodein.lazy {
                val fragment = this@ForzaChallengeFragment
                val parent = fragment.parentFragment
                val context = fragment.context
                // A KodeinAware parent fragment takes precedence over the context; with neither,
                // nothing is extended and only this module's bindings exist.
                if (parent is KodeinAware) {
                    extend(parent.kodein)
                } else if (context != null) {
                    // Walk up the context wrappers until one provides a Kodein, else use the application's.
                    var current: Context? = context
                    // Skips the fragment itself and any context that is not KodeinAware; ends at
                    // the first KodeinAware context, or at null once a non-wrapper ends the chain.
                    while (current != null && (current == fragment as Any || current !is KodeinAware)) {
                        current = (current as? ContextWrapper)?.baseContext
                    }
                    // If no context in the chain was KodeinAware, the application context is cast
                    // instead, and that cast throws ClassCastException when it is not KodeinAware.
                    val closest = (current ?: context.applicationContext) as KodeinAware
                    extend(closest.kodein)
                }
                for (module in modules) {
                    // importOnce leaves out a module that is already imported into this Kodein.
                    importOnce(module)
                }
            }
        }

    private val binding: ForzaChallengeBinding by instance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_forza_challenge, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer then receives this fragment's lifecycle events, from creation through
        // destruction.
        lifecycle.addObserver(binding)
    }

}
