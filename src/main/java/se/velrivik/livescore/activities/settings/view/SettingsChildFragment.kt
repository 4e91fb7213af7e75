/*
 * Base fragment for settings screens that supplies a Kodein dependency scope and three injected
 * values for subclasses: preferences, the subscription interactor and remote features. The scope
 * is built lazily from the parent fragment's Kodein if that parent is KodeinAware. Otherwise it
 * comes from the first KodeinAware context found by walking the ContextWrapper chain.
 */
package se.velrivik.livescore.activities.settings.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import se.velrivik.livescore.activities.TrackedFragment
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.subscription.interactor.SubscriptionInteractor

open class SettingsChildFragment : TrackedFragment(), KodeinAware {
    private var activity: Activity? = null

    // Extends the parent fragment's Kodein, else the closest KodeinAware context,
    // falling back to the application context.
    override val kodein: Kodein
        get() = Kodein.lazy {
            val fragment = this@SettingsChildFragment
            val parentFragment = fragment.parentFragment
            val context = fragment.context

            if (parentFragment != null && parentFragment is KodeinAware) {
                extend(parentFragment.kodein)
            } else if (context != null) {
                var current: Any? = context
                while (true) {
                    // Reaching the end of the chain falls back to the application context, and the
                    // cast throws if that context is not KodeinAware.
                    if (current == null) {
                        extend((context.applicationContext as KodeinAware).kodein)
                        break
                    }
                    // The fragment itself is excluded so it does not extend its own scope.
                    if (current != fragment && current is KodeinAware) {
                        extend(current.kodein)
                        break
                    }
                    current = (current as? ContextWrapper)?.baseContext
                }
            }
        }

    protected val settings: SharedPreferences by instance(tag = "preferences")
    protected val subscriptionInteractor: SubscriptionInteractor by instance()
    protected val remoteFeatures: RemoteFeatures by instance()

    override fun getReferralName(): String {
        return "Default"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the fragment is attached to a context that is not an Activity.
        activity = context as Activity
    }
}
