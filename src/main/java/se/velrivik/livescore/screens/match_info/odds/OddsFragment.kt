/*
 * Hosts the odds screen. It creates its own Kodein container, inflates the odds layout and adds
 * the injected OddsBinding as a lifecycle observer. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package se.velrivik.livescore.screens.match_info.odds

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
import se.velrivik.livescore.screens.match_info.odds.databinding.MatchInfoOddsBinding
import se.velrivik.livescore.screens.match_info.odds.di.oddsModule

class OddsFragment : BaseFragment() {
    private val modules = arrayOf(this.oddsModule())

    /**
     * Built lazily, the container extends a Kodein-aware parent fragment if there is one,
     * otherwise a container found from the context. It then imports the odds module once.
     */
    override val kodein: Kodein = Kodein.lazy {
        val parentFragment = parentFragment
        val context = context
        when {
            parentFragment != null && parentFragment is KodeinAware -> extend(parentFragment.kodein)
            context != null -> {
                var ctx: Context? = context
                // Unwraps ContextWrapper layers until it finds a Kodein-aware context other than
                // this fragment. A non-wrapper or null ends the search at the application context,
                // whose cast throws if it is not KodeinAware.
                while (true) {
                    when {
                        ctx == null -> {
                            extend((context.applicationContext as KodeinAware).kodein);
                            break
                        }
                        (ctx as Any?) != this@OddsFragment && ctx is KodeinAware -> {
                            extend((ctx as KodeinAware).kodein)
                            break
                        }
                        ctx is ContextWrapper -> ctx = ctx.baseContext
                        else -> ctx = null
                    }
                }
            }
        }

        for (module in modules) {
            importOnce(module)
        }
    }

    private val oddsBinding by instance<OddsBinding>()
    private var viewBindingOrNull: MatchInfoOddsBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws a NullPointerException.
     */
    internal val viewBinding: MatchInfoOddsBinding
        get() = viewBindingOrNull!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBindingOrNull = MatchInfoOddsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field drops the reference to the destroyed view hierarchy.
        viewBindingOrNull = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Adding the observer here hands OddsBinding the fragment lifecycle, so it binds and
        // unbinds on its own events.
        lifecycle.addObserver(oddsBinding)
    }
}
