/*
 * Orders squad players by goals, most goals first, with a missing goal count read as zero. Equal
 * goals fall back to name order, then to id order. compare only delegates to compareByGoals.
 */
package se.velrivik.livescore.activities.follow;

import java.util.Comparator;

import se.velrivik.livescore.model.remote.old_entities.SquadPlayer;

final class TeamDetailsMainActivity$SORT_SQUAD_BY$1 implements Comparator<SquadPlayer> {

    @Override
    public int compare(SquadPlayer one, SquadPlayer two) {
        return compareByGoals(one, two);
    }

    public int compareByGoals(SquadPlayer one, SquadPlayer two) {
        Integer goalsB;
        Integer goalsA;
        if ((two).getGoals() != null) {
            goalsB = (two).getGoals();
        } else {
            goalsB = 0;
        }
        if ((one).getGoals() != null) {
            goalsA = (one).getGoals();
        } else {
            goalsA = 0;
        }
        // The arguments are swapped so higher counts come first: 7 goals against 3 gives a
        // negative result, which puts the 7-goal player ahead.
        int diff = (goalsB).compareTo(goalsA);
        if (diff == 0) {
            diff = (one).getName().compareTo((two).getName());
            if (diff == 0) {
                // Same goals and same name: the player with the larger id is placed first.
                if ((one).getId() > (two).getId()) {
                    diff = -1;
                } else {
                    diff = 1;
                }
            }
        }
        return diff;
    }
}
