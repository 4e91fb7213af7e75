/*
 * Shows the promotions screen as a full-screen Compose view, backed by its own Kodein container
 * built on top of the nearest parent container. The lazy kodein property finds that parent by
 * walking the context chain. onCreate then passes the container and a referral string from the
 * launching intent down to the Compose tree, which closes the activity when it is done.
 */
package se.velrivik.livescore.screens.promotions.ui

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.platform.Decor
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.disableForceDarkHack
import se.velrivik.livescore.platform.rememberThemeState
import se.velrivik.livescore.utils.tracking.Value

class PromotionsActivity : BaseActivity() {

    private val modules: Array<Kodein.Module> = arrayOf()

    override val kodein = Kodein.lazy {
        // Walk up the context chain to the closest KodeinAware other than this activity,
        // falling back to the application's Kodein.
        val activityContext: Context = this@PromotionsActivity
        var context: Context? = activityContext
        // The activity is itself KodeinAware, so it is stepped past to keep the container from
        // extending itself. The walk ends at null once a context is not a ContextWrapper.
        while (context != null && (context == activityContext || context !is KodeinAware)) {
            context = (context as? ContextWrapper)?.baseContext
        }
        // If no wrapper qualifies, the application must implement KodeinAware or this cast throws.
        val parentKodein: Kodein = (context as? KodeinAware)?.kodein
            ?: (activityContext.applicationContext as KodeinAware).kodein

        extend(parentKodein)

        modules.forEach { importOnce(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(this).apply {
            setContent {
                CompositionLocalProvider(
                    LocalReferral provides (
                        (intent?.getStringExtra("intent_extra_referral") ?: Value.DEFAULT.value)
                        ),
                ) {
                    // LocalContext.current is this activity here, so this yields the lazy
                    // container above.
                    ProvideDiCompat((LocalContext.current as KodeinAware).kodein) {
                        Decor {
                            ForzaTheme(rememberThemeState()) {
                                PromotionsNavHost(onFinish = this@PromotionsActivity::finish)
                            }
                        }
                    }
                }
            }
        }
        composeView.disableForceDarkHack()
        setContentView(composeView)
    }
}
