/*
 * Finishes the World Cup startup guide by showing a team-picking fragment and starting the shared
 * initial fetch if it is not already running. When the user completes the guide, the chosen teams
 * are saved and followed off the UI thread, and the guide is marked done. The screen then waits on
 * the initial fetch before opening MainActivity, or shows a connection error if that fetch was
 * cancelled.
 */
package se.velrivik.livescore.activities.setup

import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.os.Bundle
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.withContext
import org.kodein.di.direct
import org.kodein.di.generic.instance
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.LifecycleAwareJob
import se.velrivik.livescore.R
import se.velrivik.livescore.activities.LsFragmentActivity
import se.velrivik.livescore.activities.MainActivity
import se.velrivik.livescore.model.remote.Team
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.view.ForzaTextView

class SetupActivityWorldCup : LsFragmentActivity(R.layout.setup_world_cup) {

    private val lifecycleJob = LifecycleAwareJob(lifecycle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch job lives in InitialFetch rather than the activity, so recreating the activity
        // while it runs does not start a second fetch.
        if (InitialFetch.loadingJob == null) {
            InitialFetch.fetchInitialData(forzaApplication)
        }

        // This commit still goes through after state has been saved, but the fragment may then be
        // missing on restore.
        supportFragmentManager.beginTransaction().replace(R.id.content, WorldCupTeamsFragment::class.java.newInstance()).commitAllowingStateLoss()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setTitle(R.string.world_cup_teams)
    }

    override fun onAttachedToWindow() {
        // The window format is set before the superclass attaches the window.
        window.setFormat(PixelFormat.RGBA_8888)
        super.onAttachedToWindow()
    }

    override fun onThemeLoaded(theme: ForzaTheme?) {
        super.onThemeLoaded(theme)
        if (theme != null) {
            val textColor = theme.getTextColor()
            if (textColor != null) {
                findViewById<ForzaTextView>(R.id.button_finish).setTextColor(textColor)
            }
        }
    }

    /**
     * This runs on the UI dispatcher with lifecycleJob as parent, so cancelling that job also
     * cancels this coroutine, including a pending join.
     */
    fun onCompleteGuide(selectedTeams: List<Team>) = launch(UI, parent = lifecycleJob) {
        showProgressDialog(R.string.finishing_setup)
        // The four save and subscribe steps block, so they run on CommonPool. The UI coroutine
        // only resumes once all of them have returned.
        withContext(CommonPool) {
            val competitionIds = listOf(16L)
            StartupGuideRepository(forzaApplication).saveTeams(selectedTeams)
            StartupGuideRepository(forzaApplication).followUniqueTournaments(competitionIds)
            (application as ForzaApplication).subscriptionService.subscribeTeams(selectedTeams)
            // The guide is marked complete only after the teams are saved and subscribed, so an
            // exception in an earlier step leaves it unset.
            forzaApplication.kodein.direct.instance<DataSettings>().setStartupGuideCompleted(true)
        }
        // If the initial fetch has already finished, there is nothing to wait for.
        if (SettingsHelper.isInitialFetchDone(forzaApplication.getSettings())) {
            dismissProgressAndOpenActivity(MainActivity::class.java)
            return@launch
        }
        // Wait for the initial fetch before leaving the setup
        InitialFetch.loadingJob?.let {
            // If loadingJob is null at this point, neither branch runs and the progress dialog
            // stays on screen.
            it.join()
            // A cancelled fetch keeps the user on the setup screen, with the progress dialog
            // closed, and shows a connection error instead.
            if (it.isCancelled) {
                dismissProgressDialog()
                showSnackbarLong(R.string.canxtEstablishAConnectionToOur)
            } else {
                dismissProgressAndOpenActivity(MainActivity::class.java)
            }
        }
    }
}
