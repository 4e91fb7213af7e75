/*
 * Opens a deep link without showing anything itself. onCreate either sends the user to
 * StartActivity when a migration is pending, or passes the intent's URI to DeepLinkPresenter. In
 * both cases it then finishes. The presenter reaches back through the router that
 * deepLinkingModule binds. The router asks DeepLinkingIntentFactory for an intent and starts it as
 * an activity or a service, depending on the link's processor type. Dependencies come from a
 * Kodein that extends the nearest parent Kodein and imports that module.
 */
package se.velrivik.livescore.screens.deeplinking

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NavUtils
import logging.Logger
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import org.kodein.di.erased.on
import se.velrivik.livescore.activities.StartActivity
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.deeplinking.DeepLinkPresenter
import se.velrivik.livescore.deeplinking.DeepLinkRouter
import se.velrivik.livescore.deeplinking.deepLinkingModule
import se.velrivik.livescore.deeplinking.deeplink.DeepLink
import se.velrivik.livescore.deeplinking.deeplink.PlayerDeepLink
import se.velrivik.livescore.deeplinking.deeplink.TournamentDeepLink
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings
import se.velrivik.livescore.multiball.persistence.migration_settings.needToMigrate
import se.velrivik.livescore.screens.navigation.NavigationActivity
import se.velrivik.livescore.utils.kotlin.exhaustive

class DeeplinkActivity : BaseActivity() {

    private val deepLinkRouter = object : DeepLinkRouter {
        // Returns true when the factory gives an intent and it has been started, and false when
        // the factory returns null.
        override fun openDeepLink(deepLink: DeepLink) = deepLinkingIntentFactory.getIntent(deepLink)?.let { intent ->
            when (deepLink.processorType) {
                DeepLink.ProcessorType.SCREEN -> {
                    if (!processCasesWithoutUpButton(deepLink, intent)) {
                        startActivity(intent)
                    } else Unit
                }
                DeepLink.ProcessorType.SERVICE -> {
                    startService(intent)
                }
            }.exhaustive
            true
        } ?: false

        // Applies only to player and tournament links. If Up navigation would need a new task, or
        // this activity is the task root, NavigationActivity and the target are started together
        // as a stack under it. The function then returns true, so the plain startActivity is
        // skipped.
        private fun processCasesWithoutUpButton(deepLink: DeepLink, intent: Intent) = (deepLink is PlayerDeepLink || deepLink is TournamentDeepLink) &&
                NavigationActivity.intent(this@DeeplinkActivity, false).let { navigationIntent ->
                    (NavUtils.shouldUpRecreateTask(this@DeeplinkActivity, navigationIntent) || isTaskRoot).also { recreate ->
                        if (recreate) {
                            startActivities(arrayOf(navigationIntent, intent))
                        }
                    }
                }
    }

    /**
     * Built at construction so the router object is in place before the lazy Kodein imports the
     * module.
     */
    private val modules = arrayOf(deepLinkingModule(deepLinkRouter))
    override val kodein: Kodein = Kodein.lazy {
        // Called on this activity. It equals this, so the first branch is skipped and the search
        // moves to its baseContext. The first other KodeinAware context in the wrapper chain
        // supplies the parent. Otherwise the application's Kodein is used.
        fun Context?.compatKodein(): Kodein = when {
            this != this@DeeplinkActivity && this is KodeinAware -> this.kodein
            this is ContextWrapper -> this.baseContext.compatKodein()
            else -> (this@DeeplinkActivity.applicationContext as KodeinAware).kodein
        }
        extend(compatKodein())
        modules.forEach { importOnce(it) }
    }

    private val deepLinkPresenter by instance<DeepLinkPresenter>()
    /**
     * on(this) supplies this activity as the Context for the contexted binding, so the factory's
     * intents are built with it.
     */
    private val deepLinkingIntentFactory by kodein.on(this).instance<DeepLinkingIntentFactory>()
    private val migrationSettings by instance<MigrationSettings>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This check comes before any link is read. A pending migration drops the link and opens
        // StartActivity instead.
        if (migrationSettings.multiballMigrationStatus.needToMigrate()) {
            startActivity(Intent(this, StartActivity::class.java))
            finish()
            return
        }
        Logger.log("DeepLinkActivity call. Intent.data = ${intent.data}")
        // With no data, nothing is processed and the activity simply finishes.
        intent.data?.let(deepLinkPresenter::processDeepLink)
        finish()
    }
}
