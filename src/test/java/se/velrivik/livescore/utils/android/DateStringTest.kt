/*
 * Tests the Date.getDateString extension with fixed words for yesterday, today and tomorrow and
 * with short day names. Dates are built relative to the real current time. Where the expected
 * label depends on the day the test runs, it is computed the same way instead of being written
 * out.
 */
package se.velrivik.livescore.utils.android

import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The relative date labels the match lists and widgets show (DateUtil.kt). */
class DateStringTest {

    /**
     * The names are ordered like Calendar.DAY_OF_WEEK, where Sunday is 1. Index dayOfWeek - 1
     * therefore picks the matching name.
     */
    private val days = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")

    private fun daysFromNow(n: Int): Date =
        Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, n) }.time

    private fun label(date: Date, includeTime: Boolean = false) =
        date.getDateString(true, "Yesterday", "Today", "Tomorrow", days, includeTime)

    @Test
    fun neighbouringDaysGetTheirWords() {
        assertEquals("Yesterday", label(daysFromNow(-1)))
        assertEquals("Today", label(daysFromNow(0)))
        assertEquals("Tomorrow", label(daysFromNow(1)))
    }

    @Test
    fun withinTheWeekTheDayNameIsUsed_thenTheDate() {
        val inThreeDays = daysFromNow(3)
        val dayOfWeek = Calendar.getInstance().apply { time = inThreeDays }[Calendar.DAY_OF_WEEK]
        assertEquals(days[dayOfWeek - 1], label(inThreeDays))

        // Ten days ahead falls outside the week, so the label becomes the date in d MMM yyyy form
        // in the default locale.
        val inTenDays = daysFromNow(10)
        assertEquals(SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(inTenDays), label(inTenDays))
    }

    @Test
    fun timeIsAppendedIn24HourNotation() {
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 15); set(Calendar.MINUTE, 5)
        }.time
        // The label, a space, then the time as hour:minute on a 24-hour clock. The minute 5 is
        // padded to 05.
        assertEquals("Today 15:05", label(today, includeTime = true))
    }

    @Test(expected = IllegalArgumentException::class)
    fun aWeekNeedsSevenDayNames() {
        // Six day names are one short of a week and must be rejected with
        // IllegalArgumentException.
        daysFromNow(0).getDateString(true, "Y", "T", "M", days.take(6))
    }
}
