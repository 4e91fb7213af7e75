/*
 * Holds one player's lineup markers: goal count, own-goal count, card status and substitution
 * status, which start at zero and NONE. Callers set the card status outright, while the
 * substitution status builds up through addSubstituteStatus.
 */
package se.velrivik.livescore.model;

public class PlayerLineupIndicators implements java.io.Serializable {

	public enum CardStatus {
		NONE, RED, YELLOW
	}

	public enum SubstituteStatus {
		NONE, IN, OUT, INOUT
	}

	private int goals = 0;
	private int ownGoals = 0;
	private CardStatus cardStatus = CardStatus.NONE;
	private SubstituteStatus substituteStatus = SubstituteStatus.NONE;

	/**
	 * The first call stores the given status, and every later call turns it into INOUT whatever is
	 * passed. Example: IN, then OUT, gives INOUT, and a third call keeps INOUT.
	 */
	public void addSubstituteStatus(SubstituteStatus substituteStatus) {
		this.substituteStatus = this.substituteStatus != SubstituteStatus.NONE ? SubstituteStatus.INOUT : substituteStatus;
	}

	public CardStatus getCardStatus() {
		return cardStatus;
	}

	public int getGoals() {
		return goals;
	}

	public int getOwnGoals() {
		return ownGoals;
	}

	public SubstituteStatus getSubstituteStatus() {
		return substituteStatus;
	}

	public void increaseGoals() {
		this.goals++;
	}

	public void increaseOwnGoals() {
		this.ownGoals++;
	}

	public void setCardStatus(CardStatus cardStatus) {
		this.cardStatus = cardStatus;
	}
}
