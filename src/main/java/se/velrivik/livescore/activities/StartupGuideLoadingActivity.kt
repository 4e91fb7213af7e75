/*
 * Shows a welcome screen whose quick-setup button stays disabled until a SetupActivity intent has
 * been built from startup-guide data in the background. onCreate starts the load; loadStartupGuide
 * times loadStartupIntent, then enables the button on the main thread. A click launches that
 * intent and closes this screen. If loading fails, the error is logged and a snackbar is shown
 * instead.
 */
package se.velrivik.livescore.activities

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.LifecycleAwareJob
import se.velrivik.livescore.R
import se.velrivik.livescore.activities.setup.SetupActivity
import se.velrivik.livescore.activities.setup.StartupGuideRepository
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.misc.ForzaLogger
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.retryIOwithExponentialBackoff
import se.velrivik.livescore.view.ForzaTextView
import java.util.concurrent.TimeUnit

class StartupGuideLoadingActivity : LsFragmentActivity(), KodeinAware {

    // Extends the Kodein of the nearest enclosing KodeinAware context, falling back to the application's.
    final override val kodein = Kodein.lazy {
        val activity: Context = this@StartupGuideLoadingActivity
        var context: Context? = activity
        var parentKodein: Kodein? = null
        // Walks down the baseContext chain, skipping the activity itself; the first KodeinAware
        // wrapper found becomes the parent. If none is found, the application context must be
        // KodeinAware, or the cast below throws.
        while (context != null) {
            if (context != activity && context is KodeinAware) {
                parentKodein = context.kodein
                break
            }
            context = (context as? ContextWrapper)?.baseContext
        }
        extend(parentKodein ?: (activity.applicationContext as KodeinAware).kodein)
    }

    internal val analyticsEngine: AnalyticsEngine by instance()

    private val job = LifecycleAwareJob(lifecycle)
    private val viewModel by lazy {
        ViewModelProviders.of(
            this,
            StartupGuideSelectorViewModel.getFactory(StartupGuideRepository(forzaApplication))
        )[StartupGuideSelectorViewModel::class.java]
    }

    /**
     * Finishing right after starting removes this screen from the back stack, so Back from setup
     * does not return here.
     */
    internal fun launchGuide(intent: Intent) {
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.welcome_fragment)

        findViewById<ForzaTextView>(R.id.welcome_text_view).text =
            getString(R.string.welcome_to_x, getString(R.string.app_name_long_unbreakable))

        // Starts the load before the GDPR link is wired. The work runs off the main thread, so the
        // link is usable while loading.
        loadStartupGuide()
        findViewById<TextView>(R.id.gdpr_link).setOnClickListener {
            Util.openUrl(this, getString(R.string.forza_integrity_url))
        }
    }

    /**
     * GlobalScope supplies no dispatcher, so this body runs on Dispatchers.Default under the
     * parent job. Every view access is therefore wrapped in withContext(Dispatchers.Main).
     */
    private fun loadStartupGuide() = GlobalScope.launch(job) {
        try {
            // Keeps the button disabled until an intent exists. On failure it is never re-enabled,
            // so only the snackbar is shown.
            withContext(Dispatchers.Main) { findViewById<ForzaTextView>(R.id.quickSetupButton).isEnabled = false }

            val loadingStartTime = System.nanoTime()

            // Passes the intent-building block with a count of 3. Any exception that still escapes
            // lands in the catch below.
            val intent = analyticsEngine.retryIOwithExponentialBackoff(3) { loadStartupIntent() }
            // Converts elapsed nanoseconds to whole milliseconds. For example, 1,234,567,890 ns
            // becomes 1234 ms.
            val loadingTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - loadingStartTime).toInt()

            amazonService.submitLoadingScreenCompleted(loadingTime)

            withContext(Dispatchers.Main) {
                findViewById<ForzaTextView>(R.id.quickSetupButton).apply {
                    // The listener captures the intent built above, so every click launches that
                    // same intent.
                    setOnClickListener {
                        amazonService.recordDefaultStartupGuideSelected(true)
                        launchGuide(intent)
                    }
                    isEnabled = true
                }
            }
        } catch (exception: Exception) {
            ForzaLogger.logException(exception)
            withContext(Dispatchers.Main) { showSnackbarLong(R.string.canxt_establish_a_connection_to_our) }
        }
    }

    internal fun loadStartupIntent(): Intent {
        val initialData = viewModel.getStartupGuideData()
        // HashMap is Serializable, which lets it travel as an intent extra. If two associations
        // share a uniqueTournamentId, the later one overwrites the earlier.
        val extraMap = HashMap<Long?, ArrayList<Long>>()
        initialData.leaguesCupsAssociations.forEach { extraMap[it.uniqueTournamentId] = it.associatedCupIds }
        // Sets a static field on SetupActivity as a side effect, before the intent carrying the
        // remaining data is built.
        SetupActivity.topTournamentName = initialData.localTournament?.name
        val intent = Intent(this, SetupActivity::class.java).apply {
            putExtra("leagues_cups_associations", extraMap)
            putExtra("country", initialData.country)
            putExtra("national_leagues", initialData.nationalTournamentHolder)
            putExtra("international_leagues", initialData.internationalTournamentsHolder)
            putExtra("local_teams", initialData.localTeamsHolder)
            putExtra("national_teams", initialData.nationalTeamsHolder)
            putExtra("popular_leagues", initialData.popularTournamentsHolder)
            putExtra("popular_teams", initialData.popularTeamsHolder)
            // Forwards this activity's own launch flag to SetupActivity, defaulting to false when
            // it is absent.
            putExtra(
                "forza_challenge_available",
                this@StartupGuideLoadingActivity.intent.getBooleanExtra("forza_challenge_available", false)
            )
        }
        return intent
    }
}
