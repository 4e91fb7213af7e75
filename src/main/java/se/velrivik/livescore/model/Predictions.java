/*
 * Counts for the three outcomes P1, PX and P2, plus the user's own vote (NONE until set), with
 * helpers that turn the counts into rounded percentages.
 */
package se.velrivik.livescore.model;

public class Predictions {
	
	public static final int NONE = -1;
	public static final int PX = 0;
	public static final int P1 = 1;
	public static final int P2 = 2;
	
	private int p1;
	private int pX;
	private int p2;
	
	private int vote = Predictions.NONE;
	
	public Predictions() {
	}
	
	public Predictions(int p1, int px, int p2) {
		this.p1 = p1;
		this.pX = px;
		this.p2 = p2;
	}

	public int getP1() {
		return p1;
	}

	public void setP1(int p1) {
		this.p1 = p1;
	}

	public int getpX() {
		return pX;
	}

	public void setpX(int pX) {
		this.pX = pX;
	}

	public int getP2() {
		return p2;
	}

	public void setP2(int p2) {
		this.p2 = p2;
	}
	
	public int getVote() {
		return vote;
	}

	public void setVote(int vote) {
		this.vote = vote;
	}
	
	/**
	 * Divides as doubles, so a zero total gives NaN instead of throwing, and Math.round(NaN)
	 * yields 0. An unknown code returns -1. For example, counts 3, 1, 0 give 75 for P1.
	 */
	public long getProcent(int prediction) {
		long procent = 0;
		
		try {
			if (prediction == P1)
				procent = Math.round(1d*p1 / getTotal() * 100d);
			else if (prediction == PX)
				procent = Math.round(1d*pX / getTotal() * 100d);
			else if (prediction == P2)
				procent = Math.round(1d*p2 / getTotal() * 100d);
			else
				procent = -1;
		} catch(ArithmeticException e) {
		}
		
		return procent;
	}
	
	public long getHighestProcent() {
		// Each percentage is rounded on its own, so counts 1, 1, 1 give 33 for every outcome.
		return Math.max(getProcent(P2), Math.max(getProcent(P1), getProcent(PX)));
	}
	
	public boolean isEmpty() {
		return p1 == 0 && pX == 0 && p2 == 0;
	}
	
	public int getTotal() {
		return p1 + pX + p2;
	}
	
	public boolean hasVote() {
		return vote != Predictions.NONE;
	}
	
	public boolean hasVoteForPrediction(int prediction) {
		return prediction == this.vote;
	}

	/**
	 * Any other code, including NONE, maps to "none".
	 */
	public static String getString(int prediction) {
		if (prediction == P1)
			return "1";
		else if (prediction == PX)
			return "x";
		else if (prediction == P2)
			return "2";		
		return "none";
	}
}
