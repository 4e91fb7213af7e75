/*
 * Fragment that shows the search tab as a Compose view and takes its dependency container from the
 * nearest Kodein source. The container is built lazily, so the parent fragment and context it
 * inspects are those present on first access.
 */
package se.velrivik.livescore.search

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

class SearchTabFragment : BaseFragment() {

    // Extends the closest KodeinAware: the parent fragment, else the context chain, else the application.
    override val kodein = Kodein.lazy {
        val parentFragment = parentFragment
        val fragmentContext = context
        val modules = emptyArray<Kodein.Module>()

        // A KodeinAware parent fragment wins, and the context chain is searched only when there is
        // none; if both are null, nothing is extended.
        if (parentFragment != null && parentFragment is KodeinAware) {
            extend(parentFragment.kodein)
        } else if (fragmentContext != null) {
            var currentContext: Context? = fragmentContext
            // Walks down ContextWrapper base contexts and skips any that are not KodeinAware, so a
            // theme wrapper around a KodeinAware activity is passed over and the activity is
            // extended.
            inner@ while (currentContext != null) {
                when {
                    currentContext == this@SearchTabFragment as Any || currentContext !is KodeinAware -> {}
                    else -> {
                        extend((currentContext as KodeinAware).kodein)
                        break@inner
                    }
                }
                currentContext = when (currentContext) {
                    is ContextWrapper -> currentContext.baseContext
                    else -> null
                }
            }
            // Null only when the walk found nothing; the cast throws if the application is not
            // KodeinAware.
            if (currentContext == null) {
                extend((fragmentContext.applicationContext as KodeinAware).kodein)
            }
        }
        for (module in modules) importOnce(module, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        requireContext().let {
            ComposeView(it).apply {
                setContent(`ComposableSingletons$CompatibilityKt`.lambda_4)
                disableForceDarkHack()
            }
        }
}
