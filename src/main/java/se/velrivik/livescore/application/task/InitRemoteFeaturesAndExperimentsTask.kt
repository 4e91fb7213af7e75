/*
 * Loads the remote features and experiments stored in the previous session, tracks their cohorts,
 * then fetches fresh values from DevCycleService and stores them for the next session. This runs
 * each time the application lifecycle flow emits a target state of at least STARTED, until one
 * fetch succeeds. A failed fetch is reported as a non-fatal error, and the next qualifying
 * emission repeats the whole sequence, including cohort tracking. A legacy user-profile flag is
 * moved from an old preferences file into settings and sent with the request.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.plus

import logging.Logger

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.AbTestCohortEvent
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.core.application.ApplicationLifecycle
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.coroutines.CoroutineDispatchers
import se.velrivik.livescore.features.UserInfo
import se.velrivik.livescore.features.devcycle.DevCycleService
import se.velrivik.livescore.features.extension.putAllExperiments
import se.velrivik.livescore.features.extension.putAllFeatures
import se.velrivik.livescore.features.remote.Experiments
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.misc.RemoteFeaturesInitializationException

class InitRemoteFeaturesAndExperimentsTask(
    private val applicationLifecycle: ApplicationLifecycle,
    private val scope: CoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val remoteFeatures: RemoteFeatures,
    private val experiments: Experiments,
    private val analyticsEngine: AnalyticsEngine,
    private val devCycleService: DevCycleService,
    private val userInfo: UserInfo,
    private val settings: SharedPreferences,
    private val remoteFeaturesPreferences: SharedPreferences,
    private val experimentsPreferences: SharedPreferences
) : ApplicationTask {

    /**
     * Reads the flag from settings first. Otherwise it reads the "taplytics" preferences file,
     * copies the value into settings and clears that file, so later calls take the settings
     * branch. Returns null when neither store has the key.
     */
    private fun getLegacyEnableUserProfile(application: Application): Boolean? {
        val enableUserProfile = if (settings.contains("taplytics_enableUserProfileTabAndroid")) {
            settings.getBoolean("taplytics_enableUserProfileTabAndroid", false)
        } else {
            val enableUserProfileLegacy = application.getSharedPreferences("taplytics", Context.MODE_PRIVATE)
            if (enableUserProfileLegacy.contains("enableUserProfileTabAndroid")) {
                enableUserProfileLegacy.getBoolean("enableUserProfileTabAndroid", false).also { enableUserProfile ->
                    settings.edit().putBoolean("taplytics_enableUserProfileTabAndroid", enableUserProfile).apply()
                    enableUserProfileLegacy.edit().clear().apply()
                }
            } else {
                null
            }
        }
        return enableUserProfile
    }

    @Suppress("ComplexMethod")
    private suspend fun updateRemoteFeaturesAndExperimentsForNextSession(application: Application) =
        runCatching {
            // Call DevCycle API
            devCycleService.configureRequestBody(userInfo.id, userInfo.signupZonedDateTime, getLegacyEnableUserProfile(
                application
            ))
            // The service returns a pair: features first, experiments second.
            val (featureList, experimentList) = devCycleService.getFeaturesAndExperiments()

            // Update Shared Prefs on success
            remoteFeaturesPreferences.putAllFeatures(featureList, true)
            experimentsPreferences.putAllExperiments(experimentList, true)
        }.onSuccess {
            Logger.log("Remote features and experiments are initialised successfully.")
        }.onFailure {
            // Any throwable from building the request, the call or the writes ends up here and is
            // wrapped before tracking.
            analyticsEngine.track(NonFatalError(RemoteFeaturesInitializationException(it)))
            Logger.error(it)
        }

    /**
     * Remote features and experiments use the data that was lastly stored locally during previous session.
     */
    internal fun loadRemoteFeaturesAndExperimentsForCurrentSession() {
        remoteFeatures.entries
        remoteFeatures.webFeatures
        experiments.getAll()
    }

    /**
     * Tracks experiments and their assigned variations that are enabled for the current session.
     */
    internal fun trackSessionExperiments() =
        experiments.getAll().forEach {
            // Sends one event per stored experiment, using its key and variation name.
            analyticsEngine.track(AbTestCohortEvent(it.key, it.variationName))
        }

    override fun start(app: Application) {
        // takeWhile keeps collecting while results are failures. The first success ends the flow
        // and stops further work on later lifecycle changes. launchIn runs the collection on the
        // io dispatcher within the given scope, so start returns at once.
        applicationLifecycle.flow
            .filter { it.targetState.isAtLeast(Lifecycle.State.STARTED) }
            .map {
                // Reading the stored values before the fetch means the current session uses what
                // the previous session saved, not the values being downloaded.
                loadRemoteFeaturesAndExperimentsForCurrentSession()
                trackSessionExperiments()
                // Fetch remote features and experiments for the next session
                updateRemoteFeaturesAndExperimentsForNextSession(app)
            }
            .takeWhile { it.isFailure } // DevCycle values successfully downloaded, flow cleared
            .launchIn(scope + dispatchers.io)
    }
}
