/*
 * Orders squad players by shirt number, lowest first. A missing or unparseable number becomes 100,
 * and 0 is pushed to the end. compare only delegates to compareByShirtNumber.
 */
package se.velrivik.livescore.activities.follow;

import java.util.Comparator;

import se.velrivik.livescore.model.remote.old_entities.SquadPlayer;

final class TeamDetailsMainActivity$SORT_SQUAD_BY$6 implements Comparator<SquadPlayer> {

    @Override
    public int compare(SquadPlayer one, SquadPlayer two) {
        return compareByShirtNumber(one, two);
    }

    /**
     * An empty or non-numeric shirt number counts as a missing one.
     */
    public int compareByShirtNumber(SquadPlayer one, SquadPlayer two) {
        Integer shirtNumberOne;
        Integer shirtNumberTwo;
        if ((one).getShirtNumber() != null) {
            shirtNumberOne = parseShirtNumber((one).getShirtNumber());
        } else {
            // A missing shirt number becomes 100, the same value parseShirtNumber gives for text
            // it cannot parse. Both cases therefore tie and sort after numbers below 100.
            shirtNumberOne = 100;
        }
        if ((two).getShirtNumber() != null) {
            shirtNumberTwo = parseShirtNumber((two).getShirtNumber());
        } else {
            shirtNumberTwo = 100;
        }
        // Shirt number 0 sorts after every other number
        if (shirtNumberOne == 0 && shirtNumberTwo != 0) {
            return 1;
        }
        if (shirtNumberTwo == 0 && shirtNumberOne != 0) {
            return -1;
        }
        // Neither value is 0, or both are, so plain ascending order applies. For example, "7"
        // against a missing number compares 7 with 100 and returns a negative value.
        return (shirtNumberOne).compareTo(shirtNumberTwo);
    }

    /**
     * Integer.parseInt accepts an optional leading sign. "10" gives 10, while "A" throws and falls
     * back to 100.
     */
    private static int parseShirtNumber(String shirtNumber) {
        try {
            return Integer.parseInt(shirtNumber);
        } catch (NumberFormatException e) {
            return 100;
        }
    }
}
