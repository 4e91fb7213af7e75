/*
 * Extracts the selected sex value from a gender-changed action of the match list.
 */
package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.domain.Sex

internal object GenderSelection : (MatchListAction.GenderChanged) -> Sex {
    override fun invoke(action: MatchListAction.GenderChanged): Sex = action.selection
}
