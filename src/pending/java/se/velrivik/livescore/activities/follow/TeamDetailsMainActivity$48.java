/*
 * Orders suspensions by each suspended player's squad entry, fetched from the given map by player
 * id, using the same rules as the injury comparator in $46.
 */
package se.velrivik.livescore.activities.follow;

import java.util.Comparator;
import java.util.Map;

import se.velrivik.livescore.model.remote.SquadPlayer;
import se.velrivik.livescore.model.remote.Suspension;

class TeamDetailsMainActivity$48 implements Comparator<Suspension> {
    final TeamDetailsMainActivity activity;
    final Map map;

    TeamDetailsMainActivity$48(TeamDetailsMainActivity activity, Map map) {
        this.activity = activity;
        this.map = map;
    }

    // Players with more matches come first, then lower shirt numbers
    @Override
    public int compare(Suspension injury1, Suspension injury2) {
        SquadPlayer player1 = (SquadPlayer) this.map.get(Long.valueOf(injury1.getPlayerId()));
        SquadPlayer player2 = (SquadPlayer) this.map.get(Long.valueOf(injury2.getPlayerId()));

        int res = 0;
        // Players without a match count go last: a non-null count against null gives -1, and the
        // reverse gives 1.
        if ((player1.getMatches() != null) && (player2.getMatches() == null)) {
            res = -1;
        } else if ((player1.getMatches() == null) && (player2.getMatches() != null)) {
            res = 1;
        } else {
            if (player1.getMatches() != null) {
                // Descending order: player2 is compared to player1, so a player with 25 matches is
                // placed before one with 8.
                res = player2.getMatches().compareTo(player1.getMatches());
            }

            // Shirt numbers only break ties, including the case where both match counts are null
            // and res is still 0.
            if (res == 0) {
                if ((player1.getShirtNumber() != null) && (player2.getShirtNumber() == null)) {
                    res = -1;
                } else if ((player1.getShirtNumber() == null) && (player2.getShirtNumber() != null)) {
                    res = 1;
                } else if (player1.getShirtNumber() != null) {
                    try {
                        // Parsing avoids string order, in which "10" would precede "2"; a
                        // non-numeric value makes parseInt throw and leaves the pair tied at 0.
                        res = Integer.valueOf(Integer.parseInt(player1.getShirtNumber())).compareTo(Integer.valueOf(Integer.parseInt(player2.getShirtNumber())));
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }

        return res;
    }
}
