/*
 * Shows the match add-on settings screen with a toolbar, an up arrow and a themed layout. Its
 * Kodein container is created on first use. The container inherits from the closest KodeinAware
 * base context, or from the application, and adds the match settings module. onCreate hands the
 * tagged themeable list to an injected factory and registers the resulting binding on the
 * lifecycle. onStart reports a view-loaded event with the launching referral, falling back to a
 * default.
 */
package se.velrivik.livescore.activities.settings.view

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.ViewLoadedEvent
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.core.ToolbarAware
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.utils.tracking.Value

class MatchSettingsActivity : BaseActivity(), ToolbarAware {
    override val toolbar by unsafeLazy { findViewById<Toolbar>(R.id.toolbar) }

    override fun finish() {
        super.finish()
    }

    /**
     * The field is initialized before themeBinding because kodein.factory() dereferences it in
     * that property's initializer.
     */
    override val kodein: Kodein = run {
        val module = matchSettingsModule()
        Kodein.lazy {
            val activity: Context = this@MatchSettingsActivity
            var context: Context? = activity
            var parentKodein: Kodein? = null
            // Walk down the base contexts to the closest other KodeinAware one, else fall back to the application
            while (context != null && parentKodein == null) {
                if (context != activity && context is KodeinAware) {
                    parentKodein = context.kodein
                } else {
                    context = (context as? ContextWrapper)?.baseContext
                }
            }
            // This falls back to the application container only when the walk finds no parent, and
            // it requires the application context to be KodeinAware.
            extend(parentKodein ?: (activity.applicationContext as KodeinAware).kodein)
            importOnce(module)
        }
    }

    private val themeBinding: (List<Themeable>) -> ThemeBinding by kodein.factory()
    /**
     * The tag separates this list from other Themeable lists bound in the same container.
     */
    private val themeables: List<@JvmSuppressWildcards Themeable> by instance(tag = "match_settings_themeables")

    private val analyticsEngine: AnalyticsEngine by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.match_settings_activity)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setTitle(R.string.match_addon_settings_title)

        lifecycle.addObserver(themeBinding(themeables))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        // The up arrow enabled in onCreate simply closes this screen and consumes the event
        // instead of navigating to a declared parent.
        if (itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // A missing referral extra yields null, which is replaced by the default value, so the
        // event always has a referral string.
        analyticsEngine.track(ViewLoadedEvent(Value.MATCH_SETTINGS.value, intent.getStringExtra(MatchSettingsActivity.INTENT_EXTRA_REFERRAL) ?: Value.DEFAULT.value))
    }

    companion object {
        private const val INTENT_EXTRA_REFERRAL = "intent_extra_referral"

        fun intent(context: Context, referral: String? = null): Intent =

                Intent(context, MatchSettingsActivity::class.java).apply {
                    if (referral != null) {
                        putExtra(MatchSettingsActivity.INTENT_EXTRA_REFERRAL, referral)
                    }
                }
    }

}
