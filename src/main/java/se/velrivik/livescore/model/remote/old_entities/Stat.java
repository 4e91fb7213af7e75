/*
 * Holds one statistic for a match as a pair of home and away numbers, labeled by a StatType.
 * StatType maps the server's stat keys to constants, each with an Android string resource for
 * display.
 */
package se.velrivik.livescore.model.remote.old_entities;

import se.velrivik.livescore.R;

public class Stat {

    public int getAwayStatNumber() {
        return awayStatNumber;
    }

    public int getHomeStatNumber() {
        return homeStatNumber;
    }

    public long getMatchId() {
        return matchId;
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

    private long matchId;
    private StatType statType;
    /**
     * Both counts start at 0, so an unset side reads as zero, not as missing.
     */
    private int homeStatNumber = 0;
    private int awayStatNumber = 0;

    public enum StatType {
        /**
         * SHOTS_OFF_GOAL and FOULS have resource id 0 and no display string, so callers must not
         * resolve their id as a resource.
         */
        SHOTS_OFF_GOAL("shots_off_goal", 0),
        FOULS("fouls",0),
        BALL_POSSESSION("ball_possession", R.string.possession),
        /**
         * Has no server key, so fromServerStat never returns SHOTS; it can only be set directly.
         */
        SHOTS(null, R.string.shots),
        SHOTS_ON_GOAL("shots_on_goal", R.string.shots_on_goal),
        GOAL_KEEPER_SAVES("goalkeeper_saves", R.string.saves),
        CORNER_KICKS("corner_kicks", R.string.corners),
        OFFSIDES("offsides", R.string.offsides),
        FREE_KICKS("free_kicks", R.string.free_kicks),
        THROW_INS("throw_ins", R.string.throwxins),
        GOAL_KICKS("goal_kicks", R.string.goalkicks);

        private String serverStatString;
        private int resourceId;

        StatType(String serverStatString, int resourceId) {
            this.serverStatString = serverStatString;
            this.resourceId = resourceId;
        }

        /**
         * Matches exactly and case-sensitively, skipping constants whose key is null. Null or an
         * unlisted key such as "Fouls" returns null.
         */
        public static StatType fromServerStat(String serverStat) {
            for (StatType statType : values()) {
                String serverStatString = statType.serverStatString;
                if (serverStatString != null && serverStatString.equals(serverStat)) {
                    return statType;
                }
            }
            return null;
        }

        public int getResourceId() {
            return resourceId;
        }
    }
}
