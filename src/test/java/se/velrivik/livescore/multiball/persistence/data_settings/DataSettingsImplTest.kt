/*
 * Builds DataSettingsImpl on the preferences that the container's PreferencesFactory gives for the
 * name preferences. The raw values are read back through the application's own SharedPreferences
 * of that name to check the keys and formats written. A fixed UTC time provider keeps conversions
 * of stored instants independent of the machine's zone.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.multiball.persistence.core.preferences.PreferencesFactory
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.time.TimeProvider

/** DataSettings over the app's "preferences" file, through the container's PreferencesFactory. */
@RunWith(RobolectricTestRunner::class)
class DataSettingsImplTest {

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication
    private val kodein = (app as KodeinAware).kodein.direct
    /**
     * The assertions on file rely on settings writing to the same preferences name that
     * getSharedPreferences opens below.
     */
    private val settings = DataSettingsImpl(
        kodein.instance<PreferencesFactory>().getCustomAndroidPreferences("preferences"),
        kodein.instance<SchedulersFactory>(),
        UtcTimeProvider
    )
    private val file = app.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    @Test
    fun mutedMatchesAreStoredAsOneSemicolonListWithoutDuplicates() {
        settings.muteMatch(7)
        settings.muteMatch(3)
        // Muting 7 again leaves the stored list unchanged. The id is not appended twice, and the
        // order of first muting is kept.
        settings.muteMatch(7)
        assertEquals("7;3", file.getString("settings.mutedMatches", null))
        assertEquals(listOf(7L, 3L), settings.mutedMatches)

        settings.unmuteMatch(7)
        assertEquals(listOf(3L), settings.mutedMatches)

        // An empty replacement writes an empty string rather than removing the key, so the read
        // with a null default returns an empty string.
        settings.replaceMutedMatches(emptyList())
        assertEquals("", file.getString("settings.mutedMatches", null))
        assertEquals(emptyList<Long>(), settings.mutedMatches)
    }

    @Test
    fun signUpIsUnsetUntilStoredThenReadInTheTimeProvidersZone() {
        file.edit().remove("settings.signupDate").commit() // the start's SignUpUserTask stored one
        assertFalse(settings.isUserSignedUp())
        assertNull(settings.getSignUpZonedDateTime())

        // The setter stores the milliseconds as a long under settings.signupDate, which the later
        // assertions check.
        settings.signUpEpochMillis = 1_700_000_000_000L

        assertTrue(settings.isUserSignedUp)
        assertEquals(1_700_000_000_000L, file.getLong("settings.signupDate", -1))
        // The conversion uses the time provider's zone, UTC here, so the expected value is the
        // same instant at offset zero.
        assertEquals(ZonedDateTime.of(2023, 11, 14, 22, 13, 20, 0, ZoneOffset.UTC), settings.signUpZonedDateTime)
    }

    @Test
    fun updateIntervalDefaultsToTenAndObserversGetTheStoredValueFirst() {
        assertEquals(10, settings.updateInterval)
        settings.putUpdateInterval(30)
        assertEquals(30, file.getInt("settings.updateInterval", 0))
        // observeUpdateInterval emits the stored value on subscription, so blockingFirst returns
        // 30 without any further put.
        assertEquals(30, settings.observeUpdateInterval().blockingFirst())
    }

    /**
     * Returns a fixed now and converts every timestamp at UTC, so zone-dependent results are the
     * same on any machine. utcOffsetInMinutes is 0 to match.
     */
    private object UtcTimeProvider : TimeProvider {
        override fun now() = 1_800_000_000_000L
        override fun nowDate(): LocalDate = nowDateTime().toLocalDate()
        override fun nowDateTime(): LocalDateTime = dateTime(now())
        override fun nowZonedDateTime(): ZonedDateTime = zonedDateTime(now())
        override fun localDateToEpochDay(localDate: LocalDate) = localDate.toEpochDay()
        override fun parseDate(year: Int, month: Int, day: Int): LocalDate = LocalDate.of(year, month, day)
        override fun dateTime(timestamp: Long): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneOffset.UTC)
        override fun epochDayToLocalDate(epochDay: Long): LocalDate = LocalDate.ofEpochDay(epochDay)
        override fun zonedDateTime(timestamp: Long): ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneOffset.UTC)
        override fun durationOf(milliseconds: Long): Duration = Duration.ofMillis(milliseconds)
        override fun utcOffsetInMinutes() = 0L
    }
}
