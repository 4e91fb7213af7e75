/*
 * Carries the outcome of loading absences and suspensions: either four lists pairing each player
 * with an absence or a suspension, split by home and away team, or the throwable that stopped
 * loading.
 */
package se.velrivik.livescore.screens.lineup

import kotlin.Pair
import se.velrivik.livescore.domain.Absence
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Suspension

sealed class AbsencesAndSuspensionsResult {
    data class Success(val homePlayerAndAbsenceList: List<Pair<Player, Absence>>,
                       val awayPlayerAndAbsenceList: List<Pair<Player, Absence>>,
                       val homePlayerAndSuspensionList: List<Pair<Player, Suspension>>,
                       val awayPlayerAndSuspensionList: List<Pair<Player, Suspension>>) : AbsencesAndSuspensionsResult()

    data class Error(val error: Throwable) : AbsencesAndSuspensionsResult()
}
