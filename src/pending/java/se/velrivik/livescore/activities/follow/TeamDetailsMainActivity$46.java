/*
 * Orders injuries by the squad entry of each injured player, looked up in the given map by player
 * id.
 */
package se.velrivik.livescore.activities.follow;

import java.util.Comparator;
import java.util.Map;

import se.velrivik.livescore.model.remote.Injury;
import se.velrivik.livescore.model.remote.SquadPlayer;

class TeamDetailsMainActivity$46 implements Comparator<Injury> {
    final TeamDetailsMainActivity activity;
    final Map map;

    TeamDetailsMainActivity$46(TeamDetailsMainActivity activity, Map map) {
        this.activity = activity;
        this.map = map;
    }

    // Players with more matches come first, then lower shirt numbers
    @Override
    public int compare(Injury injury1, Injury injury2) {
        // The id is boxed to Long for the lookup, and the raw map's values are cast to
        // SquadPlayer.
        SquadPlayer player1 = (SquadPlayer) this.map.get(Long.valueOf(injury1.getPlayerId()));
        SquadPlayer player2 = (SquadPlayer) this.map.get(Long.valueOf(injury2.getPlayerId()));

        int res = 0;
        // A player with a match count sorts before one without, whatever the number.
        if ((player1.getMatches() != null) && (player2.getMatches() == null)) {
            res = -1;
        } else if ((player1.getMatches() == null) && (player2.getMatches() != null)) {
            res = 1;
        } else {
            if (player1.getMatches() != null) {
                // The arguments are swapped to get descending order: 30 matches against 12 gives a
                // negative result, so the 30-match player comes first.
                res = player2.getMatches().compareTo(player1.getMatches());
            }

            if (res == 0) {
                if ((player1.getShirtNumber() != null) && (player2.getShirtNumber() == null)) {
                    res = -1;
                } else if ((player1.getShirtNumber() == null) && (player2.getShirtNumber() != null)) {
                    res = 1;
                } else if (player1.getShirtNumber() != null) {
                    try {
                        // Shirt numbers are strings parsed as ints so that "9" sorts before "10";
                        // if either fails to parse, res stays 0 and the two count as equal.
                        res = Integer.valueOf(Integer.parseInt(player1.getShirtNumber())).compareTo(Integer.valueOf(Integer.parseInt(player2.getShirtNumber())));
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }

        return res;
    }
}
