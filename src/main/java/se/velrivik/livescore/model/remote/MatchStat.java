/*
 * Holds one match statistic as a pair of home and away counts tagged by a MatchStatusType, and
 * maps the server's statistic keys to that type. fromServerStatus scans the constants in
 * declaration order and returns the first whose server key equals the given string, or null when
 * none matches.
 */
package se.velrivik.livescore.model.remote;

import se.velrivik.livescore.R;

public class MatchStat {

	private MatchStatusType statusType;
	private Match match;
	/**
	 * Both counts start at 0, so a stat whose values are never set reads as 0 to 0.
	 */
	private int homeTeamValue = 0;
	private int awayTeamValue = 0;
	
	public MatchStat() {
	
	}
	
	public MatchStatusType getStatusType() {
		return statusType;
	}

	public void setStatusType(MatchStatusType statusType) {
		this.statusType = statusType;
	}

	public Match getMatch() {
		return match;
	}

	public void setMatch(Match match) {
		this.match = match;
	}

	public int getHomeTeamValue() {
		return homeTeamValue;
	}

	public void setHomeTeamValue(int homeTeamValue) {
		this.homeTeamValue = homeTeamValue;
	}

	public int getAwayTeamValue() {
		return awayTeamValue;
	}

	public void setAwayTeamValue(int awayTeamValue) {
		this.awayTeamValue = awayTeamValue;
	}

	public enum MatchStatusType {

		//ORDER IS IMPORTANT!!
		SHOTS_OFF_GOAL("shots_off_goal", 0),
		FOULS("fouls", 0),
		
		/**
		 * Only SHOTS_OFF_GOAL and FOULS carry 0 as their resource id; every constant from here on
		 * has a string resource.
		 */
		BALL_POSSESSION("ball_possession", R.string.possession),	
		/**
		 * SHOTS has no server key, so fromServerStatus can never return it.
		 */
		SHOTS(null, R.string.shots),
		SHOTS_ON_GOAL("shots_on_goal", R.string.shotsOnGoal),
		GOAL_KEEPER_SAVES("goalkeeper_saves", R.string.saves),
		CORNER_KICKS("corner_kicks", R.string.corners),
		OFFSIDES("offsides", R.string.offsides),
		FREE_KICKS("free_kicks", R.string.freeKicks),
		THROW_INS("throw_ins", R.string.throwxins),
		;

		private String serverStatusString;
		private int res;

		private MatchStatusType(String serverStatusString, int res) {
			this.serverStatusString = serverStatusString;
			this.res = res;
		}

		/**
		 * Returns 0 for SHOTS_OFF_GOAL and FOULS.
		 */
		public int getRes() {
			return res;
		}
		
		public static MatchStatusType fromServerStatus(String serverStatusString) {
			for (MatchStatusType type : MatchStatusType.values()) {
				// Skipping constants without a key keeps SHOTS from throwing a
				// NullPointerException; a null argument matches nothing, so it yields null.
				if(type.serverStatusString != null) {
					if (type.serverStatusString.equals(serverStatusString)) {
						 return type;
					}
				}
			}
			return null;
		}
	}
}
