package se.velrivik.livescore.legacy.api.model.entities;

import java.util.HashMap;

/**
 * Team live-feed entry for one penalty shot: the taker, its place in the sequence, the outcome as
 * a PenaltyShot, and the score. Besides the setters it is built from an untyped map by
 * initWithHashMap, which reads Integer values and converts them to the field types.
 */
public class PenaltyShotLiveFeed extends TeamLiveFeed {

    private static final long serialVersionUID = 1020396459117398733L;

    public enum PenaltyShot {
        STEP_UP(-1),
        MISS(0),
        GOAL(1);


        private int serverStatusInt;

        PenaltyShot(int serverStatusInt) {
            this.serverStatusInt = serverStatusInt;
        }


        /**
         * Scans the constants for a matching code, so 1 returns GOAL, and any code other than -1,
         * 0 or 1 returns null rather than throwing.
         */
        public static PenaltyShot fromServerStatus(int serverString) {
            for (PenaltyShot status : PenaltyShot.values()) {
                if (status.serverStatusInt == serverString) {
                    return status;
                }
            }

            return null;
        }
    }

    private Long playerId;
    private String playerName;
    private Integer sequence;
    private PenaltyShot didScore;
    private Score score;

    /**
     * Builds a feed from a raw map. A missing player_id leaves playerId null. A missing id or
     * sort_key, or any value of an unexpected type, makes a cast or unboxing throw, and the method
     * then returns null instead of a partial feed.
     */
    public static PenaltyShotLiveFeed initWithHashMap(HashMap hashMap) {

        try {
            PenaltyShotLiveFeed feed = new PenaltyShotLiveFeed();

            feed.playerId = hashMap.get("player_id") == null ? null : ((Integer) hashMap.get("player_id")).longValue();
            feed.playerName = (String) hashMap.get("player_name");

            feed.playerId = hashMap.get("player_id") == null ? null : ((Integer) hashMap.get("player_id")).longValue();
            feed.playerName = (String) hashMap.get("player_name");
            // sequence may be absent and then stays null; unlike id and sort_key it is not
            // unboxed.
            feed.sequence = (Integer) hashMap.get("sequence");
            // Without a "score" value, didScore stays null.
            if (hashMap.get("score") != null){
                // A code outside -1, 0 and 1 also leaves didScore null, through fromServerStatus.
                feed.didScore = PenaltyShot.fromServerStatus((Integer) hashMap.get("score"));
            }

            feed.setId(((Integer) hashMap.get("id")).longValue());
            feed.setSortKey(((Integer) hashMap.get("sort_key")).longValue());
            feed.setTeam((Integer) hashMap.get("team"));

            // Score is set only when both team1 and team2 are present: team1 = 3 and team2 = 2
            // give Score(3, 2), while a lone team1 leaves score null.
            Integer team1 = (Integer) hashMap.get("team1");
            Integer team2 = (Integer) hashMap.get("team2");
            if (team1 != null && team2 != null){
                feed.score = new Score(team1, team2);
            }

            // containsKey rather than a null check: an absent key leaves period null, but a key
            // mapped to null reaches fromServer, matches no constant and yields UNKNOWN.
            if (hashMap.containsKey("period")){
                feed.setPeriod(PeriodType.fromServer((String) hashMap.get("period")));
            }

            return feed;
        } catch (Exception e){
            return null;
        }

    }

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
