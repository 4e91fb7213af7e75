/*
 * Orders squad players by date of birth, using that value's natural ordering. Players with no date
 * go last. compare only delegates to compareByDateOfBirth.
 */
package se.velrivik.livescore.activities.follow;

import java.util.Comparator;

import se.velrivik.livescore.model.remote.old_entities.SquadPlayer;

final class TeamDetailsMainActivity$SORT_SQUAD_BY$7 implements Comparator<SquadPlayer> {

    @Override
    public int compare(SquadPlayer one, SquadPlayer two) {
        return compareByDateOfBirth(one, two);
    }

    public int compareByDateOfBirth(SquadPlayer one, SquadPlayer two) {
        if ((one).getDateOfBirth() != null && (two).getDateOfBirth() != null) {
            return (one).getDateOfBirth().compareTo((two).getDateOfBirth());
        }
        // Exactly one date is present here. The player who has one comes first.
        if ((one).getDateOfBirth() != null) {
            return -1;
        }
        if ((two).getDateOfBirth() != null) {
            return 1;
        }
        // Neither player has a date, so they count as equal.
        return 0;
    }
}
