/*
 * Hosts a notification settings screen with a toolbar and an up arrow that closes it. The activity
 * builds its own lazy Kodein container, which extends the nearest KodeinAware context up the
 * wrapper chain and imports the themeables module. In onCreate, after the layout is set, it passes
 * the background view and toolbar to a tagged factory to get themeables. It then wraps them in a
 * ThemeBinding and registers that as a lifecycle observer.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory
import org.kodein.di.erased.factory2
import se.velrivik.livescore.R
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.core.ToolbarAware
import se.velrivik.livescore.multiball.screens.notification_settings.di.notificationSettingsThemeablesModule
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.view.BackgroundImageView

class DefaultNotificationsActivity : BaseActivity(), ToolbarAware {
    /**
     * The lookup runs on first access, so the toolbar must not be read before setContentView.
     */
    private val toolbarLazy = unsafeLazy { findViewById<Toolbar>(R.id.toolbar) }
    override val toolbar: Toolbar
        get() = toolbarLazy.value

    /**
     * Kodein.lazy builds the container on first retrieval, so the parent lookup below runs then
     * rather than at construction.
     */
    override val kodein: Kodein = lazyKodein(notificationSettingsThemeablesModule())

    private val themeBinding by kodein.factory<List<Themeable>, ThemeBinding>()

    /**
     * The tag must match the tagged binding in the imported module, or retrieval fails.
     */
    private val themeablesFactory by factory2<BackgroundImageView, Toolbar, List<Themeable>>(
        tag = "notification_settings_themeables"
    )

    private fun lazyKodein(vararg modules: Kodein.Module): Kodein = Kodein.lazy {
        extend(closestParentKodein())
        modules.forEach { importOnce(it) }
    }

    // Walks up the context chain (skipping this activity) and falls back to the application's Kodein.
    private fun closestParentKodein(): Kodein {
        var current: Context? = this
        while (current != null) {
            // This activity is itself KodeinAware, so it is skipped to avoid returning, and
            // recursing into, its own container.
            if (current != this && current is KodeinAware) {
                return current.kodein
            }
            current = (current as? ContextWrapper)?.baseContext
        }
        // The application object must be KodeinAware here, otherwise the cast throws
        // ClassCastException.
        return (applicationContext as KodeinAware).kodein
    }

    override fun finish() {
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notification_settings_activity)
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        title = getString(R.string.notification_settings_default_notifications_title)

        // Both views are found only after the layout is set, so this step must stay below
        // setContentView.
        lifecycle.addObserver(themeBinding(themeablesFactory(findViewById(R.id.main_background), toolbar)))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.settings_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is what the up arrow enabled above sends.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

}
