/*
 * Tallies votes for the three MatchPrediction outcomes plus the user's own vote, and turns the
 * counts into rounded percentages. Counts arrive through the setters, and setVote both records the
 * vote and increments the matching count, so calling a count setter afterwards overwrites that
 * increment.
 */
package se.velrivik.livescore.model;

public class MatchPredictionHelper {

	private int p1, pX, p2;
	private MatchPrediction vote = MatchPrediction.NONE;
	
	
	public long getHighestPercent(){
		return Math.max(getProcent(MatchPrediction.P2), Math.max(getProcent(MatchPrediction.P1), getProcent(MatchPrediction.PX)));
	}

	public int getP1() {
		return p1;
	}

	public int getP2() {
		return p2;
	}

	/**
	 * Rounds each count's share of getTotal to a whole percent: counts 3, 1, 4 give 38, 13 and 50,
	 * which can sum past 100. A zero total makes the double division NaN, which Math.round turns
	 * into 0; NONE or null returns -1.
	 */
	public long getProcent(MatchPrediction mp) {
		try{
            if (mp == MatchPrediction.P1)
                return Math.round(p1 * 1.0d / getTotal() * 100);
            if (mp == MatchPrediction.PX)
                return Math.round(pX * 1.0d / getTotal() * 100);
            if (mp == MatchPrediction.P2)
                return Math.round(p2 * 1.0d / getTotal() * 100);
        }catch(ArithmeticException ae){
            return 0;
        }
		return MatchPrediction.NONE.getCode();
	}

	public int getTotal() {
		return p1 + pX + p2;
	}

	public MatchPrediction getVote() {
		return vote;
	}

	public int getpX() {
		return pX;
	}

	public boolean hasVote() {
		return vote != MatchPrediction.NONE;
	}

	public boolean hasVoteForPrediction(MatchPrediction prediction) {
		return prediction == this.vote;
	}

    public boolean isEmpty(){
        return p1 == 0 && pX == 0 && p2 == 0;
    }


	public void setP1(int p1) {
		this.p1 = p1;
	}

	public void setP2(int p2) {
		this.p2 = p2;
	}

	public void setVote(MatchPrediction vote) {
		this.vote = vote;
		// Only P1, PX and P2 change a count; NONE just stores the vote. Each call adds one, so
		// repeating it counts the vote again.
		switch (vote) {
		case P1:
			p1 += 1;
			break;
		case PX:
			pX += 1;
			break;
		case P2:
			p2 += 1;
			break;
		default:
			break;
		}
	}

	public void setpX(int pX) {
		this.pX = pX;
	}

	public static enum MatchPrediction {
		P1(1, "1"), PX(0, "x"), P2(2, "2"), NONE(-1, "none");

		private final int code;
		private String string;

		MatchPrediction(int code, String string) {
			this.code = code;
			this.string = string;
		}

		public int getCode() {
			return code;
		}

		public String getString() {
			return string;
		}

		/**
		 * Linear search over the four constants; any unmatched code maps to NONE.
		 */
		public static MatchPrediction fromCode(int code) {
			for (MatchPrediction pred : MatchPrediction.values()) {
				if (code == pred.getCode())
					return pred;
			}
			return NONE;
		}

	}
}
