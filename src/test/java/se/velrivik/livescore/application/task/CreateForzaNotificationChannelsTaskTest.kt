/*
 * The task is started again and again against the real NotificationManager. It is built with the
 * app's "preferences" custom preferences, a NotificationInteractorImpl and a CountryHelper whose
 * localeString follows the mutable locale field. The WEEKLY channel serves as a marker: the test
 * deletes it and checks whether a start brings it back, which tells whether the channels were
 * rebuilt. The preference "settings.notificationChannelsLocale" holds the locale the channels were
 * last built for.
 */
package se.velrivik.livescore.application.task

import android.app.NotificationManager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.multiball.persistence.core.preferences.PreferencesFactory
import se.velrivik.livescore.notifications.core.ForzaNotificationChannel
import se.velrivik.livescore.notifications.core.NotificationInteractorImpl
import se.velrivik.livescore.utils.locale.CountryHelper

/** The start-up task rebuilds the channels when the locale changes or the GOAL channel is gone. */
@RunWith(RobolectricTestRunner::class)
class CreateForzaNotificationChannelsTaskTest {

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication
    private val kodein = (app as KodeinAware).kodein.direct
    private val manager = app.getSystemService(NotificationManager::class.java)
    private var locale = "sv_SE"
    private val preferences = kodein.instance<PreferencesFactory>().getCustomAndroidPreferences("preferences")
    private val task = CreateForzaNotificationChannelsTask(
        kodein.instance(),
        object : CountryHelper {
            override val appLanguage: String? = null
            override val ietfLanguageTag: String? = null
            override val languageCode: String? = null
            // This is a getter, not an initializer, so each read sees the current locale. With `=
            // locale` the value "sv_SE" would be captured once, and switching to "en_GB" later
            // would have no effect.
            override val localeString: String? get() = locale
            override val countryCode: String? = null
        },
        preferences,
        NotificationInteractorImpl(app)
    )

    /**
     * With the io scheduler replaced by trampoline, the task's io work runs on the calling thread,
     * so it is finished when start returns.
     */
    @Before
    fun runIoWorkInline() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    /**
     * reset removes the scheduler replacement so it does not carry over into other tests.
     */
    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun channelsAreRebuiltOnlyWhenTheLocaleChangesOrGoalIsMissing() {
        // At the first start no locale is stored yet, so the channels are built and "sv_SE" is
        // saved.
        task.start(app)
        assertNotNull(manager.getNotificationChannel(ForzaNotificationChannel.WEEKLY.id))
        assertEquals("sv_SE", preferences.getString("settings.notificationChannelsLocale"))

        manager.deleteNotificationChannel(ForzaNotificationChannel.WEEKLY.id)
        task.start(app)
        // Only WEEKLY is gone here, with the locale unchanged and GOAL present, so nothing is
        // rebuilt and WEEKLY stays missing.
        assertNull(manager.getNotificationChannel(ForzaNotificationChannel.WEEKLY.id))

        manager.deleteNotificationChannel(ForzaNotificationChannel.GOAL.id)
        task.start(app)
        // WEEKLY was still deleted at this point, so its return shows that losing GOAL rebuilt the
        // channels.
        assertNotNull(manager.getNotificationChannel(ForzaNotificationChannel.WEEKLY.id))

        manager.deleteNotificationChannel(ForzaNotificationChannel.WEEKLY.id)
        locale = "en_GB"
        // GOAL exists again at this point, so only the change of locale can explain WEEKLY
        // returning.
        task.start(app)
        assertNotNull(manager.getNotificationChannel(ForzaNotificationChannel.WEEKLY.id))
        assertEquals("en_GB", preferences.getString("settings.notificationChannelsLocale"))
    }
}
