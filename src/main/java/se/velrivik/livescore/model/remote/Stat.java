/*
 * Holds one match statistic as a type plus a home count and an away count. StatType links server
 * stat keys to label resources.
 */
package se.velrivik.livescore.model.remote;

import se.velrivik.livescore.R;

public class Stat {
	private StatType statType;
	/**
	 * Both counts start at 0, so a side that is never set reads as zero.
	 */
	private int homeStatNumber = 0;
	private int awayStatNumber = 0;
	private long matchId;

	public StatType getStatType() {
		return statType;
	}

	public void setStatType(StatType type) {
		this.statType = type;
	}

	public int getHomeStatNumber() {
		return homeStatNumber;
	}

	public void setHomeStatNumber(int homeStat) {
		this.homeStatNumber = homeStat;
	}

	public int getAwayStatNumber() {
		return awayStatNumber;
	}

	public void setAwayStatNumber(int awayStat) {
		this.awayStatNumber = awayStat;
	}
	
	public long getMatchId() {
		return matchId;
	}

	public void setMatchId(long matchId) {
		this.matchId = matchId;
	}

	public enum StatType {
		/**
		 * These two constants carry 0 as their resource id, so any caller that resolves labels
		 * must handle 0 separately.
		 */
		SHOTS_OFF_GOAL("shots_off_goal", 0), 
		FOULS("fouls", 0), 
		BALL_POSSESSION("ball_possession", R.string.possession),
		/**
		 * SHOTS has no server string, so fromServerStat can never return it. It can only be
		 * assigned in code.
		 */
		SHOTS(null, R.string.shots), 
		SHOTS_ON_GOAL("shots_on_goal", R.string.shotsOnGoal),
		GOAL_KEEPER_SAVES("goalkeeper_saves", R.string.saves),
		CORNER_KICKS("corner_kicks", R.string.corners),
		OFFSIDES("offsides", R.string.offsides),
		FREE_KICKS("free_kicks", R.string.freeKicks),
		THROW_INS("throw_ins", R.string.throwxins),
		GOAL_KICKS("goal_kicks", R.string.goalkicks);

		private String serverStatString;
		private int resourceId;

		private StatType(String serverStatString, int resourceId) {
			this.serverStatString = serverStatString;
			this.resourceId = resourceId;
		}

        public int getResourceId() {
            return resourceId;
        }

		/**
		 * Linear scan that skips the null server string. A null or unmatched key returns null, for
		 * example "penalties" gives null.
		 */
		public static StatType fromServerStat(String serverStat) {
			for (StatType type : StatType.values()) {
				if (type.serverStatString != null && type.serverStatString.equals(serverStat)) {
					return type;
				}
			}
			return null;
		}
	}
}
