/*
 * Runs the tablet checks under Robolectric with different smallest-width qualifiers. The default
 * configuration must count as a phone. sw600dp must count as a seven-inch tablet and sw720dp as a
 * ten-inch one, and each of these also as a tablet.
 */
package se.velrivik.livescore.utils.android

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Phone or tablet layout choice, as ContextUtil reads it from the screen's smallest width. */
@RunWith(RobolectricTestRunner::class)
class TabletSizeTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun phoneIsNoTablet() {
        assertFalse(context.isTablet())
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun sevenInchTablet() {
        assertTrue(context.isTablet7inch())
        assertFalse(context.isTablet10inch())
        assertTrue(context.isTablet())
    }

    @Test
    @Config(qualifiers = "sw720dp")
    fun tenInchTablet() {
        // sw720dp is also at least 600dp, yet isTablet7inch must be false here.
        assertFalse(context.isTablet7inch())
        assertTrue(ContextUtil.isTablet10inch(context))
        assertTrue(ContextUtil.isTablet(context))
    }
}
