/*
 * Checks the day label that kickoffText gives a kickoff stated in UTC. The JVM default zone is set
 * to Europe/Stockholm and today is fixed by timeProvider, and the expected text is the app's
 * R.string.today.
 */
package se.velrivik.livescore.utils.uikit

import android.content.Context
import com.jakewharton.threetenabp.AndroidThreeTen
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import se.velrivik.livescore.time.SystemTimeProvider
import se.velrivik.livescore.time.TimeProvider

/** Kickoff texts as the team page's fixtures card prints them, on a device in Stockholm. */
@RunWith(RobolectricTestRunner::class)
class DateTimeTextUtilTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The default zone is captured when the instance is built, before setUp changes it, so
     * tearDown can restore it for later tests.
     */
    private val previousZone: TimeZone = TimeZone.getDefault()

    /**
     * Everything is delegated to SystemTimeProvider except nowDate. That pins today to the day on
     * which the kickoff falls in Stockholm, so the result does not depend on when the test runs.
     */
    private val timeProvider = object : TimeProvider by SystemTimeProvider(context) {
        override fun nowDate(): LocalDate = LocalDate.of(2024, 5, 10)
    }

    @Before
    fun setUp() {
        // ThreeTenABP must load its time-zone data before any ZonedDateTime zone conversion.
        AndroidThreeTen.init(context)
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Stockholm"))
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(previousZone)
    }

    @Test
    fun aKickoffGivenInUtcIsDatedInTheDevicesZone() {
        // 22:30 UTC on the 9th is 00:30 on the 10th in Stockholm: today on the device.
        val kickoff = ZonedDateTime.of(2024, 5, 9, 22, 30, 0, 0, ZoneOffset.UTC)
        assertEquals(context.getString(R.string.today), kickoff.kickoffText(context, timeProvider, false, false, true))
    }
}
