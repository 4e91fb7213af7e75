/*
 * Orders squad players by matches played, most first, with a missing count read as zero. Equal
 * counts fall back to name order. compare only delegates to compareByMatches.
 */
package se.velrivik.livescore.activities.follow;

import java.util.Comparator;

import se.velrivik.livescore.model.remote.old_entities.SquadPlayer;

final class TeamDetailsMainActivity$SORT_SQUAD_BY$5 implements Comparator<SquadPlayer> {

    @Override
    public int compare(SquadPlayer one, SquadPlayer two) {
        return compareByMatches(one, two);
    }

    public int compareByMatches(SquadPlayer one, SquadPlayer two) {
        Integer matchesB;
        Integer matchesA;
        if ((two).getMatches() != null) {
            matchesB = (two).getMatches();
        } else {
            matchesB = 0;
        }
        if ((one).getMatches() != null) {
            matchesA = (one).getMatches();
        } else {
            matchesA = 0;
        }
        // Swapped operands give descending order: 20 matches against 8 returns a negative value.
        int diff = (matchesB).compareTo(matchesA);
        if (diff == 0) {
            // No id tie-break here, so the same matches and the same name compare as equal.
            diff = (one).getName().compareTo((two).getName());
        }
        return diff;
    }
}
