/*
 * Defines a minimal subclass of the older base screen that calls its alert helper, then shows a
 * dialog with two buttons. It checks the button labels and that a click reaches the listener,
 * finding the dialog through ShadowDialog's latest dialog.
 */
package se.velrivik.livescore.activities

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The older screens' alert dialog helper: a screen builds each button from its label and listener.
 */
@RunWith(RobolectricTestRunner::class)
class LsFragmentActivityTest {

    class DialogScreen : LsFragmentActivity() {
        /**
         * The first button info becomes the positive button and the second the negative one, as
         * the assertions below expect, and Cancel has no listener.
         */
        fun ask(onRetry: DialogInterface.OnClickListener) =
            showAlertDialog("No connection", "Try again?", ButtonInfo("Retry", onRetry), ButtonInfo("Cancel", null))
    }

    @Test
    fun aDialogButtonShowsItsLabelAndRunsItsListener() {
        val screen = Robolectric.buildActivity(DialogScreen::class.java).setup().get()
        var clicked = 0
        // Only clicks reported as BUTTON_POSITIVE are counted, so a listener called with any other
        // button id leaves the count at 0.
        screen.ask { _, which -> if (which == DialogInterface.BUTTON_POSITIVE) clicked++ }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog

        assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs anything the click posted before the count is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(1, clicked)
    }
}
