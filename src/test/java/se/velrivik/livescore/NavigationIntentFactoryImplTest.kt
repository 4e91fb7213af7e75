package se.velrivik.livescore

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.core.NavigationIntentFactory

@RunWith(RobolectricTestRunner::class)
class NavigationIntentFactoryImplTest {

    private fun intents() =
        (RuntimeEnvironment.getApplication() as ForzaApplication).kodein.direct.instance<NavigationIntentFactory>()

    /**
     * A tap on the calendar tab (NavigationViewImpl) resets the day through the listener the shown
     * calendar (CalendarViewImpl) registered, each with its own lookup in the container; once the
     * calendar has cleaned its bars, a tap resets nothing.
     */
    @Test
    fun calendarTabTapResetsTheDayOnlyWhileTheCalendarListens() {
        var resets = 0
        intents().registerResetCalendarDayListener { resets++ }

        intents().resetCalendarDay()
        assertEquals(1, resets)

        intents().registerResetCalendarDayListener(null)
        intents().resetCalendarDay()
        assertEquals(1, resets)
    }
}
