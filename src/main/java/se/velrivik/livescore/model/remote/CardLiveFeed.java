/*
 * Serializable TeamLiveFeed event for a card: the player's name and id and the card type, each
 * null until its setter runs.
 */
package se.velrivik.livescore.model.remote;

import com.fasterxml.jackson.annotation.JsonValue;

import java.io.Serializable;

public class CardLiveFeed extends TeamLiveFeed implements Serializable {
	private static final long serialVersionUID = 8941845318218415621L;

	private String playerName;
	private Long playerId;
	/**
	 * Typed as CardType, so only RED, YELLOW, YELLOW_RED or null can be stored.
	 */
	private CardType type;

	public String getPlayerName() {
		return playerName;
	}
	
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public CardType getType() {
		return type;
	}
	
	public void setType(CardType type) {
		this.type = type;
	}

	public Long getPlayerId() {
		return playerId;
	}

	public void setPlayerId(Long playerId) {
		this.playerId = playerId;
	}
	
	public static enum CardType {
		RED("Red"), 
		YELLOW("Yellow"),
		YELLOW_RED("YellowRed");

		private final String name;

	    private CardType(String name) {
	        this.name = name;
	    }

	    /**
	     * Jackson writes a constant as this string rather than its enum name, so YELLOW_RED
	     * becomes "YellowRed".
	     */
	    @JsonValue
	    public String getName() {
	        return name;
	    }
	    
	}
	
}
