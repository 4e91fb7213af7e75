/*
 * Shows the notification center screen. Its lazy Kodein container extends the nearest other
 * KodeinAware context and imports the screen's module. On create, the background and toolbar are
 * themed. The screen binding is added once the options menu is inflated. Menu items open the
 * default notifications, settings and troubleshooting screens. Each start reports a view-loaded
 * analytics event that carries the referral stored by intent().
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory
import org.kodein.di.erased.factory2
import org.kodein.di.erased.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.ViewLoadedEvent
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.core.ToolbarAware
import se.velrivik.livescore.multiball.screens.notification_settings.di.notificationCenterModule
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.view.BackgroundImageView

internal class NotificationCenterActivity : BaseActivity(), ToolbarAware {

    override val kodein = run {
        val modules = arrayOf(
            this@NotificationCenterActivity.notificationCenterModule()
        )
        // Walks the ContextWrapper chain from this activity. It extends the first KodeinAware
        // context that is not the activity, or the application's container when the chain ends.
        Kodein.lazy {
            val context: Context = this@NotificationCenterActivity
            // Extend the closest KodeinAware context other than this one, else the application's
            fun Context?.findKodein(): Kodein = when {
                this == null -> (context.applicationContext as KodeinAware).kodein
                // The activity itself is skipped so the container never extends itself.
                this != context && this is KodeinAware -> this.kodein
                else -> (this as? ContextWrapper)?.baseContext.findKodein()
            }
            extend(context.findKodein())
            modules.forEach { module -> importOnce(module) }
        }
    }

    /**
     * Looked up on first use, which must come after setContentView in onCreate.
     */
    override val toolbar: Toolbar by unsafeLazy { findViewById<Toolbar>(R.id.toolbar) }

    private val binding: NotificationCenterBinding by instance()
    /**
     * Turns a list of themeables into a ThemeBinding that is then added as a lifecycle observer.
     */
    private val themeBinding: ((List<Themeable>) -> ThemeBinding) by kodein.factory()
    private val themeablesFactory: ((BackgroundImageView, Toolbar) -> @JvmSuppressWildcards List<Themeable>) by factory2(tag = "notification_settings_themeables")
    /**
     * Set in onCreateOptionsMenu; reading it before then throws.
     */
    lateinit var menu: Menu
    private val analyticsEngine: AnalyticsEngine by instance()

    override fun finish() {
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications_center)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.notifications_center__title)
        // Added in onCreate so the theme binding receives every later lifecycle event.
        lifecycle.addObserver(themeBinding(themeablesFactory(findViewById(R.id.main_background), toolbar)))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.notification_center, menu)

        // On API 26 and later the auto-update item is hidden, so its branch below can only be
        // chosen on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            menu.findItem(R.id.action_autoupdate).isVisible = false
        }

        this.menu = menu
        // Attached here rather than in onCreate, so the binding starts only once the menu exists.
        // If the menu is created again, re-adding the same observer is ignored.
        lifecycle.addObserver(binding)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Each action returns Unit, so let { true } turns it into the handled result.
        android.R.id.home -> finish().let { true }
        R.id.action_info -> startActivity(Intent(this, DefaultNotificationsActivity::class.java)).let { true }
        // Does nothing and returns false, so the item is reported as not handled.
        R.id.action_auto_update -> false
        R.id.action_autoupdate -> startActivity(Intent(this, NotificationsSettingsActivity::class.java)).let { true }
        R.id.action_troubleshoot -> startActivity(Intent(this, NotificationsTroubleshootActivity::class.java)).let { true }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        analyticsEngine.track(
            ViewLoadedEvent(
                Value.NOTIFICATION_CENTER.value,
                intent.getStringExtra("intent_extra_referral") ?: Value.DEFAULT.value
            )
        )
    }

    companion object {
        /**
         * Stores the referral under the same key onStart reads, so the two strings must stay
         * equal.
         */
        fun intent(context: Context, referral: String): Intent = Intent(context, NotificationCenterActivity::class.java).apply {
            putExtra("intent_extra_referral", referral)
        }
    }
}
