/*
 * Inflates the subscription layout and attaches the subscription and video bindings as lifecycle
 * observers. Both bindings are resolved from a Kodein container that extends a parent container
 * and imports the subscription fragment module. The container's block runs only on first
 * retrieval, here in onViewCreated, when the fragment already has its context.
 */
package se.velrivik.livescore.subscriptions

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.core.BaseFragment
import se.velrivik.livescore.subscriptions.module.subscriptionFragmentModule

class SubscriptionFragment : BaseFragment() {

    private val subscriptionBinding: SubscriptionBinding by instance()

    private val videoViewBinding: VideoViewBinding by instance()

    override val kodein: Kodein
        get() {
            val modules = arrayOf(subscriptionFragmentModule())
            // Kodein.lazy runs this block on first retrieval, so parentFragment and context are
            // read then; if both are null, only the modules are imported.
            return Kodein.lazy {
                val parent = parentFragment
                val fragmentContext = context
                // Extend the parent fragment's Kodein, else the nearest KodeinAware context, else the application's
                if (parent != null && parent is KodeinAware) {
                    extend(parent.kodein)
                } else if (fragmentContext != null) {
                    val fragment: Any = this@SubscriptionFragment
                    var current: Context? = fragmentContext
                    // Walks down the ContextWrapper chain, skipping non-KodeinAware contexts; a
                    // context that is not a wrapper yields null, which ends the walk at the
                    // application context, and a non-KodeinAware application context throws
                    // ClassCastException.
                    while (true) {
                        val parentKodein: Kodein
                        if (current != null) {
                            if (current == fragment || current !is KodeinAware) {
                                current = (current as? ContextWrapper)?.baseContext
                                continue
                            }
                            parentKodein = current.kodein
                        } else {
                            parentKodein = (fragmentContext.applicationContext as KodeinAware).kodein
                        }
                        extend(parentKodein)
                        break
                    }
                }
                for (module in modules) {
                    importOnce(module, false)
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_subscription, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These observers are added after ON_CREATE has passed, and the lifecycle replays that
        // event to them, so both bindings still bind.
        lifecycle.addObserver(subscriptionBinding)
        lifecycle.addObserver(videoViewBinding)
    }
}
