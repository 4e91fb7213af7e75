package se.velrivik.livescore.model.remote.old_entities;

import com.fasterxml.jackson.annotation.JsonValue;

import java.io.Serializable;

public class CardLiveFeed extends TeamLiveFeed implements Serializable{

	private static final long serialVersionUID = 8941845318218415621L;



	public enum CardType {
		RED("Red"), YELLOW("Yellow"), YELLOW_RED("YellowRed");

		private final String name;

		private CardType(String name) {
			this.name = name;
		}

		@JsonValue
		public String getName() {
			return name;
		}
	}
	
	/**
	 * May be null; LineupUtil then files the card under a null key.
	 */
	private Long playerId;
	private String playerName;
	private CardType type;
	/**
	 * @return the playerId
	 */
	public Long getPlayerId() {
		return playerId;
	}
	/**
	 * @return the playerName
	 */
	public String getPlayerName() {
		return playerName;
	}
	/**
	 * @return the type
	 */
	public CardType getType() {
		return type;
	}
	/**
	 * @param playerId the playerId to set
	 */
	public void setPlayerId(Long playerId) {
		this.playerId = playerId;
	}
	/**
	 * @param playerName the playerName to set
	 */
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(CardType type) {
		this.type = type;
	}
	
}
