/*
 * At application start, sends one event of global analytics attributes, then forwards each
 * activity lifecycle event to the analytics engine and the log. It also installs a process-wide
 * RxJava error handler and refreshes the last-visited time in data settings on each ON_PAUSE from
 * the application lifecycle stream. All of this happens inside start, in that order. The activity
 * subscription is the only one collected in disposables.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxkotlin.plusAssign
import logging.Logger
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.activity_lifecycle.ActivityLifecycleEvent
import se.velrivik.livescore.analytics.events.amazon.AddGlobalAttributesEvent
import se.velrivik.livescore.core.application.ApplicationLifecycle
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache
import se.velrivik.livescore.utils.locale.CountryHelper
import se.velrivik.livescore.utils.tracking.Attribute
import se.velrivik.livescore.utils.tracking.Value

class LogGlobalEventsTask(
    private val userId: UserIdCache,
    private val analyticsEngine: AnalyticsEngine,
    private val activityLifecycle: Observable<ActivityLifecycleEvent>,
    private val buildInfo: BuildInfo,
    private val countryHelper: CountryHelper,
    private val applicationLifeCycle: ApplicationLifecycle,
    private val dataSettings: DataSettings
) : ApplicationTask {

    /**
     * Holds the activity lifecycle subscription made in start.
     */
    private val disposables = CompositeDisposable()

    /**
     * Builds one map from the cached user id, a fixed platform string, locale, language tag and
     * version name, then tracks it as a single event. Null locale or language values become empty
     * strings, so every key maps to a non-null String.
     */
    private fun trackGlobalAttributes() {
        analyticsEngine.track(
            AddGlobalAttributesEvent(
                mutableMapOf<String, String>(
                    Attribute.USER_ID.value to userId.id,
                    Attribute.PLATFORM.value to "Android",
                    Attribute.LOCALE.value to countryHelper.localeString.orEmpty(),
                    Attribute.LANGUAGE.value to countryHelper.ietfLanguageTag.orEmpty(),
                    Attribute.APP_VERSION.value to buildInfo.versionName
                ).apply {
                    // Only debug builds add the DEBUG key; release builds send the map without it.
                    if (buildInfo.isDebug) {
                        this[Attribute.DEBUG.value] = Value.TRUE.value
                    }
                }
            )
        )
    }

    override fun start(app: Application) {
        // Runs before the subscriptions below, so the global attributes are tracked ahead of any
        // forwarded lifecycle event.
        trackGlobalAttributes()
        // Each event is tracked first and then logged under the ActivityLifecycleEvent tag.
        disposables += activityLifecycle.subscribe { event ->
            analyticsEngine.track(event)
            Logger.tag("ActivityLifecycleEvent").logMessage("Event = $event")
        }

        // Replaces the global handler for errors RxJava cannot deliver, so it applies to every
        // stream in the process. Every error is logged. Debug builds then rethrow it wrapped in a
        // RuntimeException so it surfaces as a crash, while release builds only log it.
        RxJavaPlugins.setErrorHandler { e ->
            Logger.tag("RxJavaPlugins").logThrowable(e)
            if (buildInfo.isDebug) {
                throw RuntimeException(e)
            }
        }

        // Other lifecycle events are dropped by the filter, so only ON_PAUSE renews the
        // last-visited time.
        applicationLifeCycle.stream
            .filter { it == Lifecycle.Event.ON_PAUSE }
            .doOnNext { dataSettings.renewLastVisitedTime() }
            .subscribe()
    }
}
