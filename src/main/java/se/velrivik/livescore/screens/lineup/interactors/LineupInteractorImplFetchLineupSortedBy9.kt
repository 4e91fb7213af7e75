/*
 * Sorts players by ascending position through compareValues, so a null position comes before every
 * non-null one.
 */
package se.velrivik.livescore.screens.lineup.interactors

import se.velrivik.livescore.domain.Player
import kotlin.comparisons.compareValues

class LineupInteractorImplFetchLineupSortedBy9<T> : Comparator<Player> {
    override fun compare(a: Player, b: Player): Int = compareValues(a.position, b.position)
}
