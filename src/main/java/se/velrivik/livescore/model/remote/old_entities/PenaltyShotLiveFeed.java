/*
 * Describes one penalty shot in a live feed: who took it, its place in the sequence, whether it
 * scored and the running score. initWithHashMap builds items from a raw map by casting each entry,
 * and it returns null for the whole item on any failure. The PenaltyShot enum turns the server's
 * integer outcome into a constant.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.io.Serializable;
import java.util.HashMap;

import se.velrivik.livescore.legacy.api.model.entities.Score;

public class PenaltyShotLiveFeed extends TeamLiveFeed implements Serializable {

    private static final long serialVersionUID = 1020396459117398733L;

    /**
     * Builds a feed item from a loosely typed map, such as parsed JSON. Numeric values must be
     * Integer: a Long, a missing id or sort_key, or any wrong type throws inside the try. The
     * whole result is then null. A missing player_id leaves playerId null.
     */
    public static PenaltyShotLiveFeed initWithHashMap(HashMap map) {

        PenaltyShotLiveFeed penaltyShotLiveFeed = new PenaltyShotLiveFeed();

        try {
            // A present player_id must be an Integer, which is widened to long; for example, 42
            // becomes 42L.
            penaltyShotLiveFeed.playerId = map.get("player_id") == null ? null : ((Integer) map.get("player_id")).longValue();
            penaltyShotLiveFeed.playerName = (String) map.get("player_name");
            penaltyShotLiveFeed.playerId = map.get("player_id") == null ? null : ((Integer) map.get("player_id")).longValue();
            penaltyShotLiveFeed.playerName = (String) map.get("player_name");
            // Kept boxed, so a missing sequence stays null instead of failing.
            penaltyShotLiveFeed.sequence = (Integer) map.get("sequence");
            // A missing or null score, or an unknown integer, leaves didScore null.
            if (map.get("score") != null) {
                penaltyShotLiveFeed.didScore = PenaltyShot.fromServerStatus((Integer) map.get("score"));
            }
            penaltyShotLiveFeed.setId(((Integer) map.get("id")).longValue());
            penaltyShotLiveFeed.setSortKey(((Integer) map.get("sort_key")).longValue());
            penaltyShotLiveFeed.setTeam((Integer) map.get("team"));
            // The score is set only when both sides are present. For example, team1=3 and team2=2
            // give Score(3, 2); if either side is missing, score stays null.
            Integer team1 = (Integer) map.get("team1");
            Integer team2 = (Integer) map.get("team2");
            if (team1 != null && team2 != null) {
                penaltyShotLiveFeed.score = new Score(team1, team2);
            }
            // Uses containsKey instead of a null check. A period key that holds null still reaches
            // fromServer and yields UNKNOWN, while an absent key leaves the period untouched.
            if (map.containsKey("period")) {
                penaltyShotLiveFeed.setPeriod((PeriodType.fromServer((String) map.get("period"))));
            }
        } catch (Exception e) {
            return null;
        }

        return penaltyShotLiveFeed;
    }

    /**
     * Outcome of a shot as the server codes it; -1, 0 and 1 are the only accepted values.
     */
    public enum PenaltyShot {

        STEP_UP(-1),
        MISS(0),
        GOAL(1);

        private int serverStatusInt;

        PenaltyShot(int serverStatusInt) {
            this.serverStatusInt = serverStatusInt;
        }

        /**
         * Compares the code linearly. Any other value, such as 2, returns null, so callers must
         * allow for a null result.
         */
        public static PenaltyShot fromServerStatus(int serverStatusInt) {
            for (PenaltyShot penaltyShot : values()) {
                if (penaltyShot.serverStatusInt == serverStatusInt) {
                    return penaltyShot;
                }
            }
            return null;
        }

    }

    private String playerName;
    private Long playerId;

    private Integer sequence;
    private PenaltyShot didScore;
    /**
     * Running score, set only when both team totals were supplied.
     */
    private Score score;

    public PenaltyShot getDidScore() {
        return didScore;
    }

    public Long getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public Score getScore() {
        return score;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setDidScore(PenaltyShot didScore) {
        this.didScore = didScore;
    }

    public void setPlayerId(Long playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setScore(Score score) {
        this.score = score;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
