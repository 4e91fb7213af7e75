package se.velrivik.livescore.legacy.api.model.entities;

/**
 * Statuses default to NONE, and order and shirt number default to zero. Only cardStatus has a
 * setter here.
 */
public class PlayerLineupIndicators implements java.io.Serializable {

    private CardStatus cardStatus = CardStatus.NONE;

    private int lineupOrder = 0;

    private int shirtNumber = 0;
    private SubstituteStatus substituteStatus = SubstituteStatus.NONE;

    /** The player's goals and own goals in the match (the lineup rows' two goal markers, as model.PlayerLineupIndicators counts them). */
    private int goalCount = 0;

    private int secondGoalCount = 0;

    public int getGoalCount() {
        return goalCount;
    }

    public int getSecondGoalCount() {
        return secondGoalCount;
    }

    /**
	 * @return the cardStatus
	 */
    public CardStatus getCardStatus() {
        return cardStatus;
    }

    /**
	 * @return the lineupOrder
	 */
    public int getLineupOrder() {
        return lineupOrder;
    }

    /**
	 * @return the shirtNumber
	 */
    public int getShirtNumber() {
        return shirtNumber;
    }

    /**
	 * @return the substituteStatus
	 */
    public SubstituteStatus getSubstituteStatus() {
        return substituteStatus;
    }

    /**
	 * @param cardStatus
	 *            the cardStatus to set
	 */
    public void setCardStatus(CardStatus cardStatus) {
        // Accepts null, after which getCardStatus returns null rather than NONE.
        this.cardStatus = cardStatus;
    }

    /** One more goal (LineupUtil.buildPlayerIndicators). */
    public void increaseGoals() {
        goalCount++;
    }

    /** One more own goal, counted apart from the goals. */
    public void increaseOwnGoals() {
        secondGoalCount++;
    }

    /** A second substitution of the same player makes him INOUT, as model.PlayerLineupIndicators counts it. */
    public void addSubstituteStatus(SubstituteStatus substituteStatus) {
        this.substituteStatus = this.substituteStatus != SubstituteStatus.NONE ? SubstituteStatus.INOUT : substituteStatus;
    }

    public enum CardStatus {
        NONE, RED, YELLOW
    }

    public enum SubstituteStatus {
        NONE, IN, OUT, INOUT
    }

}
