/*
 * Opens FollowInjuryAndSuspensionActivity with a legacy Team and a one-item list of Injury as
 * extras, and waits for the player's name among the shown texts. No stub server or tables are set
 * up, so the list is built from the extras alone. The second test uses the EARLY_MONTH expected
 * return, the case the test name says has no date, and checks that its row is still listed.
 */
package se.velrivik.livescore.activities.follow

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.legacy.api.model.entities.Injury
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.textsOnceShown

/**
 * A team's injuries and suspensions, opened with the team and its injured players as the team page
 * hands them on, list each player under the injuries header.
 */
@RunWith(RobolectricTestRunner::class)
class FollowInjuryAndSuspensionActivityTest {

    @Test
    fun listsTheInjuredPlayers() {
        val app = RuntimeEnvironment.getApplication()
        val team = Team().apply { id = 101; name = "Harbor City FC" }
        // arrayListOf gives an ArrayList, so the extra goes through putExtra's Serializable
        // overload.
        val injuries = arrayListOf(
            Injury().apply {
                playerId = 1001; playerName = "Cas Eke"
                injuryType = Injury.InjuryType.ANKLE_INJURY; expectedReturn = Injury.ExpectedReturn.DAY_TO_DAY
            }
        )
        val intent = Intent(app, FollowInjuryAndSuspensionActivity::class.java)
            .putExtra("intent_extra_team", team)
            .putExtra("intent_extra_injuries", injuries)

        val page = Robolectric.buildActivity(FollowInjuryAndSuspensionActivity::class.java, intent).setup().get()

        // Here the predicate takes the shown texts directly and ends the wait once the name is
        // among them.
        val shown = page.textsOnceShown { "Cas Eke" in it }
        assertTrue(shown.toString(), "Cas Eke" in shown)
    }

    @Test
    fun listsAPlayerExpectedBackEarlyInAMonthThatHasNoDate() {
        val app = RuntimeEnvironment.getApplication()
        val team = Team().apply { id = 101; name = "Harbor City FC" }
        val injuries = arrayListOf(
            Injury().apply {
                playerId = 1002; playerName = "Ode Lund"
                // EARLY_MONTH is the only difference from the first test apart from the player; a
                // failure here isolates that return value.
                injuryType = Injury.InjuryType.KNEE_INJURY; expectedReturn = Injury.ExpectedReturn.EARLY_MONTH
            }
        )
        val intent = Intent(app, FollowInjuryAndSuspensionActivity::class.java)
            .putExtra("intent_extra_team", team)
            .putExtra("intent_extra_injuries", injuries)

        val page = Robolectric.buildActivity(FollowInjuryAndSuspensionActivity::class.java, intent).setup().get()

        val shown = page.textsOnceShown { "Ode Lund" in it }
        assertTrue(shown.toString(), "Ode Lund" in shown)
    }
}
