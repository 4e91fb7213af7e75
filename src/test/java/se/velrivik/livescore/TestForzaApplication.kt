package se.velrivik.livescore

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import java.util.concurrent.atomic.AtomicReference
import com.squareup.picasso.Picasso
import java.time.Duration
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowInstrumentation
import org.threeten.bp.format.DateTimeTextProvider
import se.velrivik.livescore.platform.network.AuthStorage
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.sql.Dao
import se.velrivik.livescore.sql.EtagDao
import se.velrivik.livescore.sql.TransferNewsDao

/**
 * The app as the test host starts it (robolectric.properties): a device always has an ANDROID_ID,
 * which the start-up tasks' user id falls back to, and grants the manifest's INTERNET permission at
 * install (RevenueCat's start checks it); Robolectric has neither until they are given. Each start is
 * a new process on a device, while the host keeps threetenbp's once-only text provider from the test
 * before, which SystemTimeProvider sets at its first use, and Picasso's once-only singleton, which
 * InitImageLoaderTask sets, and the old sql/ layer's one connection and etag and transfer news statements, which
 * stay bound to an earlier test's database, and the profile's one accounts client (ForzaClient's
 * cached client, bound to an earlier test's container) with the session tokens it keeps in memory
 * (AuthStorage.InMemory, as the host has no Android keystore for the encrypted store): all are cleared
 * as a new process has them. The screens a test leaves open are closed when it ends (paused and
 * destroyed, and their last frame run): the host keeps Compose's one main-thread dispatcher for the next
 * test but drops the frame that a screen left open had asked for, and no later composition would run.
 * A device's
 * process has a default handler for a thread's uncaught exception, which logs it (FATAL EXCEPTION);
 * without one, Crashlytics' handler ends the whole test VM: the host gives one that logs it.
 */
class TestForzaApplication : ForzaApplication() {

    /** The screens open now, each with how far it has come: 1 created, 2 started, 3 resumed. */
    private val open = LinkedHashMap<Activity, Int>()

    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.INTERNET)
        DateTimeTextProvider::class.java.getDeclaredField("MUTABLE_PROVIDER")
            .apply { isAccessible = true }.let { (it.get(null) as AtomicReference<*>).set(null) }
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        for ((type, field) in listOf(Dao::class.java to "sharedDatabase", EtagDao::class.java to "insertStatement",
                TransferNewsDao::class.java to "insertStatement", TransferNewsDao::class.java to "updateVotesStatement",
                Class.forName(TransferNewsDao::class.java.name + "\$VoteTable") to "insertStatement")) {
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        ForzaClient.Companion::class.java.getDeclaredField("cached").apply { isAccessible = true }.set(ForzaClient.Companion, null)
        AuthStorage.InMemory.accessToken = ""
        AuthStorage.InMemory.refreshToken = ""
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("FATAL EXCEPTION: ${thread.name}")
            e.printStackTrace()
        }
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { open[activity] = 1 }
            override fun onActivityStarted(activity: Activity) { open[activity] = 2 }
            override fun onActivityResumed(activity: Activity) { open[activity] = 3 }
            override fun onActivityPaused(activity: Activity) { open[activity] = 2 }
            override fun onActivityStopped(activity: Activity) { open[activity] = 1 }
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) { open.remove(activity) }
        })
        super.onCreate()
    }

    override fun onTerminate() {
        val instrumentation = ShadowInstrumentation.getInstrumentation()
        for ((activity, stage) in open.entries.reversed()) {
            if (stage == 3) instrumentation.callActivityOnPause(activity)
            instrumentation.callActivityOnDestroy(activity)
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        super.onTerminate()
    }
}
