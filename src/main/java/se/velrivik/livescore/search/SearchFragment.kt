/*
 * Hosts the search screen as a fragment whose view is Compose content with a back button. On
 * attach it requires the host context to be a BarsHolder and keeps it until detach, and on create
 * it hides the toolbar and bottom bar through it. Its dependency container is built lazily,
 * extending the parent fragment's container when there is one, otherwise the nearest one found
 * along the context chain.
 */
package se.velrivik.livescore.search

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyKodein
import se.velrivik.livescore.R
import se.velrivik.livescore.core.BarsHolder
import se.velrivik.livescore.core.BaseFragment
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.disableForceDarkHack
import se.velrivik.livescore.platform.rememberThemeState
import se.velrivik.livescore.platform.components.User

class SearchFragment : BaseFragment() {

    private var barsHolder: BarsHolder? = null

    override val kodein: LazyKodein = Kodein.lazy {
        // Prefers the parent fragment's container; with no parent, or a parent that isn't
        // KodeinAware, the elvis branch falls back to the context.
        parentFragment
            ?.let { it as? KodeinAware }
            ?.let { extend(it.kodein) }

            ?: context
                ?.let { ctx ->
                    val self: Any = this@SearchFragment
                    // Walk the context wrappers until one provides a Kodein container
                    var current: Context? = ctx
                    // Skips a context equal to this fragment and any wrapper that isn't
                    // KodeinAware, stepping through baseContext; a context that isn't a
                    // ContextWrapper ends the walk with null.
                    while (current != null && (current == self || current !is KodeinAware)) {
                        current = (current as? ContextWrapper)?.baseContext
                    }
                    // If the walk found nothing, the application context is cast instead, which
                    // throws ClassCastException if it isn't KodeinAware either.
                    val source = current as? KodeinAware ?: ctx.applicationContext as KodeinAware
                    extend(source.kodein)
                }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach so later lifecycle calls can count on a host; the safe calls in onCreate
        // still tolerate null.
        barsHolder = context as? BarsHolder ?: throw IllegalStateException("Root activity must implement ToolbarAware interface")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        barsHolder?.toolbar?.visibility = View.GONE
        barsHolder?.hideBottomBar()
    }

    override fun onDetach() {
        // Holds the host only while attached.
        barsHolder = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ProvideContext {
                    User {
                        ForzaTheme(rememberThemeState(), false) {
                            Search {
                                // Delegates to the activity's back dispatcher, so it acts like
                                // system back; with no activity the click does nothing.
                                IconButton(
                                    onClick = {
                                        activity?.onBackPressedDispatcher?.onBackPressed()
                                    },
                                    content = {
                                        Image(
                                            painter = painterResource(R.drawable.ic_toolbar_back),
                                            contentDescription = null,
                                            colorFilter = ColorFilter.tint(ForzaTheme.colors.textPrimary),
                                            modifier = Modifier
                                                .size(24.dp)
                                                .focusable(false)
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
            disableForceDarkHack()
        }
    }
}
