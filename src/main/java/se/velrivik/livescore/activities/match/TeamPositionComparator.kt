/*
 * Orders table entries by position ascending, then team name ignoring case; a null position or
 * name sorts after any non-null one.
 */
package se.velrivik.livescore.activities.match

import se.velrivik.livescore.domain.TournamentTableEntry

object TeamPositionComparator: Comparator<TournamentTableEntry> {
    override fun compare(tte1: TournamentTableEntry, tte2: TournamentTableEntry): Int {
        val p1 = tte1.position
        val p2 = tte2.position
        if (p1 == null) {
            return if (p2 == null) 0 else 1
        } else if (p2 == null) {
            return -1
        }
        // Two entries both at position 2 fall through to the name comparison.
        val posCmp = p1.compareTo(p2)
        if (posCmp != 0) {
            return posCmp
        }

        val n1 = tte1.team?.name
        val n2 = tte2.team?.name
        if (n1 == null) {
            return if (n2 == null) 0 else 1
        } else if (n2 == null) {
            return -1
        }
        return n1.compareTo(n2, ignoreCase = true)
    }
}
