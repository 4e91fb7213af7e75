/*
 * Hosts the onboarding screen in an edge-to-edge Compose view and builds its dependency container
 * by extending the nearest outer KodeinAware context. Finishing plays an exit animation, and the
 * companion start function launches it.
 */
package se.velrivik.livescore.wc_onboarding

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.platform.disableForceDarkHack

class WcOnboardingActivity : BaseActivity() {

	override fun finish() {
		super.finish()
		// Must follow super.finish(); a zero enter animation lets the revealed screen appear still
		// while this one animates out.
		overridePendingTransition(0, R.anim.exit)
	}

	override val kodein = Kodein.lazy {
		// Nearest KodeinAware context other than this activity, falling back to the application
		var c: Context? = this@WcOnboardingActivity
		// Skips this activity itself, which is KodeinAware too, so extend never targets its own
		// lazy container.
		while (c != null && (c == this@WcOnboardingActivity || c !is KodeinAware)) {
			c = (c as? ContextWrapper)?.baseContext
		}
		val k = (c as? KodeinAware)?.kodein ?: (applicationContext as KodeinAware).kodein
		extend(k)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Called before super.onCreate, so the window lays out behind the system bars.
		WindowCompat.setDecorFitsSystemWindows(window, false)
		super.onCreate(savedInstanceState)
		val content = ComposeView(this)
		content.setContent { WcOnboardingCompat(this::finish) }
		content.disableForceDarkHack()
		setContentView(content)
	}

	companion object {
		fun start(context: Context) {
			// No flags are added, so the caller's context must be able to start activities
			// directly.
			val intent = Intent(context, WcOnboardingActivity::class.java)
			context.startActivity(intent)
		}
	}
}
