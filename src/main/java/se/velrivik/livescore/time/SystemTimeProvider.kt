/*
 * Supplies the current time, date parsing and epoch conversions backed by ThreeTenABP. Every
 * method runs inside initialized, which first reads a lazy value so that time-zone data and the
 * custom text provider are set up once, on the first call, before any date work. Local results use
 * the system default zone, while now returns UTC epoch milliseconds.
 */
package se.velrivik.livescore.time

import android.content.Context

import com.jakewharton.threetenabp.AndroidThreeTen

import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Month
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeTextProvider

import threeten.FormatProvider

class SystemTimeProvider(private val context: Context) : TimeProvider {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still run this setup
     * only once.
     */
    private val initializer: Unit by lazy {
        AndroidThreeTen.init(context)
        DateTimeTextProvider.setInitializer(FormatProvider())
    }

    private fun <T> initialized(init: () -> T): T {
        // Reading the property only forces the lazy block to run, and its Unit value is not used.
        initializer
        return init()
    }

    override fun parseDate(year: Int, month: Int, day: Int): LocalDate = initialized {
        // Month.of only accepts 1 to 12, and LocalDate.of throws on impossible days such as 2023,
        // 2, 30.
        LocalDate.of(year, Month.of(month), day)
    }

    override fun utcOffsetInMinutes(): Long = initialized {
        // The offset in seconds is reduced to whole minutes, so +05:30 gives 19800 seconds and 330
        // minutes.
        Duration.ofSeconds(OffsetDateTime.now().offset.totalSeconds.toLong()).toMinutes()
    }

    override fun now(): Long = initialized {
        Clock.systemUTC().millis()
    }

    override fun nowDate(): LocalDate = initialized {
        LocalDate.now()
    }

    override fun nowDateTime(): LocalDateTime = initialized {
        LocalDateTime.now()
    }

    override fun nowZonedDateTime(): ZonedDateTime = initialized {
        ZonedDateTime.now()
    }

    override fun dateTime(epochMillis: Long): LocalDateTime = initialized {
        LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.systemDefault())
    }

    override fun zonedDateTime(epochMillis: Long): ZonedDateTime = initialized {
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.systemDefault())
    }

    override fun durationOf(epochMillis: Long): Duration  = initialized {
        Duration.ofMillis(epochMillis)
    }

    override fun localDateToEpochDay(localDate: LocalDate): Long = initialized {
        localDate.toEpochDay()
    }

    override fun epochDayToLocalDate(epochDay: Long): LocalDate  = initialized {
        LocalDate.ofEpochDay(epochDay)
    }
}
