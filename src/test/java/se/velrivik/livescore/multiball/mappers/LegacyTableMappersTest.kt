/*
 * Builds legacy table rows from plain maps and legacy teams by hand, then checks what the mappers
 * make of them and the label each RoundType gives from the app's string resources. row() returns a
 * fresh map on each call, so a test can remove a key without affecting the others.
 */
package se.velrivik.livescore.multiball.mappers

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry
import se.velrivik.livescore.model.remote.old_entities.RoundType

/** Legacy table rows and teams as the live table reads them, and the round labels of old matches. */
@RunWith(RobolectricTestRunner::class)
class LegacyTableMappersTest {

    private fun row(): HashMap<String, Any> = hashMapOf(
        "pos" to 1, "change" to 0, "points" to 9, "goal_diff" to 4, "games" to 3, "wins" to 3,
        "draws" to 0, "losses" to 0, "goals_for" to 6, "goals_against" to 2, "team_id" to 101
    )

    @Test
    fun aServerRowBecomesATableEntryWithItsTeamAndATeamRoundTripsThroughTheDomain() {
        // team_id becomes entry.team with that id. No promotion key is given, so promotionType
        // stays null.
        val entry = TournamentTableEntry.initWithHashMap(row())!!

        assertEquals(101L, entry.team!!.id)
        assertEquals(9, entry.points)
        assertNull(entry.promotionType)

        val legacy = Team().apply { id = 101L; name = "Harbor City"; youthClass = "U19"; mainColor = 0xFF102030.toInt() }
        val team = legacy.fromLegacyTeam()
        // U19 yields age group 19. The colour int is split into its three low bytes, and
        // toLegacyTeam rebuilds the same int with the top byte included.
        assertEquals(19, team.ageGroup)
        assertEquals(Sex.MIXED, team.sex)
        assertEquals(listOf(0x10, 0x20, 0x30), team.mainColor)
        assertEquals(0xFF102030.toInt(), team.toLegacyTeam().mainColor)
    }

    @Test
    fun aRowMissingAKeyIsDroppedWhole() {
        assertNull(TournamentTableEntry.initWithHashMap(row().apply { remove("wins") }))
    }

    @Test
    fun numberedRoundsCarryTheirNumberAndNoneHasNoLabel() {
        val context = RuntimeEnvironment.getApplication()

        assertEquals("Round 3", RoundType.ROUND_3.getDescriptionString(false, context))
        assertEquals("Semifinals", RoundType.SEMIFINALS.getDescriptionString(true, context))
        assertNull(RoundType.NONE.getDescriptionString(false, context))
    }
}
