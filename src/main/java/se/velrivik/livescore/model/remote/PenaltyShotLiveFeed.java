/*
 * Builds one penalty shootout kick from an untyped map of server fields: the kicker, the kick's
 * order, its outcome and the running score. initWithHashMap does every cast and returns null if a
 * required field is missing or has the wrong type. PenaltyShot turns the server's -1, 0 or 1
 * outcome code into an enum.
 */
package se.velrivik.livescore.model.remote;

import java.io.Serializable;
import java.util.HashMap;

public class PenaltyShotLiveFeed extends TeamLiveFeed implements Serializable {

	// -=============================-
	// Instance fields
	// -=============================-

	private static final long serialVersionUID = 1020396459117398733L;
	private PenaltyShot didScore;
	private String playerName;
	private Match.Score score;
	private Integer sequence;
    private Long playerId;



	// -=============================-
	// Public get/set methods
	// -=============================-

	public static PenaltyShotLiveFeed initWithHashMap(final HashMap hashMap) {
		// Any exception in the casts below is caught and makes the method return null. Examples
		// are a missing "id" or "sort_key" being unboxed, or a Long where an Integer is cast.
		try {
			
			PenaltyShotLiveFeed penaltyShot = new PenaltyShotLiveFeed();

            //Do some stupid convertion
            penaltyShot.playerId = hashMap.get("player_id") == null ? null : (long)(int) hashMap.get("player_id");
            penaltyShot.playerName = (String) hashMap.get("player_name");

			// player_id arrives as an Integer and is widened, so 1234 becomes 1234L; an absent id
			// stays null.
			penaltyShot.playerId = hashMap.get("player_id") == null ? null : (long)(int) hashMap.get("player_id");
			penaltyShot.playerName= (String) hashMap.get("player_name");

			penaltyShot.sequence= (Integer) hashMap.get("sequence");
			// A missing score leaves didScore null. An unknown code such as 2 also gives null from
			// fromServerStatus.
			if(hashMap.get("score") != null)
				penaltyShot.didScore  = PenaltyShot.fromServerStatus((Integer) hashMap.get("score"));

			// id and sort_key are required; without them the method returns null.
			penaltyShot.setId(((Integer) hashMap.get("id")).longValue());
			penaltyShot.setSortKey(((Integer) hashMap.get("sort_key")).longValue());
			penaltyShot.setTeam((Integer) hashMap.get("team"));
			Integer team1= (Integer) hashMap.get("team1");
			Integer team2 =(Integer) hashMap.get("team2");
			// The running score is set only when both totals are present; team1=3 and team2=2 give
			// Score(3,2).
			if(team1 != null && team2 != null){
				penaltyShot.setScore(new Match.Score(team1,team2));
			}
			// A key that is present but null still reaches fromServer, which returns UNKNOWN for
			// null.
			if(hashMap.containsKey("period"))
				penaltyShot.setPeriod(PeriodType.fromServer((String) hashMap.get("period")));
			return penaltyShot;
		} catch (Exception e) {
			return null;
		}
	}

    public PenaltyShot getDidScore() {
		return didScore;
	}

	public void setDidScore(PenaltyShot didScore) {
		this.didScore = didScore;
	}

	public Match.Score getScore() {
		return score;
	}
	public void setScore(Match.Score score) {
		this.score = score;
	}
	public String getPlayerName() {
		return playerName;
	}
    public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
	public Integer getSequence() {
		return sequence;
	}
    public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

    public void setPlayerId(Long playerId) {
        this.playerId = playerId;
    }

    public Long getPlayerId() {
        return playerId;
    }


    public static enum PenaltyShot {

    	STEP_UP(-1),
		MISS(0),
		GOAL(1);

		private int serverStatusInt;
		
		private PenaltyShot(int serverStatusInt) {
			this.serverStatusInt = serverStatusInt;
		}

		/**
		 * Needs an exact code match; any other value gives null rather than a default constant.
		 */
		public static PenaltyShot fromServerStatus(int serverInt) {
			for (PenaltyShot status : values())
				if (status.serverStatusInt == serverInt)
					return status;
			return null;
		}

	}

}
