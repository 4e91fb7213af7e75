/*
 * A fragment whose Kodein container extends the nearest enclosing container, and whose view is a
 * Compose screen shown under the app theme.
 */
package se.velrivik.livescore.nike_tab

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import se.velrivik.livescore.core.BaseFragment
import se.velrivik.livescore.platform.disableForceDarkHack

class NikeTabFragment : BaseFragment() {

    /**
     * With allowSilentOverride = false, bindings declared here may replace inherited ones only
     * when the override is marked explicitly.
     */
    override val kodein = Kodein.lazy(allowSilentOverride = false) {
        // Extend the parent fragment's Kodein, else the one of the closest KodeinAware context
        val parentFragment = parentFragment
        if (parentFragment != null && parentFragment is KodeinAware) {
            extend(parentFragment.kodein)
        } else {
            val context = context
            context?.run {
                var parentContext: Context? = this
                // Walks down ContextWrapper base contexts, skipping this fragment itself and any
                // context that is not KodeinAware, until a KodeinAware one is found or the chain
                // ends.
                while (parentContext != null && ((parentContext as Any) == this@NikeTabFragment || parentContext !is KodeinAware)) {
                    parentContext = (parentContext as? ContextWrapper)?.baseContext
                }
                // Falls back to the application context, which must then implement KodeinAware for
                // the cast to succeed.
                val kodeinAware = parentContext ?: this.applicationContext
                extend((kodeinAware as KodeinAware).kodein)
            }

        }
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent { AppTheme { NikeTabScreen() } }
            disableForceDarkHack()
        }
    }

}
