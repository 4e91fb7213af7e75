/*
 * Groups squad players by position, then within a position puts the most-played players first.
 * compare only delegates to compareByPosition.
 */
package se.velrivik.livescore.activities.follow;

import java.util.Comparator;

import se.velrivik.livescore.model.remote.old_entities.SquadPlayer;

final class TeamDetailsMainActivity$SORT_SQUAD_BY$3 implements Comparator<SquadPlayer> {

    @Override
    public int compare(SquadPlayer one, SquadPlayer two) {
        return compareByPosition(one, two);
    }

    public int compareByPosition(SquadPlayer one, SquadPlayer two) {
        Integer posOne;
        Integer posTwo;
        int diff;
        // Players without a position sort after all known positions
        if ((one).getPosition() != null) {
            // The order follows the declaration order of the position enum's constants.
            posOne = (one).getPosition().ordinal();
        } else {
            // A missing position becomes 10.
            posOne = 10;
        }
        if ((two).getPosition() != null) {
            posTwo = (two).getPosition().ordinal();
        } else {
            posTwo = 10;
        }
        diff = (posOne).compareTo(posTwo);
        // Inside one position: more matches come first, and a missing match count comes after any
        // known count. For example, 12 against 30 gives a positive result, so 30 is ahead. Two
        // missing counts compare as equal, with no name tie-break.
        if (diff == 0) {
            Integer appearancesOne = (one).getMatches();
            Integer appearancesTwo = (two).getMatches();
            if (appearancesOne == null) {
                if (appearancesTwo == null) {
                    diff = 0;
                } else {
                    diff = 1;
                }
            } else {
                if (appearancesTwo == null) {
                    diff = -1;
                } else {
                    diff = (appearancesTwo).compareTo(appearancesOne);
                }
            }
        }
        return diff;
    }
}
