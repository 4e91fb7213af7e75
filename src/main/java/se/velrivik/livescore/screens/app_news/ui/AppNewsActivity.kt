/*
 * Shows the app news screens from one Compose view. A lazily built dependency container extends
 * the nearest container up the context chain. The composed content then provides the referral and
 * that container, wraps decor and theme, and hosts the news navigation, whose finish callback
 * closes the activity.
 */
package se.velrivik.livescore.screens.app_news.ui

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyKodein
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.platform.Decor
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.disableForceDarkHack
import se.velrivik.livescore.platform.rememberThemeState
import se.velrivik.livescore.utils.tracking.Value

class AppNewsActivity : BaseActivity() {

    override val kodein: LazyKodein = Kodein.lazy {
        val activity = this@AppNewsActivity
        // Closest KodeinAware context other than this activity, falling back to the application
        val parentKodein: Kodein = run {
            var context: Context? = activity
            // Walks the context wrapper chain, skipping the activity itself so the container never
            // extends its own bindings.
            while (context != null) {
                if (context != activity && context is KodeinAware) {
                    return@run context.kodein
                }
                // A context that is not a wrapper ends the walk, which leads to the application's
                // container.
                context = (context as? ContextWrapper)?.baseContext
            }
            (activity.applicationContext as KodeinAware).kodein
        }
        extend(parentKodein)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the window draw behind the system bars, leaving insets to the composed content.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        val composeView = ComposeView(this).apply {
            setContent {
                // A missing intent or extra falls back to the default tracking value.
                val referralValue = intent?.getStringExtra("intent_extra_referral") ?: Value.DEFAULT.value

                CompositionLocalProvider(
                    LocalReferral provides referralValue,
                ) {
                    // The view's context is this activity, so this reads the lazy container above.
                    ProvideDiCompat((LocalContext.current as KodeinAware).kodein) {
                        Decor {
                            ForzaTheme(rememberThemeState()) {
                                AppNewsNavHost(
                                    onFinish = ::finish
                                )
                            }
                        }
                    }
                }
            }
            disableForceDarkHack()
        }

        setContentView(composeView)
    }
}
