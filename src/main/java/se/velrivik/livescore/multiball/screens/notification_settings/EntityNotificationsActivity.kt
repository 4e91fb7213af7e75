/*
 * Shows notification settings for one tournament, team, match or player, described by a parcelable
 * bundle in the launching intent along with a referral string. Its dependency container extends
 * the nearest enclosing container and adds the screen's themeables module, which supplies the
 * analytics engine and the theme factories. onCreate sets the transition, layout, toolbar and a
 * title chosen by entity type, then attaches a theme binding to the lifecycle. onStart reports a
 * view-loaded event each time the screen becomes visible.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity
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
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.multiball.screens.notification_settings.di.notificationSettingsThemeablesModule
import se.velrivik.livescore.screens.navigation.NavigationActivity
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.utils.ui_delegates.MaterialContainerTransitionActivityDelegate
import se.velrivik.livescore.view.BackgroundImageView

class EntityNotificationsActivity : BaseActivity(), ToolbarAware,
  MaterialContainerTransitionActivityDelegate {

  companion object {

    private const val INTENT_BUNDLE_KEY = "notification_screen_intent_bundle"
    private const val INTENT_EXTRA_REFERRAL = "intent_extra_referral"

    /**
     * Packs both extras that the activity reads later; the bundle must be present, since
     * intentDataBundle casts it without a null check.
     */
    fun intent(context: Context, intentDataBundle: NotificationScreenIntentDataBundle, referral : String): Intent {
      return Intent(context, EntityNotificationsActivity::class.java)
        .putExtra(INTENT_BUNDLE_KEY, intentDataBundle)
        .putExtra(INTENT_EXTRA_REFERRAL, referral)
    }

  }

  //region Members

  lateinit var menu: Menu

  private val modules = arrayOf(notificationSettingsThemeablesModule())

  /**
   * Resolved on first use: it walks base contexts upward, skipping the activity itself, to the
   * first KodeinAware one; e.g. activity → plain wrapper → aware wrapper picks the aware wrapper.
   * If the chain ends in null, it falls back to the application context, which must itself be
   * KodeinAware or the cast throws.
   */
  override val kodein = Kodein.lazy {
    val activity: Context = this@EntityNotificationsActivity
    // Closest KodeinAware context above this activity, else the application
    var context: Context? = activity
    while (context != null && (context == activity || context !is KodeinAware)) {
      context = (context as? ContextWrapper)?.baseContext
    }
    val parentKodein = if (context != null) {
      (context as KodeinAware).kodein
    } else {
      (activity.applicationContext as KodeinAware).kodein
    }
    extend(parentKodein)
    // importOnce keeps the themeables module from being imported twice into this container.
    modules.forEach { importOnce(it) }
  }

  /**
   * First accessed in onCreate after setContentView, so the lookup finds the inflated toolbar.
   */
  private val toolbarLazy = unsafeLazy { findViewById<Toolbar>(R.id.toolbar) }
  override val toolbar: Toolbar
    get() = toolbarLazy.value

  private val rootViewLazy = unsafeLazy { findViewById<View>(android.R.id.content) }
  override val rootView: View
    get() = rootViewLazy.value

  override val hostActivity: FragmentActivity
    get() = this

  private val analyticsEngine: AnalyticsEngine by instance()

  private val themeBinding: (List<Themeable>) -> ThemeBinding by kodein.factory<List<Themeable>, ThemeBinding>()

  /**
   * Named binding that builds the themeable list from the screen's background view and toolbar;
   * onCreate passes the result to themeBinding.
   */
  private val themeablesFactory: (BackgroundImageView, Toolbar) -> List<Themeable> by factory2<BackgroundImageView, Toolbar, List<Themeable>>("notification_settings_themeables")

  /**
   * A missing extra, or a bundle of another type, makes this cast throw on first access.
   */
  private val intentDataBundle: NotificationScreenIntentDataBundle by lazy {
    intent.getParcelableExtra<Parcelable>(INTENT_BUNDLE_KEY) as NotificationScreenIntentDataBundle
  }

  //endregion

  //region Activity

  override fun onCreate(savedInstanceState: Bundle?) {
    containerTransition("notifications_shared_element", false)

    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_entity_notifications)

    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // UNKNOWN throws, so the screen only starts for the four known types; onStart repeats the same
    // mapping for analytics.
    val title = when (intentDataBundle.type) {
      NotificationEntityType.TOURNAMENT -> getString(R.string.notification_settings_title_tournament)
      NotificationEntityType.TEAM -> getString(R.string.notification_settings_title_team)
      NotificationEntityType.MATCH -> getString(R.string.notification_settings_title_match)
      NotificationEntityType.PLAYER -> getString(R.string.notification_settings_title_player)
      NotificationEntityType.UNKNOWN -> throw RuntimeException("'${intentDataBundle.type}' is not an allowed type")
    }

    setTitle(title)

    // Registered as a lifecycle observer, so the binding follows this activity's lifecycle from
    // here on.
    lifecycle.addObserver(themeBinding(themeablesFactory(findViewById(R.id.main_background), toolbar)))
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_notification_settings, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
    item.itemId == android.R.id.home -> {
      val intent = NavigationActivity.intent(this, false)

      // If this screen is the task root (e.g. opened from outside the app) or NavUtils says the
      // task must be rebuilt, a new stack with NavigationActivity is started before finishing.
      // Otherwise, finish alone returns to the previous screen.
      if (NavUtils.shouldUpRecreateTask(this, intent) || isTaskRoot) {
        TaskStackBuilder.create(this).addNextIntent(intent).startActivities()
      }
      finish()
      true
    }
    else -> super.onOptionsItemSelected(item)
  }

  override fun onStart() {
    super.onStart()
    // Tracked on every onStart, so returning to the screen logs again; a missing referral extra
    // falls back to Value.DEFAULT.
    analyticsEngine.track(
      ViewLoadedEvent(when (intentDataBundle.type) {
        NotificationEntityType.TOURNAMENT -> Value.NOTIFICATION_SELECTION_TOURNAMENT.value
        NotificationEntityType.TEAM -> Value.NOTIFICATION_SELECTION_TEAM.value
        NotificationEntityType.MATCH -> Value.NOTIFICATION_SELECTION_MATCH.value
        NotificationEntityType.PLAYER -> Value.NOTIFICATION_SELECTION_PLAYER.value
        NotificationEntityType.UNKNOWN -> throw RuntimeException("'${intentDataBundle.type}' is not an allowed type")
      }, intent?.getStringExtra(INTENT_EXTRA_REFERRAL) ?: Value.DEFAULT.value)
    )
  }

  //endregion
}
