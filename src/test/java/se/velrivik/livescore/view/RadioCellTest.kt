package se.velrivik.livescore.view

import android.content.Context
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The radio row base: a row made on a context, which gets press feedback once it can be clicked. */
@RunWith(RobolectricTestRunner::class)
class RadioCellTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aRowIsMadeOnItsContextAndShowsPressFeedbackWhenClickable() {
        val cell = object : RadioCell(context) {}
        assertSame(context, cell.context)
        cell.setOnClickListener {}
        assertTrue(cell.isClickable)
        assertNotNull(cell.background)
    }
}
