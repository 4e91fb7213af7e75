/*
 * Orders squad players by name alone, through compareByName.
 */
package se.velrivik.livescore.activities.follow;

import java.util.Comparator;

import se.velrivik.livescore.model.remote.old_entities.SquadPlayer;

final class TeamDetailsMainActivity$SORT_SQUAD_BY$4 implements Comparator<SquadPlayer> {

    @Override
    public int compare(SquadPlayer one, SquadPlayer two) {
        return compareByName(one, two);
    }

    public int compareByName(SquadPlayer one, SquadPlayer two) {
        // String.compareTo compares UTF-16 code units, so the order is case-sensitive and ignores
        // locale.
        return (one).getName().compareTo((two).getName());
    }
}
