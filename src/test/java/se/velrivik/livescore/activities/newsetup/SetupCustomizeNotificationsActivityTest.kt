/*
 * Opens the setup guide's notification types screen with one handed-in type and a team that has
 * only an id set. It checks that only that type's switch is on. Then it finishes the screen and
 * reads the result that the shadow recorded.
 */
package se.velrivik.livescore.activities.newsetup

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.settings.switchOf
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.model.NotificationType

/**
 * The setup guide's notification types for a team: the types it hands in are shown switched on,
 * and leaving hands the team back to the guide.
 */
@RunWith(RobolectricTestRunner::class)
class SetupCustomizeNotificationsActivityTest {

    /**
     * One stub server for the whole class, as a static class rule.
     */
    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theHandedInTypesAreShownAndTheTeamIsHandedBack() {
        // Only the id is set. It is the one field read back from the result.
        val team = Team().apply { id = 101L }
        val intent = Intent(RuntimeEnvironment.getApplication(), SetupCustomizeNotificationsActivity::class.java)
            .putExtra("types_to_check", hashSetOf(NotificationType.GOAL))
            .putExtra("team_extra", team)
        val screen = Robolectric.buildActivity(SetupCustomizeNotificationsActivity::class.java, intent).setup().get()
        // GOAL was handed in, so its switch is on. RED_CARD was not, so its switch is off.
        assertTrue(screen.switchOf(NotificationType.GOAL).isChecked)
        assertFalse(screen.switchOf(NotificationType.RED_CARD).isChecked)

        screen.finish()

        // A result code of 1 is Activity.RESULT_FIRST_USER, not RESULT_OK, which is -1.
        assertEquals(1, shadowOf(screen).resultCode)
        // The team comes back as a Serializable extra under the same key, and it keeps its id.
        assertEquals(101L, (shadowOf(screen).resultIntent.getSerializableExtra("team_extra") as Team).id)
    }
}
