/*
 * Shows a tournament's playoff tree inside a Fragment, taking the tournament id, name and tree URL
 * from its arguments. The view is a NestedScrollView holding a ComposeView whose content nests
 * ProvideContext, User and ForzaTheme around MatchInfoPlayoffTree. The lambda handed to
 * MatchInfoPlayoffTree opens PlayoffTreeActivity with the same three values and then tracks a
 * ViewLoadedEvent. Dependency lookup goes through a lazily built Kodein container that extends one
 * taken from the parent fragment, the context chain or the application.
 */
package se.velrivik.livescore.screens.playoff_trees

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import se.velrivik.livescore.core.BaseFragment
import se.velrivik.livescore.analytics.events.amazon.ViewLoadedEvent
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.disableForceDarkHack
import se.velrivik.livescore.platform.components.User
import se.velrivik.livescore.platform.components.LocalAnalyticsEngine
import se.velrivik.livescore.platform.rememberThemeState
import se.velrivik.livescore.utils.tracking.Value

class MatchInfoPlayoffTreeFragment : BaseFragment() {

    companion object {}

    /**
     * The parent fragment takes priority, and the context chain is walked only when the parent is
     * not KodeinAware. If there is no KodeinAware parent and no context, nothing is extended.
     */
    override val kodein = Kodein.lazy {
        val parent = parentFragment
        val context = context
        if (parent is KodeinAware) {
            extend(parent.kodein)
        } else if (context != null) {
            // Walk the context chain for the nearest KodeinAware, falling back to the application
            val fragment: Any = this@MatchInfoPlayoffTreeFragment
            var extended = false
            var currentContext: Context? = context
            // Each pass either extends and stops, or unwraps one ContextWrapper layer. A context
            // that is neither KodeinAware nor a wrapper ends the chain, so the application context
            // is used, and it must itself be KodeinAware or the cast throws.
            while (!extended) {
                if (currentContext == null) {
                    extend((context.applicationContext as KodeinAware).kodein)
                    extended = true
                } else if (currentContext != fragment && currentContext is KodeinAware) {
                    extend(currentContext.kodein)
                    extended = true
                } else if (currentContext is ContextWrapper) {
                    currentContext = currentContext.baseContext
                } else {
                    currentContext = null
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return requireArguments().run {
            // A missing id reads as 0, while a missing name or URL throws IllegalStateException.
            val tournamentId = getLong("TOURNAMENT_ID")
            val tournamentName = getString("TOURNAMENT_NAME") ?: error("No tournament name")
            val url = getString("TREE_URL") ?: error("No tree url")

            val scrollView = NestedScrollView(requireContext())
            scrollView.addView(
                ComposeView(requireContext()).also {
                    it.setContent {
                        ProvideContext {
                            // This is read here, in composable scope, so the non-composable lambda
                            // below can call it.
                            val engine = LocalAnalyticsEngine.current
                            User {
                                ForzaTheme(rememberThemeState(), false) {
                                    MatchInfoPlayoffTree(url) {
                                        PlayoffTreeActivity.start(
                                            it.context,
                                            tournamentId,
                                            tournamentName,
                                            url,
                                        )
                                        engine.track(
                                            ViewLoadedEvent(
                                                Value.PLAYOFF_TREE.value,
                                                Value.MATCHINFO.value,
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            )
            scrollView.disableForceDarkHack()
            scrollView
        }
    }
}
