/*
 * Checks two text helpers against the app's resources. Team.displayNameWithSex must add the age
 * group as "u" plus the number and the sex in brackets, with withGender false dropping only the
 * men's label. getAbsenceInfoText builds the expected-return line of an absence and falls back to
 * a not-available line when there is no text.
 */
package se.velrivik.livescore.utils.uikit

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.velrivik.livescore.domain.ExpectedReturnType
import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.Team

/** Team names and absence lines as the team, squad and player screens print them. */
@RunWith(RobolectricTestRunner::class)
class TeamAndAbsenceTextTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Only sex and age group vary between calls. The rest of the Team gets fixed values, with
     * images whose fields are all null.
     */
    private fun team(sex: Sex?, ageGroup: Int?): Team {
        val noImage = Image(null, null, null)
        return Team(1L, "Sweden", sex, ageGroup, true, emptyList(),
            Region(2L, "Europe", noImage, noImage), noImage, noImage, null)
    }

    @Test
    fun nameCarriesAgeGroupAndGender() {
        assertEquals("Sweden u21 (Men)", team(Sex.MALE, 21).displayNameWithSex(context.resources))
        assertEquals("Sweden (Women)", team(Sex.FEMALE, null).displayNameWithSex(context.resources))
    }

    @Test
    fun hidingGenderDropsOnlyMen() {
        // Mixed still appears when withGender is false, so only the men's label is left out.
        assertEquals("Sweden u21", team(Sex.MALE, 21).displayNameWithSex(context.resources, withGender = false))
        assertEquals("Sweden (Mixed)", team(Sex.MIXED, null).displayNameWithSex(context.resources, withGender = false))
    }

    @Test
    fun absenceLineWrapsTheReturnExceptBackInTraining() {
        // DAY_TO_DAY wraps the text in the expected-return phrase, while BACK_IN_TRAINING shows
        // the text alone. A missing text gives the not-available line whatever the type.
        assertEquals("Expected return: 2 weeks", getAbsenceInfoText(context, ExpectedReturnType.DAY_TO_DAY, "2 weeks"))
        assertEquals("Light training", getAbsenceInfoText(context, ExpectedReturnType.BACK_IN_TRAINING, "Light training"))
        assertEquals("Information not available", getAbsenceInfoText(context, null, null))
        assertEquals("Information not available", getAbsenceInfoText(context, ExpectedReturnType.BACK_IN_TRAINING, null))
    }
}
