/*
 * Hosts the sign-in Compose screen in its own activity, drawn edge to edge. The activity builds a
 * lazy Kodein container that extends the nearest enclosing KodeinAware context, or the
 * application's container. The SignIn screen's onFinish callback closes the activity.
 */
package se.velrivik.livescore.profile

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.platform.Decor
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.disableForceDarkHack
import se.velrivik.livescore.platform.rememberThemeState
import se.velrivik.livescore.platform.components.User
import se.velrivik.livescore.profile.ui.SignIn

class SignInActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SignInActivity::class.java))
        }
    }

    /**
     * Empty, so the loop below imports nothing; any module added here is imported once.
     */
    private val modules = emptyArray<Kodein.Module>()

    /**
     * Built lazily, on first access, so the context chain is read only after the activity is
     * attached.
     */
    override val kodein = Kodein.lazy {
        val context: Context = this@SignInActivity
        var current: Context? = context
        val parentKodein: Kodein
        // Walk up the context wrappers to the nearest other KodeinAware, falling back to the application.
        while (true) {
            if (current == null) {
                // Reached when the wrapper chain ends; the cast throws ClassCastException if the
                // application is not KodeinAware.
                parentKodein = (context.applicationContext as KodeinAware).kodein
                break
            }
            // The activity itself is skipped so its container never extends itself.
            if (current != context && current is KodeinAware) {
                parentKodein = current.kodein
                break
            }
            current = (current as? ContextWrapper)?.baseContext
        }
        extend(parentKodein)
        for (module in modules) {
            importOnce(module)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        val view = ComposeView(this).apply {
            setContent {
                SignInCompat()
            }
        }

        view.disableForceDarkHack()

        setContentView(view)
    }

    @Composable
    private fun SignInCompat() {
        ProvideContext {
            User {
                Decor {
                    ForzaTheme(rememberThemeState()) {
                        // When the sign-in flow finishes, the activity closes.
                        SignIn(onFinish = ::finish)
                    }
                }
            }
        }
    }
}
