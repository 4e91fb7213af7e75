/*
 * Startup step that builds the application-wide service graph and returns the app component. It
 * first tags Sentry with a stored user id. It then builds analytics tracking and a coroutine
 * context for the app scope, notification and locale managers, the work scheduler and a
 * msgpack-backed user store. All of these are stored in ForzaApp.appGraph before AppComponents is
 * asked for the component. The tracker is built before the scope context because that context's
 * exception handler reports through it.
 */
package com.zenromex

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.sentry.Sentry
import io.sentry.protocol.User
import unnamed.AnalyticsHolder
import unnamed.AnalyticsTracker
import unnamed.AppComponents
import unnamed.AppExceptionHandler
import unnamed.AppNotificationManager
import unnamed.AppServices
import unnamed.AppWorkerFactory
import unnamed.ComponentRegistry
import unnamed.ConnectionMetaHolder
import unnamed.CoroutineNameElement
import unnamed.DataStoreFiles
import unnamed.FilePaths
import unnamed.FirebaseComponent
import unnamed.FlowSupport
import unnamed.LocaleManager
import unnamed.NotificationStateTask
import unnamed.ScopeSupport
import unnamed.SentryReporter
import unnamed.StartupInitializer
import unnamed.Telemetry
import unnamed.TrackerExceptionHandler
import unnamed.UserAgent
import unnamed.UserDataMigration
import unnamed.UserDataStore
import unnamed.WorkConfiguration
import unnamed.WorkScheduler

class AppScopeInitializer : StartupInitializer {
    override fun create(context: Context): Any {
        val preferences = context.getSharedPreferences(
            "user_id",
            Context.MODE_PRIVATE
        )
        // Only when an id was saved under "id" in the user_id preferences does Sentry get a user;
        // with no saved id, no user is set here.
        preferences.getString("id", null)?.let {
            val user = User()
            user.id = it
            Sentry.setUser(user)
        }
        Telemetry.log("🐣🐣🐣 AppScope create 🐣🐣🐣")

        ConnectionMetaHolder.userAgent = UserAgent(context)
        val holder = AnalyticsHolder(context, 4)
        val analyticsHolder = AnalyticsHolder(context, 6)
        val crashlyticsHolder = AnalyticsHolder(context, 20)
        val crashlytics = FirebaseCrashlytics.getInstance()
        val firebaseComponent = ComponentRegistry.getInstance().get(FirebaseComponent::class.java)
        val tracker = AnalyticsTracker(
            holder,
            analyticsHolder,
            crashlyticsHolder,
            crashlytics,
            firebaseComponent,
            SentryReporter(2),
            AppExceptionHandler("📊"),
        )
        // The app scope context is the main scope plus a coroutine name and an exception handler
        // that reports through the tracker built above.
        val appScopeContext = ScopeSupport.plus(
            ScopeSupport.plus(ScopeSupport.mainScope(), CoroutineNameElement("AppScope")),
            TrackerExceptionHandler(tracker)
        )
        val notificationManager = AppNotificationManager(context)
        val localeManager = LocaleManager(context)
        // The scheduler is set up with the custom worker factory first; the instance used by the
        // graph is fetched only after that.
        WorkScheduler.initialize(context, WorkConfiguration(AppWorkerFactory(21)))
        val workScheduler = WorkScheduler.getInstance(context)
        val userFile = DataStoreFiles.dataStoreFile(context, "user.msgpack")
        // User data lives in a msgpack file, and the migration list gives the store access to the
        // tracker for reporting.
        val userData = UserDataStore(userFile, listOf(UserDataMigration(context, tracker)))
        val cacheDir = context.cacheDir
        val cachePath = FilePaths.fromFile(cacheDir)
        val scopeHandler = AppExceptionHandler(appScopeContext, context)
        val notificationState = ScopeSupport.distinctValues(
            FlowSupport.create(NotificationStateTask(notificationManager, null, 2))
        )
        // Every service built above is handed to this single graph object, which is assigned
        // before the app component is requested below.
        ForzaApp.appGraph = AppServices(
            context,
            appScopeContext,
            workScheduler,
            userData,
            tracker,
            cachePath,
            scopeHandler,
            notificationState,
            localeManager
        )
        val appComponent = AppComponents.appComponent()

        Telemetry.log("AppScope created")
        return appComponent
    }

    /**
     * SentryInitializer, which stores the Sentry configuration, is declared as the only dependency
     * of this step.
     */
    override fun dependencies(): List<Class<*>> = listOf(SentryInitializer::class.java)
}
