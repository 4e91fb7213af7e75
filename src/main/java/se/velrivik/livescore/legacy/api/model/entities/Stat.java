package se.velrivik.livescore.legacy.api.model.entities;

import se.velrivik.livescore.legacy.api.R;

/**
 * One match statistic: a StatType with its home and away numbers, tied to a match by matchId.
 * StatType maps server stat names to constants through fromServerStat and carries an int resource
 * id for each.
 */
public class Stat {

    public enum StatType {
        /**
         * SHOTS_OFF_GOAL and FOULS pass 0 as their resource id, unlike the rest.
         */
        SHOTS_OFF_GOAL("shots_off_goal", 0),
        FOULS("fouls", 0),
        BALL_POSSESSION("ball_possession", R.string.y),
        /**
         * SHOTS has no server string, so fromServerStat can never return it; it is reached only by
         * naming the constant directly.
         */
        SHOTS(null, R.string.D),
        SHOTS_ON_GOAL("shots_on_goal", R.string.E),
        GOAL_KEEPER_SAVES("goalkeeper_saves", R.string.A),
        CORNER_KICKS("corner_kicks", R.string.c),
        OFFSIDES("offsides", R.string.v),
        FREE_KICKS("free_kicks", R.string.i),
        THROW_INS("throw_ins", R.string.G),
        GOAL_KICKS("goal_kicks", R.string.k);

        private String serverStatString;
        private int resourceId;

        StatType(String statString, int resourceId) {
            this.serverStatString = statString;
            this.resourceId = resourceId;
        }

        /**
         * Exact, case-sensitive match on the server string: "fouls" gives FOULS, while null,
         * "Fouls" or an unknown name gives null.
         */
        public static StatType fromServerStat(String statString) {
            StatType result = null;
            for (StatType type : StatType.values()) {
                if (type.serverStatString != null && type.serverStatString.equals(statString)) {
                    result = type;
                    break;
                }
            }
            return result;
        }

        public int getResourceId() {
            return resourceId;
        }
    }

    private long matchId;

    /**
     * Both numbers start at 0, so a side that is never set reads as 0 rather than as missing.
     */
    private int awayStatNumber = 0;
    private int homeStatNumber = 0;
    private StatType statType;

    public Stat() {
        // Default constructor;
    }

    // Read back by sql/StatsDao when it stores the match's stats.
    public long getMatchId() {
        return matchId;
    }

    public int getAwayStatNumber() {
        return awayStatNumber;
    }

    public int getHomeStatNumber() {
        return homeStatNumber;
    }

    public StatType getStatType() {
        return statType;
    }

    public void setAwayStatNumber(int awayStatNumber) {
        this.awayStatNumber = awayStatNumber;
    }

    public void setHomeStatNumber(int homeStatNumber) {
        this.homeStatNumber = homeStatNumber;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setStatType(StatType statType) {
        this.statType = statType;
    }
}
