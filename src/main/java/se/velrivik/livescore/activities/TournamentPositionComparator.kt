package se.velrivik.livescore.activities

import se.velrivik.livescore.model.remote.TournamentTableEntry

// Orders by position, then by team sort name ignoring case; entries lacking a value go last.
internal object TournamentPositionComparator : Comparator<TournamentTableEntry> {
    override fun compare(lhs: TournamentTableEntry, rhs: TournamentTableEntry): Int {
        val leftPosition = lhs.position
        val rightPosition = rhs.position
        return if (leftPosition != null) {
            // A present position sorts before a missing one.
            if (rightPosition == null) {
                -1
            } else {
                // Positions 2 and 5 give a negative result, so position 2 comes first.
                val positionCompare = leftPosition.compareTo(rightPosition)
                if (positionCompare != 0) {
                    positionCompare
                } else {
                    val leftSortName = lhs.teamSortName
                    val rightSortName = rhs.teamSortName
                    if (leftSortName != null) {
                        if (rightSortName == null) {
                            -1
                        } else {
                            // Case is ignored, so "abc" and "ABC" compare equal.
                            leftSortName.compareTo(rightSortName, true)
                        }
                    } else {
                        // A missing left sort name sorts after a present right one and equals a
                        // missing one.
                        if (rightSortName == null) 0 else 1
                    }
                }
            }
        } else {
            if (rightPosition == null) 0 else 1
        }
    }
}
