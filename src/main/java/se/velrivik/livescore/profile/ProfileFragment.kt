/*
 * Shows the profile screen as Compose content and links its dependency container to the nearest
 * Kodein-aware parent. The lazy kodein property is resolved on first use. It extends the parent
 * fragment's container if there is one, or else one found by walking the context chain.
 * onCreateView builds a ComposeView wrapped in context, theme and user providers, and hands
 * profile state and sign-up and sign-in handlers to Profile. Each resume cancels the weekly
 * notification.
 */
package se.velrivik.livescore.profile

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyKodein
import se.velrivik.livescore.core.BaseFragment
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.components.User
import se.velrivik.livescore.platform.disableForceDarkHack
import se.velrivik.livescore.platform.rememberThemeState
import se.velrivik.livescore.profile.ui.root.Profile

class ProfileFragment : BaseFragment() {

    /**
     * Built lazily, so parentFragment and context are read at first access, once the fragment is
     * attached, rather than at construction.
     */
    override val kodein: LazyKodein = Kodein.lazy(false) {
        val fragment = this@ProfileFragment
        val parentFragment = fragment.parentFragment
        val context = fragment.context
        // A Kodein-aware parent fragment wins over any context; with neither a parent nor a
        // context, nothing is extended.
        if (parentFragment != null && parentFragment is KodeinAware) {
            extend(parentFragment.kodein)
        } else if (context != null) {
            // Walk up the context wrappers to the closest KodeinAware context, falling back to the application
            var current: Context? = context
            while (current != null && (current == (fragment as Any) || current !is KodeinAware)) {
                current = (current as? ContextWrapper)?.baseContext
            }
            // If no wrapper in the chain matches, the application context is cast, which throws if
            // it is not KodeinAware.
            val closest = if (current != null) {
                (current as KodeinAware).kodein
            } else {
                (context.applicationContext as KodeinAware).kodein
            }
            extend(closest)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ProvideContext {
                    ForzaTheme(rememberThemeState()) {
                        User {
                            val state = rememberProfileState()
                            // Both handlers start their activities from the ComposeView's own
                            // context.
                            Profile(
                                profileState = state,
                                onClickSignUp = { SignUpActivity.start(context) },
                                onClickSignIn = { SignInActivity.start(context) }
                            )
                        }
                    }
                }
            }
            disableForceDarkHack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the weekly notification is cancelled each time the profile
        // becomes visible.
        requireContext().run { cancelWeeklyNotification() }
    }

}
