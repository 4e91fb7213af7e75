/*
 * Orders squad players by assists, most assists first, with a missing assist count read as zero.
 * Equal assists fall back to name order, then to id order. compare only delegates to
 * compareByAssists.
 */
package se.velrivik.livescore.activities.follow;

import java.util.Comparator;

import se.velrivik.livescore.model.remote.old_entities.SquadPlayer;

final class TeamDetailsMainActivity$SORT_SQUAD_BY$2 implements Comparator<SquadPlayer> {

    @Override
    public int compare(SquadPlayer one, SquadPlayer two) {
        return compareByAssists(one, two);
    }

    public int compareByAssists(SquadPlayer one, SquadPlayer two) {
        Integer assistsB;
        Integer assistsA;
        if ((two).getAssists() != null) {
            assistsB = (two).getAssists();
        } else {
            assistsB = 0;
        }
        if ((one).getAssists() != null) {
            assistsA = (one).getAssists();
        } else {
            assistsA = 0;
        }
        // The operands are swapped to get descending order: 5 assists against 2 gives a negative
        // result, so the 5-assist player comes first.
        int diff = (assistsB).compareTo(assistsA);
        if (diff == 0) {
            diff = (one).getName().compareTo((two).getName());
            if (diff == 0) {
                // Equal assists and equal names: the larger id is placed first.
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
