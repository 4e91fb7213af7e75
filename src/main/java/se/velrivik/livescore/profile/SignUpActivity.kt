/*
 * Shows the sign-up Compose screen in a full-screen activity that has its own Kodein container
 * built on the nearest enclosing one. onCreate turns off decor fitting before the base setup, then
 * sets a ComposeView whose content nests SignUp inside context, user, decor and theme providers.
 * SignUp's onFinish closes the activity, and callers open it through the companion start.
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
import se.velrivik.livescore.profile.ui.sign_up.SignUp

public class SignUpActivity : BaseActivity() {
  /**
   * Built lazily, so the context walk below runs on first access to kodein.
   */
  override val kodein: Kodein = Kodein.lazy {
    val ctx: Context = this@SignUpActivity
    // Closest KodeinAware context other than this activity, else the application's
    val parent = run {
      // Walks the ContextWrapper chain from this activity, skipping the activity itself, and stops
      // at the first context that is not a wrapper.
      var current: Context? = ctx
      while (current != null) {
        if (current != ctx && current is KodeinAware) {
          return@run current.kodein
        }
        current = (current as? ContextWrapper)?.baseContext
      }
      (ctx.applicationContext as KodeinAware).kodein
    }
    // The new container gets the parent's bindings.
    extend(parent)
  }

  @Composable
  private fun SignUpCompat() {
    ProvideContext {
      User {
        Decor {
          ForzaTheme(rememberThemeState()) {
            SignUp(onFinish = this@SignUpActivity::finish)
          }
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Lets content draw behind the system bars.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    super.onCreate(savedInstanceState)
    ComposeView(this@SignUpActivity).apply {
      setContent {
        SignUpCompat()
      }
      disableForceDarkHack()
    }.let { view ->
      setContentView(view)
    }
  }

  public companion object {
    public fun start(context: Context) {
      val intent = Intent(context, SignUpActivity::class.java)
      context.startActivity(intent)
    }
  }
}
