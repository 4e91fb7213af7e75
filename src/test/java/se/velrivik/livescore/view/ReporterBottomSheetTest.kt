/*
 * Robolectric tests that show ReporterBottomSheet in a bare FragmentActivity, click its rows, and
 * read what the sheet hands back through the two callbacks it is built with. Both callbacks append
 * to lists the test instance holds, so a test sees what was handed on and in what order. The main
 * looper is idled after showing and after the status click, so that the fragment transaction and
 * the dismissal run before the assertions.
 */
package se.velrivik.livescore.view

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.R
import se.velrivik.livescore.reporting.JoinStatus

/**
 * The score reporter's sheet: its status row offers the other answer (stop for a reporter who agreed,
 * resume otherwise), hands it on and closes; a new name is handed on with the name it replaces and
 * becomes the sheet's title.
 */
@RunWith(RobolectricTestRunner::class)
class ReporterBottomSheetTest {

    /**
     * Each name the sheet hands on, as (new name, replaced name), in order. JUnit builds a new
     * test instance for each test, so the list starts empty in every test.
     */
    private val names = mutableListOf<Pair<String, String>>()
    /**
     * The status test takes these out with removeAt(0), so each loop pass checks only the answer
     * its own click handed on.
     */
    private val statuses = mutableListOf<JoinStatus>()

    /**
     * Builds a new host activity and sheet on each call, so each pass of the status loop works on
     * its own sheet. The name given here is the one the name test expects back as the replaced
     * name.
     */
    private fun show(status: JoinStatus): ReporterBottomSheet {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = ReporterBottomSheet("Cas", status, { new, old -> names += new to old }, { statuses += it })
        sheet.show(host.supportFragmentManager, "reporter")
        // show commits its fragment transaction asynchronously. Idling lets the sheet's view be
        // created before requireView is used.
        ShadowLooper.idleMainLooper()
        return sheet
    }

    private fun ReporterBottomSheet.row(id: Int) = requireView().findViewById<View>(id)

    @Test
    fun theStatusRowTurnsTheAnswerAndCloses() {
        // Each triple holds the starting status, the label the row must show, and the status a
        // click must hand on. Only AGREED and NOT_YET_ANSWERED are tried.
        for ((status, label, turned) in listOf(Triple(JoinStatus.AGREED, "Stop reporting", JoinStatus.DECLINED),
                Triple(JoinStatus.NOT_YET_ANSWERED, "Resume reporting", JoinStatus.AGREED))) {
            val sheet = show(status)
            val row = sheet.row(R.id.change_join_status)
            assertEquals(label, row.findViewById<TextView>(R.id.text).text.toString())

            row.performClick()
            // The dismissal goes through the fragment manager, so isAdded turns false only once
            // the looper has run.
            ShadowLooper.idleMainLooper()

            assertEquals(turned, statuses.removeAt(0))
            assertFalse(sheet.isAdded)
        }
    }

    @Test
    fun aSavedNameIsHandedOnWithTheOldOne() {
        val sheet = show(JoinStatus.AGREED)
        sheet.row(R.id.change_name).performClick()
        // Opening the name editor swaps the rows: the editor container shows and the status row is
        // hidden.
        assertEquals(View.VISIBLE, sheet.row(R.id.change_name_container).visibility)
        assertEquals(View.GONE, sheet.row(R.id.change_join_status).visibility)

        (sheet.row(R.id.user_name_input) as TextInputEditText).setText("Cas Eke")
        sheet.row(R.id.save_changes).performClick()

        // The callback gets the edited name first and the name the sheet was built with second.
        assertEquals(listOf("Cas Eke" to "Cas"), names)
        assertEquals("Cas Eke", (sheet.row(R.id.header_text) as TextView).text.toString())
        assertEquals(View.GONE, sheet.row(R.id.change_name_container).visibility)
        assertEquals(View.VISIBLE, sheet.row(R.id.change_join_status).visibility)
    }
}
