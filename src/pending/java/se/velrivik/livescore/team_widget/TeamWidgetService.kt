/*
 * Runs widget refreshes as a started service. Each start reads the widget ids from the intent,
 * looks up each widget's team on the IO scheduler and subscribes to that team's match update. A
 * shared counter of pending updates tells when the last one has ended. On Android O and later the
 * service enters the foreground with a loading notification on creation and on every start.
 * Dependencies come from a Kodein container extending the nearest enclosing KodeinAware context.
 */
package se.velrivik.livescore.team_widget

import android.app.Notification
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.os.IBinder
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import retrofit2.HttpException
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.uikit.R

class TeamWidgetService : Service(), KodeinAware {
    /**
     * Lazy, so applicationContext is read on first injection, after the service is attached; if it
     * is null the container extends nothing.
     */
    override val kodein: Kodein = Kodein.lazy {
        val rootContext: Context? = applicationContext
        if (rootContext != null) {
            // Extend the closest KodeinAware context other than this service, falling back to the application
            var context: Context? = rootContext
            var parentKodein: Kodein? = null
            while (context != null) {
                if (context != this@TeamWidgetService && context is KodeinAware) {
                    parentKodein = context.kodein
                    break
                }
                // The walk ends at the first context that is not a ContextWrapper.
                context = (context as? ContextWrapper)?.baseContext
            }
            extend(parentKodein ?: (rootContext.applicationContext as KodeinAware).kodein)
        }
    }

    private val dataSettings: DataSettings by instance()
    private val notificationChannelId: String by instance("team_widget_notification_channel_id")
    private val schedulers: SchedulersFactory by instance()
    private val analyticsEngine: AnalyticsEngine by instance()
    private val buildInfo: BuildInfo by instance()
    private val teamWidgetMatchInteractor: TeamWidgetMatchInteractor by instance()
    private val disposables = CompositeDisposable()
    /**
     * Counts widget updates still running across all start commands.
     */
    private val pendingUpdates = AtomicInteger(0)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        markServiceAsForeground()

        // With no id array there is nothing to refresh.
        if (intent?.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS) == null) {
            stopSelf()
        } else {
            // The whole batch is added to the counter before any subscription starts, so an early
            // finisher cannot bring it to zero while others are pending.
            intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)?.also { pendingUpdates.addAndGet(it.size) }?.forEach { widgetId ->

                val updateTeamWidget = Observable.fromCallable { dataSettings.getTeamForAppWidget(widgetId) }
                        .subscribeOn(schedulers.io())
                        .switchMapCompletable { teamId ->
                            if (teamId != -1L) {
                                teamWidgetMatchInteractor.updateMatches(
                                        teamId = teamId,
                                        widgetId = widgetId
                                )
                            } else {
                                // -1 marks a widget with no stored team; it completes at once and
                                // still decrements the counter.
                                Completable.complete()
                            }
                        }

                // Each widget gets its own subscription, and stopService runs when the last pending
                // one ends, with success or failure.
                disposables += updateTeamWidget.subscribeBy(
                        onError = {
                            trackError(it)
                            if (pendingUpdates.decrementAndGet() == 0) stopService()
                        },
                        onComplete = {
                            if (pendingUpdates.decrementAndGet() == 0) stopService()
                        }
                )
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Called from both onCreate and onStartCommand, each time with notification id 777.
     */
    private fun markServiceAsForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            rd.a_2.a("markServiceAsForeground.")
            startForeground(777, createLoadingNotification(this, notificationChannelId))
        }
    }

    /**
     * On O and later this only leaves the foreground and removes the notification; stopSelf runs
     * only below O.
     */
    private fun stopService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                stopForeground(true)
            } catch (e: Exception) {
                analyticsEngine.track(NonFatalError(e, "TeamWidgetService.stopService()."))
                rd.a_2.e(e, "TeamWidgetService.stopService().")
            }
        } else {
            stopSelf()
        }
    }

    /**
     * HTTP failures are tracked as network errors and IO failures are ignored. Other errors are
     * rethrown in debug builds and tracked as non-fatal otherwise.
     */
    private fun trackError(e: Throwable) {
        rd.a_2.d(e)
        when (e) {
            is HttpException -> analyticsEngine.track(NetworkError(e))
            is IOException -> {
            } // do nothing
            else -> if (buildInfo.isDebug()) throw e else analyticsEngine.track(NonFatalError(e))
        }
    }

    /**
     * The channel-id builder exists only from API 26, matching the O check in
     * markServiceAsForeground. Returns null if building throws.
     */
    fun createLoadingNotification(context: Context, channelId: String): Notification? {
        try {
            return Notification.Builder(context, channelId)
                    .setOngoing(true)
                    .setProgress(0, 0, true)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setContentText(context.getString(R.string.K4))
                    .setSmallIcon(R.drawable.l)
                    .build()
        } catch (exception: Exception) {
            rd.a_2.d(exception)
        }

        return null
    }

    override fun onCreate() {
        super.onCreate()
        markServiceAsForeground()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every pending widget update.
        disposables.dispose()
    }
}
