/*
 * Settings screen that builds its own lazy Kodein container, extended from the nearest
 * Kodein-aware ancestor context and loaded with the settings module. Its injected properties
 * resolve from that container when first read, which happens in onCreate. onCreate sets up the
 * layout and a toolbar with up navigation, then registers the theme and ad-consent bindings as
 * lifecycle observers.
 */
package se.velrivik.livescore.activities.settings

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.core.ToolbarAware
import se.velrivik.livescore.screens.ad_consent_settings.AdConsentBinding
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.kotlin.unsafeLazy

class SettingsActivity : BaseActivity(), ToolbarAware {

    override val kodein = arrayOf(settingsModule()).let { modules ->
        Kodein.lazy {
            // Extend the closest Kodein up the context chain, falling back to the application's
            val context: Context = this@SettingsActivity
            var parentContext: Context? = context
            // Walks the baseContext chain and skips the activity itself, which is KodeinAware too.
            // It stops at the first other KodeinAware context, or at null once a non-wrapper
            // context ends the chain.
            while (parentContext != null && !(parentContext != context && parentContext is KodeinAware)) {
                parentContext = (parentContext as? ContextWrapper)?.baseContext
            }
            val parentKodein = (parentContext as? KodeinAware)?.kodein
                ?: (context.applicationContext as KodeinAware).kodein
            extend(parentKodein)
            modules.forEach { importOnce(it) }
        }
    }

    private val themeBinding: (List<Themeable>) -> ThemeBinding by kodein.factory()
    private val themeables: List<Themeable> by instance(tag = "settings_themeables")
    private val adConsentBinding: AdConsentBinding by instance()

    override val toolbar: Toolbar by unsafeLazy { findViewById<Toolbar>(R.id.toolbar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The factory builds one ThemeBinding for the tagged themeables list.
        lifecycle.addObserver(themeBinding(themeables))
        lifecycle.addObserver(adConsentBinding)
    }
}
